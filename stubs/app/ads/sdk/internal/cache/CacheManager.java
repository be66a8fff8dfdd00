// Stand-in for the ad network's cache manager: its storage directory and its URL cache.
package app.ads.sdk.internal.cache;

import android.content.Context;

import java.io.File;

public class CacheManager {
  public final Storage storage;

  public CacheManager(Context context) {
    storage = new Storage(context.getCacheDir());
  }

  /** No caching proxy runs here, so the URL is used as it is. */
  public String cacheUrl(String url) {
    return url;
  }

  public static class Storage {
    private final File directory;

    public Storage(File directory) {
      this.directory = directory;
    }

    public File getDirectory() {
      return directory;
    }
  }
}
