/*
 * Forwards ad lifecycle callbacks to an EventDispatcher, using one event name per callback and
 * adding no logic of its own. Callers register expanders through addExpander. Each onAd method
 * then passes its JSON to dispatch under a fixed Constants name. resetSessionTimer is the only
 * call that builds its own payload, and what handlers do with an event is decided by
 * EventDispatcher.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

/** Turns each ad lifecycle event into a named event for the dispatcher; expanders add fields first. */
public class AdEventTracker {

    /**
     * The single sink for every event, set once in the constructor and shared with any other code
     * that holds the same dispatcher.
     */
    private final EventDispatcher dispatcher;

    public AdEventTracker(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Registers the expander on the dispatcher instead of keeping it here, so it applies to events
     * from any code using that dispatcher, not only this tracker.
     */
    public void addExpander(JsonHandler expander) {
        dispatcher.addHandler(expander);
    }

    /** A new ad session starts: reported as its own event. */
    public void resetSessionTimer() {
        // Builds a fresh empty JSONObject on each call, so fields a handler adds to one reset
        // event do not carry over to the next.
        dispatcher.dispatch(Constants.EVENT_SESSION_RESET, new JSONObject());
    }

    /**
     * Each onAd method passes the caller's object to dispatch as is, without copying it, so the
     * caller should not reuse or change it while the event is handled.
     */
    public void onAdBuffered(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_BUFFERED, json);
    }

    public void onAdCancelled(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_CANCELLED, json);
    }

    public void onAdClicked(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_CLICKED, json);
    }

    public void onAdCompleted(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_COMPLETED, json);
    }

    public void onAdCountReset(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_COUNT_RESET, json);
    }

    public void onAdCounted(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_COUNTED, json);
    }

    public void onAdDismissed(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_DISMISSED, json);
    }

    public void onAdDisplayed(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_DISPLAYED, json);
    }

    public void onAdEngaged(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_ENGAGED, json);
    }

    public void onAdErrored(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_ERRORED, json);
    }

    public void onAdExpired(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_EXPIRED, json);
    }

    public void onAdFailed(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_FAILED, json);
    }

    /**
     * Reports under EVENT_AD_FAILED_TO_LOAD rather than EVENT_AD_FAILED; connect a network
     * callback to the method whose constant matches it.
     */
    public void onAdFailedToLoad(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_FAILED_TO_LOAD, json);
    }

    public void onAdImpression(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_IMPRESSION, json);
    }

    /**
     * Has its own constant, separate from onAdImpression, so counted impressions can be told apart
     * from plain ones downstream.
     */
    public void onAdImpressionCounted(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_IMPRESSION_COUNTED, json);
    }

    public void onAdInteracted(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_INTERACTED, json);
    }

    public void onAdLoaded(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_LOADED, json);
    }

    public void onAdOpened(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_OPENED, json);
    }

    public void onAdPaused(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_PAUSED, json);
    }

    public void onAdPreloaded(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_PRELOADED, json);
    }

    public void onAdRefreshed(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_REFRESHED, json);
    }

    public void onAdRequested(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_REQUESTED, json);
    }

    public void onAdResumed(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_RESUMED, json);
    }

    public void onAdRetried(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_RETRIED, json);
    }

    public void onAdRewarded(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_REWARDED, json);
    }

    public void onAdShown(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_SHOWN, json);
    }

    public void onAdSkipped(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_SKIPPED, json);
    }

    public void onAdStarted(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_STARTED, json);
    }

    public void onAdStopped(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_STOPPED, json);
    }

    public void onAdTimeout(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_TIMEOUT, json);
    }

    public void onAdUserAction(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_USER_ACTION, json);
    }

    /**
     * Adding an event means adding a Constants name and a method in this same one-line form;
     * nothing else here needs to change.
     */
    public void onAdWatched(JSONObject json) {
        dispatcher.dispatch(Constants.EVENT_AD_WATCHED, json);
    }
}
