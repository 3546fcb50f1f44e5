/*
 * Sends tracking pings for a context, one at a time off the main thread.
 */
package com.welrenex;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PingClient {
  public static final ExecutorService executor = Executors.newSingleThreadExecutor();

  public final Context context;

  public PingClient(Context context) {
    this.context = context;
  }
}
