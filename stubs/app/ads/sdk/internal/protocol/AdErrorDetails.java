// Stand-in for an error inside the ad network's code: its kind and an optional message.
package app.ads.sdk.internal.protocol;

public class AdErrorDetails {
  public final AdErrorType type;
  public final String message;

  public AdErrorDetails(AdErrorType type, String message) {
    this.type = type;
    this.message = message;
  }

  public static AdErrorDetails fromException(AdRequestException e) {
    return new AdErrorDetails(AdErrorType.INTERNAL_ERROR, e.getMessage());
  }
}
