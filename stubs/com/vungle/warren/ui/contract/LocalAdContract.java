// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren.ui.contract;

import com.facebook.ads.AdView;
import com.vungle.publisher.EventListener;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.ui.state.OptionsState;

public class LocalAdContract {

    public interface LocalPresenter {
        void attach(AdContract.AdView adView, OptionsState optionsState);
        void detach(boolean flag);
        void generateSaveState(OptionsState optionsState);
        boolean handleExit();
        boolean handleExit(String text);
        void onDownload();
        boolean onMediaError(String text);
        void onMraidAction(String text);
        void onMute(boolean flag);
        void onPrivacy();
        void onProgressUpdate(int number, float amount);
        void onVideoStart(int number, float amount);
        void onViewConfigurationChanged();
        void restoreFromSave(OptionsState optionsState);
        void setEventListener(AdContract.AdvertisementPresenter.EventListener eventListener);
        void start();
        void stop(boolean flag1, boolean flag2);
    }

    public interface LocalView extends AdContract.AdView {
    }
}
