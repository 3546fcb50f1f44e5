package com.cydero;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Captures what the Unity stand-in prints (one "UnitySendMessage obj.method(arg)" line per message)
 * while still echoing it.
 */
public class UnityMessages {
    private final PrintStream original = System.out;
    private final ByteArrayOutputStream captured = new ByteArrayOutputStream();

    public UnityMessages() {
        final PrintStream capture = new PrintStream(captured, true);
        System.setOut(new PrintStream(original, true) {
            @Override
            public void println(String line) {
                super.println(line);
                capture.println(line);
            }
        });
    }

    public String text() {
        return captured.toString();
    }

    public void close() {
        System.setOut(original);
    }
}
