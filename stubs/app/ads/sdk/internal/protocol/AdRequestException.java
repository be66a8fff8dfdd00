// Stand-in for the ad network's invalid-request exception.
package app.ads.sdk.internal.protocol;

public class AdRequestException extends Exception {}
