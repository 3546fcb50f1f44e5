// Stand-in for the Nimbus SDK (an ad auction service, not rebuilt). It runs no auction: a request
// answers on the main looper with a response at the request's floor price when the static field
// fill is true (a test sets it), else NO_BID; before Nimbus.initialize it fails.
package com.adsbynimbus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adsbynimbus.openrtb.request.User;
import com.adsbynimbus.render.AdController;
import com.adsbynimbus.request.NimbusRequest;
import com.adsbynimbus.request.NimbusResponse;

import java.util.UUID;

public class NimbusAdManager {
    public static boolean fill;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface Listener {
        void onAdResponse(NimbusResponse response);
        void onAdRendered(AdController controller);
        void onError(NimbusError error);
    }

    public static void setUser(User user) {
    }

    public void makeRequest(Context context, final NimbusRequest request, final Listener listener) {
        final boolean filled = fill;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!Nimbus.isInitialized()) {
                    listener.onError(new NimbusError(NimbusError.ErrorType.NOT_INITIALIZED, "Nimbus is not initialized"));
                } else if (filled) {
                    listener.onAdResponse(new NimbusResponse(UUID.randomUUID().toString(),
                            request.builder().impression().getBidFloor(), "stand-in"));
                } else {
                    listener.onError(new NimbusError(NimbusError.ErrorType.NO_BID, "No bid"));
                }
            }
        });
    }
}
