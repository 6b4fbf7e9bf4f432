/*
 * Pairs each attribute array with int fields that give positions in it, so a view can read its
 * attributes by position from a styled-attribute lookup over that array. The arrays hold R.attr
 * ids read when this class is initialized, while the index fields hold plain literals.
 */
package com.manager.money;

/**
 * Each int[] lists attribute ids, and each matching Name_attr int is a position in that array, not
 * an id. An index is valid only with its own array. For example, AutoSizeTextView_isAllCaps = 1
 * selects R.attr.isAllCaps, while ViewfinderView_frameRatio = 6 selects R.attr.frameRatio.
 */
public abstract class StyleableIds {
    /**
     * Has two entries, so only 0 and 1 are valid positions. The order of the R.attr values here
     * must match the index fields below. Swapping two entries without swapping their indexes makes
     * each index read the other attribute.
     */
    public static int[] AutoSizeTextView = {R.attr.autoMaxLines, R.attr.isAllCaps};
    /**
     * Has 19 entries, so valid positions run 0 to 18. PageIndicatorView_piv_viewPager, the last,
     * is 18. The arrays are not final, so assigning a new array here also changes what every index
     * refers to.
     */
    public static int[] PageIndicatorView = {R.attr.piv_animationDuration, R.attr.piv_animationType, R.attr.piv_autoVisibility, R.attr.piv_count, R.attr.piv_dynamicCount, R.attr.piv_fadeOnIdle, R.attr.piv_idleDuration, R.attr.piv_interactiveAnimation, R.attr.piv_lockCount, R.attr.piv_orientation, R.attr.piv_padding, R.attr.piv_radius, R.attr.piv_rtl_mode, R.attr.piv_scaleFactor, R.attr.piv_select, R.attr.piv_selectedColor, R.attr.piv_strokeWidth, R.attr.piv_unselectedColor, R.attr.piv_viewPager};
    public static int AutoSizeTextView_autoMaxLines = 0;
    public static int AutoSizeTextView_isAllCaps = 1;
    /**
     * Has 23 entries, so valid positions run 0 to 22. This array is declared between the
     * PageIndicatorView array and its index fields. That order is harmless, since the ints are
     * literals and read nothing from the arrays.
     */
    public static int[] ViewfinderView = {R.attr.cornerColor, R.attr.cornerRectHeight, R.attr.cornerRectWidth, R.attr.frameColor, R.attr.frameHeight, R.attr.frameLineWidth, R.attr.frameRatio, R.attr.frameWidth, R.attr.gridColumn, R.attr.gridHeight, R.attr.labelText, R.attr.labelTextColor, R.attr.labelTextLocation, R.attr.labelTextPadding, R.attr.labelTextSize, R.attr.laserColor, R.attr.laserStyle, R.attr.maskColor, R.attr.resultPointColor, R.attr.scannerAnimationDelay, R.attr.scannerLineHeight, R.attr.scannerLineMoveDistance, R.attr.showResultPoint};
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
    /**
     * These indexes count from 0 along the ViewfinderView array, ending at 22 for showResultPoint.
     * Any position of 23 or more lies past the end of that array.
     */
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
