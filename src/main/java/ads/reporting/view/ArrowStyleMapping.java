/*
 * Builds a table indexed by IndicatorIcon.Style ordinal that gives ARROWS, DOWN_ARROW and CROSS
 * the case numbers 1 to 3, so code can switch on a style; every other style keeps 0.
 */
package ads.reporting.view;

public class ArrowStyleMapping {
    // Maps each IndicatorIcon.Style constant to its case number in a switch on the style
    public static final int[] $SwitchMap$ads$reporting$view$IndicatorIcon$Style = new int[IndicatorIcon.Style.values().length];

    static {
        // Each entry has its own guard, so a NoSuchFieldError for one constant leaves only that
        // entry at 0.
        try {
            $SwitchMap$ads$reporting$view$IndicatorIcon$Style[IndicatorIcon.Style.ARROWS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads$reporting$view$IndicatorIcon$Style[IndicatorIcon.Style.DOWN_ARROW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads$reporting$view$IndicatorIcon$Style[IndicatorIcon.Style.CROSS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
