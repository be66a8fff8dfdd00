/*
 * Deprecated activity that adds nothing to the AudienceNetworkActivity it extends.
 */
package ads.callbacks;

import com.facebook.ads.AudienceNetworkActivity;

@Deprecated
public class AdActivity extends AudienceNetworkActivity {}
