/*
 * Maps names of the app's string resources to their Android resource ids as int fields, so code
 * can pass an id wherever the platform wants a string resource. Most fields take a literal;
 * budget_amount_invalid and budget_format_invalid instead copy their values from R.string when the
 * class is initialized. A field holds only an id. Turning it into text takes a resource lookup
 * with that id. The ids are unique but not evenly spaced, and where a name ends in a number, that
 * number often does not follow the id order.
 */
package com.manager.money;

/**
 * Because the class is abstract it cannot be created with new, and it declares no instance
 * members, so every field is read through the class name, as in StringIds.account.
 */
public abstract class StringIds {
    /**
     * No field is final. Each read therefore fetches the current value at run time, any code in
     * the program can assign a new one, and no field can serve as a case label in a switch, which
     * needs a constant expression.
     */
    public static int account = 2131951643;
    public static int account_asset = 2131951644;
    public static int account_asset_add = 2131951645;
    public static int account_asset_edit = 2131951646;
    public static int account_balance = 2131951647;
    public static int account_balance_original = 2131951648;
    public static int account_icon = 2131951649;
    public static int account_liability = 2131951650;
    public static int account_liability_add = 2131951651;
    public static int account_liability_edit = 2131951652;
    public static int account_name = 2131951653;
    public static int account_name_hint = 2131951654;
    public static int account_owed_original = 2131951655;
    public static int account_pre_name_cash = 2131951656;
    public static int account_pre_name_credit_card = 2131951657;
    public static int account_pre_name_debit_card = 2131951658;
    public static int account_pre_name_paypal = 2131951659;
    /**
     * Neighbouring ids are not always one apart. action_send_email is 2131951661 and the next
     * field, app_exit, is 2131951663. Code must never derive one id by adding an offset to another
     * unless the pair below is shown to be consecutive.
     */
    public static int action_export = 2131951660;
    public static int action_send_email = 2131951661;
    public static int app_exit = 2131951663;
    public static int app_name = 2131951664;
    /**
     * bottom_report is 2131951679 and bottom_trans is 2131951681, and budget_add then jumps to
     * 2131951687. A loop that steps one at a time from bottom_budget would reach values that no
     * field here names.
     */
    public static int bottom_budget = 2131951677;
    public static int bottom_mine = 2131951678;
    public static int bottom_report = 2131951679;
    public static int bottom_trans = 2131951681;
    public static int budget_add = 2131951687;
    /**
     * This field and the next copy their values from R.string, so they follow whatever R.string
     * holds when StringIds is initialized instead of a written number. Static initializers run in
     * the order they are written. Both are assigned in the same pass as the literal fields around
     * them.
     */
    public static int budget_amount_invalid = R.string.budget_amount_invalid;
    public static int budget_format_invalid = R.string.budget_format_invalid;
    /**
     * budget_amount resumes the literal ids at 2131951688, one above budget_add. The two
     * R.string-backed fields between them do not occupy this run, so budget_add and budget_amount
     * stay consecutive.
     */
    public static int budget_amount = 2131951688;
    public static int budget_archive = 2131951689;
    public static int budget_bubble = 2131951690;
    public static int budget_custom = 2131951691;
    public static int budget_edit = 2131951692;
    public static int budget_empty_action = 2131951693;
    public static int budget_empty_desc = 2131951694;
    public static int budget_exceed = 2131951695;
    public static int budget_for = 2131951696;
    public static int budget_left = 2131951697;
    public static int budget_month = 2131951698;
    public static int budget_name_hint = 2131951699;
    public static int budget_period = 2131951700;
    public static int budget_type = 2131951701;
    public static int budget_unarchive = 2131951702;
    public static int budget_week = 2131951703;
    public static int budget_year = 2131951704;
    /**
     * The month ids follow the text order of their names, not calendar order: 1, 10, 11, 12, then
     * 2 to 9. For example, calendar_month_1 + 1 gives 2131951706, which is calendar_month_10 and
     * not calendar_month_2 (2131951709). Mapping a month number to its id therefore needs an
     * explicit table or a lookup by name, not arithmetic on calendar_month_1.
     */
    public static int calendar_month_1 = 2131951705;
    public static int calendar_month_10 = 2131951706;
    public static int calendar_month_11 = 2131951707;
    public static int calendar_month_12 = 2131951708;
    public static int calendar_month_2 = 2131951709;
    public static int calendar_month_3 = 2131951710;
    public static int calendar_month_4 = 2131951711;
    public static int calendar_month_5 = 2131951712;
    public static int calendar_month_6 = 2131951713;
    public static int calendar_month_7 = 2131951714;
    public static int calendar_month_8 = 2131951715;
    public static int calendar_month_9 = 2131951716;
    /**
     * Unlike the months, the seven week ids run one apart, from 2131951717 to 2131951723. For n
     * from 1 to 7, calendar_week_n equals calendar_week_1 + (n - 1); for example n = 4 gives
     * 2131951720. That holds only while these literals keep their current values.
     */
    public static int calendar_week_1 = 2131951717;
    public static int calendar_week_2 = 2131951718;
    public static int calendar_week_3 = 2131951719;
    public static int calendar_week_4 = 2131951720;
    public static int calendar_week_5 = 2131951721;
    public static int calendar_week_6 = 2131951722;
    public static int calendar_week_7 = 2131951723;
    /**
     * category starts a new run at 2131951731, eight above calendar_week_7, so the week ids cannot
     * be extended by adding to the last one.
     */
    public static int category = 2131951731;
    public static int category_all_expense = 2131951732;
    public static int category_all_income = 2131951733;
    public static int category_expense = 2131951734;
    public static int category_icon = 2131951735;
    public static int category_income = 2131951736;
    public static int category_name = 2131951737;
    public static int category_name_hint = 2131951738;
    public static int category_parent_add = 2131951739;
    public static int category_parent_edit = 2131951740;
    /**
     * Each category_pre_name family is a base name followed by numbered variants, and in each
     * family they are consecutive ids. For example, food is 2131951755 and food1 to food8 run
     * 2131951756 to 2131951763. The variant count differs per family, from none for bonus to eight
     * for food, so no shared upper bound applies.
     */
    public static int category_pre_name_allowance = 2131951741;
    public static int category_pre_name_bonus = 2131951742;
    public static int category_pre_name_car = 2131951743;
    public static int category_pre_name_car1 = 2131951744;
    public static int category_pre_name_car2 = 2131951745;
    public static int category_pre_name_education = 2131951746;
    public static int category_pre_name_education1 = 2131951747;
    public static int category_pre_name_education2 = 2131951748;
    public static int category_pre_name_entertainment = 2131951749;
    public static int category_pre_name_entertainment1 = 2131951750;
    public static int category_pre_name_entertainment2 = 2131951751;
    public static int category_pre_name_entertainment3 = 2131951752;
    public static int category_pre_name_entertainment4 = 2131951753;
    public static int category_pre_name_entertainment5 = 2131951754;
    public static int category_pre_name_food = 2131951755;
    public static int category_pre_name_food1 = 2131951756;
    public static int category_pre_name_food2 = 2131951757;
    public static int category_pre_name_food3 = 2131951758;
    public static int category_pre_name_food4 = 2131951759;
    public static int category_pre_name_food5 = 2131951760;
    public static int category_pre_name_food6 = 2131951761;
    public static int category_pre_name_food7 = 2131951762;
    public static int category_pre_name_food8 = 2131951763;
    public static int category_pre_name_healthcare = 2131951764;
    public static int category_pre_name_healthcare1 = 2131951765;
    public static int category_pre_name_healthcare2 = 2131951766;
    public static int category_pre_name_housing = 2131951767;
    public static int category_pre_name_housing1 = 2131951768;
    public static int category_pre_name_housing2 = 2131951769;
    public static int category_pre_name_housing3 = 2131951770;
    public static int category_pre_name_housing4 = 2131951771;
    public static int category_pre_name_investments = 2131951772;
    public static int category_pre_name_other = 2131951773;
    public static int category_pre_name_salary = 2131951774;
    public static int category_pre_name_shopping = 2131951775;
    public static int category_pre_name_shopping1 = 2131951776;
    public static int category_pre_name_shopping2 = 2131951777;
    public static int category_pre_name_shopping3 = 2131951778;
    public static int category_pre_name_shopping4 = 2131951779;
    public static int category_pre_name_shopping5 = 2131951780;
    public static int category_pre_name_transport = 2131951781;
    public static int category_pre_name_transport1 = 2131951782;
    public static int category_pre_name_transport2 = 2131951783;
    public static int category_pre_name_transport3 = 2131951784;
    public static int category_pre_name_transport4 = 2131951785;
    public static int category_sub_add = 2131951786;
    public static int category_sub_edit = 2131951787;
    /**
     * These two fields, like google_api_key and the others named after Google services further
     * down, hold only the ids of string resources. The text itself sits in the resources, and a
     * field's value says nothing about that text.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951793;
    public static int com_google_firebase_crashlytics_version_control_info = 2131951794;
    public static int default_web_client_id = 2131951816;
    public static int delete_success = 2131951817;
    public static int dialog_account_delete = 2131951818;
    public static int dialog_ad_click_title = 2131951819;
    public static int dialog_category_delete = 2131951820;
    public static int dialog_create = 2131951821;
    public static int dialog_delete = 2131951822;
    public static int dialog_delete_hint = 2131951823;
    public static int dialog_feedback_cancel = 2131951824;
    public static int dialog_feedback_hint = 2131951825;
    public static int dialog_feedback_msg = 2131951826;
    public static int dialog_feedback_send = 2131951827;
    public static int dialog_feedback_title = 2131951828;
    /**
     * The fivestar ids run in text order of their suffixes (later, msg, rate_now, title), not in
     * the order a dialog would show them.
     */
    public static int dialog_fivestar_later = 2131951829;
    public static int dialog_fivestar_msg = 2131951830;
    public static int dialog_fivestar_rate_now = 2131951831;
    public static int dialog_fivestar_title = 2131951832;
    public static int dialog_save_need_account = 2131951833;
    public static int dialog_save_need_category = 2131951834;
    public static int disclaimer = 2131951835;
    public static int edit_general = 2131951836;
    public static int edit_loading = 2131951837;
    /**
     * The export period ids sort by name, so export_day30 (2131951896) comes before export_day7
     * (2131951897). Code that lists periods from shortest to longest must order them itself.
     */
    public static int export_all = 2131951894;
    public static int export_custom = 2131951895;
    public static int export_day30 = 2131951896;
    public static int export_day7 = 2131951897;
    public static int export_failed = 2131951898;
    public static int export_format = 2131951899;
    public static int export_nodata = 2131951900;
    public static int export_period = 2131951901;
    public static int export_start = 2131951902;
    public static int export_success = 2131951903;
    public static int family_app = 2131951910;
    public static int feedback = 2131951914;
    public static int file_add_failed = 2131951916;
    public static int gcm_defaultSenderId = 2131951917;
    public static int general = 2131951918;
    public static int global_apply = 2131951919;
    public static int global_cancel = 2131951920;
    public static int global_confirm = 2131951921;
    public static int global_continue = 2131951922;
    public static int global_daily = 2131951923;
    public static int global_delete = 2131951924;
    public static int global_done = 2131951925;
    public static int global_edit = 2131951926;
    public static int global_empty_hint = 2131951927;
    public static int global_loading = 2131951928;
    public static int global_monthly = 2131951929;
    public static int global_name = 2131951930;
    public static int global_save = 2131951931;
    public static int global_share = 2131951932;
    public static int global_weekly = 2131951933;
    public static int global_yearly = 2131951934;
    public static int google_api_key = 2131951935;
    public static int google_app_id = 2131951936;
    public static int google_crash_reporting_api_key = 2131951937;
    public static int google_storage_bucket = 2131951938;
    public static int got_it = 2131951939;
    public static int history_search = 2131951941;
    public static int input_add_new = 2131951943;
    public static int input_camera = 2131951944;
    public static int input_category_guide = 2131951945;
    public static int input_continue = 2131951946;
    public static int input_date = 2131951947;
    public static int input_expense = 2131951948;
    public static int input_guide_amount = 2131951949;
    public static int input_guide_category = 2131951950;
    public static int input_guide_date = 2131951951;
    public static int input_guide_loop = 2131951952;
    public static int input_guide_next = 2131951953;
    public static int input_guide_note = 2131951954;
    public static int input_guide_ok = 2131951955;
    public static int input_guide_pay = 2131951956;
    public static int input_income = 2131951957;
    public static int input_loop = 2131951958;
    public static int input_note = 2131951959;
    public static int input_note_hint = 2131951960;
    public static int input_overview = 2131951961;
    public static int input_pay_from = 2131951962;
    public static int input_pay_to = 2131951963;
    public static int input_payment = 2131951964;
    public static int input_photo = 2131951965;
    public static int input_save_success = 2131951966;
    public static int input_search_no_data = 2131951967;
    public static int input_tran = 2131951968;
    public static int input_tran_edit = 2131951969;
    public static int input_transfer = 2131951970;
    public static int invite_friend_tips = 2131951971;
    public static int language_default = 2131951973;
    public static int later = 2131951974;
    public static int ledger_add = 2131951976;
    public static int ledger_cover = 2131951977;
    public static int ledger_default_name = 2131951978;
    public static int ledger_edit = 2131951979;
    public static int ledger_name = 2131951980;
    public static int ledger_name_hint = 2131951981;
    public static int loading_ads = 2131951983;
    public static int lock = 2131951984;
    public static int lock_finished = 2131951985;
    public static int lock_forget = 2131951986;
    public static int lock_guide = 2131951987;
    public static int lock_guide_ok = 2131951988;
    public static int lock_input_hint = 2131951989;
    /**
     * lock_question1 to lock_question3 are consecutive, 2131951990 to 2131951992, so question n
     * equals lock_question1 + (n - 1) for n from 1 to 3. The next id, lock_question_error, is not
     * a fourth question.
     */
    public static int lock_question1 = 2131951990;
    public static int lock_question2 = 2131951991;
    public static int lock_question3 = 2131951992;
    public static int lock_question_error = 2131951993;
    public static int lock_questions = 2131951994;
    public static int lock_set_passcode = 2131951995;
    public static int lock_set_passcode_des = 2131951996;
    public static int lock_set_passcode_error = 2131951997;
    public static int lock_set_passcode_first = 2131951998;
    public static int lock_set_passcode_second = 2131951999;
    public static int lock_show_passcode = 2131952000;
    public static int lock_show_passcode_des = 2131952001;
    public static int lock_switch = 2131952002;
    public static int lock_switch_des = 2131952003;
    public static int lock_unlock_title = 2131952004;
    public static int loop_delete_msg = 2131952005;
    public static int loop_empty = 2131952006;
    public static int loop_interval = 2131952007;
    public static int loop_quantity = 2131952008;
    /**
     * The loop_type ids follow text order of their names: 1_month, 1_week, 1_year, 2_month,
     * 2_week, 4_week, 6_month, daily, weekdays, weekends. Their values therefore do not rise with
     * interval length, so 2131952009 (one month) comes before 2131952010 (one week).
     */
    public static int loop_type_1_month = 2131952009;
    public static int loop_type_1_week = 2131952010;
    public static int loop_type_1_year = 2131952011;
    public static int loop_type_2_month = 2131952012;
    public static int loop_type_2_week = 2131952013;
    public static int loop_type_4_week = 2131952014;
    public static int loop_type_6_month = 2131952015;
    public static int loop_type_daily = 2131952016;
    public static int loop_type_weekdays = 2131952017;
    public static int loop_type_weekends = 2131952018;
    public static int mine_theme = 2131952057;
    public static int mine_theme_choose = 2131952058;
    public static int msg_intent_failed = 2131952059;
    public static int navigation_ledger = 2131952126;
    public static int navigation_ledger_tour = 2131952127;
    public static int network_error_and_check = 2131952128;
    public static int no_account = 2131952129;
    public static int no_category = 2131952130;
    public static int none_general = 2131952131;
    /**
     * The day ids sort by their three- or four-letter suffixes: fri, mon, sat, sun, thur, tues,
     * wen. Counting from noti_day_fri in weekday order gives the wrong text. Monday is fri + 1
     * (2131952134), but Saturday is fri + 2 (2131952135) and Thursday is fri + 4 (2131952137), so
     * a weekday-to-id mapping must list each field.
     */
    public static int noti_day_fri = 2131952133;
    public static int noti_day_mon = 2131952134;
    public static int noti_day_sat = 2131952135;
    public static int noti_day_sun = 2131952136;
    public static int noti_day_thur = 2131952137;
    public static int noti_day_tues = 2131952138;
    public static int noti_day_wen = 2131952139;
    /**
     * With the values as written, each night id is its matching day id plus 7. noti_day_fri
     * 2131952133 pairs with noti_night_fri 2131952140, and noti_day_wen 2131952139 with
     * noti_night_wen 2131952146. Changing any one literal breaks that pairing for code that relies
     * on it.
     */
    public static int noti_night_fri = 2131952140;
    public static int noti_night_mon = 2131952141;
    public static int noti_night_sat = 2131952142;
    public static int noti_night_sun = 2131952143;
    public static int noti_night_thur = 2131952144;
    public static int noti_night_tues = 2131952145;
    public static int noti_night_wen = 2131952146;
    public static int privacy_policy = 2131952169;
    public static int project_id = 2131952170;
    public static int rate_us_general = 2131952171;
    public static int reminder = 2131952172;
    public static int reminder_daily_notification_title = 2131952173;
    public static int reminder_daily_time_des = 2131952174;
    public static int reminder_daily_time_title = 2131952175;
    public static int reminder_daily_title = 2131952176;
    public static int reminder_quickstart_notification_des = 2131952177;
    public static int reminder_quickstart_notification_title = 2131952178;
    public static int reminder_quickstart_title = 2131952179;
    public static int remove_ads = 2131952180;
    public static int report_expense_category = 2131952181;
    public static int report_expense_ranking = 2131952182;
    public static int report_expense_trending = 2131952183;
    public static int report_income_category = 2131952184;
    public static int report_income_ranking = 2131952185;
    public static int report_income_trending = 2131952186;
    public static int restore = 2131952187;
    public static int selected_title_fmt = 2131952199;
    public static int setting_back = 2131952200;
    public static int setting_dark_mode = 2131952201;
    public static int setting_data = 2131952202;
    public static int setting_date_format = 2131952203;
    public static int setting_default_currency = 2131952204;
    public static int setting_language_choose = 2131952205;
    public static int setting_language_title = 2131952206;
    public static int setting_mon = 2131952207;
    public static int setting_more_app = 2131952208;
    public static int setting_number_format = 2131952209;
    public static int setting_subscription = 2131952210;
    public static int setting_subscription_cancel = 2131952211;
    public static int setting_subscription_cancel_confirm_keyword = 2131952212;
    public static int setting_subscription_cancel_confirm_title = 2131952213;
    public static int setting_subscription_cancel_des = 2131952214;
    /**
     * The four cancel reasons are consecutive, from 2131952215 to 2131952218, so reason n equals
     * setting_subscription_cancel_reason_1 + (n - 1) for n from 1 to 4.
     * setting_subscription_cancel_title follows directly at 2131952219 and must not be read as a
     * fifth reason.
     */
    public static int setting_subscription_cancel_reason_1 = 2131952215;
    public static int setting_subscription_cancel_reason_2 = 2131952216;
    public static int setting_subscription_cancel_reason_3 = 2131952217;
    public static int setting_subscription_cancel_reason_4 = 2131952218;
    public static int setting_subscription_cancel_title = 2131952219;
    public static int setting_subscription_keep = 2131952220;
    public static int setting_subscription_monthly = 2131952221;
    public static int setting_subscription_quarterly = 2131952222;
    public static int setting_subscription_status_active = 2131952223;
    public static int setting_subscription_status_canceled = 2131952224;
    public static int setting_subscription_title = 2131952225;
    public static int setting_subscription_yearly = 2131952226;
    public static int setting_week = 2131952227;
    public static int settings_about = 2131952228;
    public static int settings_general = 2131952229;
    public static int share_app = 2131952230;
    public static int share_app_content = 2131952231;
    public static int status_overdue = 2131952248;
    public static int storage_not_available = 2131952249;
    public static int sync_account = 2131952251;
    public static int sync_account_hint = 2131952252;
    public static int sync_btn_click = 2131952253;
    public static int sync_btn_click_no_backup = 2131952254;
    public static int sync_btn_click_no_login = 2131952255;
    public static int sync_btn_time = 2131952256;
    public static int sync_dialog_backup = 2131952257;
    public static int sync_dialog_choose = 2131952258;
    public static int sync_dialog_logout_ok = 2131952259;
    public static int sync_dialog_logout_title = 2131952260;
    public static int sync_failed = 2131952261;
    public static int sync_login_failed = 2131952262;
    public static int sync_login_success = 2131952263;
    public static int sync_success = 2131952264;
    public static int sync_title = 2131952265;
    public static int toast_feedback_done = 2131952269;
    public static int toast_last_ledger_delete = 2131952270;
    public static int toast_restore = 2131952271;
    public static int toast_save_img_failed = 2131952272;
    public static int trans_total_balance = 2131952273;
    public static int trans_transaction = 2131952274;
    public static int transation_empty_desc = 2131952275;
    public static int transation_empty_sub_desc = 2131952276;
    public static int transation_empty_title = 2131952277;
    /**
     * unknown jumps to 2131952404 from transation_empty_title at 2131952277. This is the largest
     * gap in the list, so the ids here do not fill one unbroken range.
     */
    public static int unknown = 2131952404;
    public static int version_suffix = 2131952408;
    public static int vip_all = 2131952409;
    public static int vip_btn_alreadybuy = 2131952410;
    public static int vip_budget_customized = 2131952411;
    public static int vip_continue = 2131952412;
    public static int vip_detail_desc = 2131952413;
    public static int vip_enjoy_all_themes = 2131952414;
    public static int vip_export_csv = 2131952415;
    public static int vip_join_now = 2131952416;
    public static int vip_join_vip = 2131952417;
    public static int vip_lifetime_desc = 2131952418;
    public static int vip_lock = 2131952419;
    public static int vip_loop = 2131952420;
    public static int vip_mine_btn = 2131952421;
    /**
     * vip_month and vip_year are not adjacent; vip_month is 2131952422 and vip_year 2131952430,
     * with other vip ids between them.
     */
    public static int vip_month = 2131952422;
    public static int vip_more_receipt = 2131952423;
    public static int vip_multi_account = 2131952424;
    public static int vip_multi_ledgers = 2131952425;
    public static int vip_recommend = 2131952426;
    public static int vip_restore = 2131952427;
    public static int vip_sync = 2131952428;
    public static int vip_user = 2131952429;
    public static int vip_year = 2131952430;
    public static int vip_year_desc = 2131952431;
    public static int web_error_msg = 2131952433;
}
