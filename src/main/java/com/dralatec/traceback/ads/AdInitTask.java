/*
 * Refreshes the controller with the service locator's current value, then passes the context, the
 * DetectorRegistry names and the callback to the controller, either at once or when the locator is
 * ready, as a controller check decides. In both cases it then registers an afterReady hook that
 * refreshes the controller again with the locator's later value and runs one more controller step.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

final class AdInitTask
        extends SafeRunnable {

    private static long seed = -4353609254425655016L;

    final AdController2 controller;
    final Runnable callback;
    final Context context;

    AdInitTask(AdController2 controller, Context context, Runnable callback) {

        super();

        this.controller = controller;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {

        AdController2.access$6800(controller, ServiceLocator.getInstance().getCurrent());

        // When this check is true the handoff waits for whenReady; when it is false the handoff
        // runs on this thread before the afterReady hook is registered.
        if (AdController2.access$7000(controller)) {

            final AdInitTask task = this;

            ServiceLocator.getInstance().whenReady(new Callback2() {
                @Override
                public final void execute() {

                    AdController2.access$7700(controller, task.context, DetectorRegistry.getNames(), task.callback);
                }
            });

        } else {

            AdController2.access$7700(controller, context, DetectorRegistry.getNames(), callback);
        }

        // This is registered on both branches, so the later refresh and access$7800 run whether or
        // not the handoff was deferred.
        final AdInitTask self = this;
        ServiceLocator.getInstance().afterReady(new Callback2() {
            @Override
            public final void execute() {

                AdController2.access$6800(self.controller, ServiceLocator.getInstance().getCurrent());

                ErrorReporter.logDebug(decode("").intern(),
                        decode("").intern());

                AdController2.access$7800(self.controller);
            }
        });
    }

    // Decodes an obfuscated string literal.
    private static String decode(String s) {
        char[] chars = s != null ? s.toCharArray() : null;
        char[] result = SeedDecoder.decode(seed, chars);
        // The first four decoded characters serve as a repeating key and are left out of the
        // result, so the result has four fewer characters than the decoded array.
        for (int index = 4; index < result.length; index++) {
            result[index] = (char) (int) (result[index] ^ result[index % 4] ^ (index - 4) * seed);
        }
        return new String(result, 4, result.length - 4);
    }
}
