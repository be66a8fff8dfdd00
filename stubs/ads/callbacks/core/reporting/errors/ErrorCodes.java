// Stand-in for the ad network's codes of logged internal errors.
package ads.callbacks.core.reporting.errors;

public class ErrorCodes {
  public static final int AD_LOAD_FAILURE = 1001;
  public static final int IPC_MULTIPROCESS_OFF = 1101;
  public static final int IPC_MARKER_CHECK_FAILED = 1102;
  public static final int IPC_MARKER_MISSING = 1103;
  public static final int IPC_BIND_FAILED = 1104;
}
