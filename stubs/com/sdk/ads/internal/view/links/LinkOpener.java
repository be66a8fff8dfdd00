// Stand-in for the ad network's link opener: opens the link through an ACTION_VIEW intent.
package com.sdk.ads.internal.view.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class LinkOpener {

  public static void open(LinkOpener opener, Context context, Uri uri, String placementId) {
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
