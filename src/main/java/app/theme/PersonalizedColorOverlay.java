/*
 * Implements ColorResourcesOverride so the personalized-colors overlay is used only when
 * applyColorResources reports success, either by restyling the given context or by returning a
 * themed wrapper.
 */
package app.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.color.ColorResourcesOverride;
import com.google.android.material.color.ThemeUtils;

import java.util.Map;

public final class PersonalizedColorOverlay implements ColorResourcesOverride {

    /**
     * The context's theme is changed only after applyColorResources returns true. On false the
     * theme is left as it was.
     */
    @Override
    public boolean applyIfPossible(Context context, Map map) {
        if (PersonalizedColorCheck.applyColorResources(context, map)) {
            ThemeUtils.applyThemeOverlay(context,R.style.ThemeOverlay_Material3_PersonalizedColors);
            return true;
        }
        return false;
    }

    @Override
    public Context wrapContextIfPossible(Context context, Map map) {
        ContextThemeWrapper themeContext = new ContextThemeWrapper(context,
                R.style.ThemeOverlay_Material3_PersonalizedColors);
        // An empty override configuration gives the wrapper its own Resources, so the color
        // overrides land on the wrapper and not on the base context.
        themeContext.applyOverrideConfiguration(new Configuration());
        if (PersonalizedColorCheck.applyColorResources(themeContext, map)) {
            return themeContext;
        }
        // When the overrides cannot be applied, the wrapper is discarded and the caller's context
        // is returned.
        return context;
    }
}
