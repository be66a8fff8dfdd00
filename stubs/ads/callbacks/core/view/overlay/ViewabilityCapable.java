// Stand-in for the ad network's mark of a creative view that measures its own viewability.
package ads.callbacks.core.view.overlay;

public interface ViewabilityCapable {
  ViewabilityChecker getViewabilityChecker();
}
