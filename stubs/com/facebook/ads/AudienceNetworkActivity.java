// Stand-in for the ad network's full-screen ad activity; nothing is shown in it here.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {}
