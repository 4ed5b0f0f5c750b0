/* Stand-in for Google's consent service: why an update or a form failed. */
package com.google.android.ump;

public class FormError {
  private final String message;

  FormError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
