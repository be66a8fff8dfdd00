// Stand-in for the ad network's error kinds, each with the code an AdError carries and a default
// message.
package app.ads.sdk.internal.protocol;

public enum AdErrorType {
  NETWORK_ERROR(1000, "Network error"),
  LOAD_TOO_FREQUENTLY(1002, "Ad was loaded too frequently"),
  MISSING_DEPENDENCIES_ERROR(1011, "Missing dependencies"),
  SERVER_ERROR(2000, "Server error"),
  INTERNAL_ERROR(2001, "Internal error");

  public final int code;
  public final String message;

  AdErrorType(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
