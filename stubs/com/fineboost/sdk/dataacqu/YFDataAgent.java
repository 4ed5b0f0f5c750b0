/*
 * Stand-in for the YF data-acquisition analytics service, which is out of reach here. Records are
 * queued with the super properties; flushData hands the queue on, one JSON line a record, to the
 * log, and empties it.
 */
package com.fineboost.sdk.dataacqu;

import android.content.Context;
import android.util.Log;

import com.fineboost.sdk.dataacqu.listener.AcquExitCallBack;
import com.fineboost.sdk.dataacqu.listener.AcquInitCallBack;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class YFDataAgent {
  private static final String TAG = "YFDataAgent";
  private static final List<JSONObject> queue = new ArrayList<>();
  private static JSONObject superProperties = new JSONObject();
  private static boolean logSwitch;

  public static void setLogSwitch(boolean on) {
    logSwitch = on;
  }

  public static void init(Context context, AcquInitCallBack callBack) {
    if (context == null) {
      callBack.onInitFailed("context is null");
    } else {
      callBack.onInitSuccess();
    }
  }

  public static synchronized void setSuperProperties(JSONObject properties) {
    superProperties = properties;
  }

  public static void trackEvents(String event, Map<String, Object> properties) {
    queue("track", event, properties);
  }

  public static void trackUserSet(Map<String, Object> properties) {
    queue("user_set", null, properties);
  }

  public static void trackUserAdd(Map<String, Object> properties) {
    queue("user_add", null, properties);
  }

  private static synchronized void queue(String type, String event, Map<String, Object> properties) {
    try {
      JSONObject values = new JSONObject();
      for (Iterator<String> keys = superProperties.keys(); keys.hasNext(); ) {
        String key = keys.next();
        values.put(key, superProperties.get(key));
      }
      for (Map.Entry<String, Object> entry : properties.entrySet()) {
        values.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
      }
      JSONObject record = new JSONObject().put("type", type).put("event", event);
      queue.add(record.put("properties", values));
      if (logSwitch) {
        Log.d(TAG, "queued " + record);
      }
    } catch (JSONException e) {
      Log.e(TAG, "record dropped", e);
    }
  }

  public static synchronized void flushData() {
    for (JSONObject record : queue) {
      Log.i(TAG, record.toString());
    }
    queue.clear();
  }

  public static void exitAcquApp(AcquExitCallBack callBack) {
    flushData();
    callBack.onExit();
  }
}
