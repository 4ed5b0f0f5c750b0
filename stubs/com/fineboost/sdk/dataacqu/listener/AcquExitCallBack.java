/* Stand-in for the YF data-acquisition service: the callback once its data is flushed on exit. */
package com.fineboost.sdk.dataacqu.listener;

public interface AcquExitCallBack {
  void onExit();
}
