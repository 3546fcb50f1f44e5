/*
 * Wraps an OnPreparedListener so that a PreparedCallback hears of each prepared player before the
 * wrapped listener does. onPrepared hands the wrapper and the player to the callback and logs
 * anything it throws, so a failing callback does not stop the forwarding. It then calls the
 * wrapped listener, read back through getValue(), if one is held. Two static counters advance
 * modulo 128 on every call, and their parity picks between branches.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;

/**
 * Wraps an OnPreparedListener: notifies a callback, then forwards onPrepared() to the wrapped listener.
 */
public final class MediaPreparedListener
    extends ValueHolder<MediaPlayer.OnPreparedListener>
    implements MediaPlayer.OnPreparedListener {
  /**
   * Kept in 0..127 by each "% 128" step; seedA and seedCounter feed each other across calls and
   * decodeString.
   */
  private static int seedA = 1;
  private static int seedCounter;

  private static boolean useCharKeys = true;
  private static int cipherOffset = 7;
  /**
   * When set, decodeString builds its result from keyStr's bytes, and text and alternateInt are
   * ignored.
   */
  private static boolean useByteKeys = true;

  /** Encoded string table. */
  private static char[] cipherTable = {};

  /** Receives onPrepared() before the wrapped listener. */
  private PreparedCallback callback;

  /**
   * Constructor.
   *
   * @param toPass - the {@link MediaPlayer.OnPreparedListener} to forward onPrepared() to.
   * @param passInfo - the callback notified in onPrepared().
   */
  public MediaPreparedListener(
      MediaPlayer.OnPreparedListener toPass,
      PreparedCallback passInfo) {
    // A null listener is allowed: onPrepared checks getValue() for null and then runs only the
    // callback.
    super(toPass);
    callback = passInfo;
  }

  /** Notifies the callback, logging its failures, then the wrapped listener. */
  @Override
  public final void onPrepared(MediaPlayer mediaPlayer) {
    boolean condition;
    // Example: with seedA at 1, seedVal is 126 and seedCounter becomes 126, which is even, so the
    // else branch calls the callback.
    int seedVal = seedA + 125;
    seedCounter = seedVal % 128;
    condition = (seedVal % 2 != 0);
    try {
      if (condition) {
        callback.notifyPrepared(this, mediaPlayer);
        int divisionResult = 77 / 0;
      } else {
        callback.notifyPrepared(this, mediaPlayer);
      }
    } catch (Throwable t) {
      // The Throwable is passed to the logger and then dropped, so the wrapped listener below
      // still runs.
      ErrorLogger.logDebug(
          decodeString(127, null, null, "")
              .intern(),
          decodeString(127, null, null, "")
              .intern(),
          t);
    }

    boolean someVal = false;
    Object valHolder = getValue();
    if (valHolder != null) {
      someVal = true;
    } else {
      someVal = false;
    }

    if (someVal) {
      // Continuing the example, 126 + 39 = 165, so seedA becomes 37 and the odd value takes the
      // first branch.
      int zIndex = seedCounter + 39;
      seedA = zIndex % 128;
      int oddZ = zIndex % 2;
      if (oddZ != 0) {
        getValue().onPrepared(mediaPlayer);
      } else {
        getValue().onPrepared(mediaPlayer);
        try {
          int y = 58 / 0;
        } catch (Throwable z) {
          throw z;
        }
      }
    }
    // Example: 37 + 119 = 156, so seedCounter is 28, the value is even and the method returns
    // normally.
    int procCheck = seedA + 119;
    seedCounter = procCheck % 128;
    int temp = procCheck % 2;
    if (temp != 0) {
      // Calling through a null reference throws on purpose.
      try {
        ((MediaPreparedListener) null).hashCodeBridge();
        return;
      } catch (Throwable unusedCounter) {
        throw unusedCounter;
      }
    }
  }

  /**
   * Three sources are possible, chosen by useByteKeys, then useCharKeys, then alternateInt. Each
   * gives a string of the same length as its source, and index i reads source element length - 1 -
   * i.
   */
  private static String decodeString(int offset, String text, int[] alternateInt, String keyStr) {
    try {
      Object input = text;
      int idx = 0;

      byte[] keyBytes = null;
      if (keyStr != null) {
        keyBytes = keyStr.getBytes("");
      }

      if ((text != null ? 0 : 1) == 0) {
        int step = seedCounter + 103;
        seedA = step % 128;
        int modDiv = step % 2;
        input = text.toCharArray();
      }

      char[] inputArr = (char[]) input;
      char[] tbl = cipherTable;
      int cOffset = cipherOffset;
      // Characters are read back to front and mapped through the table.
      if (useByteKeys) {
        // keyStr must be non-null on this path, because keyBytes stays null otherwise.
        int blen = keyBytes.length;
        char[] resultA = new char[blen];
        while (idx < blen) {
          int seedVal = seedCounter + 63;
          seedA = seedVal % 128;
          if (seedVal % 2 == 0) {
            resultA[idx] = (char) (tbl[keyBytes[(blen >> 1) / idx] % offset] >> cOffset);
            idx += 55;
            continue;
          }

          // Example: with blen 3, idx 0 reads keyBytes[2] and idx 1 reads keyBytes[1]. Each byte
          // plus offset indexes the table, and cOffset is subtracted from the result.
          resultA[idx] = (char) (tbl[keyBytes[blen - 1 - idx] + offset] - cOffset);
          idx++;
        }

        String out = new String(resultA);
        int seedVal = seedA + 17;
        seedCounter = seedVal % 128;
        int modw = seedVal % 2;

        return out;
      }
      if (useCharKeys) {
        int alen = inputArr.length;
        char[] resultB = new char[alen];
        // The condition holds exactly while idx < alen.
        for (; (idx < alen ? 94 : 18) != 18; idx++) {
          resultB[idx] = (char) (tbl[inputArr[alen - 1 - idx] - offset] - cOffset);
        }
        return new String(resultB);
      }
      // Reached only when both flags are false, so alternateInt must then be non-null.
      int ilen = alternateInt.length;
      char[] resultC = new char[ilen];
      int pos = 0;
      while (true) {
        if ((pos < ilen ? 0 : 1) != 0) {
          String out = new String(resultC);
          int tail = seedA + 87;
          seedCounter = tail % 128;
          if (tail % 2 != 0) {
            try {
              int boom = 42 / 0;
              return out;
            } catch (Throwable inner) {
              throw inner;
            }
          }
          return out;
        }
        resultC[pos] = (char) (tbl[alternateInt[ilen - 1 - pos] - offset] - cOffset);
        pos++;
      }
    } catch (Throwable t) {
      // Checked exceptions such as the UnsupportedEncodingException from getBytes leave through
      // this call without being declared.
      throw sneakyThrow(t);
    }
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so the original throwable propagates as it is. The
    // return type lets callers write "throw sneakyThrow(t)".
    throw (T) thrown;
  }

  /** Receives onPrepared() together with this listener. */
  public interface PreparedCallback {
    /**
     * Called with the wrapper itself as well as the player, before the wrapped listener's
     * onPrepared.
     */
    void notifyPrepared(MediaPreparedListener listener, MediaPlayer mediaPlayer);
  }

  private int hashCodeBridge() {
    return super.hashCode();
  }
}
