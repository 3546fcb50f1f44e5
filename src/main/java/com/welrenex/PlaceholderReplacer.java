/*
 * Replaces ${key} placeholders in text with values from a map. Null or empty text is returned
 * unchanged.
 */
package com.welrenex;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlaceholderReplacer {
  public static final SdkLogger log = SdkLoggerFactory.getLogger(PlaceholderReplacer.class);
  
  public static String replacePlaceholders(String pContent, final Map<String, String> pValues)
      throws InterruptedException {
    if (pContent == null || pContent.equals("")) {
      return pContent;
    }
    
    final Set<String> keys = new HashSet<String>();
    // Matches ${, then non-whitespace up to the first }; the key is the text between, so "Hi
    // ${name}" gives name.
    final Pattern phPat = Pattern.compile("\\$\\{[\\S]*?\\}");
    
    final Matcher mat = phPat.matcher(pContent);
    
    while (mat.find()) {
      keys.add(pContent.substring(mat.start() + 2, mat.end() - 1));
    }
    
    // Each distinct key is replaced at all its occurrences at once: "${a}-${a}" with a=1 gives
    // "1-1". Keys without a value stay in the text and are logged. The interrupt flag is checked
    // before each key.
    for (final String cKey : keys) {
      if (Thread.currentThread().isInterrupted()) {
        throw new InterruptedException("interrupted");
      }
      
      final String rt = "\\$\\{" + Pattern.quote(cKey) + "\\}";
      final String vv = pValues.get(cKey);
      
      if (vv != null) {
        // quoteReplacement keeps any $ and \ in a value literal.
        pContent = pContent.replaceAll(rt, Matcher.quoteReplacement(vv));
      } else {
        log.error("COULDN'T REPLACE FOR " + rt + " Because it was null");
      }
    }
    
    return pContent;
  }
}
