// Stand-in for a server answer.
package app.ads.sdk.internal.server;

import app.ads.sdk.internal.placement.AdPayload;

public class AdResponse {
  public AdPayload payload;
}
