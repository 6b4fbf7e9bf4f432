/*
 * Holds named integer values as public static int fields, each set to a fixed literal instead of
 * being read from R, so a value changes only when this file is edited. The class is abstract with
 * no methods and acts as a namespace that other code reads directly. The fields are not final, so
 * any caller can overwrite one, and all later reads in the process see the replacement.
 */
package com.manager.money;

/**
 * Nothing here ties a literal to any other definition, so changing a number keeps the name but
 * gives it the new value with no compiler check between them.
 */
public abstract class ColorIds {
    /**
     * Names are sorted as plain strings and the values rise with them, but not one by one:
     * ad_white_bg is 2131099679 and the next entry, billing_action_end_color, is 2131099707, so a
     * value cannot be worked out from an entry's position.
     */
    public static int ad_black_bg = 2131099678;
    public static int ad_white_bg = 2131099679;
    public static int billing_action_end_color = 2131099707;
    public static int billing_action_start_color = 2131099708;
    public static int billing_bg_color = 2131099709;
    public static int black = 2131099710;
    public static int black_10alpha = 2131099711;
    public static int black_20alpha = 2131099712;
    public static int black_30alpha = 2131099713;
    public static int black_32alpha = 2131099714;
    /**
     * Sorting compares characters, not numbers, so black_3alpha follows black_32alpha: after
     * black_3 the next characters are 'a' and '2', and '2' sorts before 'a'.
     */
    public static int black_3alpha = 2131099715;
    public static int black_40alpha = 2131099716;
    public static int black_54alpha_8a000 = 2131099717;
    public static int black_56alpha_8F000 = 2131099718;
    public static int black_60alpha = 2131099719;
    public static int black_6alpha = 2131099720;
    public static int black_70alpha = 2131099721;
    public static int black_80alpha = 2131099722;
    public static int black_87alpha = 2131099723;
    public static int black_8alpha = 2131099724;
    public static int budget_archive_color = 2131099736;
    public static int budget_green_color = 2131099737;
    public static int budget_red_color = 2131099738;
    public static int budget_red_color_40 = 2131099739;
    public static int budget_yellow_color = 2131099740;
    public static int card_bar_bg = 2131099745;
    public static int card_outline = 2131099746;
    public static int choose_theme_bg = 2131099751;
    /**
     * The global_ names take 2131099821 to 2131099834, each value one more than the one before;
     * black variants precede white ones by name, with global_red_color between them.
     */
    public static int global_background = 2131099821;
    public static int global_black_background = 2131099822;
    public static int global_black_background_div = 2131099823;
    public static int global_black_content_background = 2131099824;
    public static int global_black_disable_color = 2131099825;
    public static int global_black_divider_color = 2131099826;
    public static int global_black_ripple_color = 2131099827;
    public static int global_red_color = 2131099828;
    public static int global_white_background = 2131099829;
    public static int global_white_background_div = 2131099830;
    public static int global_white_content_background = 2131099831;
    public static int global_white_disable_color = 2131099832;
    public static int global_white_divider_color = 2131099833;
    public static int global_white_ripple_color = 2131099834;
    public static int indicator_normal = 2131099837;
    /**
     * The values jump here, from indicator_normal at 2131099837 to selector_text_color at
     * 2131100523, yet the order by name and the order by value still agree.
     */
    public static int selector_text_color = 2131100523;
    public static int selector_text_color_forth_accent = 2131100524;
    public static int selector_text_color_forth_white = 2131100525;
    public static int selector_text_color_normal = 2131100526;
    public static int selector_text_disabel_enable_color = 2131100527;
    public static int selector_text_tab_color = 2131100528;
    public static int splash_color_bg = 2131100538;
    /**
     * The groups theme_1000 through theme_1006 each hold the same five suffixes in the same order,
     * and their values run without a break from 2131100545 to 2131100579, so each group starts
     * five above the previous one.
     */
    public static int theme_1000_accent_10 = 2131100545;
    public static int theme_1000_accent_100 = 2131100546;
    public static int theme_1000_accent_40 = 2131100547;
    public static int theme_1000_accent_bg_100 = 2131100548;
    public static int theme_1000_accent_bg_30 = 2131100549;
    public static int theme_1001_accent_10 = 2131100550;
    public static int theme_1001_accent_100 = 2131100551;
    public static int theme_1001_accent_40 = 2131100552;
    public static int theme_1001_accent_bg_100 = 2131100553;
    public static int theme_1001_accent_bg_30 = 2131100554;
    public static int theme_1002_accent_10 = 2131100555;
    public static int theme_1002_accent_100 = 2131100556;
    public static int theme_1002_accent_40 = 2131100557;
    public static int theme_1002_accent_bg_100 = 2131100558;
    public static int theme_1002_accent_bg_30 = 2131100559;
    public static int theme_1003_accent_10 = 2131100560;
    public static int theme_1003_accent_100 = 2131100561;
    public static int theme_1003_accent_40 = 2131100562;
    public static int theme_1003_accent_bg_100 = 2131100563;
    public static int theme_1003_accent_bg_30 = 2131100564;
    public static int theme_1004_accent_10 = 2131100565;
    public static int theme_1004_accent_100 = 2131100566;
    public static int theme_1004_accent_40 = 2131100567;
    public static int theme_1004_accent_bg_100 = 2131100568;
    public static int theme_1004_accent_bg_30 = 2131100569;
    public static int theme_1005_accent_10 = 2131100570;
    public static int theme_1005_accent_100 = 2131100571;
    public static int theme_1005_accent_40 = 2131100572;
    public static int theme_1005_accent_bg_100 = 2131100573;
    public static int theme_1005_accent_bg_30 = 2131100574;
    public static int theme_1006_accent_10 = 2131100575;
    public static int theme_1006_accent_100 = 2131100576;
    public static int theme_1006_accent_40 = 2131100577;
    public static int theme_1006_accent_bg_100 = 2131100578;
    public static int theme_1006_accent_bg_30 = 2131100579;
    /**
     * theme_2001 adds bg and content_bg to the five usual suffixes, so theme_black_accent_10 lands
     * at 2131100587, seven after theme_2001_accent_10 at 2131100580.
     */
    public static int theme_2001_accent_10 = 2131100580;
    public static int theme_2001_accent_100 = 2131100581;
    public static int theme_2001_accent_40 = 2131100582;
    public static int theme_2001_accent_bg_100 = 2131100583;
    public static int theme_2001_accent_bg_30 = 2131100584;
    public static int theme_2001_bg = 2131100585;
    public static int theme_2001_content_bg = 2131100586;
    public static int theme_black_accent_10 = 2131100587;
    public static int theme_black_accent_100 = 2131100588;
    public static int theme_black_accent_40 = 2131100589;
    public static int theme_black_accent_bg_100 = 2131100590;
    public static int theme_black_accent_bg_30 = 2131100591;
    /**
     * Each of primary, secondary and third has a black and a white name, and the two values in
     * each pair are one apart.
     */
    public static int theme_text_primary_black = 2131100592;
    public static int theme_text_primary_white = 2131100593;
    public static int theme_text_secondary_black = 2131100594;
    public static int theme_text_secondary_white = 2131100595;
    public static int theme_text_third_black = 2131100596;
    public static int theme_text_third_white = 2131100597;
    public static int trans_down_bg_color = 2131100600;
    public static int trans_down_color = 2131100601;
    public static int trans_up_bg_color = 2131100602;
    public static int trans_up_color = 2131100603;
    public static int transparent = 2131100604;
    public static int vip_desc_unselected = 2131100620;
    public static int vip_money_unselected = 2131100621;
    /**
     * white and its alpha variants take 2131100622 to 2131100632 in one unbroken run, still
     * ordered as strings, so white_8alpha ends the list after white_80alpha.
     */
    public static int white = 2131100622;
    public static int white_16alpha = 2131100623;
    public static int white_24alpha = 2131100624;
    public static int white_30alpha = 2131100625;
    public static int white_36alpha = 2131100626;
    public static int white_54alpha = 2131100627;
    public static int white_60alpha = 2131100628;
    public static int white_67alpha = 2131100629;
    public static int white_70alpha = 2131100630;
    public static int white_80alpha = 2131100631;
    public static int white_8alpha = 2131100632;
}
