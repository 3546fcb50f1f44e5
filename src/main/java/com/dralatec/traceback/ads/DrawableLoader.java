package com.dralatec.traceback.ads;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.dralatec.keeva.Base64;
import com.dralatec.keeva.Base64DecoderException;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

public final class DrawableLoader
{
    private static long xorKey;
    private static char[] charTable;

    private static final String[] encodedSetA;
    private static final String[] encodedSetB;
    private static final String[] encodedSetC;
    private static final String[][] encodedSets;

    static
    {
        initCharTable();

        encodedSetA = new String[]{
            decodeString('\u8e41', 0, 316).intern(),
            decodeString('\u9b64', 316, 576).intern(),
            decodeString('\u90f2', 892, 472).intern(),
            decodeString('\u0000', 1364, 568).intern()
        };

        encodedSetB = new String[]{
            decodeString('\u7050', 1932, 396).intern(),
            decodeString('\ud9ad', 2328, 508).intern(),
            decodeString('\u0000', 2836, 556).intern(),
            decodeString('\u2103', 3392, 776).intern()
        };

        encodedSetC = new String[]{
            decodeString('\u5414', 4168, 180).intern(),
            decodeString('\u4338', 4348, 224).intern(),
            decodeString('\u0000', 4572, 244).intern(),
            decodeString('\u0000', 4816, 300).intern()
        };

        encodedSets = new String[][]{encodedSetA, encodedSetB, encodedSetC};
    }

    private static byte[] decodeForDensity(int densityId) throws Base64DecoderException
    {
        String[] set = encodedSets[densityId];
        int density = Resources.getSystem().getDisplayMetrics().densityDpi;
        // Variant per density bucket; densities above 640 fall back to the first variant
        if (density <= 640 && density > 320) {
            return Base64.decode(set[3]);
        }
        if (density <= 320 && density > 240) {
            return Base64.decode(set[2]);
        }
        if (density <= 240 && density > 160) return Base64.decode(set[1]);
        return Base64.decode(set[0]);
    }

    public static Drawable loadDrawable(int densityId)
    {
        Drawable densityDrawable = null;
        try {
            TypedValue value = new TypedValue();
            byte[] decodedBytes = decodeForDensity(densityId);
            densityDrawable = Drawable.createFromResourceStream(
                null,
                value,
                new ByteArrayInputStream(decodedBytes),
                null
            );
        } catch (Base64DecoderException ignored) {
        }

        return densityDrawable;
    }

    private static String decodeString(char mask, int offset, int length)
    {
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            result[i] = (char) (charTable[offset + i] ^ i * xorKey ^ mask);
            i++;
        }
        return new String(result);
    }

    static void initCharTable() {
        try {	final byte[] CHAR_BYTES = "".getBytes("ISO-8859-1");
            char[] dest = new char[5116];
            ByteBuffer.wrap(CHAR_BYTES).asCharBuffer().get(dest, 0, 5116);
            charTable = dest;	xorKey=-3020782923207006274L;
        }
        catch (Throwable t) { throw sneakyThrow(t); }
    }


    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T { throw (T) throwable; }
}
