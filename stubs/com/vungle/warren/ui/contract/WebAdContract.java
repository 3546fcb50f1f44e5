// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren.ui.contract;

public class WebAdContract {

    public static class WebAdPresenter {
    }

    public static class WebAdView {
    }
}
