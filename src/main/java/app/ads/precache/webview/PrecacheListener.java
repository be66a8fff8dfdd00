/*
 * Receives the outcome of one precache: either success or an AdError.
 */
package app.ads.precache.webview;

import ads.callbacks.AdError;

public interface PrecacheListener {

  void onSuccess();

  void onError(AdError error);
}
