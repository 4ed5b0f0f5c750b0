/*
 * Stand-in for the Cocos2d-x engine's activity: it loads the game's native library and shows the
 * GL view, whose own thread runs what the game queues for it. No rendering happens here.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
  private Cocos2dxGLSurfaceView mGLSurfaceView;
  private boolean mEnableVirtualButton = true;

  public void setEnableVirtualButton(boolean value) {
    mEnableVirtualButton = value;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    System.loadLibrary("game");
    FrameLayout frameLayout = new FrameLayout(this);
    mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
    frameLayout.addView(mGLSurfaceView);
    setContentView(frameLayout);
    if (!mEnableVirtualButton) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
  }

  public Cocos2dxGLSurfaceView getGLSurfaceView() {
    return mGLSurfaceView;
  }

  public void runOnGLThread(Runnable runnable) {
    mGLSurfaceView.queueEvent(runnable);
  }
}
