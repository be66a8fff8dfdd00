/*
 * Lists the three indicator styles; the icon class carries nothing else.
 */
package ads.reporting.view;

/**
 * The reporting indicator icon; only its styles are used (see ArrowStyleMapping).
 */
public class IndicatorIcon {

    public enum Style {
        ARROWS,
        DOWN_ARROW,
        CROSS
    }
}
