/*
 * Supplies Material dynamic-color pieces as Functions of a DynamicScheme. They are single color
 * roles from the captured MaterialDynamicColors, ToneDeltaPairs tying a fixed role to its dim
 * variant, and one computed tone. The kind fixed at construction picks the branch. Only kind 5
 * reads the scheme's values; kinds 0, 3, 4, 8 and the default cast it without using it, and kinds
 * 1, 2, 6 and 7 ignore the input.
 */
package app.color;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.android.material.color.utilities.ToneDeltaPair;
import com.google.android.material.color.utilities.TonePolarity;

import java.util.function.Function;

public final class DynamicColorFunction implements Function
{
    public final int kind;
    public final MaterialDynamicColors colors;

    public DynamicColorFunction(MaterialDynamicColors colors, int kind)
    {
        this.kind = kind;
        this.colors = colors;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                MaterialDynamicColors colors = this.colors;
                DynamicScheme scheme = (DynamicScheme) input;
                // Delta 10 with polarity LIGHTER asks that the first role sit at least 10 tones
                // lighter than the second. Kinds 8 and 9 and the default build the same kind of
                // pair.
                return new ToneDeltaPair(colors.secondaryFixed(),
                        colors.secondaryFixedDim(), 10.0d,
                        TonePolarity.LIGHTER, true);
            }
            case 1: {
                return ((MaterialDynamicColors) colors).primaryFixedDim();
            }
            case 2: {
                return ((MaterialDynamicColors) colors).primaryFixed();
            }
            case 3: {
                MaterialDynamicColors colors = this.colors;
                DynamicScheme scheme = (DynamicScheme) input;
                return new ToneDeltaPair(colors.tertiaryFixed(),
                        colors.tertiaryFixedDim(), 10.0d,
                        TonePolarity.LIGHTER, true);
            }
            case 4: {
                MaterialDynamicColors colors = this.colors;
                DynamicScheme scheme = (DynamicScheme) input;
                return colors.error();
            }
            case 5: {
                MaterialDynamicColors colors = this.colors;
                DynamicScheme scheme = (DynamicScheme) input;
                // There are three outcomes. When MaterialDynamicColors.a(scheme) holds, the tone
                // is the foreground tone reaching a 4.5 contrast ratio against the primary
                // container's tone. Otherwise, when b(scheme) holds, it is 0 in dark or 100 in
                // light. In all remaining cases it is 90 in dark or 10 in light.
                boolean useFallback = !MaterialDynamicColors.a(scheme);
                if (useFallback == false) {
                    // The primary container's tone function is evaluated for this scheme through
                    // util.FunctionApplier and then unboxed, so it must yield a Double.
                    double pt = ((Double) util.FunctionApplier.apply(scheme, colors.primaryContainer().tone)).doubleValue();
                    return Double.valueOf(DynamicColor.foregroundTone(pt, 4.5d));
                } else {
                    // For example, with both checks false in a light scheme the result is 10.0,
                    // and with only b true in a dark scheme it is 0.0.
                    boolean tone = !MaterialDynamicColors.b(scheme);
                    if (tone == false) {
                        return Double.valueOf(scheme.isDark ? 0.0d : 100.0d);
                    } else {
                        return Double.valueOf(scheme.isDark ? 90.0d : 10.0d);
                    }
                }
            }
            case 6: {
                return ((MaterialDynamicColors) colors).primaryContainer();
            }
            case 7: {
                return ((MaterialDynamicColors) colors).tertiary();
            }
            case 8: {
                MaterialDynamicColors colors = this.colors;
                DynamicScheme scheme = (DynamicScheme) input;
                return new ToneDeltaPair(colors.secondaryFixed(),
                        colors.secondaryFixedDim(), 10.0d,
                        TonePolarity.LIGHTER, true);
            }
            case 9: {
                MaterialDynamicColors colors = this.colors;
                DynamicScheme scheme = (DynamicScheme) input;
                return new ToneDeltaPair(colors.primaryFixed(),
                        colors.primaryFixedDim(), 10.0d,
                        TonePolarity.LIGHTER, true);
            }
            default: {
                MaterialDynamicColors colors = this.colors;
                DynamicScheme scheme = (DynamicScheme) input;
                return new ToneDeltaPair(colors.primaryFixed(),
                        colors.primaryFixedDim(), 10.0d,
                        TonePolarity.LIGHTER, true);
            }
        }
    }
}
