/*
 * Stand-in for the Cocos2d-x engine's GL view: a plain view with the GL thread, which runs the
 * queued events in order. It draws nothing.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView extends View {
  private final ExecutorService mGLThread =
      Executors.newSingleThreadExecutor(
          runnable -> {
            Thread thread = new Thread(runnable, "GLThread");
            thread.setDaemon(true);
            return thread;
          });

  public Cocos2dxGLSurfaceView(Context context) {
    super(context);
  }

  public void queueEvent(Runnable runnable) {
    mGLThread.execute(runnable);
  }

  // Rendering would pause here; nothing is rendered.
  public void onPause() {}
}
