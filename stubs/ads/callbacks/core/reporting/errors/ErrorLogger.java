// Stand-in for the ad network's internal error reporter: errors are written to the Android log.
package ads.callbacks.core.reporting.errors;

import android.content.Context;
import android.util.Log;

public class ErrorLogger {
  public static void log(Context context, String tag, int code, Throwable error) {
    Log.w("ads." + tag, "error " + code, error);
  }
}
