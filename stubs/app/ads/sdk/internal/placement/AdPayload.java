// Stand-in for the placement part of a server answer.
package app.ads.sdk.internal.placement;

public class AdPayload {
  public AdDefinition config;
  public AdData adData;
}
