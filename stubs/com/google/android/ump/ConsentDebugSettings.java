/*
 * Stand-in for Google's consent service: the debug geography to test with. Every device here is a
 * test device.
 */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
  final int debugGeography;

  private ConsentDebugSettings(int debugGeography) {
    this.debugGeography = debugGeography;
  }

  public static class DebugGeography {
    public static final int DEBUG_GEOGRAPHY_EEA = 1;
  }

  public static class Builder {
    private int debugGeography;

    public Builder(Context context) {}

    public Builder setDebugGeography(int debugGeography) {
      this.debugGeography = debugGeography;
      return this;
    }

    public Builder addTestDeviceHashedId(String hashedId) {
      return this;
    }

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings(debugGeography);
    }
  }
}
