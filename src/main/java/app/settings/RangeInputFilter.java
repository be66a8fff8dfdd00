/*
 * Rejects any edit to a text field whose resulting text would not parse as an integer within the
 * two bounds, which are given as strings. Returning "" drops the edit and returning null keeps it.
 */
package app.settings;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter
{
    public int min, max;

    public RangeInputFilter(final String aStMin, final String aStMax)
    {
        this.min = Integer.parseInt(aStMin);
        this.max = Integer.parseInt(aStMax);
    }

    @Override
    public CharSequence filter(final CharSequence src, final int start, final int end, final Spanned dst,
                               final int dstart, final int dend)
    {
        try
        {
            String repl = dst.toString().substring(0, dstart) + dst.toString().substring(dend, dst.toString().length());
            // Builds the text as it would read after the edit: with bounds 1 and 60 and field "5",
            // typing "0" at position 1 gives 50, which passes, while a further "0" gives 500,
            // which is dropped.
            final int input = Integer.parseInt(repl.substring(0, dstart) + src.toString() + repl.substring(dstart, repl.length()));
            // The bounds may be given in either order; the range is the span between the two
            // numbers.
            if (this.max > this.min ? (input < this.min || input > this.max) : (input < this.max || input > this.min))
            {
                return "";
            }
        }
        catch (final NumberFormatException nfe)
        {
            // An empty result, such as after deleting the last digit, fails to parse and is
            // rejected too.
            return "";
        }
        return null;
    }
}
