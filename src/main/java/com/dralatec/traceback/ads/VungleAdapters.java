package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.VungleApiClient;

public final class VungleAdapters {
  /**
   * Hook target for com.vungle.warren.VungleApiClient.
   */
  public static final class ApiClientProvider implements NetworkAdapter {
    private static int lastSeed;
    private static int seedCounter = 1;
    /** Encoded string table. */
    private static char[] cipherTable = {};
    /** Key mixed into every decoded character. */
    private static long cipherKey = 1464889533488135063L;

    @Override
    public final String getNetworkId() {
      int step = seedCounter + 85;
      lastSeed = step % 128;
      int parity = step % 2;
      String str = decodeString('\u6865', 0, 33).intern();
      int next = lastSeed + 99;
      seedCounter = next % 128;
      if ((next % 2 == 0 ? 1 : 0) != 0) {
        // Calling through a null reference throws on purpose.
        try {
          ((ApiClientProvider) null).hashCodeBridge();
          return str;
        } catch (Throwable th) {
          throw th;
        }
      }
      return str;
    }

    @Override
    public final Class getSdkClass() {
      int step = seedCounter + 45;
      lastSeed = step % 128;
      int parity = step % 2;
      int next = lastSeed + 89;
      seedCounter = next % 128;
      if ((next % 2 == 0 ? 0 : 1) != 0) {
        return VungleApiClient.class;
      }
      try {
        ((ApiClientProvider) null).hashCodeBridge();
        return VungleApiClient.class;
      } catch (Throwable th) {
        throw th;
      }
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
      SplitCipherString.XorString xorString = new SplitCipherString.XorString(decodeString('\0', 33, 22).intern(), decodeString('\ua53f', 55, 3).intern());
      int step = lastSeed + 111;
      seedCounter = step % 128;
      int parity = step % 2;
      return xorString;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
      VungleAdapter.VungleAd5Adapter bridge = new VungleAdapter.VungleAd5Adapter(decodeString('\0', 58, 11).intern(), agent);
      int step = seedCounter + 85;
      lastSeed = step % 128;
      if ((step % 2 != 0 ? 10 : 78) != 10) {
        return bridge;
      }
      try {
        ((ApiClientProvider) null).hashCodeBridge();
        return bridge;
      } catch (Throwable th) {
        throw th;
      }
    }

    @Override
    public final String getAdapterName() {
      int step = lastSeed + 97;
      seedCounter = step % 128;
      String str = ((step % 2 == 0 ? 59 : 23) != 59 ? decodeString('\u81a2', 69, 6) : decodeString('\u81a2', 6, 55)).intern();
      int next = seedCounter + 13;
      lastSeed = next % 128;
      if ((next % 2 != 0 ? 1 : 0) != 1) {
        return str;
      }
      try {
        ((ApiClientProvider) null).hashCodeBridge();
        return str;
      } catch (Throwable th) {
        throw th;
      }
    }

    private static String decodeString(char byte1, int offset, int length) {
      char[] chars = new char[length];
      // Each table char is XORed with its index times the key and with byte1.
      for (int idx = 0; (idx < length ? 7 : 88) != 88; idx++) {
        int step = seedCounter + 9;
        lastSeed = step % 128;
        int parity = step % 2;
        chars[idx] = (char) (cipherTable[offset + idx] ^ idx * cipherKey ^ byte1);
      }
      String decoded = new String(chars);
      int step = seedCounter + 31;
      lastSeed = step % 128;
      int parity = step % 2;
      return decoded;
    }

    private int hashCodeBridge() {
      return super.hashCode();
    }
  }

  /**
   * Hook target for com.vungle.warren.network.VungleApiClient.
   */
  public static final class NetworkClientProvider implements NetworkAdapter {
    /** Grid width used by the pair cipher. */
    private static char cipherSeparator = '\u0006';
    private static int seedIndex = 1;
    private static int seedCounter;
    /** Encoded string table. */
    private static char[] cipherTable = {};

    @Override
    public final String getNetworkId() {
      int step = seedIndex + 81;
      seedCounter = step % 128;
      int first;
      byte shift;
      if ((step % 2 != 0 ? 1 : 0) != 1) {
        first = 41;
        shift = (byte) 72;
      } else {
        first = 94;
        shift = (byte) 49;
      }
      return decodePairs(first, "", shift).intern();
    }

    @Override
    public final Class getSdkClass() {
      int step = seedCounter + 45;
      seedIndex = step % 128;
      int parity = step % 2;
      Class<com.vungle.warren.network.VungleApiClient> result = com.vungle.warren.network.VungleApiClient.class;
      int next = seedCounter + 1;
      seedIndex = next % 128;
      if ((next % 2 == 0 ? 0 : 1) != 0) {
        return result;
      }
      try {
        int divResult = 82 / 0;
        return result;
      } catch (Throwable th) {
        throw th;
      }
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
      SplitCipherString.XorString xorKey = new SplitCipherString.XorString(
              decodePairs(20, "", (byte) 99).intern(),
              decodePairs(3, "", (byte) 34).intern()
      );
      int step = seedIndex + 47;
      seedCounter = step % 128;
      int parity = step % 2;
      return xorKey;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
      VungleAdapter.VungleApiAdapter bridge = new VungleAdapter.VungleApiAdapter(
              decodePairs(9, "", (byte) 103).intern(),
              agent
      );
      int step = seedIndex + 47;
      seedCounter = step % 128;
      if ((step % 2 != 0 ? 66 : 78) != 78) {
        try {
          ((NetworkClientProvider) null).hashCodeBridge();
          return bridge;
        } catch (Throwable th) {
          throw th;
        }
      }
      return bridge;
    }

    @Override
    public final String getAdapterName() {
      int step = seedCounter + 117;
      seedIndex = step % 128;
      int parity = step % 2;
      String interned = decodePairs(6, "", (byte) 51).intern();
      int next = seedIndex + 37;
      seedCounter = next % 128;
      if ((next % 2 != 0 ? 40 : 76) != 76) {
        try {
          int len = ((Object[]) null).length;
          return interned;
        } catch (Throwable th) {
          throw th;
        }
      }
      return interned;
    }

    private static String decodePairs(int length, String encoded, byte shift) {
      Object source = encoded;
      int step = seedIndex + 49;
      seedCounter = step % 128;
      if (step % 2 != 0) {
        int marker;
        try {
          int len = ((Object[]) null).length;
          marker = encoded != null ? 26 : 93;
        } catch (Throwable th) {
          throw th;
        }
        if (marker == 26) {
          source = encoded.toCharArray();
        }
      } else if (encoded != null) {
        source = encoded.toCharArray();
      }
      char[] input = (char[]) source;

      char[] lookupTable = cipherTable;
      char separator = cipherSeparator;

      char[] result = new char[length];

      // If odd length, decode last char directly
      if (length % 2 != 0) {
        int tick = seedCounter + 95;
        seedIndex = tick % 128;
        int parity = tick % 2;
        length--;
        result[length] = (char) (input[length] - shift);
      }

      // Decode pairs of chars
      if (length > 1) {
        for (int i = 0; (i < length ? 1 : 0) != 0; i += 2) {
          int tick = seedIndex + 123;
          seedCounter = tick % 128;
          int parity = tick % 2;

          char c1 = input[i];
          int next = i + 1;
          char c2 = input[next];

          if ((c1 == c2 ? 15 : 62) != 15) {
            int div1 = GridMath.divide(c1, separator);
            int mod1 = GridMath.remainder(c1, separator);
            int div2 = GridMath.divide(c2, separator);
            int mod2 = GridMath.remainder(c2, separator);
            int counter;
            if (mod1 == mod2) {
              int prev1 = GridMath.previousIndex(div1, separator);
              int prev2 = GridMath.previousIndex(div2, separator);

              int merged1 = GridMath.multiplyAdd(prev1, mod1, separator);
              int merged2 = GridMath.multiplyAdd(prev2, mod2, separator);

              result[i] = lookupTable[merged1];
              result[next] = lookupTable[merged2];
              counter = seedIndex + 85;
              seedCounter = counter % 128;
            } else {
              if ((div1 == div2 ? 0 : 1) != 1) {
                int rep1 = GridMath.previousIndex(mod1, separator);
                int rep2 = GridMath.previousIndex(mod2, separator);

                int mul1 = GridMath.multiplyAdd(div1, rep1, separator);
                int mul2 = GridMath.multiplyAdd(div2, rep2, separator);

                result[i] = lookupTable[mul1];
                result[next] = lookupTable[mul2];
                continue;
              }
              // Different row and column: swap the columns of the pair
              int cross1 = GridMath.multiplyAdd(div1, mod2, separator);
              int cross2 = GridMath.multiplyAdd(div2, mod1, separator);
              result[i] = lookupTable[cross1];
              result[next] = lookupTable[cross2];
              counter = seedCounter + 115;
              seedIndex = counter % 128;
            }
            int counterParity = counter % 2;
          } else {
            // If chars are identical, subtract shift constant directly
            result[i] = (char) (c1 - shift);
            result[next] = (char) (c2 - shift);
          }
        }
      }

      String output = new String(result);
      int tail = seedIndex + 41;
      seedCounter = tail % 128;
      if (tail % 2 != 0) {
        try {
          int boom = 88 / 0;
          return output;
        } catch (Throwable th) {
          throw th;
        }
      }
      return output;
    }

    private int hashCodeBridge() {
      return super.hashCode();
    }
  }

  /**
   * Hook target for com.vungle.publisher.VunglePub.
   */
  public static final class VunglePubProvider implements NetworkAdapter {
    private static int seedA = 1;
    private static int seedCounter;
    /** Subtracted from every table char when decoding. */
    private static int cipherOffset = 254;
    private static boolean useByteKeys = true;
    private static boolean useCharKeys = true;
    /** Encoded string table. */
    private static char[] cipherTable = {};

    @Override
    public final String getNetworkId() {
      int step = seedA + 19;
      seedCounter = step % 128;
      String interned = decodeString((step % 2 != 0 ? 59 : 91) != 91 ? 17 : 127, null, null, "").intern();
      int next = seedA + 57;
      seedCounter = next % 128;
      int modResult = next % 2;
      return interned;
    }

    @Override
    public final Class getSdkClass() {
      int step = seedCounter + 65;
      seedA = step % 128;
      Class<VunglePub> clazz;
      if ((step % 2 == 0 ? 0 : 1) != 1) {
        clazz = VunglePub.class;
        try {
          int len = ((Object[]) null).length;
        } catch (Throwable t) {
          throw t;
        }
      } else {
        clazz = VunglePub.class;
      }
      int next = seedA + 109;
      seedCounter = next % 128;
      int modA = next % 2;
      return clazz;
    }

    @Override
    public final SplitCipherString.XorString getCredentials() {
      SplitCipherString.XorString result = new SplitCipherString.XorString(decodeString(127, null, null, "").intern(), decodeString(127, null, null, "").intern());
      int inc = seedA + 125;
      seedCounter = inc % 128;
      int modB = inc % 2;
      return result;
    }

    @Override
    public final BridgeBase createClient(IAgent agent) {
      VungleAdapter.VunglePubAdapter adapter = new VungleAdapter.VunglePubAdapter(decodeString(127, null, null, "").intern(), agent);
      int tracker = seedA + 63;
      seedCounter = tracker % 128;
      if ((tracker % 2 != 0 ? 64 : 36) != 64) {
        return adapter;
      }
      try {
        int boom = 33 / 0;
        return adapter;
      } catch (Throwable t) {
        throw t;
      }
    }

    @Override
    public final String getAdapterName() {
      int x1 = seedA + 103;
      seedCounter = x1 % 128;
      String interned = decodeString((x1 % 2 != 0 ? 49 : 18) != 49 ? 127 : 104, null, null, "").intern();
      int x2 = seedA + 17;
      seedCounter = x2 % 128;
      int modX = x2 % 2;
      return interned;
    }

    private static String decodeString(int offset, String text, int[] codes, String keyStr) {
      try {
        Object bytesSource = keyStr;
        Object charsSource = text;
        if (keyStr != null) {
          int step = seedA + 63;
          seedCounter = step % 128;
          int parity = step % 2;
          bytesSource = keyStr.getBytes("");
        }
        byte[] keyBytes = (byte[]) bytesSource;
        if ((text != null ? 73 : 17) != 17) {
          charsSource = text.toCharArray();
          int step = seedCounter + 51;
          seedA = step % 128;
          int parity = step % 2;
        }
        char[] inputChars = (char[]) charsSource;
        char[] globalTable = cipherTable;
        int baseOffset = cipherOffset;
        boolean flagBytes = useByteKeys;
        int idx = 0;
        // Characters are read back to front and mapped through the table.
        if (flagBytes) {
          int step = seedA + 29;
          seedCounter = step % 128;
          int parity = step % 2;
          int length = keyBytes.length;
          char[] outChars = new char[length];
          for (int i = 0; (i < length ? 0 : 1) != 1; i++) {
            outChars[i] = (char) (globalTable[keyBytes[length - 1 - i] + offset] - baseOffset);
          }
          return new String(outChars);
        }
        if (useCharKeys) {
          int length = inputChars.length;
          char[] outChars = new char[length];
          while (idx < length) {
            outChars[idx] = (char) (globalTable[inputChars[length - 1 - idx] - offset] - baseOffset);
            idx++;
            int step = seedA + 101;
            seedCounter = step % 128;
            int parity = step % 2;
          }
          return new String(outChars);
        }
        int length = codes.length;
        char[] outChars = new char[length];
        for (; idx < length; idx++) {
          outChars[idx] = (char) (globalTable[codes[length - 1 - idx] - offset] - baseOffset);
        }
        return new String(outChars);
      } catch (Throwable undeclared) {
        throw sneakyThrow(undeclared);
      }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
