// Stand-in for the Vungle SDK (not rebuilt): only the members the code calls.
package com.vungle.warren.ui.contract;

import com.facebook.ads.AdView;
import com.vungle.publisher.EventListener;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.ui.state.OptionsState;

public class LocalAdContract {

    public interface LocalPresenter {
        void attach(AdContract.AdView view, OptionsState optionsState);
        void detach(boolean isFinishing);
        void generateSaveState(OptionsState optionsState);
        boolean handleExit();
        boolean handleExit(String url);
        void onDownload();
        boolean onMediaError(String error);
        void onMraidAction(String action);
        void onMute(boolean muted);
        void onPrivacy();
        void onProgressUpdate(int current, float duration);
        void onVideoStart(int current, float duration);
        void onViewConfigurationChanged();
        void restoreFromSave(OptionsState optionsState);
        void setEventListener(AdContract.AdvertisementPresenter.EventListener eventListener);
        void start();
        void stop(boolean isChanging, boolean isFinishing);
    }

    public interface LocalView extends AdContract.AdView {
    }
}
