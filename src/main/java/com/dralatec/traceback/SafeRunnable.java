/*
 * Runs a subclass's safeRun so nothing it throws escapes run: any Throwable goes to
 * onThrowableCaught, which logs it and reports it twice to ErrorReporter, and anything that
 * handler throws is dropped. unpackString builds its texts from int pairs passed through
 * BlockCipher.
 */
package com.dralatec.traceback;

import com.dralatec.traceback.ads.BlockCipher;
import com.dralatec.traceback.ads.ErrorReporter;
import com.dralatec.traceback.ads.Logger;

public abstract class SafeRunnable implements Runnable {

	public abstract void safeRun() throws Exception;

	private static int seed;
	private static int[] keyWords;
	private static int mixedIndex;

	static {
		seed = 0x1;
		keyWords = new int[] { };
	}

	@Override
	public final void run() {
		{
			int temp = seed;
			mixedIndex = (temp + 101) % 128;
			// With seed 1, (1 + 101) % 2 is 0, so parity is false and the else branch calls
			// safeRun alone.
			boolean parity = (temp + 101) % 2 != 0;
			try {
				if (parity) {
					safeRun();
					// always throws, so the NullPointerException is reported below
					Object[] x = null;
					int length = x.length;
				} else {
					safeRun();
				}
			} catch (Throwable e) {
				try {
					onThrowableCaught(e);
				} catch (Throwable e1) {
					/* Do-Nothing */
				}
			}
		}
	}

	public void onThrowableCaught(Throwable e) {
		Logger.logMessage(unpackString(new int[] { }, 14).intern(),
				unpackString(new int[] { }, 15).intern()
						+ getClass().getName(),
				unpackString(new int[] { }, 6).intern()
						+ getClass().getName()
						+ unpackString(new int[] { }, 1).intern(), e);
		ErrorReporter.logErrorQuiet(unpackString(new int[] { }, 14)
				.intern(), unpackString(new int[] { }, 15).intern()
				+ getClass().getName());
		ErrorReporter.logErrorUnchecked(unpackString(new int[] { }, 14)
				.intern(), unpackString(new int[] { }, 8).intern(), e);

		{
			int temp = seed;
			mixedIndex = (temp + 15) % 128;
			// With seed 1, (1 + 15) % 2 is 0, so parity is true and the method returns normally.
			Boolean parity = (temp + 15) % 2 == 0;
			if (!parity) {
				new Integer(13 / 0);
				return;
			}
		}
	}

	private static String unpackString(int[] z, int size) {
		int index;
		char[] value;
		char[] result;
		int[] KEY;

		int pos = seed;
		mixedIndex = (pos + 123) % 128;
		// With seed 1, (1 + 123) % 2 is 0, so four chars are used per step, the result is twice
		// z's length and the scan starts at index 0.
		if ((pos + 123) % 2 != 0) {
			value = new char[3];
			result = new char[z.length * 1];
			KEY = keyWords.clone();
			index = 1;
		} else {
			value = new char[4];
			result = new char[z.length << 1];
			KEY = keyWords.clone();
			index = 0;
		}

		while (index < z.length) {
			{
				pos = seed;
				mixedIndex = (pos + 7) % 128;

				// Two ints become four 16-bit chars, high half first; a z of length 4 fills result
				// offsets 0 to 7.
				value[0] = (char) (z[index] >> 16);
				value[1] = (char) z[index];
				value[2] = (char) (z[index + 1] >> 16);
				value[3] = (char) z[index + 1];
				BlockCipher.processBlock(value, KEY, false);

				int offset = index << 1;
				result[offset] = value[0];
				result[offset + 1] = value[1];
				result[offset + 2] = value[2];
				result[offset + 3] = value[3];

				index += 2;

				pos = seed;
				mixedIndex = (pos + 65) % 128;
			}
		}

		return new String(result, 0, size);
	}
}
