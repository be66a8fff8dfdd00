// Stand-in for the ad network's event logger type.
package com.sdk.ads.internal.events;

public interface EventLogger {
}
