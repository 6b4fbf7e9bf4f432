/*
 * Collects attribute identifiers into public static int fields. Each field is copied from the
 * R.attr field of the same name when the class is first initialized, so callers can read them all
 * through one holder. The class is abstract and declares no methods, so it works only as a
 * namespace and is not instantiated. The fields are not final, so any code may reassign one; every
 * later reader then sees the new value, while R.attr keeps its own.
 */
package com.manager.money;

/**
 * Reading any field triggers class initialization, which runs every copy in declaration order; no
 * copy depends on another, so the order changes no value. Because the fields are not final, the
 * compiler cannot treat them as constants, so they cannot appear as switch case labels or
 * annotation arguments.
 */
public abstract class AttrIds {
    /**
     * Fields run in alphabetical order of name, and a name that is a prefix of another sorts
     * first, so labelText precedes labelTextColor.
     */
    public static int autoMaxLines = R.attr.autoMaxLines;
    public static int cornerColor = R.attr.cornerColor;
    public static int cornerRectHeight = R.attr.cornerRectHeight;
    public static int cornerRectWidth = R.attr.cornerRectWidth;
    public static int frameColor = R.attr.frameColor;
    public static int frameHeight = R.attr.frameHeight;
    public static int frameLineWidth = R.attr.frameLineWidth;
    public static int frameRatio = R.attr.frameRatio;
    public static int frameWidth = R.attr.frameWidth;
    public static int gridColumn = R.attr.gridColumn;
    public static int gridHeight = R.attr.gridHeight;
    public static int isAllCaps = R.attr.isAllCaps;
    public static int labelText = R.attr.labelText;
    public static int labelTextColor = R.attr.labelTextColor;
    public static int labelTextLocation = R.attr.labelTextLocation;
    public static int labelTextPadding = R.attr.labelTextPadding;
    public static int labelTextSize = R.attr.labelTextSize;
    public static int laserColor = R.attr.laserColor;
    public static int laserStyle = R.attr.laserStyle;
    public static int maskColor = R.attr.maskColor;
    public static int navigation_top_img = R.attr.navigation_top_img;
    /**
     * The nineteen piv_ fields form one block only because of alphabetical order; each right-hand
     * side names an R.attr field, and if that field is removed from R this class no longer
     * compiles.
     */
    public static int piv_animationDuration = R.attr.piv_animationDuration;
    public static int piv_animationType = R.attr.piv_animationType;
    public static int piv_autoVisibility = R.attr.piv_autoVisibility;
    public static int piv_count = R.attr.piv_count;
    public static int piv_dynamicCount = R.attr.piv_dynamicCount;
    public static int piv_fadeOnIdle = R.attr.piv_fadeOnIdle;
    public static int piv_idleDuration = R.attr.piv_idleDuration;
    public static int piv_interactiveAnimation = R.attr.piv_interactiveAnimation;
    public static int piv_lockCount = R.attr.piv_lockCount;
    public static int piv_orientation = R.attr.piv_orientation;
    public static int piv_padding = R.attr.piv_padding;
    public static int piv_radius = R.attr.piv_radius;
    public static int piv_rtl_mode = R.attr.piv_rtl_mode;
    public static int piv_scaleFactor = R.attr.piv_scaleFactor;
    public static int piv_select = R.attr.piv_select;
    public static int piv_selectedColor = R.attr.piv_selectedColor;
    public static int piv_strokeWidth = R.attr.piv_strokeWidth;
    public static int piv_unselectedColor = R.attr.piv_unselectedColor;
    public static int piv_viewPager = R.attr.piv_viewPager;
    public static int resultPointColor = R.attr.resultPointColor;
    public static int scannerAnimationDelay = R.attr.scannerAnimationDelay;
    public static int scannerLineHeight = R.attr.scannerLineHeight;
    public static int scannerLineMoveDistance = R.attr.scannerLineMoveDistance;
    public static int showResultPoint = R.attr.showResultPoint;
    /**
     * The twenty-four theme_ fields close the list; several come in pairs where one name adds
     * _invert, and each member of a pair is copied from its own R.attr field, so the two values
     * can differ.
     */
    public static int theme_ad_bg = R.attr.theme_ad_bg;
    public static int theme_background = R.attr.theme_background;
    public static int theme_bottomext_color = R.attr.theme_bottomext_color;
    public static int theme_color_accent_10 = R.attr.theme_color_accent_10;
    public static int theme_color_accent_100 = R.attr.theme_color_accent_100;
    public static int theme_color_accent_40 = R.attr.theme_color_accent_40;
    public static int theme_color_accent_bg_100 = R.attr.theme_color_accent_bg_100;
    public static int theme_color_accent_bg_30 = R.attr.theme_color_accent_bg_30;
    public static int theme_content_background = R.attr.theme_content_background;
    public static int theme_disable_color = R.attr.theme_disable_color;
    public static int theme_divider_color = R.attr.theme_divider_color;
    public static int theme_home_card = R.attr.theme_home_card;
    public static int theme_ripple_color = R.attr.theme_ripple_color;
    public static int theme_ripple_color_invert = R.attr.theme_ripple_color_invert;
    public static int theme_text_color_primary = R.attr.theme_text_color_primary;
    public static int theme_text_color_primary_invert = R.attr.theme_text_color_primary_invert;
    public static int theme_text_color_secondary = R.attr.theme_text_color_secondary;
    public static int theme_text_color_secondary_invert = R.attr.theme_text_color_secondary_invert;
    public static int theme_text_color_third = R.attr.theme_text_color_third;
    public static int theme_text_color_third_invert = R.attr.theme_text_color_third_invert;
    public static int theme_text_selected_color = R.attr.theme_text_selected_color;
    public static int theme_text_unselected_color = R.attr.theme_text_unselected_color;
    public static int theme_title_bg_color = R.attr.theme_title_bg_color;
    public static int theme_toolbar_bg = R.attr.theme_toolbar_bg;
}
