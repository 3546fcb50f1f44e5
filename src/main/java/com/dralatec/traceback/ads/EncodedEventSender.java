package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a single-value event; its key and event name are stored encoded.
 */
public final class EncodedEventSender {
    public static void sendRecord(String codeLabel, EventTracker sink) {
        JSONObject dossier = new JSONObject();
        try {
            dossier.put(decodeString(4, "", (byte) 44).intern(), codeLabel);
            sink.postEvent(decodeString(7, "", (byte) 81).intern(), dossier);
        } catch (JSONException err) {
            ErrorReporter.logError(decodeString(20, "", (byte) 25).intern(), decodeString(29, "", (byte) 65).intern(), err);
            return;
        }
        int next = flowIndex + 91;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    private static String decodeString(int len, String data, byte padding) {
        char[] bytes = null;
        if (data != null) {
            int next = flowIndex + 25;
            flowCounter = next % 128;
            bytes = data.toCharArray();
            if (next % 2 == 0) {
                ((EncodedEventSender) null).superHashCode();
            }
        }
        char[] table = charTable;
        char s = gridKey;

        char[] out = new char[len];

        // Обработка нечётной длины (последний символ)
        if ((len & 1) != 0) {
            int next = flowCounter + 9;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                len += 98;
            } else {
                len--;
            }
            out[len] = (char) (bytes[len] - padding);
        }

        // Основной цикл — пары символов
        if (len > 1) {
            for (int i = 0; i < len; i += 2) {
                int next = flowCounter + 93;
                flowIndex = next % 128;
                char a = bytes[i];
                char b = next % 2 == 0 ? bytes[i + 1] : bytes[i];
                if (a == b) {
                    out[i] = (char) (a - padding);
                    out[i + 1] = (char) (b - padding);
                    continue;
                }
                int px = CharPairCipher.rowOf(a, s);
                int py = CharPairCipher.columnOf(a, s);
                int qx = CharPairCipher.rowOf(b, s);
                int qy = CharPairCipher.columnOf(b, s);

                char output1, output2;
                if (py == qy) {
                    // одинаковый столбец
                    int step = flowCounter + 27;
                    flowIndex = step % 128;
                    px = CharPairCipher.shift(px, s);
                    qx = CharPairCipher.shift(qx, s);
                    int newA = CharPairCipher.indexOf(px, py, s);
                    int newB = CharPairCipher.indexOf(qx, qy, s);
                    output1 = table[newA];
                    output2 = table[newB];
                } else if (px == qx) {
                    // одинаковая строка
                    py = CharPairCipher.shift(py, s);
                    qy = CharPairCipher.shift(qy, s);
                    int newA = CharPairCipher.indexOf(px, py, s);
                    int newB = CharPairCipher.indexOf(qx, qy, s);
                    output1 = table[newA];
                    output2 = table[newB];
                } else {
                    // разные строки и столбцы
                    int newA = CharPairCipher.indexOf(px, qy, s);
                    int newB = CharPairCipher.indexOf(qx, py, s);
                    output1 = table[newA];
                    output2 = table[newB];
                }

                out[i] = output1;
                out[i + 1] = output2;
            }
        }

        return new String(out);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static char[] charTable = {};

    private static char gridKey = '\u0005';
    // Branch counters; their parity picks the trap branches.
    private static int flowCounter = 1;
    private static int flowIndex;
}
