// Stand-in for the ad network's placement kinds.
package ads.callbacks.core.common;

public enum AdPlacementType {
  BANNER
}
