// Stand-in for the ad network's process-wide switches and counters for loading through the ad
// process; all start off/zero and a caller may set them.
package ads.callbacks.core.runtime;

public class RuntimeFlags {
  public static boolean multiprocessForced;
  public static boolean multiprocessDisabled;
  public static int requestCount;
  public static int markerMissingCount;
}
