/* Stand-in for the YF data-acquisition service: the callbacks of its init. */
package com.fineboost.sdk.dataacqu.listener;

public interface AcquInitCallBack {
  void onInitSuccess();

  void onInitFailed(String error);
}
