/*
 * Holds a flat table of named int constants, one per graphic, that other code reads by field name,
 * for example DrawableResources.ic_action_add. There are no methods, and the only shared state is
 * these static fields. They are set by the class initializer the first time any one of them is
 * touched, so callers need no setup call or call order. Every value has the upper half 0x7f08, and
 * the lower half rises strictly from top to bottom, so no two names share a number and a value
 * maps back to exactly one name. The fields are public and not final, so any code can overwrite
 * one, and every later reader then sees the new number.
 */
package com.manager.money;

 /**
  * Marking the class abstract prevents direct instantiation, and nothing here needs an instance
  * because every member is static. The fields are not final, so they are not compile-time
  * constants. That means they cannot be used as case labels in a switch, and readers load them at
  * run time instead of having them copied into their own class files.
  */
 public abstract class DrawableResources {

	/**
	 * The lowest value in the table: 0x7f080000 is 2131230720 in decimal, and adding the lower
	 * half 0xc5, which is 197, gives 2131230917. That decimal form is what Integer.toString prints
	 * for this field.
	 */
	public static int budget_empty_img = 0x7f0800c5;
	public static int diamond = 0x7f0800e0;
	/**
	 * The value jumps from 0xe0 on the line above to 0x134 here, and from this point the ic_
	 * entries mostly step by one. So ic_account_balance is 2131231028 and ic_account_owed is
	 * 2131231029.
	 */
	public static int ic_account_balance = 0x7f080134;
	public static int ic_account_owed = 0x7f080135;
	public static int ic_action_add = 0x7f080136;
	public static int ic_action_delete = 0x7f080137;
	public static int ic_action_edit = 0x7f080138;
	public static int ic_action_home = 0x7f080139;
	public static int ic_ad = 0x7f08013a;
	/**
	 * The step here is two, from 0x13a to 0x13c, and a later step from 0x13d to 0x13f is also two.
	 * Even with such steps, alphabetical order of the names still matches numeric order of the
	 * values across the whole table.
	 */
	public static int ic_arrow_back_black_24dp = 0x7f08013c;
	public static int ic_arrow_down = 0x7f08013d;
	public static int ic_arrow_down_v2 = 0x7f08013f;
	public static int ic_arrow_left = 0x7f080140;
	public static int ic_arrow_right = 0x7f080141;
	public static int ic_arrow_up = 0x7f080142;
	public static int ic_arrow_up_v2 = 0x7f080143;
	public static int ic_baseline_arrow_downward_24 = 0x7f080144;
	public static int ic_bitmap_rank_holder = 0x7f080145;
	/**
	 * Each normal/selected pair in this block differs by exactly one. For example,
	 * ic_bottom_mine_normal is 0x7f08014c and ic_bottom_mine_selected is 0x7f08014d.
	 */
	public static int ic_bottom_add = 0x7f080146;
	public static int ic_bottom_add_shadow = 0x7f080147;
	public static int ic_bottom_bg = 0x7f080148;
	public static int ic_bottom_budget_normal = 0x7f080149;
	public static int ic_bottom_budget_selected = 0x7f08014a;
	public static int ic_bottom_button_bg = 0x7f08014b;
	public static int ic_bottom_mine_normal = 0x7f08014c;
	public static int ic_bottom_mine_selected = 0x7f08014d;
	public static int ic_bottom_report_normal = 0x7f08014e;
	public static int ic_bottom_report_selected = 0x7f08014f;
	public static int ic_bottom_trans_normal = 0x7f080150;
	public static int ic_bottom_trans_selected = 0x7f080151;
	public static int ic_budget_add = 0x7f080152;
	public static int ic_budget_archive = 0x7f080153;
	public static int ic_budget_icon = 0x7f080154;
	public static int ic_budget_period = 0x7f080155;
	public static int ic_budget_unarchive = 0x7f080156;
	/**
	 * The three check icons take consecutive values 0x15d to 0x15f, and the three close icons take
	 * 0x162 to 0x164. Lookups by name are unaffected by the step of three between the two groups.
	 */
	public static int ic_check_accent_24dp = 0x7f08015d;
	public static int ic_check_black_24dp = 0x7f08015e;
	public static int ic_check_white_24dp = 0x7f08015f;
	public static int ic_close_black_24dp = 0x7f080162;
	public static int ic_close_grey_24dp = 0x7f080163;
	public static int ic_close_white_24dp = 0x7f080164;
	public static int ic_dialog_close = 0x7f080165;
	public static int ic_dialog_setting = 0x7f080166;
	public static int ic_digit_del = 0x7f080167;
	public static int ic_digit_done = 0x7f080168;
	public static int ic_digit_minus = 0x7f080169;
	public static int ic_digit_plus = 0x7f08016a;
	public static int ic_empty = 0x7f08016b;
	public static int ic_error_hint = 0x7f08016c;
	public static int ic_guide_home = 0x7f08016d;
	public static int ic_input_camera = 0x7f08016f;
	public static int ic_input_category = 0x7f080170;
	public static int ic_input_close = 0x7f080171;
	public static int ic_input_date = 0x7f080172;
	public static int ic_input_date_icon = 0x7f080173;
	/**
	 * Across this block, each numbered entry equals ic_input_guide_bubble_bottom (0x7f080174) plus
	 * its number. For example, text_1 is 0x7f080175 and text_6 is 0x7f08017a, with the top bubble
	 * following at 0x17b.
	 */
	public static int ic_input_guide_bubble_bottom = 0x7f080174;
	public static int ic_input_guide_bubble_text_1 = 0x7f080175;
	public static int ic_input_guide_bubble_text_2 = 0x7f080176;
	public static int ic_input_guide_bubble_text_3 = 0x7f080177;
	public static int ic_input_guide_bubble_text_4 = 0x7f080178;
	public static int ic_input_guide_bubble_text_5 = 0x7f080179;
	public static int ic_input_guide_bubble_text_6 = 0x7f08017a;
	public static int ic_input_guide_bubble_top = 0x7f08017b;
	public static int ic_input_loop = 0x7f08017c;
	public static int ic_input_loop_count = 0x7f08017d;
	public static int ic_input_loop_icon = 0x7f08017e;
	public static int ic_input_note = 0x7f08017f;
	public static int ic_input_payment = 0x7f080180;
	public static int ic_input_photo = 0x7f080181;
	public static int ic_input_to_wallet = 0x7f080182;
	public static int ic_item_add = 0x7f080183;
	public static int ic_item_drag = 0x7f080184;
	public static int ic_item_more = 0x7f080185;
	public static int ic_ledger_add = 0x7f080187;
	public static int ic_ledger_add_v2 = 0x7f080188;
	public static int ic_ledger_icon = 0x7f080189;
	public static int ic_lock_passcode = 0x7f08018a;
	public static int ic_loop_mark = 0x7f08018b;
	public static int ic_mine_account = 0x7f08018f;
	public static int ic_mine_category = 0x7f080190;
	public static int ic_mine_lock = 0x7f080191;
	public static int ic_mine_loop = 0x7f080192;
	public static int ic_mine_reminder = 0x7f080193;
	public static int ic_mine_setting = 0x7f080194;
	public static int ic_mine_sync = 0x7f080195;
	public static int ic_mine_theme = 0x7f080196;
	/**
	 * The step of five from ic_mine_theme (0x196) to ic_notification (0x19b) keeps the ordering
	 * strictly rising, which is all that lookups by value rely on.
	 */
	public static int ic_notification = 0x7f08019b;
	public static int ic_notification_close = 0x7f08019c;
	public static int ic_notification_close_dark = 0x7f08019d;
	public static int ic_pro = 0x7f08019e;
	public static int ic_pro_bg = 0x7f08019f;
	public static int ic_rank_holder = 0x7f0801a0;
	public static int ic_settings_backup = 0x7f0801a2;
	public static int ic_settings_curr = 0x7f0801a3;
	public static int ic_settings_dark_mode = 0x7f0801a4;
	public static int ic_settings_date = 0x7f0801a5;
	public static int ic_settings_export = 0x7f0801a6;
	public static int ic_settings_month = 0x7f0801a7;
	public static int ic_settings_more_app = 0x7f0801a8;
	public static int ic_settings_numb = 0x7f0801a9;
	public static int ic_settings_policy = 0x7f0801aa;
	public static int ic_settings_rateus = 0x7f0801ab;
	public static int ic_settings_share = 0x7f0801ac;
	public static int ic_settings_subscription = 0x7f0801ad;
	public static int ic_settings_week = 0x7f0801ae;
	public static int ic_side_menu = 0x7f0801af;
	public static int ic_splash_bg = 0x7f0801b0;
	public static int ic_splash_tagline = 0x7f0801b1;
	public static int ic_splash_title = 0x7f0801b2;
	/**
	 * The same offset pattern holds here: ic_subs_confirm_n equals 0x7f0801b3 plus n for n from 1
	 * to 4. So ic_subs_confirm_1 is 0x7f0801b4 and ic_subs_confirm_4 is 0x7f0801b7.
	 */
	public static int ic_subs_confirm_1 = 0x7f0801b4;
	public static int ic_subs_confirm_2 = 0x7f0801b5;
	public static int ic_subs_confirm_3 = 0x7f0801b6;
	public static int ic_subs_confirm_4 = 0x7f0801b7;
	public static int ic_sync_account = 0x7f0801b8;
	public static int ic_sync_loading = 0x7f0801b9;
	public static int ic_sync_loading_bg = 0x7f0801ba;
	public static int ic_trans_expense = 0x7f0801bb;
	public static int ic_trans_income = 0x7f0801bc;
	public static int ic_triangle = 0x7f0801bd;
	public static int ic_triangle2 = 0x7f0801be;
	public static int ic_vip = 0x7f0801bf;
	public static int ic_vip_front_bg = 0x7f0801c0;
	public static int ic_vip_front_bottom = 0x7f0801c1;
	public static int ic_vip_front_close = 0x7f0801c2;
	public static int ic_vip_front_icon = 0x7f0801c3;
	public static int img_add_white_img = 0x7f0801d0;
	public static int ledger_tour = 0x7f0801d2;
	public static int lock_dialog_top = 0x7f0801d3;
	/**
	 * The value jumps from 0x1d3 to 0x1f5 at this entry, and the two star fields sit one apart, as
	 * do the two navigation_top_img fields below at 0x21d and 0x21e.
	 */
	public static int mrb_star_border_icon_black_36dp = 0x7f0801f5;
	public static int mrb_star_icon_black_36dp = 0x7f0801f6;
	public static int navigation_top_img_dark = 0x7f08021d;
	public static int navigation_top_img_white = 0x7f08021e;
	/**
	 * The six progress_ fields run from 0x23f to 0x244 without a break, and the res_ block that
	 * follows continues the count from 0x245.
	 */
	public static int progress_bg = 0x7f08023f;
	public static int progress_float_highlight = 0x7f080240;
	public static int progress_sync_bg = 0x7f080241;
	public static int progress_sync_float_highlight = 0x7f080242;
	public static int progress_sync_line_bg = 0x7f080243;
	public static int progress_thumb = 0x7f080244;
	/**
	 * The res_ block runs from 0x245 here to 0x28b at res_transport_truck with no gaps. That is
	 * 0x28b minus 0x245, which is 70, plus one, giving 71 consecutive values across 71 fields.
	 */
	public static int res_account_asset = 0x7f080245;
	public static int res_account_card = 0x7f080246;
	public static int res_account_cash = 0x7f080247;
	public static int res_account_credit = 0x7f080248;
	public static int res_account_liability = 0x7f080249;
	public static int res_account_paypal = 0x7f08024a;
	public static int res_all_ex = 0x7f08024b;
	public static int res_all_in = 0x7f08024c;
	public static int res_car_car = 0x7f08024d;
	public static int res_car_fuel = 0x7f08024e;
	public static int res_car_parking = 0x7f08024f;
	public static int res_education_book = 0x7f080250;
	public static int res_education_education = 0x7f080251;
	public static int res_education_school = 0x7f080252;
	public static int res_education_self_development = 0x7f080253;
	public static int res_entertainment_entertainment = 0x7f080254;
	public static int res_entertainment_games = 0x7f080255;
	public static int res_entertainment_movie = 0x7f080256;
	public static int res_entertainment_music = 0x7f080257;
	public static int res_entertainment_party = 0x7f080258;
	public static int res_entertainment_video = 0x7f080259;
	public static int res_food_alcohol = 0x7f08025a;
	public static int res_food_breakfast = 0x7f08025b;
	public static int res_food_coffee = 0x7f08025c;
	public static int res_food_dinner = 0x7f08025d;
	public static int res_food_eating_out = 0x7f08025e;
	public static int res_food_food = 0x7f08025f;
	public static int res_food_lunch = 0x7f080260;
	public static int res_food_restaurant = 0x7f080261;
	public static int res_food_snacks = 0x7f080262;
	public static int res_healthcare_healthcare = 0x7f080263;
	public static int res_healthcare_hospital = 0x7f080264;
	public static int res_healthcare_medicine = 0x7f080265;
	public static int res_housing_electriity = 0x7f080266;
	public static int res_housing_furniture = 0x7f080267;
	public static int res_housing_groceries = 0x7f080268;
	public static int res_housing_house_repair = 0x7f080269;
	public static int res_housing_housing = 0x7f08026a;
	public static int res_housing_rent = 0x7f08026b;
	public static int res_housing_water = 0x7f08026c;
	/**
	 * This entry sits between the housing and income fields at 0x26d because the values follow
	 * alphabetical order of the full name, not grouping by prefix.
	 */
	public static int res_icon_bg = 0x7f08026d;
	public static int res_income_allowance = 0x7f08026e;
	public static int res_income_bonus = 0x7f08026f;
	public static int res_income_investments = 0x7f080270;
	public static int res_income_other = 0x7f080271;
	public static int res_income_salary = 0x7f080272;
	public static int res_income_transfer = 0x7f080273;
	public static int res_ledger_business = 0x7f080274;
	public static int res_ledger_car = 0x7f080275;
	public static int res_ledger_daliy = 0x7f080276;
	public static int res_ledger_home = 0x7f080277;
	public static int res_ledger_kid = 0x7f080278;
	public static int res_ledger_travel = 0x7f080279;
	public static int res_ledger_trip = 0x7f08027a;
	public static int res_none = 0x7f08027b;
	public static int res_shopping_accessories = 0x7f08027c;
	public static int res_shopping_clothing = 0x7f08027d;
	public static int res_shopping_electronic = 0x7f08027e;
	public static int res_shopping_makeup = 0x7f08027f;
	public static int res_shopping_shoes = 0x7f080280;
	public static int res_shopping_shopping = 0x7f080281;
	public static int res_theme_bg_2001 = 0x7f080282;
	public static int res_theme_bg_2001_sample = 0x7f080283;
	public static int res_transport_bus = 0x7f080284;
	public static int res_transport_ferry = 0x7f080285;
	public static int res_transport_subway = 0x7f080286;
	public static int res_transport_taxi = 0x7f080287;
	public static int res_transport_train = 0x7f080288;
	public static int res_transport_tram = 0x7f080289;
	public static int res_transport_transport = 0x7f08028a;
	public static int res_transport_truck = 0x7f08028b;
	/**
	 * From here the count continues unbroken through the ripple_, selector_ and shape_ fields,
	 * from 0x28c up to 0x2c2 at shape_radiu_4dp_grey_bg.
	 */
	public static int ripple_cycle = 0x7f08028c;
	public static int ripple_cycle_20dp = 0x7f08028d;
	public static int ripple_cycle_8dp = 0x7f08028e;
	public static int ripple_cycle_black = 0x7f08028f;
	public static int ripple_cycle_black_16dp = 0x7f080290;
	public static int ripple_cycle_black_20dp = 0x7f080291;
	public static int ripple_cycle_black_30dp = 0x7f080292;
	/**
	 * The four numbered selector fields equal 0x7f080292 plus their number, so selector_bottom_1
	 * is 0x7f080293 and selector_bottom_4 is 0x7f080296.
	 */
	public static int selector_bottom_1 = 0x7f080293;
	public static int selector_bottom_2 = 0x7f080294;
	public static int selector_bottom_3 = 0x7f080295;
	public static int selector_bottom_4 = 0x7f080296;
	public static int selector_button = 0x7f080297;
	public static int selector_export_text_bg = 0x7f080298;
	public static int selector_long_theme_button_bg = 0x7f080299;
	public static int selector_theme_button_bg = 0x7f08029a;
	public static int selector_theme_long_button = 0x7f08029b;
	public static int shape_btn_accent = 0x7f08029c;
	public static int shape_btn_disable = 0x7f08029d;
	public static int shape_btn_disable_long = 0x7f08029e;
	public static int shape_btn_disable_v2 = 0x7f08029f;
	public static int shape_button_guide_7dp = 0x7f0802a0;
	public static int shape_button_normal_1_3dp = 0x7f0802a1;
	public static int shape_button_theme_1_3dp = 0x7f0802a2;
	public static int shape_button_theme_2_3dp = 0x7f0802a3;
	public static int shape_button_theme_3_3dp = 0x7f0802a4;
	public static int shape_button_transparent_1_3dp = 0x7f0802a5;
	public static int shape_button_transparent_1_7dp = 0x7f0802a6;
	public static int shape_calendar_button_4dp_bg = 0x7f0802a7;
	public static int shape_calendar_top_radiu_12dp = 0x7f0802a8;
	public static int shape_card_outline_8dp = 0x7f0802a9;
	public static int shape_cta_round_btn_green = 0x7f0802aa;
	public static int shape_cta_round_btn_orange = 0x7f0802ab;
	public static int shape_cursor_color = 0x7f0802ac;
	public static int shape_dialog_radiu_12dp = 0x7f0802ad;
	public static int shape_disable_button_6dp_bg = 0x7f0802ae;
	public static int shape_disable_theme_button_bg = 0x7f0802af;
	public static int shape_edittext_bg = 0x7f0802b0;
	public static int shape_edittext_click_bg = 0x7f0802b1;
	public static int shape_edittext_error_bg = 0x7f0802b2;
	public static int shape_icon_bg = 0x7f0802b3;
	public static int shape_input_red_round = 0x7f0802b4;
	public static int shape_input_round = 0x7f0802b5;
	public static int shape_ledger_selected = 0x7f0802b6;
	public static int shape_line_chart_value_bg = 0x7f0802b7;
	public static int shape_long_normal_button_bg = 0x7f0802b8;
	public static int shape_long_theme_bg_100_button_bg = 0x7f0802b9;
	public static int shape_long_theme_button_bg = 0x7f0802ba;
	public static int shape_notification_btn = 0x7f0802bb;
	public static int shape_oval_button_bg = 0x7f0802bc;
	public static int shape_oval_theme_add_btn = 0x7f0802bd;
	public static int shape_oval_theme_select_btn = 0x7f0802be;
	public static int shape_popupmenu_bg = 0x7f0802bf;
	public static int shape_question_edt_grey = 0x7f0802c0;
	public static int shape_radiu_12dp_grey_bg = 0x7f0802c1;
	public static int shape_radiu_4dp_grey_bg = 0x7f0802c2;
	/**
	 * At this entry, 0x2c4 follows 0x2c2 with a step of two, and a second step of two occurs at
	 * shape_vip_action_bg, from 0x2d2 to 0x2d4.
	 */
	public static int shape_rank_div = 0x7f0802c4;
	public static int shape_round_blue_dark = 0x7f0802c5;
	public static int shape_round_corner_solide = 0x7f0802c6;
	public static int shape_round_corner_solide_dark = 0x7f0802c7;
	public static int shape_round_red = 0x7f0802c8;
	public static int shape_round_text_second_color = 0x7f0802c9;
	public static int shape_round_white = 0x7f0802ca;
	public static int shape_shadow_down_up = 0x7f0802cb;
	public static int shape_shadow_up_down = 0x7f0802cc;
	public static int shape_spinner_radiu_4dp_white_bg = 0x7f0802cd;
	public static int shape_theme_1_3dp = 0x7f0802ce;
	public static int shape_theme_1_3dp_left = 0x7f0802cf;
	public static int shape_theme_1_3dp_right = 0x7f0802d0;
	public static int shape_theme_2_3dp = 0x7f0802d1;
	public static int shape_theme_3_3dp = 0x7f0802d2;
	public static int shape_vip_action_bg = 0x7f0802d4;
	public static int shape_vip_desc_bg = 0x7f0802d5;
	public static int shape_vip_disable = 0x7f0802d6;
	public static int shape_vip_front_icon_bg = 0x7f0802d7;
	public static int shape_vip_item_selected = 0x7f0802d8;
	public static int shape_vip_item_unselected = 0x7f0802d9;
	public static int shape_white_button_bg = 0x7f0802da;
	/**
	 * The four trans_empty_img fields take 0x2fa to 0x2fd in the same first/second, bottom/top
	 * order as their names.
	 */
	public static int trans_empty_img_first_bottom = 0x7f0802fa;
	public static int trans_empty_img_first_top = 0x7f0802fb;
	public static int trans_empty_img_second_bottom = 0x7f0802fc;
	public static int trans_empty_img_second_top = 0x7f0802fd;
	/**
	 * The vip_ block runs from 0x356 to 0x366 with no gaps, giving 17 fields. It ends the table at
	 * vip_vip, the largest value, which is 2131231590 in decimal.
	 */
	public static int vip_budget_customized = 0x7f080356;
	public static int vip_enjoy_themes = 0x7f080357;
	public static int vip_export_csv = 0x7f080358;
	public static int vip_gradient_btn = 0x7f080359;
	public static int vip_item = 0x7f08035a;
	public static int vip_lock = 0x7f08035b;
	public static int vip_loop = 0x7f08035c;
	public static int vip_mine_bg = 0x7f08035d;
	public static int vip_more_receipt = 0x7f08035e;
	public static int vip_multi_account = 0x7f08035f;
	public static int vip_multi_ledgers = 0x7f080360;
	public static int vip_remove_ads = 0x7f080361;
	public static int vip_sync = 0x7f080362;
	public static int vip_top_left = 0x7f080363;
	public static int vip_top_left_v2 = 0x7f080364;
	public static int vip_v = 0x7f080365;
	public static int vip_vip = 0x7f080366;

}
