/* Stand-in for SafeDK's touch reporting: it reports each touch it is given to the log. */
package com.safedk.android.analytics.brandsafety;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

public class DetectTouchUtils {
  public static void activityOnTouch(Activity activity, String sdkPackage, MotionEvent event) {
    Log.d("SafeDK", "activityOnTouch " + sdkPackage + " " + activity.getClass().getSimpleName()
        + " " + MotionEvent.actionToString(event.getActionMasked()));
  }
}
