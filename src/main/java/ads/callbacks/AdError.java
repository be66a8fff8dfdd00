/*
 * Builds the code-and-message errors handed to ad listeners, either from internal error details or
 * from a bare numeric code, plus one shared internal-error constant.
 */
package ads.callbacks;

import app.ads.sdk.internal.protocol.AdErrorDetails;
import app.ads.sdk.internal.protocol.AdErrorType;

/**
 * The error a listener receives: a numeric code and a message.
 */
public class AdError {
  /**
   * One shared instance, so callers can compare it by identity, as PrecacheTest does.
   */
  public static final AdError INTERNAL_ERROR =
      new AdError(AdErrorType.INTERNAL_ERROR.code, AdErrorType.INTERNAL_ERROR.message);

  public final int code;
  public final String message;

  private AdError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  /** Takes the code of the details' type, and its message unless the details carry one. */
  public static AdError fromErrorDetails(AdErrorDetails details) {
    return new AdError(
        details.type.code, details.message != null ? details.message : details.type.message);
  }

  public static AdError fromErrorCode(int code) {
    // A bare code gets a generic message, so 1000 becomes "Error 1000".
    return new AdError(code, "Error " + code);
  }
}
