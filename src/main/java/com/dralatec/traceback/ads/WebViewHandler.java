package com.dralatec.traceback.ads;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewHandler implements ViewTracker2 {
    @Override
    public void onViewAttached(JSONObject properties,Object wv, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleResultCallback(properties,x,y);
    }

    @Override
    public void onViewAttachedWith(JSONObject properties,Object wv, Object data, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleErrorCallbackWithData(properties,x,data,y);
    }

    @Override
    public void onViewHidden(JSONObject properties,Object wv, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleErrorCallback(properties,x,y);
    }

    @Override
    public void onViewTappedWith(JSONObject properties,Object wv, Object data, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleOpenCallbackWithData(properties,x,data,y);
    }

    @Override
    public void onViewDetached(JSONObject properties,Object wv, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleOpenCallback(properties,x,y);
    }

    @Override
    public void onViewHiddenWith(JSONObject properties,Object wv, Object data, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleResultCallbackWithData(properties,x,data,y);
    }

    @Override
    public void onViewTapped(JSONObject properties,Object wv, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleStartCallback(properties,x,y);
    }

    @Override
    public void onViewShown(JSONObject properties,Object wv, Object act) {
        final WebView x = (WebView) wv;
        final Activity y = (Activity) act;

        handleCloseCallback(properties,x,y);
    }

    public void handleStartCallback(JSONObject properties,WebView wv, Activity act) {}

    public void handleResultCallback(JSONObject properties,WebView wv, Activity act){};

    public void handleResultCallbackWithData(JSONObject properties,WebView wv, Object data, Activity act) {};

    public void handleErrorCallback(JSONObject properties,WebView wv, Activity act) {}

    public void handleErrorCallbackWithData(JSONObject properties,WebView wv, Object data, Activity act) {}


    public void handleCloseCallback(JSONObject properties,WebView wv, Activity act) {}

    public void handleOpenCallback(JSONObject properties,WebView wv, Activity act) {};

    public void handleOpenCallbackWithData(JSONObject properties,WebView wv, Object data, Activity act) {};



}
