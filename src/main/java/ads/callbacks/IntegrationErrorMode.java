/*
 * Enum of two integration error modes: crash debug mode and callback mode.
 */
package ads.callbacks;

public enum IntegrationErrorMode {
  INTEGRATION_ERROR_CRASH_DEBUG_MODE,

  INTEGRATION_ERROR_CALLBACK_MODE,
}
