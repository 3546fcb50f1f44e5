/*
 * Runs one bid request off the main thread: doInBackground builds a JSON body naming the key's tag
 * id and its single size, POSTs it to the bid server and reads the whole reply. Parsed bids that
 * pass the key's match test go into the BidCache singleton, and the rest are dropped. A non-200
 * reply or any exception is only logged, so the caller learns nothing and the cache simply gains
 * no bid.
 */
package com.appnexus.prebid;

import android.os.AsyncTask;

import com.appnexus.prebid.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Asks the bid server for bids on one key, in the background, and caches those that match it. The
 * server's address is the system property prebid.server.url (default: port 8080 on this machine).
 */
class PrefetchTask extends AsyncTask<Void, Void, Void> {
    static final String SERVER_URL_PROPERTY = "prebid.server.url";
    private static final String DEFAULT_SERVER_URL = "http://localhost:8080/ut/v2";

    private final BidKey key;

    PrefetchTask(BidKey key) {
        this.key = key;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            JSONObject size = new JSONObject().put("width", key.getWidth()).put("height", key.getHeight());
            JSONObject tag = new JSONObject().put("id", key.getTagId()).put("sizes", new JSONArray().put(size));
            // For tag 7 at 320x50 the body is
            // {"tags":[{"id":7,"sizes":[{"width":320,"height":50}]}]}.
            byte[] body = new JSONObject().put("tags", new JSONArray().put(tag)).toString()
                    .getBytes(StandardCharsets.UTF_8);

            // The property is read on each run, so changing it affects every task started
            // afterwards.
            URL url = new URL(System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            try {
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
                // An early return here still passes through the finally block, so the connection
                // is disconnected.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    Logger.w(Logger.LOGTAG, "Bid server answered " + connection.getResponseCode());
                    return null;
                }
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream response = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Copies the reply in 4096-byte chunks until read returns -1 at the end of the
                // stream.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    response.write(buffer, 0, n);
                }
                in.close();
                // The reply is decoded as UTF-8, and a null result from parseBids means nothing is
                // cached.
                ArrayList bids = Bid.parseBids(new JSONObject(response.toString("UTF-8")));
                if (bids != null) {
                    for (Object bid : bids) {
                        // Only bids whose matches check passes for this task's key are cached
                        // under that key.
                        if (((Bid) bid).matches(key)) {
                            BidCache.getInstance().addBid(key, (Bid) bid);
                        }
                    }
                }
            } finally {
                // Runs on every path once the connection is opened, including the non-200 return
                // and thrown errors.
                connection.disconnect();
            }
        } catch (Exception e) {
            // URL, I/O and JSON errors all end here, and the task then returns null like a
            // success.
            Logger.w(Logger.LOGTAG, "Bid request failed: " + e);
        }
        return null;
    }
}
