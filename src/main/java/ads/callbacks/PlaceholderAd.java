/*
 * Ad implementation whose only member is a finalize override that throws.
 */
package ads.callbacks;

public class PlaceholderAd implements Ad {
  @Override
  public void finalize() {
    throw null;
  }
}
