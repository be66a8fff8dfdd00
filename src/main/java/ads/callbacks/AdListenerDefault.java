/*
 * Marker interface that adds nothing to AdListenerBase except a distinct type.
 */
package ads.callbacks;

public interface AdListenerDefault extends AdListenerBase {}
