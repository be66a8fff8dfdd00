/*
 * Marker interface that adds nothing to ExtendedAdListener except a distinct type.
 */
package ads.callbacks;

public interface FullAdListener extends ExtendedAdListener {}
