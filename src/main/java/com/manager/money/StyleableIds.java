package com.manager.money;

/**
 * Each int[] lists attribute ids, and each matching Name_attr int is a position in that array, not
 * an id. An index is valid only with its own array. For example, AutoSizeTextView_isAllCaps = 1
 * selects 2130969215, while ViewfinderView_frameRatio = 6 selects 2130969142.
 */
public abstract class StyleableIds {
    /**
     * Two entries, so the valid indices are 0 and 1.
     */
    public static int[] AutoSizeTextView = {2130968649, 2130969215};
    /**
     * Nineteen entries, matching PageIndicatorView indices 0 to 18. Reordering this array shifts
     * which attribute every index reads.
     */
    public static int[] PageIndicatorView = {2130969595, 2130969596, 2130969597, 2130969598, 2130969599, 2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613};
    public static int AutoSizeTextView_autoMaxLines = 0;
    public static int AutoSizeTextView_isAllCaps = 1;
    /**
     * Twenty-three entries, matching ViewfinderView indices 0 to 22. Keep the index fields in step
     * with any insertion or removal.
     */
    public static int[] ViewfinderView = {2130968928, 2130968935, 2130968936, 2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969147, 2130969148, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969266, 2130969267, 2130969397, 2130969667, 2130969675, 2130969676, 2130969677, 2130969721};
    /**
     * The indices follow the alphabetical order of the attribute names. The array must list ids in
     * that same order.
     */
    public static int PageIndicatorView_piv_animationDuration = 0;
    public static int PageIndicatorView_piv_animationType = 1;
    public static int PageIndicatorView_piv_autoVisibility = 2;
    public static int PageIndicatorView_piv_count = 3;
    public static int PageIndicatorView_piv_dynamicCount = 4;
    public static int PageIndicatorView_piv_fadeOnIdle = 5;
    public static int PageIndicatorView_piv_idleDuration = 6;
    public static int PageIndicatorView_piv_interactiveAnimation = 7;
    public static int PageIndicatorView_piv_lockCount = 8;
    public static int PageIndicatorView_piv_orientation = 9;
    public static int PageIndicatorView_piv_padding = 10;
    public static int PageIndicatorView_piv_radius = 11;
    public static int PageIndicatorView_piv_rtl_mode = 12;
    public static int PageIndicatorView_piv_scaleFactor = 13;
    public static int PageIndicatorView_piv_select = 14;
    public static int PageIndicatorView_piv_selectedColor = 15;
    public static int PageIndicatorView_piv_strokeWidth = 16;
    public static int PageIndicatorView_piv_unselectedColor = 17;
    public static int PageIndicatorView_piv_viewPager = 18;
    public static int ViewfinderView_cornerColor = 0;
    public static int ViewfinderView_cornerRectHeight = 1;
    public static int ViewfinderView_cornerRectWidth = 2;
    public static int ViewfinderView_frameColor = 3;
    public static int ViewfinderView_frameHeight = 4;
    public static int ViewfinderView_frameLineWidth = 5;
    public static int ViewfinderView_frameRatio = 6;
    public static int ViewfinderView_frameWidth = 7;
    public static int ViewfinderView_gridColumn = 8;
    public static int ViewfinderView_gridHeight = 9;
    public static int ViewfinderView_labelText = 10;
    public static int ViewfinderView_labelTextColor = 11;
    public static int ViewfinderView_labelTextLocation = 12;
    public static int ViewfinderView_labelTextPadding = 13;
    public static int ViewfinderView_labelTextSize = 14;
    public static int ViewfinderView_laserColor = 15;
    public static int ViewfinderView_laserStyle = 16;
    public static int ViewfinderView_maskColor = 17;
    public static int ViewfinderView_resultPointColor = 18;
    public static int ViewfinderView_scannerAnimationDelay = 19;
    public static int ViewfinderView_scannerLineHeight = 20;
    public static int ViewfinderView_scannerLineMoveDistance = 21;
    public static int ViewfinderView_showResultPoint = 22;
}
