/*
 * Holds a flat table of named int identifiers: one public static field per name, grouped by
 * prefixes such as account_, budget_, input_, trans_ and vip_, with no methods and no logic. A
 * value is reached by name through static access, as in ViewIds.toolbar, and the class holds no
 * state beyond these fields. Names are listed in character-code order, and the values strictly
 * increase down the list from 2131361841 to 2131363194, with runs of consecutive values broken by
 * gaps. The fields are not final, so each is set when the class is initialized, and any later
 * assignment changes what every reader sees.
 */
package com.manager.money;

/**
 * The class is abstract and declares no constructor, so it cannot be created with new, although
 * the compiler-supplied constructor still lets a subclass exist. No field is final, so none is a
 * constant expression. As a result, these fields cannot serve as switch case labels or annotation
 * values, and each read fetches the current value from this class at run time instead of a number
 * copied into the caller.
 */
public abstract class ViewIds {
    /**
     * The fourteen account_ fields form one unbroken run from 2131361841 to 2131361854. Within it,
     * account_item equals account_balance_asset plus 3 (2131361841 + 3 = 2131361844). Such offsets
     * hold only while the run stays unbroken, so look each value up by name rather than computing
     * it.
     */
    public static int account_balance_asset = 2131361841;
    public static int account_balance_liability = 2131361842;
    public static int account_balance_total = 2131361843;
    public static int account_item = 2131361844;
    public static int account_item_add = 2131361845;
    public static int account_item_add_icon = 2131361846;
    public static int account_item_add_text = 2131361847;
    public static int account_item_amount = 2131361848;
    public static int account_item_icon = 2131361849;
    public static int account_item_icon_bg = 2131361850;
    public static int account_item_title = 2131361851;
    public static int account_item_type = 2131361852;
    public static int account_more = 2131361853;
    public static int account_recyclerview = 2131361854;
    /**
     * No field in the table holds 2131361869, the number between action_delete and action_edit. A
     * new name that sorts between these two would need that number to keep values rising in name
     * order.
     */
    public static int action_delete = 2131361868;
    public static int action_edit = 2131361870;
    /**
     * The ad_ fields skip 2131361883, 2131361884 and 2131361888. Neighbouring names therefore do
     * not always hold neighbouring numbers: ad_cta_text is ad_container_his plus 3, not plus 1.
     */
    public static int ad_choices_container = 2131361881;
    public static int ad_container_his = 2131361882;
    public static int ad_cta_text = 2131361885;
    public static int ad_flag = 2131361886;
    public static int ad_icon_image = 2131361887;
    public static int ad_progressbar = 2131361889;
    public static int ad_subtitle_text = 2131361890;
    public static int ad_title = 2131361891;
    public static int add_container = 2131361894;
    public static int add_img = 2131361895;
    public static int add_text = 2131361896;
    /**
     * One-word fields such as all, auto, bottom, none, on, off and top share a single namespace
     * with every prefixed name. Java rejects two fields with the same name in one class, so a new
     * field must not reuse any of these words.
     */
    public static int all = 2131361901;
    public static int arrow_animation = 2131361928;
    public static int auto = 2131361931;
    public static int backup_img = 2131361937;
    public static int backup_tv = 2131361938;
    public static int binding_root = 2131361950;
    public static int bottom = 2131361952;
    public static int bottom_navigation = 2131361953;
    public static int bottom_view_holder = 2131361954;
    public static int bubble_bg = 2131361971;
    /**
     * The thirty budget_ fields run without a gap from 2131361972 to 2131362001, crossing
     * 2131361999 into 2131362000 at budget_type_expense. Their order follows spelling, not layout:
     * budget_type_expense sorts before budget_type_income, so it gets the smaller number.
     */
    public static int budget_amount_group = 2131361972;
    public static int budget_amount_text = 2131361973;
    public static int budget_card = 2131361974;
    public static int budget_category_click = 2131361975;
    public static int budget_category_group = 2131361976;
    public static int budget_category_icon = 2131361977;
    public static int budget_category_text = 2131361978;
    public static int budget_item = 2131361979;
    public static int budget_item_bar = 2131361980;
    public static int budget_item_bar_progess = 2131361981;
    public static int budget_item_current_time = 2131361982;
    public static int budget_item_current_time_line = 2131361983;
    public static int budget_item_icon = 2131361984;
    public static int budget_item_more = 2131361985;
    public static int budget_item_name = 2131361986;
    public static int budget_item_remain = 2131361987;
    public static int budget_item_time = 2131361988;
    public static int budget_item_total = 2131361989;
    public static int budget_name_div = 2131361990;
    public static int budget_name_group = 2131361991;
    public static int budget_name_text = 2131361992;
    public static int budget_period_arrow = 2131361993;
    public static int budget_period_click = 2131361994;
    public static int budget_period_group = 2131361995;
    public static int budget_period_text = 2131361996;
    public static int budget_recyclerview = 2131361997;
    public static int budget_type = 2131361998;
    public static int budget_type_click = 2131361999;
    public static int budget_type_expense = 2131362000;
    public static int budget_type_income = 2131362001;
    public static int business_enter = 2131362002;
    /**
     * In cal_item_1 to cal_item_7, the numbered field cal_item_n holds 2131362007 + n. For
     * example, cal_item_5 is 2131362007 + 5 = 2131362012. Plain cal_item takes the base value
     * 2131362007 because a shorter prefix sorts first, and cal_item_text follows the digits at
     * 2131362015.
     */
    public static int cal_item = 2131362007;
    public static int cal_item_1 = 2131362008;
    public static int cal_item_2 = 2131362009;
    public static int cal_item_3 = 2131362010;
    public static int cal_item_4 = 2131362011;
    public static int cal_item_5 = 2131362012;
    public static int cal_item_6 = 2131362013;
    public static int cal_item_7 = 2131362014;
    public static int cal_item_text = 2131362015;
    public static int calendar_group = 2131362016;
    /**
     * The calendar_next, calendar_now and calendar_pre values rise in that order only because n
     * sorts before p. Their numbers carry no meaning about next, current or previous.
     */
    public static int calendar_next = 2131362017;
    public static int calendar_now = 2131362018;
    public static int calendar_pre = 2131362019;
    public static int calendar_type_group = 2131362020;
    public static int calendar_type_img = 2131362021;
    public static int calendar_type_text = 2131362022;
    public static int calendar_view = 2131362023;
    public static int calendar_vp = 2131362024;
    public static int calendar_week_group = 2131362025;
    /**
     * The ten category_ fields fill 2131362030 to 2131362039 with no gap. The base name
     * category_item sorts before its suffixed forms, so it holds the lowest value of the run.
     */
    public static int category_item = 2131362030;
    public static int category_item_div1 = 2131362031;
    public static int category_item_div2 = 2131362032;
    public static int category_item_drag = 2131362033;
    public static int category_item_icon = 2131362034;
    public static int category_item_icon_bg = 2131362035;
    public static int category_item_more = 2131362036;
    public static int category_item_title = 2131362037;
    public static int category_tablayout = 2131362038;
    public static int category_viewpager = 2131362039;
    public static int chart_line = 2131362048;
    public static int chart_pie = 2131362049;
    public static int choose_add = 2131362052;
    public static int choose_bg = 2131362053;
    public static int choose_item = 2131362054;
    public static int choose_item_check = 2131362055;
    public static int choose_item_icon = 2131362056;
    public static int choose_item_icon_bg = 2131362057;
    public static int choose_item_title = 2131362058;
    public static int choose_l1_rv = 2131362059;
    public static int choose_l2_rv = 2131362060;
    public static int color = 2131362071;
    public static int content_frame = 2131362078;
    public static int cover_add = 2131362084;
    public static int cover_group = 2131362085;
    /**
     * currency_Symbol_tv comes before currency_enter because the capital S has character code 83,
     * lower than e at 101. That order gives it the smaller value, 2131362087 against 2131362088.
     */
    public static int currency_Symbol_tv = 2131362087;
    public static int currency_enter = 2131362088;
    public static int currency_img = 2131362089;
    public static int currency_name = 2131362090;
    public static int currency_tv = 2131362091;
    public static int currency_tv_desc = 2131362092;
    public static int currency_type_tv = 2131362093;
    public static int custom = 2131362095;
    /**
     * The dark_ fields follow the settings pattern _enter, _img, _tv, _tv_desc on four consecutive
     * numbers, 2131362099 to 2131362102. The date_ group breaks that pattern: nothing holds
     * 2131362105, so date_tv is date_enter plus 3 rather than plus 2.
     */
    public static int dark_enter = 2131362099;
    public static int dark_img = 2131362100;
    public static int dark_tv = 2131362101;
    public static int dark_tv_desc = 2131362102;
    public static int date_enter = 2131362103;
    public static int date_img = 2131362104;
    public static int date_tv = 2131362106;
    public static int date_tv_desc = 2131362107;
    /**
     * day30 holds 2131362108 and day7 holds 2131362109. The smaller number goes to day30 because
     * the character 3 sorts before 7, even though 30 is greater than 7.
     */
    public static int day30 = 2131362108;
    public static int day7 = 2131362109;
    public static int decode = 2131362112;
    public static int decode_failed = 2131362113;
    public static int decode_succeeded = 2131362114;
    /**
     * The dialog_ fields run from 2131362125 to 2131362166 with a gap only at 2131362141, after
     * dialog_action_quit. The account subgroup fills 2131362125 to 2131362137 with thirteen names,
     * including balance and owed fields that the category and ledger subgroups lack.
     */
    public static int dialog_account_balance_group = 2131362125;
    public static int dialog_account_balance_text = 2131362126;
    public static int dialog_account_balance_title = 2131362127;
    public static int dialog_account_balance_title_icon = 2131362128;
    public static int dialog_account_icon = 2131362129;
    public static int dialog_account_icon_arrow = 2131362130;
    public static int dialog_account_icon_click = 2131362131;
    public static int dialog_account_icon_group = 2131362132;
    public static int dialog_account_name_div = 2131362133;
    public static int dialog_account_name_group = 2131362134;
    public static int dialog_account_name_text = 2131362135;
    public static int dialog_account_owed_group = 2131362136;
    public static int dialog_account_owed_text = 2131362137;
    public static int dialog_action1 = 2131362138;
    public static int dialog_action2 = 2131362139;
    public static int dialog_action_quit = 2131362140;
    /**
     * The dialog_category_ and dialog_ledger_ groups share seven suffixes at the same offsets from
     * their _icon field: _icon_arrow +1, _icon_click +2, _icon_group +3, _name_div +4, _name_group
     * +5, _name_text +6. Worked through: dialog_ledger_name_text = 2131362151 + 6 = 2131362157.
     */
    public static int dialog_category_icon = 2131362142;
    public static int dialog_category_icon_arrow = 2131362143;
    public static int dialog_category_icon_click = 2131362144;
    public static int dialog_category_icon_group = 2131362145;
    public static int dialog_category_name_div = 2131362146;
    public static int dialog_category_name_group = 2131362147;
    public static int dialog_category_name_text = 2131362148;
    public static int dialog_common = 2131362149;
    public static int dialog_custum_view = 2131362150;
    public static int dialog_ledger_icon = 2131362151;
    public static int dialog_ledger_icon_arrow = 2131362152;
    public static int dialog_ledger_icon_click = 2131362153;
    public static int dialog_ledger_icon_group = 2131362154;
    public static int dialog_ledger_name_div = 2131362155;
    public static int dialog_ledger_name_group = 2131362156;
    public static int dialog_ledger_name_text = 2131362157;
    public static int dialog_loop_qty_group = 2131362158;
    public static int dialog_loop_qty_text = 2131362159;
    public static int dialog_loop_type_arrow = 2131362160;
    public static int dialog_loop_type_click = 2131362161;
    public static int dialog_loop_type_group = 2131362162;
    public static int dialog_loop_type_text = 2131362163;
    public static int dialog_ok = 2131362164;
    public static int dialog_rv = 2131362165;
    public static int dialog_title = 2131362166;
    /**
     * digit_0 to digit_9 hold 2131362167 + k for digit k, so digit_7 is 2131362167 + 7 =
     * 2131362174. The non-numeric keys follow in spelling order: del, done, double_0, minus, plus,
     * point, ending at 2131362182.
     */
    public static int digit_0 = 2131362167;
    public static int digit_1 = 2131362168;
    public static int digit_2 = 2131362169;
    public static int digit_3 = 2131362170;
    public static int digit_4 = 2131362171;
    public static int digit_5 = 2131362172;
    public static int digit_6 = 2131362173;
    public static int digit_7 = 2131362174;
    public static int digit_8 = 2131362175;
    public static int digit_9 = 2131362176;
    public static int digit_del = 2131362177;
    public static int digit_done = 2131362178;
    public static int digit_double_0 = 2131362179;
    public static int digit_minus = 2131362180;
    public static int digit_plus = 2131362181;
    public static int digit_point = 2131362182;
    public static int drawer_image = 2131362199;
    public static int drop = 2131362200;
    /**
     * The empty_ fields fill 2131362212 to 2131362219. empty_img comes before empty_img_bottom and
     * empty_img_top because a name that is a prefix of another sorts first.
     */
    public static int empty_create = 2131362212;
    public static int empty_desc = 2131362213;
    public static int empty_icon = 2131362214;
    public static int empty_img = 2131362215;
    public static int empty_img_bottom = 2131362216;
    public static int empty_img_top = 2131362217;
    public static int empty_title = 2131362218;
    public static int empty_view = 2131362219;
    public static int end_time = 2131362225;
    public static int exit = 2131362229;
    public static int exitad = 2131362231;
    public static int export_csv = 2131362283;
    public static int export_csv_action = 2131362284;
    public static int export_enter = 2131362285;
    public static int export_icon = 2131362286;
    public static int export_tv = 2131362287;
    public static int feature_name = 2131362289;
    public static int feature_pic = 2131362290;
    public static int feedback_cancel = 2131362291;
    public static int feedback_edit = 2131362292;
    public static int feedback_send = 2131362293;
    public static int fill = 2131362294;
    /**
     * The five fivestar_ fields occupy 2131362304 to 2131362308. fivestar_rate precedes
     * fivestar_rate_now under the same prefix rule.
     */
    public static int fivestar_des = 2131362304;
    public static int fivestar_later = 2131362305;
    public static int fivestar_rate = 2131362306;
    public static int fivestar_rate_now = 2131362307;
    public static int fivestar_title = 2131362308;
    public static int fl_progress = 2131362312;
    public static int fl_progress_line_bg = 2131362313;
    public static int gap_group = 2131362320;
    public static int grid = 2131362327;
    /**
     * group_1 to group_4 each take a block of four numbers, so group_n is 2131362328 + 4(n - 1).
     * Within a block, _img adds 1, _red adds 2 and _tv adds 3: group_3 is 2131362336 and
     * group_3_tv is 2131362339. group_add follows at 2131362344, and group_hold skips to
     * 2131362346.
     */
    public static int group_1 = 2131362328;
    public static int group_1_img = 2131362329;
    public static int group_1_red = 2131362330;
    public static int group_1_tv = 2131362331;
    public static int group_2 = 2131362332;
    public static int group_2_img = 2131362333;
    public static int group_2_red = 2131362334;
    public static int group_2_tv = 2131362335;
    public static int group_3 = 2131362336;
    public static int group_3_img = 2131362337;
    public static int group_3_red = 2131362338;
    public static int group_3_tv = 2131362339;
    public static int group_4 = 2131362340;
    public static int group_4_img = 2131362341;
    public static int group_4_red = 2131362342;
    public static int group_4_tv = 2131362343;
    public static int group_add = 2131362344;
    public static int group_hold = 2131362346;
    public static int home_drawer = 2131362355;
    public static int horizontal = 2131362357;
    /**
     * The input_ fields form one unbroken run of sixty-seven values, 2131362374 to 2131362440. As
     * a check, input_save at 2131362434 sits 60 places after input_amount. Inserting a name inside
     * this run would leave no free number between its neighbours.
     */
    public static int input_amount = 2131362374;
    public static int input_amount_bottom_line = 2131362375;
    public static int input_amount_calculator = 2131362376;
    public static int input_amount_currency = 2131362377;
    public static int input_amount_group = 2131362378;
    public static int input_amount_group_div = 2131362379;
    public static int input_calculator = 2131362380;
    public static int input_category_click = 2131362381;
    public static int input_category_divider = 2131362382;
    public static int input_category_first_img = 2131362383;
    public static int input_category_first_text = 2131362384;
    public static int input_category_group = 2131362385;
    public static int input_category_group_div = 2131362386;
    public static int input_category_second_img = 2131362387;
    public static int input_category_second_text = 2131362388;
    public static int input_continue = 2131362389;
    public static int input_date_click = 2131362390;
    public static int input_date_group = 2131362391;
    public static int input_date_group_div = 2131362392;
    public static int input_date_group_title = 2131362393;
    public static int input_date_text = 2131362394;
    public static int input_group = 2131362395;
    public static int input_guide_bottom = 2131362396;
    public static int input_guide_bottom_btn1 = 2131362397;
    public static int input_guide_bottom_btn2 = 2131362398;
    /**
     * input_guide_bubble_n holds 2131362398 + n, so input_guide_bubble_6 is 2131362404.
     * input_guide_next_1 and _2 come later, at 2131362407 and 2131362408.
     */
    public static int input_guide_bubble_1 = 2131362399;
    public static int input_guide_bubble_2 = 2131362400;
    public static int input_guide_bubble_3 = 2131362401;
    public static int input_guide_bubble_4 = 2131362402;
    public static int input_guide_bubble_5 = 2131362403;
    public static int input_guide_bubble_6 = 2131362404;
    public static int input_guide_group = 2131362405;
    public static int input_guide_input_group = 2131362406;
    public static int input_guide_next_1 = 2131362407;
    public static int input_guide_next_2 = 2131362408;
    public static int input_guide_tablayout = 2131362409;
    public static int input_guide_toolbar = 2131362410;
    public static int input_loop_click = 2131362411;
    public static int input_loop_group = 2131362412;
    public static int input_loop_group_div = 2131362413;
    public static int input_loop_group_title = 2131362414;
    public static int input_loop_text = 2131362415;
    public static int input_note_camera = 2131362416;
    public static int input_note_group = 2131362417;
    public static int input_note_group_div = 2131362418;
    public static int input_note_group_title = 2131362419;
    public static int input_note_img = 2131362420;
    public static int input_note_img_close = 2131362421;
    public static int input_note_img_group = 2131362422;
    public static int input_note_text = 2131362423;
    public static int input_payment_from_click = 2131362424;
    public static int input_payment_from_group = 2131362425;
    public static int input_payment_from_group_div = 2131362426;
    public static int input_payment_from_img = 2131362427;
    public static int input_payment_from_text = 2131362428;
    public static int input_payment_from_title = 2131362429;
    public static int input_payment_to_click = 2131362430;
    public static int input_payment_to_group = 2131362431;
    public static int input_payment_to_img = 2131362432;
    public static int input_payment_to_text = 2131362433;
    public static int input_save = 2131362434;
    public static int input_tablayout = 2131362435;
    public static int input_type_check = 2131362436;
    public static int input_type_check_highlight = 2131362437;
    public static int input_type_item = 2131362438;
    public static int input_type_text = 2131362439;
    public static int input_viewpager = 2131362440;
    /**
     * The six itemLinearLayout fields sort ahead of every item_ field because the capital L, code
     * 76, is lower than the underscore, code 95. They therefore hold 2131362446 to 2131362451,
     * below item_archive at 2131362452.
     */
    public static int itemLinearLayoutArchive = 2131362446;
    public static int itemLinearLayoutCamera = 2131362447;
    public static int itemLinearLayoutDelete = 2131362448;
    public static int itemLinearLayoutEdit = 2131362449;
    public static int itemLinearLayoutPhoto = 2131362450;
    public static int itemLinearLayoutUnarchive = 2131362451;
    /**
     * Among the item_ fields, no value is 2131362460, between item_res_logo and item_unarchive.
     * Every other item_ neighbour differs by exactly 1.
     */
    public static int item_archive = 2131362452;
    public static int item_camera = 2131362453;
    public static int item_delete = 2131362454;
    public static int item_edit = 2131362455;
    public static int item_photo = 2131362456;
    public static int item_res = 2131362457;
    public static int item_res_icon = 2131362458;
    public static int item_res_logo = 2131362459;
    public static int item_unarchive = 2131362461;
    /**
     * iv_password_, tv_password_ and v_password_ are three parallel sets of four consecutive
     * numbers, with index n at the set's base + n - 1. The bases are 2131362462, 2131363121 and
     * 2131363132, so tv_password_3 is 2131363121 + 2 = 2131363123. The sets sit far apart because
     * their names start with different letters.
     */
    public static int iv_password_1 = 2131362462;
    public static int iv_password_2 = 2131362463;
    public static int iv_password_3 = 2131362464;
    public static int iv_password_4 = 2131362465;
    public static int language_enter = 2131362469;
    public static int language_img = 2131362470;
    public static int language_tv = 2131362471;
    public static int language_tv_desc = 2131362472;
    public static int launch_product_query = 2131362473;
    public static int layout_toolbar_bar = 2131362475;
    public static int ledger_drag = 2131362476;
    public static int ledger_icon = 2131362477;
    public static int ledger_item = 2131362478;
    public static int ledger_more = 2131362479;
    public static int ledger_recycle = 2131362480;
    public static int ledger_select = 2131362481;
    public static int ledger_text = 2131362482;
    public static int left_drawer = 2131362485;
    /**
     * The selected and unselected names are spelled differently: lifetime_selected and
     * lifetime_unselected, but month_selected beside monthly_unselected, and year_selected beside
     * yearly_unselected. References must use these exact spellings.
     */
    public static int lifetime_des_s = 2131362487;
    public static int lifetime_selected = 2131362488;
    public static int lifetime_unselected = 2131362489;
    public static int line = 2131362491;
    public static int load_ad = 2131362500;
    public static int loading_bar = 2131362501;
    /**
     * The twenty-four lock_ fields run from 2131362502 to 2131362525, and loop_item follows
     * directly at 2131362526. No spare number separates the two groups.
     */
    public static int lock_confirm = 2131362502;
    public static int lock_confirm_des = 2131362503;
    public static int lock_error_hint = 2131362504;
    public static int lock_forget = 2131362505;
    public static int lock_input = 2131362506;
    public static int lock_password = 2131362507;
    public static int lock_question_confirm = 2131362508;
    public static int lock_question_edt = 2131362509;
    public static int lock_question_error_hint = 2131362510;
    public static int lock_question_select_arrow = 2131362511;
    public static int lock_question_select_group = 2131362512;
    public static int lock_question_select_text = 2131362513;
    public static int lock_question_title = 2131362514;
    public static int lock_question_title_des = 2131362515;
    public static int lock_setting_reset_arrow = 2131362516;
    public static int lock_setting_reset_des = 2131362517;
    public static int lock_setting_reset_group = 2131362518;
    public static int lock_setting_reset_title = 2131362519;
    public static int lock_setting_switch_des = 2131362520;
    public static int lock_setting_switch_group = 2131362521;
    public static int lock_setting_switch_switch = 2131362522;
    public static int lock_setting_switch_title = 2131362523;
    public static int lock_title = 2131362524;
    public static int lock_title_des = 2131362525;
    public static int loop_item = 2131362526;
    public static int loop_item_amount = 2131362527;
    public static int loop_item_icon = 2131362528;
    public static int loop_item_interval = 2131362529;
    public static int loop_item_name = 2131362530;
    public static int loop_item_time = 2131362531;
    public static int loop_recyclerview = 2131362532;
    /**
     * The eight mine_ fields fill 2131362582 to 2131362589 in spelling order, from mine_account to
     * mine_theme.
     */
    public static int mine_account = 2131362582;
    public static int mine_category = 2131362583;
    public static int mine_lock = 2131362584;
    public static int mine_loop = 2131362585;
    public static int mine_reminder = 2131362586;
    public static int mine_setting = 2131362587;
    public static int mine_sync = 2131362588;
    public static int mine_theme = 2131362589;
    public static int mon_enter = 2131362592;
    public static int mon_img = 2131362593;
    public static int mon_tv = 2131362594;
    public static int mon_tv_desc = 2131362595;
    public static int month_desc_s = 2131362596;
    /**
     * month_selected holds 2131362602 and monthly_unselected holds 2131362604, with nothing at
     * 2131362603. The underscore (95) sorts before l (108), so month_ names come before monthly_
     * names.
     */
    public static int month_selected = 2131362602;
    public static int monthly_unselected = 2131362604;
    public static int more_app_icon = 2131362605;
    public static int more_app_img = 2131362606;
    public static int more_app_tv = 2131362607;
    public static int navbar_holder = 2131362644;
    public static int navigation_drawer = 2131362651;
    public static int none = 2131362658;
    public static int notification_action_add = 2131362661;
    public static int notification_action_close = 2131362662;
    public static int notification_action_group = 2131362663;
    public static int numb_enter = 2131362667;
    public static int numb_img = 2131362668;
    public static int numb_tv = 2131362669;
    public static int numb_tv_desc = 2131362670;
    /**
     * off and on are far apart, at 2131362671 and 2131362675, so neither can be derived from the
     * other.
     */
    public static int off = 2131362671;
    public static int on = 2131362675;
    public static int policy_enter = 2131362734;
    public static int policy_icon = 2131362735;
    public static int policy_tv = 2131362736;
    public static int preivew_photo = 2131362739;
    /**
     * progressBar, progressPercent and progressTip come before progress_line_bg because capital
     * letters have lower codes than the underscore, giving 2131362741, 2131362742 and 2131362744
     * against 2131362748.
     */
    public static int progressBar = 2131362741;
    public static int progressPercent = 2131362742;
    public static int progressTip = 2131362744;
    public static int progress_line_bg = 2131362748;
    public static int progress_primary = 2131362749;
    public static int quit = 2131362751;
    /**
     * The rank_item fields occupy seven consecutive numbers, 2131362753 to 2131362759, with the
     * base name first and rank_item_title last.
     */
    public static int rank_item = 2131362753;
    public static int rank_item_amount = 2131362754;
    public static int rank_item_div = 2131362755;
    public static int rank_item_icon = 2131362756;
    public static int rank_item_percent = 2131362757;
    public static int rank_item_progressbar = 2131362758;
    public static int rank_item_title = 2131362759;
    public static int rate_img = 2131362760;
    public static int rate_tv = 2131362761;
    public static int rateus_icon = 2131362762;
    /**
     * The ten reminder_ fields run unbroken from 2131362766 to 2131362775. The daliy names,
     * spelled as they stand, come before the quickstart names.
     */
    public static int reminder_daliy_switch = 2131362766;
    public static int reminder_daliy_switch_group = 2131362767;
    public static int reminder_daliy_switch_title = 2131362768;
    public static int reminder_daliy_time_arrow = 2131362769;
    public static int reminder_daliy_time_des = 2131362770;
    public static int reminder_daliy_time_group = 2131362771;
    public static int reminder_daliy_time_title = 2131362772;
    public static int reminder_quickstart_switch = 2131362773;
    public static int reminder_quickstart_switch_group = 2131362774;
    public static int reminder_quickstart_switch_title = 2131362775;
    public static int report_chart1_title = 2131362777;
    public static int report_chart2_title = 2131362778;
    public static int report_group = 2131362780;
    public static int report_recyclerview = 2131362781;
    public static int report_recyclerview_holder = 2131362782;
    public static int report_recyclerview_title = 2131362783;
    public static int report_tablayout = 2131362784;
    /**
     * The report_, theme_ and trans_toolbar_calendar groups each use the same four offsets: the
     * base name +0, _left +1, _right +2, _text +3. Worked through: trans_toolbar_calendar_right =
     * 2131363086 + 2 = 2131363088.
     */
    public static int report_toolbar_calendar = 2131362785;
    public static int report_toolbar_calendar_left = 2131362786;
    public static int report_toolbar_calendar_right = 2131362787;
    public static int report_toolbar_calendar_text = 2131362788;
    public static int report_toolbar_side = 2131362789;
    public static int report_toolbar_title = 2131362790;
    public static int report_toolbar_vip = 2131362791;
    public static int report_viewpager = 2131362792;
    public static int restart_preview = 2131362794;
    public static int return_scan_result = 2131362795;
    public static int scale = 2131362810;
    public static int scale_down = 2131362811;
    public static int select_bg_line = 2131362830;
    /**
     * The fifteen setting_ fields fill 2131362834 to 2131362848. setting_version, the only one
     * without the _layout suffix, falls at 2131362847 because v sorts between s and w.
     */
    public static int setting_backup_layout = 2131362834;
    public static int setting_currency_layout = 2131362835;
    public static int setting_dark_layout = 2131362836;
    public static int setting_date_layout = 2131362837;
    public static int setting_export_layout = 2131362838;
    public static int setting_language_layout = 2131362839;
    public static int setting_mon_layout = 2131362840;
    public static int setting_more_app_layout = 2131362841;
    public static int setting_numb_layout = 2131362842;
    public static int setting_policy_layout = 2131362843;
    public static int setting_rate_us_layout = 2131362844;
    public static int setting_share_layout = 2131362845;
    public static int setting_subs_layout = 2131362846;
    public static int setting_version = 2131362847;
    public static int setting_week_layout = 2131362848;
    public static int share_img = 2131362849;
    public static int share_tv = 2131362850;
    public static int shareapp_icon = 2131362851;
    public static int slide = 2131362864;
    public static int splash_icon = 2131362893;
    public static int splash_tag_line = 2131362894;
    public static int splash_title = 2131362895;
    public static int start_time = 2131362910;
    public static int statusbar_holder = 2131362915;
    public static int statusbar_holder2 = 2131362916;
    public static int stop = 2131362917;
    /**
     * The subs_cancel_confirm_1 to _4 fields hold 2131362923 to 2131362926. subs_cancel_reason_n
     * and its _radiobtn partner are interleaved, with reason_n at 2131362930 + 2(n - 1) and the
     * radio button one higher. For example, subs_cancel_reason_3_radiobtn is 2131362934 + 1 =
     * 2131362935.
     */
    public static int subs_cancel = 2131362922;
    public static int subs_cancel_confirm_1 = 2131362923;
    public static int subs_cancel_confirm_2 = 2131362924;
    public static int subs_cancel_confirm_3 = 2131362925;
    public static int subs_cancel_confirm_4 = 2131362926;
    public static int subs_cancel_confirm_cancel = 2131362927;
    public static int subs_cancel_confirm_keep = 2131362928;
    public static int subs_cancel_confirm_title = 2131362929;
    public static int subs_cancel_reason_1 = 2131362930;
    public static int subs_cancel_reason_1_radiobtn = 2131362931;
    public static int subs_cancel_reason_2 = 2131362932;
    public static int subs_cancel_reason_2_radiobtn = 2131362933;
    public static int subs_cancel_reason_3 = 2131362934;
    public static int subs_cancel_reason_3_radiobtn = 2131362935;
    public static int subs_cancel_reason_4 = 2131362936;
    public static int subs_cancel_reason_4_radiobtn = 2131362937;
    public static int subs_cancel_reason_btn = 2131362938;
    public static int subs_enter = 2131362939;
    public static int subs_icon = 2131362940;
    public static int subs_item = 2131362941;
    public static int subs_item_app = 2131362942;
    public static int subs_item_card = 2131362943;
    public static int subs_item_des = 2131362944;
    public static int subs_item_div = 2131362945;
    public static int subs_item_pro = 2131362946;
    public static int subs_item_title = 2131362947;
    public static int subs_recyclerview = 2131362948;
    public static int subs_title = 2131362949;
    public static int subs_tv = 2131362950;
    public static int swap = 2131362953;
    public static int sync_account = 2131362955;
    public static int sync_account_hint = 2131362956;
    public static int sync_backup = 2131362957;
    public static int sync_backup_hint = 2131362958;
    public static int tab_text = 2131362960;
    /**
     * The twenty-nine theme_ fields run from 2131362995 to 2131363023 without a gap. Each
     * theme_balance_income_ field is its expense twin plus 4, as in 2131362998 + 4 = 2131363002
     * for _value, because the expense set includes a _group field.
     */
    public static int theme_balance_expense_group = 2131362995;
    public static int theme_balance_expense_img = 2131362996;
    public static int theme_balance_expense_title = 2131362997;
    public static int theme_balance_expense_value = 2131362998;
    public static int theme_balance_income_group = 2131362999;
    public static int theme_balance_income_img = 2131363000;
    public static int theme_balance_income_title = 2131363001;
    public static int theme_balance_income_value = 2131363002;
    public static int theme_balance_total = 2131363003;
    public static int theme_balance_total_amount = 2131363004;
    public static int theme_bottom_group = 2131363005;
    public static int theme_color_rv = 2131363006;
    public static int theme_img = 2131363007;
    public static int theme_item = 2131363008;
    public static int theme_sample_group = 2131363009;
    public static int theme_select = 2131363010;
    public static int theme_select_time_arrow = 2131363011;
    public static int theme_select_time_group = 2131363012;
    public static int theme_select_time_text = 2131363013;
    public static int theme_toolbar_calendar = 2131363014;
    public static int theme_toolbar_calendar_left = 2131363015;
    public static int theme_toolbar_calendar_right = 2131363016;
    public static int theme_toolbar_calendar_text = 2131363017;
    public static int theme_toolbar_side = 2131363018;
    public static int theme_toolbar_title = 2131363019;
    public static int theme_top_bg = 2131363020;
    public static int theme_top_view = 2131363021;
    public static int theme_trans_title = 2131363022;
    public static int theme_vip = 2131363023;
    public static int thinWorm = 2131363024;
    public static int title_about = 2131363029;
    public static int title_data = 2131363030;
    public static int title_general = 2131363031;
    public static int toolbar = 2131363034;
    public static int toolbar_back = 2131363035;
    public static int toolbar_edittext = 2131363036;
    public static int toolbar_page_indicator = 2131363037;
    public static int toolbar_right_area = 2131363038;
    /**
     * toolbar_right_btn holds 2131363039, one below toolbar_right_btn0, because a name that is a
     * prefix of another sorts first. The numbered buttons follow at 2131363040 to 2131363042.
     */
    public static int toolbar_right_btn = 2131363039;
    public static int toolbar_right_btn0 = 2131363040;
    public static int toolbar_right_btn1 = 2131363041;
    public static int toolbar_right_btn2 = 2131363042;
    public static int toolbar_title = 2131363043;
    public static int top = 2131363044;
    public static int trans_appbar = 2131363047;
    /**
     * The trans_balance_ income fields are their expense twins plus 3, not plus 4 as in the theme_
     * set, because no trans_balance_expense_group exists. For example, trans_balance_income_value
     * is 2131363051 + 3 = 2131363054.
     */
    public static int trans_balance_card_group = 2131363048;
    public static int trans_balance_expense_img = 2131363049;
    public static int trans_balance_expense_title = 2131363050;
    public static int trans_balance_expense_value = 2131363051;
    public static int trans_balance_income_img = 2131363052;
    public static int trans_balance_income_title = 2131363053;
    public static int trans_balance_income_value = 2131363054;
    public static int trans_balance_total = 2131363055;
    public static int trans_balance_total_group = 2131363056;
    /**
     * The fifty-eight trans_ fields make one unbroken run from 2131363047 to 2131363104.
     * trans_day_item_loop_mark falls between _icon and _title only because of its spelling.
     */
    public static int trans_day_head = 2131363057;
    public static int trans_day_head_date = 2131363058;
    public static int trans_day_head_total = 2131363059;
    public static int trans_day_item = 2131363060;
    public static int trans_day_item_amount = 2131363061;
    public static int trans_day_item_des = 2131363062;
    public static int trans_day_item_div = 2131363063;
    public static int trans_day_item_icon = 2131363064;
    public static int trans_day_item_loop_mark = 2131363065;
    public static int trans_day_item_title = 2131363066;
    public static int trans_expense_card = 2131363067;
    public static int trans_income_card = 2131363068;
    /**
     * trans_month_item and trans_week_item share the suffixes _arrow, _bottom_div, _img_expense,
     * _img_income, _text_div, _text_expense, _text_income and _total. The month set adds _month
     * and _year, and the week set adds _week_end, _week_mid and _week_start.
     */
    public static int trans_month_item = 2131363069;
    public static int trans_month_item_arrow = 2131363070;
    public static int trans_month_item_bottom_div = 2131363071;
    public static int trans_month_item_img_expense = 2131363072;
    public static int trans_month_item_img_income = 2131363073;
    public static int trans_month_item_month = 2131363074;
    public static int trans_month_item_text_div = 2131363075;
    public static int trans_month_item_text_expense = 2131363076;
    public static int trans_month_item_text_income = 2131363077;
    public static int trans_month_item_total = 2131363078;
    public static int trans_month_item_year = 2131363079;
    public static int trans_recyclerview = 2131363080;
    public static int trans_recyclerview_group = 2131363081;
    public static int trans_recyclerview_top_group = 2131363082;
    public static int trans_select_time_arrow = 2131363083;
    public static int trans_select_time_group = 2131363084;
    public static int trans_select_time_text = 2131363085;
    public static int trans_toolbar_calendar = 2131363086;
    public static int trans_toolbar_calendar_left = 2131363087;
    public static int trans_toolbar_calendar_right = 2131363088;
    public static int trans_toolbar_calendar_text = 2131363089;
    public static int trans_toolbar_side = 2131363090;
    public static int trans_toolbar_title = 2131363091;
    public static int trans_toolbar_vip = 2131363092;
    public static int trans_week_item = 2131363093;
    public static int trans_week_item_arrow = 2131363094;
    public static int trans_week_item_bottom_div = 2131363095;
    public static int trans_week_item_img_expense = 2131363096;
    public static int trans_week_item_img_income = 2131363097;
    public static int trans_week_item_text_div = 2131363098;
    public static int trans_week_item_text_expense = 2131363099;
    public static int trans_week_item_text_income = 2131363100;
    public static int trans_week_item_total = 2131363101;
    /**
     * The week fields rise in the order end, mid, start (2131363102, 2131363103, 2131363104)
     * because of their spelling, so their numeric order is the reverse of start to end.
     */
    public static int trans_week_item_week_end = 2131363102;
    public static int trans_week_item_week_mid = 2131363103;
    public static int trans_week_item_week_start = 2131363104;
    /**
     * tvBubble, tvBubble_group and tvContent sort ahead of the tv_ names because capital letters
     * have lower codes than the underscore. They hold 2131363116 to 2131363118, below
     * tv_password_1 at 2131363121.
     */
    public static int tvBubble = 2131363116;
    public static int tvBubble_group = 2131363117;
    public static int tvContent = 2131363118;
    public static int tv_password_1 = 2131363121;
    public static int tv_password_2 = 2131363122;
    public static int tv_password_3 = 2131363123;
    public static int tv_password_4 = 2131363124;
    public static int tv_vip_join_btn = 2131363125;
    public static int v_password_1 = 2131363132;
    public static int v_password_2 = 2131363133;
    public static int v_password_3 = 2131363134;
    public static int v_password_4 = 2131363135;
    public static int v_progress_highlight = 2131363136;
    public static int vertical = 2131363137;
    /**
     * The twenty-three vip_ fields run without a gap from 2131363150 to 2131363172. Each
     * _price_selected field is its _price field plus 1, as in 2131363170 + 1 = 2131363171 for the
     * year pair.
     */
    public static int vip_all_loading = 2131363150;
    public static int vip_already_layout = 2131363151;
    public static int vip_billing_layout = 2131363152;
    public static int vip_btn = 2131363153;
    public static int vip_btn_text = 2131363154;
    public static int vip_detail = 2131363155;
    public static int vip_feature_banner = 2131363156;
    public static int vip_indicator = 2131363157;
    public static int vip_indicator_group = 2131363158;
    public static int vip_lifetime_desc = 2131363159;
    public static int vip_lifetime_price = 2131363160;
    public static int vip_lifetime_price_selected = 2131363161;
    public static int vip_lifetime_title = 2131363162;
    public static int vip_month_loading = 2131363163;
    public static int vip_month_price = 2131363164;
    public static int vip_month_price_selected = 2131363165;
    public static int vip_month_title = 2131363166;
    public static int vip_title_top = 2131363167;
    public static int vip_year_desc = 2131363168;
    public static int vip_year_loading = 2131363169;
    public static int vip_year_price = 2131363170;
    public static int vip_year_price_selected = 2131363171;
    public static int vip_year_title = 2131363172;
    public static int week_enter = 2131363176;
    public static int week_img = 2131363177;
    public static int week_tv = 2131363178;
    public static int week_tv_desc = 2131363179;
    public static int worm = 2131363186;
    public static int year_desc_s = 2131363192;
    public static int year_selected = 2131363193;
    /**
     * This last field holds the largest value in the table. Integer.MAX_VALUE, 2147483647, leaves
     * 2147483647 - 2131363194 = 16120453 of headroom above it before an int would overflow.
     */
    public static int yearly_unselected = 2131363194;

}
