/*
 * Maps the stored theme id to an Android style and a navigation-bar look, and builds a fixed
 * catalog of ThemeData color sets for the same ids. applyTheme reads the id from
 * App.instance.userPrefs and calls setTheme on the activity. It then sets or clears the light
 * navigation bar flag, so on API 26 and up only id 2001 runs with the flag cleared. The static
 * block fills themes once, when the class is first used, and resolves every color through
 * App.instance, so App.instance must exist by then. resolveThemeAttribute reads one attribute from
 * a context's current theme.
 */
package app.dialog;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import com.manager.money.App;
import com.manager.money.R;
import com.manager.money.base.BaseActivity;
import com.manager.money.model.ThemeData;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public abstract class ThemeHelper {
    /**
     * Reads the saved id and applies it. Calling it also triggers the static block below if the
     * class is not yet loaded. Call it before the activity's views are inflated, since setTheme
     * only affects views created afterwards.
     */
    public static void applyTheme(BaseActivity activity) {
        int id = App.instance.userPrefs.getThemeId();
        // Each known id picks its own style. For example, id 1003 sets Theme_1003, while any
        // unlisted id such as 0 or 1007 falls to default and gets Theme_1000.
        switch (id) {
            case 1000:
                activity.setTheme(R.style.Theme_1000);
                break;
            case 1001:
                activity.setTheme(R.style.Theme_1001);
                break;
            case 1002:
                activity.setTheme(R.style.Theme_1002);
                break;
            case 1003:
                activity.setTheme(R.style.Theme_1003);
                break;
            case 1004:
                activity.setTheme(R.style.Theme_1004);
                break;
            case 1005:
                activity.setTheme(R.style.Theme_1005);
                break;
            case 1006:
                activity.setTheme(R.style.Theme_1006);
                break;
            case 2001:
                activity.setTheme(R.style.Theme_2001);
                // The dark theme needs light navigation bar icons, so the light flag is cleared
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The flag is toggled with XOR, so it is tested first: XOR on an already
                    // cleared flag would turn it back on.
                    if ((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR) > 0) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                    }
                }
                break;
            default:
                activity.setTheme(R.style.Theme_1000);
        }
        // Every other id, including the default fallback, sets the flag with OR, which leaves the
        // other visibility bits untouched. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from
        // API 26, hence the O check here and in the 2001 branch.
        if (id != 2001) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
    }

    /**
     * Raw list of ThemeData holding eight entries, one per id handled in applyTheme. Insertion
     * order is 1000, 1001, 2001, then 1002 to 1006, so position in the list does not follow
     * numeric id order, and code reading by index sees that order.
     */
    public static final ArrayList themes = new ArrayList();

    static {
        ThemeData theme1000 = new ThemeData(1000);
        ThemeData theme1001 = new ThemeData(1001);
        ThemeData theme1002 = new ThemeData(1002);
        ThemeData theme1003 = new ThemeData(1003);
        ThemeData theme1004 = new ThemeData(1004);
        ThemeData theme1005 = new ThemeData(1005);
        ThemeData theme1006 = new ThemeData(1006);
        ThemeData theme2001 = new ThemeData(2001);

        themes.add(theme1000);
        themes.add(theme1001);
        themes.add(theme2001);
        themes.add(theme1002);
        themes.add(theme1003);
        themes.add(theme1004);
        themes.add(theme1005);
        themes.add(theme1006);

        // Shared colors are resolved once and reused. The black text trio goes to every light
        // theme, and the white trio goes only to 2001.
        int global_black_text = ContextCompat.getColor(App.instance, R.color.theme_text_primary_black);
        int global_black_text_secondary = ContextCompat.getColor(App.instance, R.color.theme_text_secondary_black);
        int global_black_text_third = ContextCompat.getColor(App.instance, R.color.theme_text_third_black);
        int global_white_text = ContextCompat.getColor(App.instance, R.color.theme_text_primary_white);
        int global_white_text_secondary = ContextCompat.getColor(App.instance, R.color.theme_text_secondary_white);
        int global_white_text_third = ContextCompat.getColor(App.instance, R.color.theme_text_third_white);
        int global_white_translucent = ContextCompat.getColor(App.instance, R.color.white_80alpha);
        int divider_color = ContextCompat.getColor(App.instance, R.color.global_black_divider_color);
        int global_white = ContextCompat.getColor(App.instance, R.color.white);

        // Theme 1000 is the only one on global_background; 1001 to 1006 use
        // global_white_background. topBg holds 0 for every light theme, while 2001 stores a
        // drawable resource id in the same field, so the field mixes an empty 0 with a resource
        // id.
        theme1000.accent100 = ContextCompat.getColor(App.instance, R.color.theme_1000_accent_100);
        theme1000.accentBg100 = ContextCompat.getColor(App.instance, R.color.theme_1000_accent_bg_100);
        theme1000.background = ContextCompat.getColor(App.instance, R.color.global_background);
        theme1000.textColor1 = global_black_text;
        theme1000.textColor2 = global_black_text_secondary;
        theme1000.textColor3 = global_black_text_third;
        theme1000.topBg = 0;
        theme1000.topCardBg = global_white_translucent;
        theme1000.bottomBg = global_white;


        theme1001.accent100 = ContextCompat.getColor(App.instance, R.color.theme_1001_accent_100);
        theme1001.accentBg100 = ContextCompat.getColor(App.instance, R.color.theme_1001_accent_bg_100);
        theme1001.background = ContextCompat.getColor(App.instance, R.color.global_white_background);
        theme1001.textColor1 = global_black_text;
        theme1001.textColor2 = global_black_text_secondary;
        theme1001.textColor3 = global_black_text_third;
        theme1001.topBg = 0;
        theme1001.topCardBg = global_white_translucent;
        theme1001.bottomBg = global_white;

        theme1002.accent100 = ContextCompat.getColor(App.instance, R.color.theme_1002_accent_100);
        theme1002.accentBg100 = ContextCompat.getColor(App.instance, R.color.theme_1002_accent_bg_100);
        theme1002.background = ContextCompat.getColor(App.instance, R.color.global_white_background);
        theme1002.textColor1 = global_black_text;
        theme1002.textColor2 = global_black_text_secondary;
        theme1002.textColor3 = global_black_text_third;
        theme1002.topBg = 0;
        theme1002.topCardBg = global_white_translucent;
        theme1002.bottomBg = global_white;
        // From here on, every theme sets vip true; 1000 and 1001 leave it unset.
        theme1002.vip = true;

        theme1003.accent100 = ContextCompat.getColor(App.instance, R.color.theme_1003_accent_100);
        theme1003.accentBg100 = ContextCompat.getColor(App.instance, R.color.theme_1003_accent_bg_100);
        theme1003.background = ContextCompat.getColor(App.instance, R.color.global_white_background);
        theme1003.textColor1 = global_black_text;
        theme1003.textColor2 = global_black_text_secondary;
        theme1003.textColor3 = global_black_text_third;
        theme1003.topBg = 0;
        theme1003.topCardBg = global_white_translucent;
        theme1003.bottomBg = global_white;
        theme1003.vip = true;

        theme1004.accent100 = ContextCompat.getColor(App.instance, R.color.theme_1004_accent_100);
        theme1004.accentBg100 = ContextCompat.getColor(App.instance, R.color.theme_1004_accent_bg_100);
        theme1004.background = ContextCompat.getColor(App.instance, R.color.global_white_background);
        theme1004.textColor1 = global_black_text;
        theme1004.textColor2 = global_black_text_secondary;
        theme1004.textColor3 = global_black_text_third;
        theme1004.topBg = 0;
        theme1004.topCardBg = global_white_translucent;
        theme1004.bottomBg = global_white;
        theme1004.vip = true;

        theme1005.accent100 = ContextCompat.getColor(App.instance, R.color.theme_1005_accent_100);
        theme1005.accentBg100 = ContextCompat.getColor(App.instance, R.color.theme_1005_accent_bg_100);
        theme1005.background = ContextCompat.getColor(App.instance, R.color.global_white_background);
        theme1005.textColor1 = global_black_text;
        theme1005.textColor2 = global_black_text_secondary;
        theme1005.textColor3 = global_black_text_third;
        theme1005.topBg = 0;
        theme1005.topCardBg = global_white_translucent;
        theme1005.bottomBg = global_white;
        theme1005.vip = true;

        theme1006.accent100 = ContextCompat.getColor(App.instance, R.color.theme_1006_accent_100);
        theme1006.accentBg100 = ContextCompat.getColor(App.instance, R.color.theme_1006_accent_bg_100);
        theme1006.background = ContextCompat.getColor(App.instance, R.color.global_white_background);
        theme1006.textColor1 = global_black_text;
        theme1006.textColor2 = global_black_text_secondary;
        theme1006.textColor3 = global_black_text_third;
        theme1006.topBg = 0;
        theme1006.topCardBg = global_white_translucent;
        theme1006.bottomBg = global_white;
        theme1006.vip = true;


        // 2001 is the dark set: it uses white text, the divider color as topCardBg, and a bottomBg
        // equal to its accentBg100 color. It also makes the only topBgSample assignment.
        theme2001.accent100 = ContextCompat.getColor(App.instance, R.color.theme_2001_accent_100);
        theme2001.accentBg100 = ContextCompat.getColor(App.instance, R.color.theme_2001_accent_bg_100);
        theme2001.background = ContextCompat.getColor(App.instance, R.color.theme_2001_bg);
        theme2001.textColor1 = global_white_text;
        theme2001.textColor2 = global_white_text_secondary;
        theme2001.textColor3 = global_white_text_third;
        theme2001.topBg = R.drawable.res_theme_bg_2001;
        theme2001.topBgSample = R.drawable.res_theme_bg_2001_sample;
        theme2001.topCardBg = divider_color;
        theme2001.bottomBg = ContextCompat.getColor(App.instance, R.color.theme_2001_accent_bg_100);
        theme2001.vip = true;
    }

    /**
     * Returns the resolved data of attrId from the context's theme, or 0 when the context or its
     * theme is null. resolveRefs is true, so references are followed to a final value. The boolean
     * from resolveAttribute is ignored, so a missing attribute yields whatever data the TypedValue
     * holds, with no failure signal.
     */
    public static int resolveThemeAttribute(Context context, int attrId) {
        int result = 0;
        if (context != null && context.getTheme() != null) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(attrId, typedValue, true);
            result = typedValue.data;
        }
        return result;
    }
}
