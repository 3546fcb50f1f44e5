/*
 * Builds a fixed set of interned strings when the class is first initialized and publishes them
 * through public static fields. The static block first fills a 1796-char table with loadCharTable,
 * then calls decodeString once per slice: a start offset and length into that table, plus a
 * per-call key char. Each decoded char comes from XOR-ing a table char with a multiple of
 * cipherKey and the key. The seed and cursor counters are recomputed throughout, but no decoded
 * value depends on them. loadCharTable must finish before any decodeString call, and the static
 * block is what enforces that order.
 */
package com.dralatec.traceback.ads;

import java.nio.ByteBuffer;

public final class ParamKeys {
   /**
    * Starts at 1 and is never reassigned in this class, so every counter derived from it has a
    * fixed value: for example seed + 81 is always 82.
    */
   private static int seed = 1;
   /**
    * Set once by loadCharTable to 1796 chars and afterwards only read, by decodeString at index
    * offset + i.
    */
   private static char[] cipherTable;
   /**
    * Per-index multiplier in decodeString; only the low 16 bits of index * cipherKey survive the
    * casts there, so the wraparound of the long product does not matter.
    */
   private static long cipherKey;
   /**
    * Each of these fields is assigned exactly once, in the static block, to the interned result of
    * one decodeString call, and is null only if read before that block finishes.
    */
   public static String decodedText001;
   public static String decodedText002;
   public static String decodedText003;
   public static String decodedText004;
   public static String decodedText005;
   public static String decodedText006;
   public static String decodedText007;
   public static String decodedText008;
   public static String decodedText009;
   public static String decodedText010;
   public static String decodedText011;
   public static String decodedText012;
   public static String decodedText013;
   public static String decodedText014;
   public static String decodedText015;
   public static String decodedText016;
   public static String decodedText017;
   public static String decodedText018;
   public static String decodedText019;
   public static String decodedText020;
   public static String decodedText021;
   public static String decodedText022;
   public static String decodedText023;
   public static String decodedText024;
   public static String decodedText025;
   public static String decodedText026;
   public static String decodedText027;
   public static String decodedText028;
   public static String decodedText029;
   public static String decodedText030;
   public static String decodedText031;
   public static String decodedText032;
   public static String decodedText033;
   public static String decodedText034;
   public static String decodedText035;
   public static String decodedText036;
   public static String decodedText037;
   public static String decodedText038;
   public static String decodedText039;
   public static String decodedText040;
   public static String decodedText041;
   public static String decodedText042;
   public static String decodedText043;
   public static String decodedText044;
   public static String decodedText045;
   public static String decodedText046;
   public static String decodedText047;
   public static String decodedText048;
   public static String decodedText049;
   public static String decodedText050;
   public static String decodedText051;
   public static String decodedText052;
   public static String decodedText053;
   public static String decodedText054;
   public static String decodedText055;
   public static String decodedText056;
   public static String decodedText057;
   public static String decodedText058;
   public static String decodedText059;
   public static String decodedText060;
   public static String decodedText061;
   public static String decodedText062;
   public static String decodedText063;
   public static String decodedText064;
   public static String decodedText065;
   public static String decodedText066;
   public static String decodedText067;
   public static String decodedText068;
   public static String decodedText069;
   public static String decodedText070;
   public static String decodedText071;
   public static String decodedText072;
   public static String decodedText073;
   public static String decodedText074;
   public static String decodedText075;
   public static String decodedText076;
   public static String decodedText077;
   public static String decodedText078;
   public static String decodedText079;
   public static String decodedText080;
   public static String decodedText081;
   public static String decodedText082;
   public static String decodedText083;
   public static String decodedText084;
   public static String decodedText085;
   public static String decodedText086;
   public static String decodedText087;
   public static String decodedText088;
   public static String decodedText089;
   public static String decodedText090;
   public static String decodedText091;
   public static String decodedText092;
   public static String decodedText093;
   public static String decodedText094;
   public static String decodedText095;
   public static String decodedText096;
   public static String decodedText097;
   public static String decodedText098;
   public static String decodedText099;
   public static String decodedText100;
   public static String decodedText101;
   public static String decodedText102;
   public static String decodedText103;
   public static String decodedText104;
   public static String decodedText105;
   public static String decodedText106;
   public static String decodedText107;
   /**
    * Takes seed-derived values reduced modulo 128, such as 82, 34 and 14 inside decodeString; no
    * code in this class reads it back.
    */
   private static int cursor;

   // Keys read by the reporters; their text is among the hidden strings and is not restored.
   public static String STATUS, LABEL, adId, adType, eventName, sdkName, removedField, advertiserId,
           advertiserIdType, dataKey, argPrefix;

   static {
      // Has to come first, because every decodeString call below indexes cipherTable, which is
      // null until this returns.
      loadCharTable();
      // Serves as the false value of the parity test at the end of this block.
      int zero = 0;
      // The slices run back to back: this one covers 0 to 46, the next starts at 0 + 47 = 47, and
      // the one after that at 47 + 48 = 95.
      decodedText001 = decodeString('\u8367', 0, 47).intern();
      decodedText002 = decodeString('\u1a6f', 47, 48).intern();
      decodedText003 = decodeString('\0', 95, 48).intern();
      decodedText004 = decodeString('p', 143, 48).intern();
      decodedText005 = decodeString('\u58fa', 191, 48).intern();
      decodedText006 = decodeString('\0', 239, 50).intern();
      decodedText007 = decodeString('\0', 289, 58).intern();
      decodedText008 = decodeString('\u35da', 347, 44).intern();
      decodedText009 = decodeString('\udedb', 391, 49).intern();
      decodedText010 = decodeString('\ud232', 440, 43).intern();
      decodedText011 = decodeString('\u2127', 483, 42).intern();
      decodedText012 = decodeString('\0', 525, 41).intern();
      decodedText013 = decodeString('\u960d', 566, 48).intern();
      decodedText014 = decodeString('\0', 614, 48).intern();
      decodedText015 = decodeString('\0', 662, 48).intern();
      decodedText016 = decodeString('\u97b2', 710, 13).intern();
      decodedText017 = decodeString('\0', 723, 8).intern();
      decodedText018 = decodeString('\uc3dd', 731, 10).intern();
      decodedText019 = decodeString('\0', 741, 8).intern();
      decodedText020 = decodeString('\u659b', 749, 11).intern();
      decodedText021 = decodeString('\u1916', 760, 4).intern();
      decodedText022 = decodeString('\u2d21', 764, 4).intern();
      decodedText023 = decodeString('\0', 768, 4).intern();
      decodedText024 = decodeString('\u7e63', 772, 2).intern();
      decodedText025 = decodeString('\0', 774, 2).intern();
      decodedText026 = decodeString('\0', 776, 3).intern();
      decodedText027 = decodeString('\uc24e', 779, 13).intern();
      decodedText028 = decodeString('\0', 792, 13).intern();
      decodedText029 = decodeString('\0', 805, 9).intern();
      decodedText030 = decodeString('\u02f0', 814, 8).intern();
      decodedText031 = decodeString('\0', 822, 7).intern();
      decodedText032 = decodeString('\uf6c7', 829, 8).intern();
      decodedText033 = decodeString('\ub482', 837, 8).intern();
      decodedText034 = decodeString('\u65fe', 845, 9).intern();
      decodedText035 = decodeString('\0', 854, 6).intern();
      decodedText036 = decodeString('\u66af', 860, 7).intern();
      decodedText037 = decodeString('\0', 867, 6).intern();
      decodedText038 = decodeString('\u72b1', 873, 7).intern();
      decodedText039 = decodeString('\u3edc', 880, 6).intern();
      decodedText040 = decodeString('\0', 886, 7).intern();
      decodedText041 = decodeString('\0', 893, 6).intern();
      decodedText042 = decodeString('\u7d5b', 899, 7).intern();
      decodedText043 = decodeString('\0', 906, 6).intern();
      decodedText044 = decodeString('\0', 912, 6).intern();
      decodedText045 = decodeString('\0', 918, 6).intern();
      decodedText046 = decodeString('\0', 924, 6).intern();
      decodedText047 = decodeString('\u3b58', 930, 14).intern();
      decodedText048 = decodeString('\0', 944, 14).intern();
      decodedText049 = decodeString('\0', 958, 11).intern();
      decodedText050 = decodeString('\u5b38', 969, 2).intern();
      decodedText051 = decodeString('\u827d', 971, 6).intern();
      decodedText052 = decodeString('\u95e4', 977, 6).intern();
      decodedText053 = decodeString('\uba9e', 983, 8).intern();
      decodedText054 = decodeString('\u4a7d', 991, 9).intern();
      decodedText055 = decodeString('\0', 1000, 6).intern();
      decodedText056 = decodeString('\0', 1006, 6).intern();
      decodedText057 = decodeString('\0', 1012, 5).intern();
      decodedText058 = decodeString('\ua4a9', 1017, 5).intern();
      decodedText059 = decodeString('\u8d3f', 1022, 5).intern();
      decodedText060 = decodeString('\udbff', 1027, 5).intern();
      decodedText061 = decodeString('\0', 1032, 9).intern();
      decodedText062 = decodeString('\u6a30', 1041, 7).intern();
      decodedText063 = decodeString('\0', 1048, 6).intern();
      decodedText064 = decodeString('\0', 1054, 4).intern();
      decodedText065 = decodeString('\u9e81', 1058, 4).intern();
      decodedText066 = decodeString('\u74d4', 1062, 10).intern();
      decodedText067 = decodeString('\ua543', 1072, 5).intern();
      decodedText068 = decodeString('\0', 1077, 7).intern();
      decodedText069 = decodeString('\0', 1084, 7).intern();
      decodedText070 = decodeString('f', 1091, 3).intern();
      decodedText071 = decodeString('\uc6cd', 1094, 5).intern();
      decodedText072 = decodeString('\udaff', 1099, 17).intern();
      decodedText073 = decodeString('\ua2a8', 1116, 23).intern();
      decodedText074 = decodeString('\0', 1139, 17).intern();
      decodedText075 = decodeString('\u7eba', 1156, 23).intern();
      decodedText076 = decodeString('\udaf3', 1179, 22).intern();
      decodedText077 = decodeString('\ud00d', 1201, 14).intern();
      decodedText078 = decodeString('\u95cf', 1215, 15).intern();
      decodedText079 = decodeString('\0', 1230, 18).intern();
      decodedText080 = decodeString('\u9bb7', 1248, 17).intern();
      decodedText081 = decodeString('\u9dd6', 1265, 16).intern();
      decodedText082 = decodeString('\0', 1281, 14).intern();
      decodeString('\u53aa', 1295, 13).intern();
      decodedText083 = decodeString('\u9220', 1308, 16).intern();
      decodedText084 = decodeString('\u5642', 1324, 14).intern();
      decodedText085 = decodeString('\0', 1338, 16).intern();
      decodedText086 = decodeString('\u3dbc', 1354, 16).intern();
      decodeString('\0', 1370, 18).intern();
      decodeString('\0', 1388, 18).intern();
      decodedText087 = decodeString('\u84b3', 1406, 18).intern();
      decodedText088 = decodeString('\0', 1424, 18).intern();
      decodedText089 = decodeString('\ua694', 1442, 20).intern();
      decodedText090 = decodeString('\0', 1462, 16).intern();
      decodedText091 = decodeString('\0', 1478, 21).intern();
      decodedText092 = decodeString('\0', 1499, 18).intern();
      // Same key, offset and length as decodedText089, so the text is equal, and intern() returns
      // the same String instance for both fields.
      decodedText093 = decodeString('\ua694', 1442, 20).intern();
      decodedText094 = decodeString('\0', 1517, 22).intern();
      decodedText095 = decodeString('\0', 1539, 20).intern();
      decodedText096 = decodeString('\ufa98', 1559, 19).intern();
      decodedText097 = decodeString('\0', 1578, 20).intern();
      decodedText098 = decodeString('\u3b64', 1598, 10).intern();
      decodedText099 = decodeString('\u1273', 1608, 11).intern();
      decodedText100 = decodeString('\u4d0d', 1619, 11).intern();
      decodedText101 = decodeString('\ud782', 1630, 11).intern();
      decodedText102 = decodeString('\0', 1641, 11).intern();
      decodedText103 = decodeString('\u1c3d', 1652, 13).intern();
      decodedText104 = decodeString('\ud55c', 1665, 14).intern();
      decodedText105 = decodeString('\ucb5b', 1679, 5).intern();
      decodedText106 = decodeString('\u94b7', 1684, 12).intern();
      decodeString('\u07cc', 1696, 3).intern();
      decodeString('\u4116', 1699, 8).intern();
      decodeString('\u1278', 1707, 19).intern();
      decodeString('\0', 1726, 9).intern();
      decodeString('\0', 1735, 20).intern();
      decodeString('\0', 1755, 4).intern();
      decodeString('\u51a6', 1759, 5).intern();
      decodeString('\0', 1764, 4).intern();
      decodeString('\u4b0f', 1768, 5).intern();
      decodeString('\u3ac9', 1773, 12).intern();
      decodedText107 = decodeString('\0', 1785, 4).intern();
      // This slice ends at 1789 + 7 = 1796, exactly the table's length; any offset + length beyond
      // that would make decodeString throw ArrayIndexOutOfBoundsException.
      decodeString('\0', 1789, 7).intern();
      // With seed 1, state is 84 and cursor becomes 84; 84 is even, so the test below yields 1 and
      // the branch is skipped.
      int state = seed + 83;
      cursor = state % 128;
      if ((state % 2 == 0 ? 1 : zero) != 1) {
         try {
            ((ParamKeys) null).baseHashCode();
         } catch (Throwable e) {
            // Rethrows the caught throwable unchanged, so it propagates out of class
            // initialization.
            throw e;
         }
      }
   }

   // XOR-decodes a slice of the char table with the per-index key and the given char.
   private static String decodeString(char key, int offset, int length) {
      // These counters only write cursor: state is 82 and parity is 0, and parity is not used
      // afterwards.
      int state = seed + 81;
      cursor = state % 128;
      int parity = state % 2;
      // A length of 0 gives an empty array, and the loop returns an empty String on its first
      // check.
      char[] chars = new char[length];
      int index = 0;
      // The value is 34, so cursor becomes 34 on the first pass; each later pass uses seed + 65 =
      // 66.
      int loopState = seed + 33;
      while (true) {
         cursor = loopState % 128;
         int loopParity = loopState % 2;
         // Maps the bound check onto 34 or 62: while index < length the value is 34 and the loop
         // goes on; once index reaches length it is 62, and the filled array is returned.
         if ((index < length ? 34 : 62) != 34) {
            return new String(chars);
         }
         int step = seed + 13;
         cursor = step % 128;
         int stepParity = step % 2;
         // For index 0 the product term is 0, so the result is the table char XOR key; from index
         // 1 on, the low 16 bits of index * cipherKey are mixed in as well, and the int then char
         // casts discard all higher bits.
         chars[index] = (char) (int) (cipherTable[offset + index] ^ index * cipherKey ^ key);
         index++;
         loopState = seed + 65;
      }
   }

   /**
    * Package-private and called from the static block, which calls it exactly once before any
    * decoding.
    */
   static void loadCharTable() {
      try {
         char[] chars = new char[1796];
         // The CharBuffer view reads two bytes per char in big-endian order, the ByteBuffer
         // default, so filling 1796 chars needs 3592 source bytes.
         ByteBuffer.wrap(""
               .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1796);
         cipherTable = chars;
         // Fixed constant that decodeString multiplies by the char index; it must match the table
         // contents for the decoded text to come out as intended.
         cipherKey = -493624163119410798L;
      } catch (Throwable e) {
         // getBytes(String) declares a checked exception, and rethrow lets any failure here escape
         // without a throws clause; the leading throw tells the compiler this path ends.
         throw rethrow(e);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so the original throwable object is
      // thrown as is, never wrapped; the RuntimeException return type exists only so callers can
      // write throw rethrow(e).
      throw (T) thrown;
   }

   /**
    * Returns Object's identity hash. Its only call site, in the static block, uses a null
    * receiver, so reaching that call raises NullPointerException before this body runs.
    */
   private int baseHashCode() {
      return super.hashCode();
   }
}
