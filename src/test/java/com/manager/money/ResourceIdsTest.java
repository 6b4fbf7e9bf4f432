/*
 * Checks by reflection that each int constant in the app's id-holder classes equals the same-named
 * field of its generated R class, and that a string and a theme attribute resolve through those
 * constants under Robolectric with a plain Application.
 */
package com.manager.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.TypedValue;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The code reads resources by the numbers in its id classes: the linked table must hold them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsTest {

    @Test
    public void everyPinnedIdNamesTheResourceOfItsName() throws Exception {
        // Each row pairs an id-holder class with the R class whose numbers it must match.
        Class<?>[][] pairs = {
            {StringIds.class, R.string.class}, {ColorIds.class, R.color.class}, {DimenIds.class, R.dimen.class},
            {DrawableResources.class, R.drawable.class}, {MipmapResources.class, R.mipmap.class},
            {StyleIds.class, R.style.class}, {ArrayResIds.class, R.array.class}, {XmlIds.class, R.xml.class},
            {ViewIds.class, R.id.class}, {AttrIds.class, R.attr.class}, {LayoutResources.class, R.layout.class}};
        for (Class<?>[] pair : pairs) {
            for (Field field : pair[0].getFields()) {
                boolean linked = hasField(pair[1], field.getName());
                // Non-int fields are ignored; a LayoutResources constant with no same-named layout
                // is skipped, while in the other classes a missing R field makes getField throw
                // and fails the test.
                if (field.getType() == int.class && (linked || pair[0] != LayoutResources.class)) {
                    assertEquals(pair[0].getSimpleName() + "." + field.getName(),
                            pair[1].getField(field.getName()).getInt(null), field.getInt(null));
                }
            }
        }
    }

    private static boolean hasField(Class<?> type, String name) {
        try {
            type.getField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    @Test
    public void appThemesResolveTheirAttributesAndStringsLoad() {
        Context context = RuntimeEnvironment.getApplication();
        // A non-empty app_name shows that string lookup through StringIds reaches a real resource.
        assertNotEquals("", context.getString(StringIds.app_name));
        context.setTheme(StyleIds.Theme_1000);
        TypedValue value = new TypedValue();
        // resolveAttribute returns true only when Theme_1000, once applied, supplies
        // theme_background, following references because the third argument is true.
        assertEquals(true, context.getTheme().resolveAttribute(AttrIds.theme_background, value, true));
    }
}
