/* Stand-in for the ad network SDK's thread helper: a handler on the main thread. */
package com.mbridge.msdk.foundation.same.threadpool;

import android.os.Handler;
import android.os.Looper;

public class a_2 {
  public static Handler c() {
    return new Handler(Looper.getMainLooper());
  }
}
