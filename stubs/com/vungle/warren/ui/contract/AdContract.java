// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren.ui.contract;

public class AdContract {

    public interface AdView {
    }

    public static class AdvertisementPresenter {

        public interface EventListener {
            void onError(Throwable error, String id);
            void onNext(String action, String value, String id);
        }
    }
}
