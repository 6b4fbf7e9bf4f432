/*
 * Holds integer ids as public static fields of an abstract class that declares nothing else, so
 * code reads them as AttrIds.name without an instance. Every value shares the upper bits 0x7f04,
 * and values rise strictly in declaration order. The names appear in ASCII order, where uppercase
 * sorts before lowercase. The fields are not final, so they are not compile-time constants: each
 * read goes through the field, any class can reassign one, and none can be used as a switch case
 * label.
 */
package app.resources;

/** Attribute resource ids. */
public abstract class AttrIds {

	/**
	 * Smallest value in the class: 0x7f040002 is 2130968578 in decimal, below Integer.MAX_VALUE,
	 * so every value here is a positive int and signed comparison matches hex order.
	 */
	public static int actionBarDivider=0x7f040002;

	public static int actionBarItemBackground=0x7f040003;

	public static int actionBarPopupTheme=0x7f040004;

	public static int actionBarSize=0x7f040005;

	public static int actionBarSplitStyle=0x7f040006;

	public static int actionBarStyle=0x7f040007;

	public static int actionBarTabBarStyle=0x7f040008;

	public static int actionBarTabStyle=0x7f040009;

	public static int actionBarTabTextStyle=0x7f04000a;

	public static int actionBarTheme=0x7f04000b;

	public static int actionBarWidgetTheme=0x7f04000c;

	public static int actionButtonStyle=0x7f04000d;

	public static int actionDropDownStyle=0x7f04000e;

	public static int actionLayout=0x7f04000f;

	public static int actionMenuTextAppearance=0x7f040010;

	public static int actionMenuTextColor=0x7f040011;

	public static int actionModeBackground=0x7f040012;

	public static int actionModeCloseButtonStyle=0x7f040013;

	public static int actionModeCloseContentDescription=0x7f040014;

	public static int actionModeCloseDrawable=0x7f040015;

	public static int actionModeCopyDrawable=0x7f040016;

	public static int actionModeCutDrawable=0x7f040017;

	public static int actionModeFindDrawable=0x7f040018;

	public static int actionModePasteDrawable=0x7f040019;

	public static int actionModePopupWindowStyle=0x7f04001a;

	public static int actionModeSelectAllDrawable=0x7f04001b;

	public static int actionModeShareDrawable=0x7f04001c;

	public static int actionModeSplitBackground=0x7f04001d;

	public static int actionModeStyle=0x7f04001e;

	public static int actionModeTheme=0x7f04001f;

	public static int actionModeWebSearchDrawable=0x7f040020;

	public static int actionOverflowButtonStyle=0x7f040021;

	public static int actionOverflowMenuStyle=0x7f040022;

	public static int actionProviderClass=0x7f040023;

	/**
	 * Follows 0x7f040023 with 0x7f040025, so no field holds 0x7f040024, and because such gaps
	 * recur, an id minus 0x7f040002 is not a field's position in this list.
	 */
	public static int actionViewClass=0x7f040025;

	public static int activityChooserViewStyle=0x7f040027;

	public static int alertDialogButtonGroupStyle=0x7f04002f;

	public static int alertDialogCenterButtons=0x7f040030;

	public static int alertDialogStyle=0x7f040031;

	public static int alertDialogTheme=0x7f040032;

	public static int allowStacking=0x7f040036;

	public static int alphabeticModifiers=0x7f040038;

	public static int arrowHeadLength=0x7f040043;

	public static int arrowShaftLength=0x7f040044;

	public static int autoCompleteTextViewStyle=0x7f040048;

	public static int autoSizeMaxTextSize=0x7f04004b;

	public static int autoSizeMinTextSize=0x7f04004c;

	public static int autoSizePresetSizes=0x7f04004d;

	public static int autoSizeStepGranularity=0x7f04004e;

	public static int autoSizeTextType=0x7f04004f;

	public static int background=0x7f040053;

	public static int backgroundSplit=0x7f04005a;

	public static int backgroundStacked=0x7f04005b;

	public static int backgroundTint=0x7f04005c;

	public static int backgroundTintMode=0x7f04005d;

	/**
	 * 0x7f04006f sits 18 above backgroundTintMode's 0x7f04005d, while the seven fields from
	 * buttonBarButtonStyle to buttonGravity step by one, so no field's value can be derived from
	 * its neighbour's.
	 */
	public static int barLength=0x7f04006f;

	public static int borderlessButtonStyle=0x7f040085;

	public static int buttonBarButtonStyle=0x7f040099;

	public static int buttonBarNegativeButtonStyle=0x7f04009a;

	public static int buttonBarNeutralButtonStyle=0x7f04009b;

	public static int buttonBarPositiveButtonStyle=0x7f04009c;

	public static int buttonBarStyle=0x7f04009d;

	public static int buttonCompat=0x7f04009e;

	public static int buttonGravity=0x7f04009f;

	public static int buttonIconDimen=0x7f0400a1;

	public static int buttonPanelSideLayout=0x7f0400a4;

	public static int buttonStyle=0x7f0400a6;

	public static int buttonStyleSmall=0x7f0400a7;

	public static int buttonTint=0x7f0400a8;

	public static int buttonTintMode=0x7f0400a9;

	public static int checkMarkCompat=0x7f0400c0;

	public static int checkMarkTint=0x7f0400c1;

	public static int checkMarkTintMode=0x7f0400c2;

	public static int checkboxStyle=0x7f0400c3;

	public static int checkedTextViewStyle=0x7f0400ce;

	public static int closeIcon=0x7f0400f1;

	public static int closeItemLayout=0x7f0400f8;

	public static int collapseContentDescription=0x7f0400f9;

	public static int collapseIcon=0x7f0400fa;

	/**
	 * The low bits pass 0xff here, 0x7f040104 following collapseIcon's 0x7f0400fa with a step of
	 * 10, and order and equality still hold as plain int comparisons.
	 */
	public static int color=0x7f040104;

	public static int colorAccent=0x7f040105;

	public static int colorBackgroundFloating=0x7f040106;

	public static int colorButtonNormal=0x7f040107;

	public static int colorControlActivated=0x7f040109;

	public static int colorControlHighlight=0x7f04010a;

	public static int colorControlNormal=0x7f04010b;

	public static int colorError=0x7f04010c;

	public static int colorPrimary=0x7f040125;

	public static int colorPrimaryDark=0x7f040127;

	public static int colorSwitchThumbNormal=0x7f04013d;

	public static int commitIcon=0x7f040142;

	public static int contentDescription=0x7f04014c;

	public static int contentInsetEnd=0x7f04014d;

	public static int contentInsetEndWithActions=0x7f04014e;

	public static int contentInsetLeft=0x7f04014f;

	public static int contentInsetRight=0x7f040150;

	public static int contentInsetStart=0x7f040151;

	public static int contentInsetStartWithNavigation=0x7f040152;

	public static int controlBackground=0x7f04015c;

	public static int customNavigationLayout=0x7f04017f;

	public static int defaultQueryHint=0x7f040189;

	public static int dialogCornerRadius=0x7f040192;

	public static int dialogPreferredPadding=0x7f040197;

	public static int dialogTheme=0x7f040198;

	public static int displayOptions=0x7f04019b;

	public static int divider=0x7f04019c;

	public static int dividerHorizontal=0x7f04019e;

	public static int dividerPadding=0x7f0401a1;

	public static int dividerVertical=0x7f0401a3;

	/**
	 * drawableBottomCompat through drawableTopCompat are nine adjacent fields with consecutive
	 * values 0x7f0401a8 to 0x7f0401b0, so within that run only, a value minus 0x7f0401a8 gives its
	 * offset, 0 to 8.
	 */
	public static int drawableBottomCompat=0x7f0401a8;

	public static int drawableEndCompat=0x7f0401a9;

	public static int drawableLeftCompat=0x7f0401aa;

	public static int drawableRightCompat=0x7f0401ab;

	public static int drawableSize=0x7f0401ac;

	public static int drawableStartCompat=0x7f0401ad;

	public static int drawableTint=0x7f0401ae;

	public static int drawableTintMode=0x7f0401af;

	public static int drawableTopCompat=0x7f0401b0;

	public static int drawerArrowStyle=0x7f0401b1;

	public static int dropDownListViewStyle=0x7f0401b5;

	public static int dropdownListPreferredItemHeight=0x7f0401b6;

	public static int editTextBackground=0x7f0401ba;

	public static int editTextColor=0x7f0401bb;

	public static int editTextStyle=0x7f0401bd;

	public static int elevation=0x7f0401be;

	public static int emojiCompatEnabled=0x7f0401c2;

	public static int expandActivityOverflowButtonDrawable=0x7f0401dd;

	public static int firstBaselineToTopHeight=0x7f0401fe;

	public static int fontFamily=0x7f040222;

	public static int fontVariationSettings=0x7f04022c;

	public static int gapBetweenBars=0x7f040238;

	public static int goIcon=0x7f04023a;

	/**
	 * Because every field is static, AttrIds.height is one shared slot for all readers, including
	 * any subclass of this abstract class, which gets no copy of its own.
	 */
	public static int height=0x7f04024c;

	public static int hideOnContentScroll=0x7f040254;

	public static int homeAsUpIndicator=0x7f04025c;

	public static int homeLayout=0x7f04025d;

	public static int icon=0x7f040261;

	public static int iconTint=0x7f040268;

	public static int iconTintMode=0x7f040269;

	public static int iconifiedByDefault=0x7f04026a;

	public static int imageButtonStyle=0x7f04026f;

	public static int indeterminateProgressStyle=0x7f040275;

	public static int initialActivityCount=0x7f04027c;

	public static int isLightTheme=0x7f040280;

	public static int itemPadding=0x7f04028f;

	public static int lastBaselineToBottomHeight=0x7f0402b4;

	public static int layout=0x7f0402b6;

	public static int lineHeight=0x7f040303;

	/**
	 * Sixteen adjacent fields, listChoiceBackgroundIndicator through logo, hold the consecutive
	 * values 0x7f040306 to 0x7f040315, and logoDescription then skips 0x7f040316.
	 */
	public static int listChoiceBackgroundIndicator=0x7f040306;

	public static int listChoiceIndicatorMultipleAnimated=0x7f040307;

	public static int listChoiceIndicatorSingleAnimated=0x7f040308;

	public static int listDividerAlertDialog=0x7f040309;

	public static int listItemLayout=0x7f04030a;

	public static int listLayout=0x7f04030b;

	public static int listMenuViewStyle=0x7f04030c;

	public static int listPopupWindowStyle=0x7f04030d;

	public static int listPreferredItemHeight=0x7f04030e;

	public static int listPreferredItemHeightLarge=0x7f04030f;

	public static int listPreferredItemHeightSmall=0x7f040310;

	public static int listPreferredItemPaddingEnd=0x7f040311;

	public static int listPreferredItemPaddingLeft=0x7f040312;

	public static int listPreferredItemPaddingRight=0x7f040313;

	public static int listPreferredItemPaddingStart=0x7f040314;

	public static int logo=0x7f040315;

	public static int logoDescription=0x7f040317;

	/**
	 * 0x7f040367 comes 80 above logoDescription's 0x7f040317, the widest step between neighbours
	 * in this class.
	 */
	public static int maxButtonHeight=0x7f040367;

	public static int measureWithLargestChild=0x7f040380;

	/**
	 * Because the field is not final, an assignment such as AttrIds.menu = 0 from any class
	 * changes what every later reader sees and breaks the rising order that a binary search over
	 * these values would rely on.
	 */
	public static int menu=0x7f040381;

	public static int multiChoiceItemLayout=0x7f0403c8;

	public static int navigationContentDescription=0x7f0403c9;

	public static int navigationIcon=0x7f0403ca;

	public static int navigationMode=0x7f0403cc;

	public static int numericModifiers=0x7f0403d5;

	public static int overlapAnchor=0x7f0403e0;

	public static int paddingBottomNoButtons=0x7f0403e2;

	public static int paddingEnd=0x7f0403e4;

	public static int paddingStart=0x7f0403e7;

	public static int paddingTopNoTitle=0x7f0403e9;

	public static int panelBackground=0x7f0403eb;

	public static int panelMenuListTheme=0x7f0403ec;

	public static int panelMenuListWidth=0x7f0403ed;

	public static int popupMenuStyle=0x7f040418;

	public static int popupTheme=0x7f040419;

	public static int popupWindowStyle=0x7f04041a;

	public static int preserveIconSpacing=0x7f040428;

	public static int progressBarPadding=0x7f04042a;

	public static int progressBarStyle=0x7f04042b;

	public static int queryBackground=0x7f04042f;

	public static int queryHint=0x7f040430;

	public static int radioButtonStyle=0x7f040432;

	public static int ratingBarStyle=0x7f040434;

	public static int ratingBarStyleIndicator=0x7f040435;

	public static int ratingBarStyleSmall=0x7f040436;

	public static int searchHintIcon=0x7f040457;

	public static int searchIcon=0x7f040458;

	public static int searchViewStyle=0x7f04045a;

	public static int seekBarStyle=0x7f04045d;

	public static int selectableItemBackground=0x7f04045f;

	public static int selectableItemBackgroundBorderless=0x7f040460;

	public static int showAsAction=0x7f040473;

	public static int showDividers=0x7f040475;

	public static int showText=0x7f04047b;

	public static int showTitle=0x7f04047c;

	public static int singleChoiceItemLayout=0x7f04049b;

	public static int spinBars=0x7f0404aa;

	public static int spinnerDropDownItemStyle=0x7f0404ab;

	public static int spinnerStyle=0x7f0404ac;

	public static int splitTrack=0x7f0404ad;

	public static int srcCompat=0x7f0404b3;

	/**
	 * The only name here containing underscores, read exactly as written, as
	 * AttrIds.state_above_anchor.
	 */
	public static int state_above_anchor=0x7f0404be;

	public static int subMenuArrow=0x7f0404cc;

	public static int submitBackground=0x7f0404d1;

	public static int subtitle=0x7f0404d2;

	public static int subtitleTextAppearance=0x7f0404d4;

	public static int subtitleTextColor=0x7f0404d5;

	public static int subtitleTextStyle=0x7f0404d6;

	public static int suggestionRowLayout=0x7f0404da;

	public static int switchMinWidth=0x7f0404e0;

	public static int switchPadding=0x7f0404e1;

	public static int switchStyle=0x7f0404e4;

	public static int switchTextAppearance=0x7f0404e5;

	public static int textAllCaps=0x7f040509;

	public static int textAppearanceLargePopupMenu=0x7f040520;

	public static int textAppearanceListItem=0x7f040522;

	public static int textAppearanceListItemSecondary=0x7f040523;

	public static int textAppearanceListItemSmall=0x7f040524;

	public static int textAppearancePopupMenuHeader=0x7f040526;

	public static int textAppearanceSearchResultSubtitle=0x7f040527;

	public static int textAppearanceSearchResultTitle=0x7f040528;

	public static int textAppearanceSmallPopupMenu=0x7f040529;

	public static int textColorAlertDialogListItem=0x7f040534;

	public static int textColorSearchUrl=0x7f040535;

	public static int textLocale=0x7f040540;

	public static int theme=0x7f04054a;

	public static int thickness=0x7f040563;

	public static int thumbTextPadding=0x7f04056e;

	public static int thumbTint=0x7f04056f;

	public static int thumbTintMode=0x7f040570;

	public static int tickMark=0x7f040576;

	public static int tickMarkTint=0x7f040577;

	public static int tickMarkTintMode=0x7f040578;

	public static int tint=0x7f04057d;

	public static int tintMode=0x7f04057e;

	/**
	 * title at 0x7f040580 starts a run that ends with titleMargins at 0x7f040589, which sorts
	 * after titleMarginTop because uppercase T precedes lowercase s.
	 */
	public static int title=0x7f040580;

	public static int titleMargin=0x7f040584;

	public static int titleMarginBottom=0x7f040585;

	public static int titleMarginEnd=0x7f040586;

	public static int titleMarginStart=0x7f040587;

	public static int titleMarginTop=0x7f040588;

	public static int titleMargins=0x7f040589;

	/**
	 * 0x7f04058b skips 0x7f04058a after titleMargins, another value that no field here holds.
	 */
	public static int titleTextAppearance=0x7f04058b;

	public static int titleTextColor=0x7f04058c;

	public static int titleTextStyle=0x7f04058e;

	public static int toolbarNavigationButtonStyle=0x7f040591;

	public static int toolbarStyle=0x7f040592;

	public static int tooltipForegroundColor=0x7f040594;

	public static int tooltipFrameBackground=0x7f040595;

	public static int tooltipText=0x7f040597;

	public static int track=0x7f04059d;

	public static int trackTint=0x7f0405a9;

	public static int trackTintMode=0x7f0405aa;

	public static int viewInflaterClass=0x7f0405c1;

	public static int voiceIcon=0x7f0405c7;

	/**
	 * windowActionBar through windowNoTitle are ten adjacent fields holding the consecutive values
	 * 0x7f0405d0 to 0x7f0405d9.
	 */
	public static int windowActionBar=0x7f0405d0;

	public static int windowActionBarOverlay=0x7f0405d1;

	public static int windowActionModeOverlay=0x7f0405d2;

	public static int windowFixedHeightMajor=0x7f0405d3;

	public static int windowFixedHeightMinor=0x7f0405d4;

	public static int windowFixedWidthMajor=0x7f0405d5;

	public static int windowFixedWidthMinor=0x7f0405d6;

	public static int windowMinWidthMajor=0x7f0405d7;

	public static int windowMinWidthMinor=0x7f0405d8;

	/**
	 * Largest value in the class: 0x7f0405d9 is 2130970073. The 273 fields span 1496 possible
	 * values from 0x7f040002 up, so most values in that range belong to no field here, and the
	 * difference of any two ids is at most 1495, which cannot overflow an int.
	 */
	public static int windowNoTitle=0x7f0405d9;

}
