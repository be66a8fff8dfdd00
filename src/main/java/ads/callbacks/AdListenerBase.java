/*
 * Marker interface that adds nothing to AdListener except a distinct type.
 */
package ads.callbacks;

public interface AdListenerBase extends AdListener {}
