/*
 * Provides named integer values as public static int fields set to fixed literals, inside an
 * abstract holder class that has no methods and is not instantiated. Names are sorted as strings,
 * and values rise with them, mostly in steps of one. The fields are not final, so callers can
 * reassign them, and later reads anywhere in the process see whatever was last stored.
 */
package com.manager.money;

public abstract class DimenIds {
    /**
     * The first entries come in small runs separated by gaps, such as 2131165265 and 2131165266
     * followed by 2131165277, so no value can be computed from another.
     */
    public static int ad_banner_height = 2131165265;
    public static int ad_banner_padding = 2131165266;
    public static int bottom_ext_height = 2131165277;
    public static int bottom_navigation_height = 2131165278;
    public static int dialog_max_size = 2131165343;
    public static int dialog_padding = 2131165344;
    /**
     * navigation_drawer_width and navigation_drawer_width260 are separate names with the adjacent
     * values 2131166052 and 2131166053; neither is derived from the other.
     */
    public static int navigation_drawer_width = 2131166052;
    public static int navigation_drawer_width260 = 2131166053;
    /**
     * From result_btn_text_size at 2131166134 to size_9dp at 2131166266, every entry is exactly
     * one above the one before, so every number in that range is taken and any name added inside
     * this run needs a value from outside it.
     */
    public static int result_btn_text_size = 2131166134;
    public static int result_content_subtext_size = 2131166135;
    public static int result_content_text_padding = 2131166136;
    public static int result_content_text_padding_bottom = 2131166137;
    public static int result_content_text_size = 2131166138;
    /**
     * The 128 size_ fields go from size_1dp up to size_500dp by the number in their names, but
     * they are ordered as strings, not by that number.
     */
    public static int size_100dp = 2131166139;
    public static int size_102dp = 2131166140;
    public static int size_103dp = 2131166141;
    public static int size_104dp = 2131166142;
    public static int size_108dp = 2131166143;
    /**
     * Comparison runs character by character, so size_10dp comes after size_108dp: both share
     * size_10, then 'd' meets '8', and digits sort before letters. A name that is a prefix of
     * another sorts first, so size_10dp precedes size_10dp_invert.
     */
    public static int size_10dp = 2131166144;
    /**
     * Five names carry the _invert suffix, and each has its own value, one above its base name, so
     * each pair is two separate entries rather than one value derived from another.
     */
    public static int size_10dp_invert = 2131166145;
    public static int size_110dp = 2131166146;
    public static int size_112dp = 2131166147;
    public static int size_114dp = 2131166148;
    public static int size_11dp = 2131166149;
    public static int size_120dp = 2131166150;
    public static int size_124dp = 2131166151;
    public static int size_128dp = 2131166152;
    public static int size_12dp = 2131166153;
    public static int size_134dp = 2131166154;
    public static int size_136dp = 2131166155;
    public static int size_138dp = 2131166156;
    public static int size_13dp = 2131166157;
    public static int size_140dp = 2131166158;
    public static int size_142dp = 2131166159;
    public static int size_144dp = 2131166160;
    public static int size_148dp = 2131166161;
    public static int size_14dp = 2131166162;
    public static int size_150dp = 2131166163;
    public static int size_156dp = 2131166164;
    public static int size_158dp = 2131166165;
    public static int size_15dp = 2131166166;
    public static int size_160dp = 2131166167;
    public static int size_163dp = 2131166168;
    public static int size_168dp = 2131166169;
    public static int size_16dp = 2131166170;
    public static int size_172dp = 2131166171;
    public static int size_173dp = 2131166172;
    public static int size_174dp = 2131166173;
    public static int size_176dp = 2131166174;
    public static int size_17dp = 2131166175;
    public static int size_180dp = 2131166176;
    public static int size_182dp = 2131166177;
    public static int size_184dp = 2131166178;
    public static int size_18dp = 2131166179;
    public static int size_19dp = 2131166180;
    /**
     * size_1dp lands here, after size_19dp, and size_2dp later follows size_29dp, for the same
     * character-by-character reason.
     */
    public static int size_1dp = 2131166181;
    public static int size_200dp = 2131166182;
    public static int size_207dp = 2131166183;
    public static int size_20dp = 2131166184;
    public static int size_20dp_invert = 2131166185;
    public static int size_210dp = 2131166186;
    public static int size_21dp = 2131166187;
    public static int size_21dp_invert = 2131166188;
    public static int size_220dp = 2131166189;
    public static int size_22dp = 2131166190;
    public static int size_232dp = 2131166191;
    public static int size_23dp = 2131166192;
    public static int size_240dp = 2131166193;
    public static int size_245dp = 2131166194;
    public static int size_248dp = 2131166195;
    public static int size_24dp = 2131166196;
    public static int size_24dp_invert = 2131166197;
    public static int size_254dp = 2131166198;
    public static int size_255dp = 2131166199;
    public static int size_256dp = 2131166200;
    public static int size_25dp = 2131166201;
    public static int size_266dp = 2131166202;
    public static int size_26dp = 2131166203;
    public static int size_27dp = 2131166204;
    public static int size_280dp = 2131166205;
    public static int size_286dp = 2131166206;
    public static int size_288dp = 2131166207;
    public static int size_28dp = 2131166208;
    public static int size_297dp = 2131166209;
    public static int size_29dp = 2131166210;
    public static int size_2dp = 2131166211;
    public static int size_300dp = 2131166212;
    public static int size_30dp = 2131166213;
    public static int size_31dp = 2131166214;
    public static int size_320dp = 2131166215;
    public static int size_32dp = 2131166216;
    public static int size_34dp = 2131166217;
    public static int size_35dp = 2131166218;
    public static int size_360dp = 2131166219;
    public static int size_36dp = 2131166220;
    public static int size_370dp = 2131166221;
    public static int size_37dp = 2131166222;
    public static int size_38dp = 2131166223;
    public static int size_3dp = 2131166224;
    public static int size_40dp = 2131166225;
    public static int size_41dp = 2131166226;
    public static int size_42dp = 2131166227;
    public static int size_44dp = 2131166228;
    public static int size_45dp = 2131166229;
    public static int size_46dp = 2131166230;
    public static int size_48dp = 2131166231;
    public static int size_49dp = 2131166232;
    public static int size_4dp = 2131166233;
    public static int size_500dp = 2131166234;
    public static int size_50dp = 2131166235;
    public static int size_52dp = 2131166236;
    public static int size_53dp = 2131166237;
    public static int size_54dp = 2131166238;
    public static int size_55dp = 2131166239;
    public static int size_56dp = 2131166240;
    public static int size_58dp = 2131166241;
    public static int size_5dp = 2131166242;
    public static int size_60dp = 2131166243;
    public static int size_62dp = 2131166244;
    public static int size_63dp = 2131166245;
    public static int size_64dp = 2131166246;
    public static int size_65dp = 2131166247;
    public static int size_66dp = 2131166248;
    public static int size_67dp = 2131166249;
    public static int size_68dp = 2131166250;
    public static int size_6dp = 2131166251;
    public static int size_6dp_invert = 2131166252;
    public static int size_70dp = 2131166253;
    public static int size_72dp = 2131166254;
    public static int size_73dp = 2131166255;
    public static int size_74dp = 2131166256;
    public static int size_76dp = 2131166257;
    public static int size_78dp = 2131166258;
    public static int size_7dp = 2131166259;
    public static int size_80dp = 2131166260;
    public static int size_88dp = 2131166261;
    public static int size_8dp = 2131166262;
    public static int size_92dp = 2131166263;
    public static int size_96dp = 2131166264;
    public static int size_98dp = 2131166265;
    public static int size_9dp = 2131166266;
    /**
     * The unbroken run stops at 2131166266 and the last four entries resume at 2131166276;
     * toolbar_height at 2131166280 skips 2131166279, so this tail is not consecutive either.
     */
    public static int tab_edit_layout_height = 2131166276;
    public static int tab_layout_height = 2131166277;
    public static int template_div_height = 2131166278;
    public static int toolbar_height = 2131166280;
}
