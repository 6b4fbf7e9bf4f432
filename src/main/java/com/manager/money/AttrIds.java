package com.manager.money;

/**
 * Holds attribute resource IDs as plain static ints; the abstract modifier only blocks direct
 * instantiation. Each value has to equal the ID the build assigned in the resource table. Editing
 * a number here does not move the resource; it only points every lookup at whatever entry owns the
 * new number. The fields are not final, so callers read them at run time instead of inlining them.
 */
public abstract class AttrIds {
    public static int autoMaxLines = 2130968649;
    public static int cornerColor = 2130968928;
    public static int cornerRectHeight = 2130968935;
    public static int cornerRectWidth = 2130968936;
    public static int frameColor = 2130969138;
    public static int frameHeight = 2130969139;
    public static int frameLineWidth = 2130969140;
    public static int frameRatio = 2130969142;
    public static int frameWidth = 2130969143;
    public static int gridColumn = 2130969147;
    public static int gridHeight = 2130969148;
    public static int isAllCaps = 2130969215;
    public static int labelText = 2130969259;
    public static int labelTextColor = 2130969260;
    public static int labelTextLocation = 2130969261;
    public static int labelTextPadding = 2130969262;
    public static int labelTextSize = 2130969263;
    public static int laserColor = 2130969266;
    public static int laserStyle = 2130969267;
    public static int maskColor = 2130969397;
    public static int navigation_top_img = 2130969551;
    public static int piv_animationDuration = 2130969595;
    public static int piv_animationType = 2130969596;
    public static int piv_autoVisibility = 2130969597;
    public static int piv_count = 2130969598;
    public static int piv_dynamicCount = 2130969599;
    public static int piv_fadeOnIdle = 2130969600;
    public static int piv_idleDuration = 2130969601;
    public static int piv_interactiveAnimation = 2130969602;
    public static int piv_lockCount = 2130969603;
    public static int piv_orientation = 2130969604;
    public static int piv_padding = 2130969605;
    public static int piv_radius = 2130969606;
    public static int piv_rtl_mode = 2130969607;
    public static int piv_scaleFactor = 2130969608;
    public static int piv_select = 2130969609;
    public static int piv_selectedColor = 2130969610;
    public static int piv_strokeWidth = 2130969611;
    public static int piv_unselectedColor = 2130969612;
    public static int piv_viewPager = 2130969613;
    public static int resultPointColor = 2130969667;
    public static int scannerAnimationDelay = 2130969675;
    public static int scannerLineHeight = 2130969676;
    public static int scannerLineMoveDistance = 2130969677;
    public static int showResultPoint = 2130969721;
    /**
     * These are attribute IDs, not colors. Resolve them against the current theme, for example
     * with Theme.resolveAttribute, before painting. Passing one straight to a setter that takes an
     * ARGB int still compiles, since both are int, and draws a wrong color.
     */
    public static int theme_ad_bg = 2130969931;
    public static int theme_background = 2130969932;
    public static int theme_bottomext_color = 2130969933;
    public static int theme_color_accent_10 = 2130969934;
    public static int theme_color_accent_100 = 2130969935;
    public static int theme_color_accent_40 = 2130969936;
    public static int theme_color_accent_bg_100 = 2130969937;
    public static int theme_color_accent_bg_30 = 2130969938;
    public static int theme_content_background = 2130969939;
    public static int theme_disable_color = 2130969940;
    public static int theme_divider_color = 2130969941;
    public static int theme_home_card = 2130969942;
    public static int theme_ripple_color = 2130969943;
    public static int theme_ripple_color_invert = 2130969944;
    public static int theme_text_color_primary = 2130969945;
    public static int theme_text_color_primary_invert = 2130969946;
    public static int theme_text_color_secondary = 2130969947;
    public static int theme_text_color_secondary_invert = 2130969948;
    public static int theme_text_color_third = 2130969949;
    public static int theme_text_color_third_invert = 2130969950;
    public static int theme_text_selected_color = 2130969951;
    public static int theme_text_unselected_color = 2130969952;
    public static int theme_title_bg_color = 2130969953;
    public static int theme_toolbar_bg = 2130969954;
}
