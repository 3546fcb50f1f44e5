/*
 * Delivers the attribution map to the reporter on the main thread, then sets the manager's
 * reported flag, which stops RetryTask from fetching again.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class ReportTask extends SafeRunnable {
    private AttributionManager owner;
    private Reporter3 listener;
    private Map params;

    ReportTask(AttributionManager manager, Reporter3 reporter, Map data) {
        owner = manager;
        listener = reporter;
        params = data;
    }

    @Override
    public void safeRun() throws Exception {
        String metaData = decodeChars('\0', 0, 2).intern();

        listener.report(metaData, params, null);
        // Set after report returns, so if report throws, the flag stays false and a retry can
        // still happen.
        owner.reported = true;
    }

    private static String decodeChars(char key, int start, int length) {
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = (char) (int) (xorKey[start + i] ^ i * xorLong ^ key);
        }
        return new String(buf);
    }

    private static long xorLong = 2539236922551864367L;
    private static char[] xorKey = {'s', '\u8c48'};
}
