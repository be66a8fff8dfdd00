// Stand-in for the ad network's icon names.
package com.sdk.ads.internal.view.icons;

public enum AdIcon {
  CROSS,
  CHECKMARK,
  SETTINGS,
  HIDE_AD,
  REPORT_AD,
  AD_CHOICES_ICON,
  BACK_ARROW
}
