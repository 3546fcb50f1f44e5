package com.welrenex;

/**
 * State listener that keeps an AdTarget reference and ignores both start and finish events.
 */
public class NoOpListener implements AdStateListener {
    public final AdTarget adTarget;

    public NoOpListener(AdTarget adTarget) {
        this.adTarget = adTarget;
    }

    @Override
    public void onStarted() {}

    @Override
    public void onFinished() {

    }
}
