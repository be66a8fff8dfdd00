// Stand-in for the ad network's registry of downloaded files, keyed by their original URL.
package app.ads.sdk.internal.cache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileCacheRegistry {

  public static class Entries {
    public static final Map<String, File> entries = new HashMap<>();
  }
}
