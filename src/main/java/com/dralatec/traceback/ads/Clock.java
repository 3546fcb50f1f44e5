/*
 * Static helpers for turning raw links into values, comparing dotted-style version strings, moving
 * a fixed set of keys between JSONObjects, and decrypting a Base64 payload. The URL path either
 * unwraps a URL nested in a query value (extractHost) or decodes escapes until the text stops
 * changing (extractFromJson), then pulls out a host, a query parameter or a regex capture. The
 * JSONArray variants try each configured pattern or parameter name in array order. The three JSON
 * helpers share the key list built by getKeyList. Literal strings come from decodeString, which
 * reads encodedChars with decodeKey.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Clock {
    /**
     * Table read by decodeString; a call with offset o and length n reads entries o through o+n-1,
     * so the table must hold at least that many entries.
     */
    private static char[] encodedChars = {};
    /**
     * Multiplied by the character index inside decodeString; only the low 16 bits of each product
     * survive the cast to char.
     */
    private static long decodeKey = 3286935611639563474L;

    @TargetApi(3)
    public static void executeParallel(AsyncTask<Object, Object, Object> task, Object... args) {
        // From API 11 on, execute() runs tasks one at a time, so the thread pool executor is
        // chosen to let several tasks run at once; older releases fall back to plain execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, args);
        else
            task.execute(args);
    }
    public static String getUrlParameter(String url, String paramName) {
        try {
            // Every occurrence of one constant is turned into the same separator that
            // decodeNestedUrl splits parameters on, before UrlQuerySanitizer parses the text.
            url = url.replace(decodeString('\u29e0', 0, 5).intern(), decodeString('\u646b', 5, 1).intern());
            UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url);
            if (sanitizer.hasParameter(paramName)) {
                return sanitizer.getValue(paramName);
            }
        } catch (Exception ignored) {}
        // Reached when the parameter is absent or when anything above throws, including a null
        // url, so callers only ever see a value or null.
        return null;
    }
    /**
     * split treats delimiter as a regex and the loop starts at 1, so text before the first
     * delimiter is dropped; each later piece is cut at a second constant and prefixed with the
     * delimiter as written, e.g. "xAbAc" with "A" gives ["Ab","Ac"] when the cut constant is
     * absent.
     */
    public static List<String> splitKeepDelimiter(String input, String delimiter) {
        List<String> result = new ArrayList<>();
        try {
            String[] parts = input.split(delimiter);
            for (int i = 1; i < parts.length; i++) {
                String[] afterSplit = parts[i].split(decodeString('\0', 6, 5).intern());
                result.add(delimiter + afterSplit[0]);
            }
        } catch (Exception e) {
            // On failure the pieces collected so far are still returned.
            Logger.logDebug(decodeString('\uf497', 11, 14).intern(),decodeString('\u2bdb', 25, 14).intern() + delimiter + decodeString('\u637d', 39, 15).intern(),e);
        }
        return result;

    }
    /**
     * Recurses while a decoded parameter value starts with either of two prefixes, so a link
     * wrapped several times is unwrapped down to the innermost one; a url without the query marker
     * comes back unchanged.
     */
    private static String decodeNestedUrl(String url) {
        if (!url.contains(decodeString('\ua2ce', 54, 1).intern())) return url;

        try {
            // The +1 skips the one-character marker found by indexOf.
            String[] params = url.substring(url.indexOf(decodeString('\ua2ce', 54, 1).intern()) + 1).split(decodeString('\u646b', 5, 1).intern());
            for (String param : params) {
                String[] pair = param.split(decodeString('\u0327', 55, 1).intern());
                // Parameters without a value are skipped; with more than one separator only the
                // text up to the second one is decoded.
                if (pair.length > 1) {
                    String decoded = URLDecoder.decode(pair[1], decodeString('\ud5ee', 56, 5).intern());
                    if (decoded.startsWith(decodeString('\0', 61, 7).intern()) || decoded.startsWith(decodeString('\u48d1', 68, 8).intern())) {
                        return decodeNestedUrl(decoded);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logDebug(decodeString('\uf497', 11, 14).intern(),decodeString('\0', 76, 29).intern()+ url,e);
        }
        return url;
    }
    /**
     * Leading equal parts are skipped, then the first differing part decides numerically; e.g.
     * parts ["1","2","10"] against ["1","2","9"] stop at index 2 and return 1. A non-numeric
     * differing part throws NumberFormatException to the caller.
     */
    public static int compareVersions(String version1, String version2) {
        version1 = version1.replaceAll(decodeString('\0', 105, 7).intern(), "");
        version2 = version2.replaceAll(decodeString('\0', 105, 7).intern(), "");

        String[] parts1 = version1.split(decodeString('\0', 112, 2).intern());
        String[] parts2 = version2.split(decodeString('\0', 112, 2).intern());

        int i = 0;
        while (i < parts1.length && i < parts2.length && parts1[i].equals(parts2[i])) {
            i++;
        }

        // If the parts are all equal but have a different length, the longer version wins
        if (i < parts1.length && i < parts2.length) {
            // Both arrays still have a part at i and the parts differ, so they are compared as
            // integers, making "10" beat "9".
            return Integer.signum(Integer.valueOf(parts1[i]).compareTo(Integer.valueOf(parts2[i])));
        } else {
            // One part list is a prefix of the other, so only the lengths decide: ["1","2"]
            // against ["1","2","0"] returns -1.
            return Integer.signum(parts1.length - parts2.length);
        }
    }
    public static long getCurrentTimeMillis() {
        // Wall-clock time, which moves if the device clock is changed.
        return Calendar.getInstance().getTimeInMillis();
    }
    public static long getElapsedRealtime() {
        // Monotonic time since boot, counting deep sleep, so differences between two readings are
        // safe for measuring durations.
        return SystemClock.elapsedRealtime();
    }

    /**
     * Changes json in place and needs a non-null object, unlike copyKnownKeys and hasAnyValue; the
     * seven base keys plus RAW_ADX and MMLINK are removed.
     */
    public static void removeKnownKeys(JSONObject json) {
        List<String> keysToRemove = getKeyList(); keysToRemove.add(Constants.RAW_ADX); keysToRemove.add(Constants.MMLINK);
        for (String key : keysToRemove) {
            json.remove(key);
        }
    }

    /**
     * Missing keys give null from opt, and org.json's put with a null value leaves the key out, so
     * the copy only holds keys present in the source.
     */
    public static JSONObject copyKnownKeys(JSONObject json) {
        JSONObject copiedJson = new JSONObject();
        if (json == null ) return copiedJson;

        List<String> keysToCopy = getKeyList(); keysToCopy.add(Constants.RAW_ADX); keysToCopy.add(Constants.MMLINK);
        for (String key : keysToCopy) {
            try {
                copiedJson.put(key, json.opt(key));
            } catch (JSONException ignored) {}
        }
        return copiedJson;
    }

    /**
     * Checks only the seven base keys, not RAW_ADX or MMLINK; a missing key yields "" from
     * optString and counts as empty.
     */
    public static boolean hasAnyValue(JSONObject json) {
        if (json == null) return false;

        for (String key : getKeyList()) {
            if (!TextUtils.isEmpty(json.optString(key))) {
                return true;
            }
        }
        return false;
    }
    /**
     * A new mutable list on every call, so callers may append their extra keys without affecting
     * one another.
     */
    private static List<String> getKeyList() {
        List<String> keyList = new ArrayList<>();
        keyList.add(Constants.GAID);
        keyList.add(Constants.HUAWEI);
        keyList.add(Constants.EXTRA_KEY);
        keyList.add(Constants.VALUE);
        keyList.add(Constants.ORGANIC);
        keyList.add(Constants.MANUAL);
        keyList.add(Constants.LIMITED);
        return keyList;
    }

    public static SharedPreferences getPreferences(Context context) {
        // Every caller gets the same private preferences file, named by a constant.
        return context.getSharedPreferences(decodeString('\uee2e', 114, 16).intern(), Context.MODE_PRIVATE);
    }
    /**
     * saltHexNl supplies the IV in hex and secretNl the key-derivation salt in hex. Any failure
     * inside the try is logged and yields "", because the builder is filled only after the whole
     * stream has been read.
     */
    public static String decryptAes(String encryptedBase64, String password,String saltHexNl,String secretNl) {
        byte[] decodedBase64 = Base64.decode(encryptedBase64.getBytes(),Base64.DEFAULT);
        String saltString = secretNl;
        String Iv = saltHexNl;
        // The first 16 bytes are skipped; the rest is the ciphertext
        byte[] salt = Arrays.copyOfRange(decodedBase64, 16, decodedBase64.length);
        StringBuilder sb;
        sb = new StringBuilder();
        InputStream inputStream = null;
        try {
            //decode the Iv , saltNl into bytes
            byte[] ivHexBytes = hexToBytes(Iv);
            byte[] saltHexBytes = hexToBytes(saltString);
            Cipher cipher = Cipher.getInstance(decodeString('\0', 130, 20).intern());
            // Password, salt, iteration count and key size together fix the derived key, so
            // changing any one stops existing payloads from decrypting.
            int iterationCount = 1;
            int keySize = 256; // in bits
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), saltHexBytes, iterationCount, keySize);
            SecretKey key = SecretKeyFactory.getInstance(decodeString('\u9703', 150, 34).intern(),decodeString('\0', 184, 2).intern()).generateSecret(keySpec);
            // Only the first block-size bytes of the decoded IV are used; a shorter IV throws and
            // is handled by the catch below.
            IvParameterSpec ivSpec = new IvParameterSpec(ivHexBytes, 0, cipher.getBlockSize());
            cipher.init(Cipher.DECRYPT_MODE, key, ivSpec);
            inputStream = new CipherInputStream(new ByteArrayInputStream(salt), cipher);
            int bufferSize = 8192;
            byte[] buffer = new byte[bufferSize];
            // The bytes are decoded together, so a character split between reads stays whole.
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            int bytesRead = inputStream.read(buffer);
            // read returns -1 at end of stream; the cipher's final block and padding are handled
            // when the stream reaches its end.
            while (bytesRead >= 0) {
                plain.write(buffer, 0, bytesRead);
                bytesRead = inputStream.read(buffer);
            }
            sb.append(new String(plain.toByteArray(), decodeString('\ud5ee', 56, 5).intern()));
        } catch (Exception e){
            Logger.logDebug(decodeString('\uf497', 11, 14).intern(),decodeString('\0', 186, 23).intern(),e);
        } finally {
            // Closed here so the stream is released on both success and failure.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {}
            }
        }
        return sb.toString();
    }
    /**
     * Expects an even number of hex digits: "0a1F" gives {0x0a, 0x1f}, while an odd length makes
     * charAt(i + 1) throw.
     */
    private static byte[] hexToBytes(String hex) {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4)
                    + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Returns null when parsing succeeds but the URI has no host, when the URI cannot be parsed
     * and contains neither separator (nothing is logged then), or when the shortened retry also
     * fails.
     */
    public static String extractHost(String url) {
        String decodedUrl = decodeNestedUrl(url);
        try {
            // First try direct parsing
            return new URI(decodedUrl).getHost();
        } catch (URISyntaxException e) {
            try {
                String cleanUrl = "";
                // Retry with the part before the first separator
                if (decodedUrl.contains(decodeString('\u646b', 5, 1).intern())) {
                    // The parameter separator is checked before the query marker, so when both
                    // occur the cut is at the parameter separator.
                    cleanUrl = decodedUrl.substring(0, decodedUrl.indexOf(decodeString('\u646b', 5, 1).intern()));
                    return new URI(cleanUrl).getHost();
                } else if (decodedUrl.contains(decodeString('\ua2ce', 54, 1).intern())) {
                    cleanUrl = decodedUrl.substring(0, decodedUrl.indexOf(decodeString('\ua2ce', 54, 1).intern()));
                    return new URI(cleanUrl).getHost();
                }
            } catch (URISyntaxException ex) {
                ErrorReporter.logErrorUnchecked(decodeString('\uf497', 11, 14).intern(),decodeString('\0', 209, 29).intern() + decodedUrl, ex);
            }
        }
        return null;
    }
    /**
     * Decodes repeatedly until a pass changes nothing, so an escape encoded twice is undone in two
     * passes.
     */
    private static String decodeFully(String url) {
        try {
            while (true) {
                String decoded = URLDecoder.decode(url, decodeString('\ud5ee', 56, 5).intern());
                if (!decoded.equals(url)) {
                    url = decoded;
                }else {
                    return decoded;
                }
            }
        } catch (Exception ignored) {}

        // Decoding failed; replace the escape sequences until nothing changes
        String previous = null;
        // Each replacement repeats until the text stops changing, because one pass can produce a
        // new occurrence of the sequence it replaces.
        while (previous == null || !url.equals(previous)) {
            previous = url;
            url = url.replace(decodeString('\ua955', 238, 3).intern(), decodeString('\0', 241, 1).intern());
        }

        previous = null;
        while (previous == null || !url.equals(previous)) {
            previous =url ;
            url = url.replace(decodeString('\ub6af', 242, 3).intern(),decodeString('\ua2ce', 54, 1).intern());
        }

        previous = null;
        while (previous == null || !url.equals(previous)) {
            previous = url;
            url = url.replace(decodeString('\0', 245, 3).intern(), decodeString('\u0327', 55, 1).intern());
        }

        previous = null;
        while (previous == null || !url.equals(previous)) {
            previous = url;
            url = url.replace(decodeString('\u3688', 248, 3).intern(), decodeString('\u0d43', 251, 1).intern());
        }

        return url;
    }
    public static List<String> findAllMatches(String url, String pattern) {
        return collectMatches(url, pattern, false);
    }
    /**
     * Results from all patterns are concatenated in array order.
     */
    public static List<String> findAllMatchesInArray(String decodedUrl, JSONArray patterns) {
        List<String> results = new ArrayList<>();
        for (int i = 0; i < patterns.length(); i++) {
            results.addAll(collectMatches(decodedUrl, patterns.optString(i), false));
        }
        return results;
    }
    /**
     * A null or empty url returns null without touching the patterns.
     */
    public static String extractFromJson(String originalUrl, JSONArray patternsFromConfig) {
        String url = null;
        if (!TextUtils.isEmpty(originalUrl)) {
            url = decodeFully(originalUrl);
            return findFirstInArray(url, patternsFromConfig);
        } else {
            return null;
        }
    }
    /**
     * Patterns are tried in array order, so the first pattern with a hit wins even if a later one
     * matches earlier in the text.
     */
    public static String findFirstInArray(String decodedUrl, JSONArray patterns) {
        // Finds first match for any of the provided patterns
        if (patterns == null) return null;
        for (int i = 0; i < patterns.length(); i++) {
            List<String> matches = collectMatches(decodedUrl, patterns.optString(i), true);
            // An optional group that did not take part in the match comes back as null, which
            // moves the search on to the next pattern.
            String firstMatch = matches.size() > 0 ? matches.get(0) : null;
            if (firstMatch != null) {
                return firstMatch;
            }
        }
        return null;
    }
    public static String findFirstMatch(String url, String pattern) {
        List<String> matches = collectMatches(url, pattern, true);
        return matches.size() > 0 ? matches.get(0) : null;
    }

    /**
     * Groupless patterns add the whole match; otherwise every group of each match is added, nulls
     * included. "id=(\d+)" on "id=5&id=7" gives ["5","7"], or ["5"] with stopOnFirst. An invalid
     * pattern throws PatternSyntaxException.
     */
    private static List<String> collectMatches(String url, String pattern, boolean stopOnFirst) {
        List<String> matches = new ArrayList<>();
        Pattern regexPattern = Pattern.compile(pattern);
        Matcher matcher = regexPattern.matcher(url);

        while (matcher.find()) {
            if (matcher.groupCount() == 0) {
                // No groups, take the full match
                matches.add(matcher.group());
                if (stopOnFirst) return matches;
            } else {
                // Process all groups
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    matches.add(matcher.group(i));
                    if (stopOnFirst) return matches;
                }
            }
        }
        return matches;
    }
    /**
     * Names are tried in order and the first parameter found wins.
     */
    public static String extractFirstFromArray(String url, JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            String result = getUrlParameter(url, array.optString(i));
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Does not check that string ends with suffix; it just drops suffix.length() characters, so
     * ("report.txt", ".txt") gives "report" and a suffix longer than string throws.
     */
    public static String removeSuffix(String string, String suffix) {
        return string.substring(0, string.length() - suffix.length());
    }

    // Decodes an obfuscated string constant stored in encodedChars
    private static String decodeString(char key, int offset, int length) {
        // Each character is the table entry XOR index times decodeKey XOR key, cut to 16 bits, so
        // equal arguments always give an equal string, which call sites intern.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }
}
