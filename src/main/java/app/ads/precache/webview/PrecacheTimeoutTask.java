/*
 * Runs after the request timeout. If the web view client has not finished yet, the task marks it
 * done and reports through its failure path with no error.
 */
package app.ads.precache.webview;

public class PrecacheTimeoutTask implements Runnable {
  public final PrecacheWebViewClient webViewClient;

  public PrecacheTimeoutTask(PrecacheWebViewClient webViewClient) {
    this.webViewClient = webViewClient;
  }

  @Override
  public void run() {
    if (!webViewClient.done) {
      webViewClient.done = true;
      webViewClient.onLoadFailed(null);
    }
  }
}
