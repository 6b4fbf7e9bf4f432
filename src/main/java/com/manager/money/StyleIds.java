/*
 * Maps style and theme names to their resource ids as non-final static ints, read through the
 * class name. The numeric suffixes in the Theme_ names do not match the id order.
 */
package com.manager.money;

public abstract class StyleIds {
    public static int BaseTheme = 2132017439;
    public static int BaseTheme1 = 2132017440;
    public static int BaseTheme_BASE = 2132017441;
    public static int BaseTheme_BASE1 = 2132017442;
    public static int BaseTheme_V26 = 2132017443;
    public static int BaseTheme_V28 = 2132017444;
    public static int CustomDialog = 2132017448;
    public static int CustomPopup = 2132017449;
    public static int DarkTheme = 2132017450;
    public static int DatePickerDialogLStyle = 2132017451;
    public static int DatePickerLStyle = 2132017452;
    public static int DialogAnimStyle = 2132017453;
    public static int DialogTheme = 2132017454;
    public static int HomeProcessDialog = 2132017488;
    public static int LightTheme = 2132017490;
    public static int SplashTheme = 2132017651;
    public static int TabLayoutTextAppearance = 2132017652;
    public static int ThemeNoDisplay = 2132017885;
    public static int Theme_1000 = 2132018000;
    public static int Theme_1001 = 2132018001;
    public static int Theme_1002 = 2132018002;
    public static int Theme_1003 = 2132018003;
    public static int Theme_1004 = 2132018004;
    public static int Theme_1005 = 2132018005;
    public static int Theme_1006 = 2132018006;
    /**
     * Theme_2001 is 2132018007, one above Theme_1006 and not a thousand above it. A theme id
     * therefore cannot be computed from the number in its name; code must pick the field itself.
     */
    public static int Theme_2001 = 2132018007;
    public static int Theme_black = 2132018008;
}
