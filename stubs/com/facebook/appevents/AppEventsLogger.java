/* Stand-in for Facebook's app events, which are out of reach here: each event goes to the log. */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {
  private AppEventsLogger() {}

  public static AppEventsLogger newLogger(Context context) {
    return new AppEventsLogger();
  }

  public void logEvent(String eventName, Bundle parameters) {
    Log.d("AppEventsLogger", "logEvent " + eventName + " " + parameters);
  }
}
