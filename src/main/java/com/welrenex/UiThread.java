/*
 * Runs a task on the main thread: at once when already there, else posted to the main looper.
 */
package com.welrenex;

import android.os.Looper;

public final class UiThread {
  public static void run(Runnable task) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      new UiHandler().post(task);
    }
  }
}
