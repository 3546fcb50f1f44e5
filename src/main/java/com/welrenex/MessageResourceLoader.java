/*
 * Downloads an XML document from a URL and parses it with MessageXmlHandler into a list of AdItem.
 * A null or empty resource returns null. Any download or parse failure is logged and rethrown as
 * ConvertException.
 */
package com.welrenex;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class MessageResourceLoader implements Retriever<String, List<AdItem>> {
  public static final SdkLogger log = SdkLoggerFactory.getLogger(MessageResourceLoader.class);
  
  @Override
  public List<AdItem> get(final String pResource) throws ConvertException {
    log.debug("postitialLog getMessages resource loader " + pResource);
    if (TextChecks.isEmpty(pResource)) {
      return null;
    }
    
    final Map<String, String> props = new HashMap<String, String>();
    
    // Connection: close keeps the connection from being reused after this single fetch.
    props.put("Connection", "close");
    
    try {
      final URL url = new URL(pResource);
      final InputStream input = HttpStreams.open(url, props, 1500);
      
      final SAXParserFactory factory = SAXParserFactory.newInstance();
      try {
        // Turns off external entity resolution, so the document cannot pull in outside content. A
        // parser that lacks these features is used as it is.
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (final Exception ignored) {
        // the parser does not support these features
      }
      final SAXParser parser = factory.newSAXParser();
      
      final MessageXmlHandler handler = new MessageXmlHandler();
      
      try {
        parser.parse(input, handler);
      } finally {
        input.close();
      }
      
      final List<AdItem> ret = handler.getItems();
      
      return ret;
    } catch (final Exception e) {
      log.logError("alex cache ERROR " + pResource + " " + e.getLocalizedMessage(), e);
      throw new ConvertException("failed ", e);
    }
  }
}
