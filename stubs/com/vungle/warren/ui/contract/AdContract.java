// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren.ui.contract;

public class AdContract {

    public interface AdView {
    }

    public static class AdvertisementPresenter {

        public interface EventListener {
            void onError(Throwable throwable, String text);
            void onNext(String text1, String text2, String text3);
        }
    }
}
