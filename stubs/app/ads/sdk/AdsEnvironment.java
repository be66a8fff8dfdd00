// Stand-in for the ad network's server environments; only the default one exists here.
package app.ads.sdk;

public enum AdsEnvironment {
  DEFAULT("default");

  public final String value;

  AdsEnvironment(String value) {
    this.value = value;
  }
}
