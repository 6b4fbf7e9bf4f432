/*
 * Collects unrelated static helpers. They cover string and StringBuilder concatenation in fixed
 * argument orders and small int arithmetic. They also map between View visibility constants and
 * the integer states used by applyVisibility, wrap JSON and timeout calls, and produce
 * ClassCastException for callers to throw. The class has no fields, so results depend only on the
 * arguments and nothing needs setting up first.
 */
package util;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.y_2;
import androidx.recyclerview.widget.RecyclerView;

import compat.IntEnums;

import com.applovin.impl.l4_2;
import com.applovin.impl.sdk.o_2;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.google.common.math.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class GeneralUtils {

    /**
     * Throws ClassCastException for any non-null argument and returns quietly for null.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Joins prefix and value and sends the result to targetId through a() on the bus. A null value
     * is appended as the text "null", while a null prefix throws NullPointerException from the
     * StringBuilder constructor.
     */
    public static void sendConcatenated(
            String prefix, String value, o_2 messageBus, String targetId) {
        messageBus.a(targetId, new StringBuilder(prefix).append(value).toString());
    }

    public static void appendFour(
            StringBuilder builder, String str1, String str2, String str3, String str4) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
    }

    /**
     * Maps 1, 2 and 3 to colour names. Any other value gives the four-letter string "null", not a
     * null reference. Example: 2 gives GREEN, 0 gives "null".
     */
    public static String colorName(int color) {
        if (color == 1) {
            return "RED";
        }
        if (color == 2) {
            return "GREEN";
        }
        if (color != 3) {
            return "null";
        }
        return "BLUE";
    }

    /**
     * The ordinal from IntEnums picks the branch: 0 detaches the view from its parent, 1 to 3 set
     * VISIBLE, GONE and INVISIBLE, and any other ordinal does nothing.
     */
    public static final void applyVisibility(int visibilityState, View view) {
        switch (IntEnums.ordinal(visibilityState)) {
            case 0:
                // A parent that is not a ViewGroup fails this cast; a null parent leaves the view
                // untouched.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    // The toString results are discarded; these calls run only when verbose
                    // logging is enabled for the FragmentManager tag.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        view.toString();
                        parent.toString();
                    }
                    parent.removeView(view);
                    return;
                }
                return;
            case 1:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            case 2:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.GONE);
                return;
            case 3:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Maps VISIBLE (0) to 2, INVISIBLE (4) to 4 and GONE (8) to 3; any other value throws
     * IllegalArgumentException with a message built by i_2.l.
     */
    public static int toVisibilityState(int visibility) {
        if (visibility == 0) {
            return 2;
        }
        if (visibility == 4) {
            return 4;
        }
        if (visibility == 8) {
            return 3;
        }
        throw new IllegalArgumentException(i_2.l(visibility, "Unknown visibility "));
    }

    /**
     * A view that is VISIBLE but fully transparent counts as 4, the same as INVISIBLE. Otherwise
     * the result follows its visibility. Example: alpha 0 with visibility 0 gives 4; alpha 0.5
     * with visibility 0 gives 2.
     */
    public static int fragmentStateOf(View view) {
        return (view.getAlpha() == 0.0f && view.getVisibility() == 0)
                ? 4
                : toVisibilityState(view.getVisibility());
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps around silently.
     */
    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Adds base to the string's hash before multiplying, with silent overflow. Example: base 1,
     * factor 3 and "a" (hash 97) give 294.
     */
    public static int hashMultiply(int base, int factor, String text) {
        return (text.hashCode() + base) * factor;
    }

    /**
     * Converts the duration to milliseconds first; TimeUnit.toMillis saturates at Long.MAX_VALUE
     * or Long.MIN_VALUE instead of overflowing.
     */
    public static l4_2 createTimeout(String key, long value, TimeUnit unit) {
        return l4_2.a(key, Long.valueOf(unit.toMillis(value)));
    }

    /**
     * get throws IndexOutOfBoundsException for a bad index, and getClass throws
     * NullPointerException for a null element; otherwise a new ClassCastException is returned for
     * the caller to throw.
     */
    public static ClassCastException indexError(int index, ArrayList list) {
        list.get(index).getClass();
        return new ClassCastException();
    }

    /**
     * offset counts back from the end: 1 gives the last element, and 0 is out of range and throws.
     */
    public static Object getFromEnd(int offset, List list) {
        return list.get(list.size() - offset);
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    /**
     * value is appended through String.valueOf, so null becomes the text "null".
     */
    public static String concatWithObject(String prefix, y_2 value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * This helper and the append helpers below it change the caller's builder and return its whole
     * contents, not just the part appended.
     */
    public static String appendIntChar(StringBuilder builder, int value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendIntString(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendLongString(StringBuilder builder, long value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    public static String appendStringInt(StringBuilder builder, String text, int number) {
        builder.append(text);
        builder.append(number);
        return builder.toString();
    }

    public static String appendTwoStrings(
            StringBuilder builder, String str1, String str2) {
        builder.append(str1);
        builder.append(str2);
        return builder.toString();
    }

    public static String appendThreeStrings(
            StringBuilder builder, String str1, String str2, String str3) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        return builder.toString();
    }

    public static String appendFourStrings(
            StringBuilder builder,
            String str1,
            String str2,
            String str3,
            String str4) {
        builder.append(str1);
        builder.append(str2);
        builder.append(str3);
        builder.append(str4);
        return builder.toString();
    }

    /**
     * The first string seeds the builder, so output order differs from parameter order. Example:
     * (5, "a", "b") gives "a5b".
     */
    public static StringBuilder newBuilderIntStrings(int number, String first, String second) {
        return new StringBuilder(first).append(number).append(second);
    }

    /**
     * Example: (1, "x", "y", 2, "z") gives "x1y2z".
     */
    public static StringBuilder newBuilderMixed(int number, String str1, String str2, int number2, String str3) {
        return new StringBuilder(str1).append(number).append(str2).append(number2).append(str3);
    }

    public static StringBuilder newBuilderStrings(String str1, String str2, String str3) {
        return new StringBuilder(str1).append(str2).append(str3);
    }

    public static StringBuilder newBuilderFiveStrings(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str1).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Each call wraps a fresh HashMap; iterating the returned map still needs a synchronized block
     * on the map itself.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    /**
     * Passes a new empty JSONArray to JsonUtils.getJSONArray as the default value.
     */
    public static JSONArray getJsonArray(String key, JSONObject json) {
        return JsonUtils.getJSONArray(json, key, new JSONArray());
    }

    /**
     * Appends in interleaved order, number1, str1, number2, str2, which differs from the parameter
     * order. Example: (3, 4, "a", "b") appends "3a4b".
     */
    public static void appendIntsAndStrings(
            int number1, int number2, String str1, String str2, StringBuilder builder) {
        builder.append(number1);
        builder.append(str1);
        builder.append(number2);
        builder.append(str2);
    }
}
