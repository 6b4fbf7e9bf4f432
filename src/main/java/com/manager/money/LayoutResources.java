/*
 * Holds a table of named int constants, one per screen layout, that other code reads by field
 * name, for example LayoutResources.activity_main. The static fields are set when the class is
 * first touched, and they are the only state. Every value has the upper half 0x7f0d, and the lower
 * half rises strictly down the list, so each value is unique. The fields are public and not final,
 * so any code can reassign one.
 */
package com.manager.money;

 /**
  * Being abstract with only static members means the class is never instantiated. Because the
  * fields are non-final, they cannot be used as switch case labels.
  */
 public abstract class LayoutResources {

	/**
	 * The lowest value here: 0x7f0d0000 is 2131558400 in decimal, and adding 0x1c, which is 28,
	 * gives 2131558428.
	 */
	public static int activity_account = 0x7f0d001c;
	public static int activity_billing = 0x7f0d001d;
	public static int activity_budget_add = 0x7f0d001e;
	public static int activity_budget_archive = 0x7f0d001f;
	public static int activity_budget_detail = 0x7f0d0020;
	public static int activity_category = 0x7f0d0021;
	public static int activity_img_preview = 0x7f0d0022;
	public static int activity_input = 0x7f0d0023;
	public static int activity_layout_export = 0x7f0d0024;
	public static int activity_lock_passcode = 0x7f0d0025;
	public static int activity_lock_question = 0x7f0d0026;
	public static int activity_lock_setting = 0x7f0d0027;
	public static int activity_loop = 0x7f0d0028;
	public static int activity_main = 0x7f0d0029;
	public static int activity_reminder_setting = 0x7f0d002a;
	public static int activity_splash = 0x7f0d002b;
	public static int activity_subs_cancel_confirm = 0x7f0d002c;
	public static int activity_subs_cancel_reason = 0x7f0d002d;
	public static int activity_subs_list = 0x7f0d002e;
	public static int activity_sync = 0x7f0d002f;
	/**
	 * The value jumps from 0x2f to 0x49 at this entry. The dialog_ fields then run without a break
	 * up to 0x57.
	 */
	public static int dialog_2level_choose = 0x7f0d0049;
	public static int dialog_account_input = 0x7f0d004a;
	public static int dialog_calendar = 0x7f0d004b;
	public static int dialog_category_input = 0x7f0d004c;
	public static int dialog_common = 0x7f0d004d;
	public static int dialog_common_notoolbar = 0x7f0d004e;
	public static int dialog_error_hint = 0x7f0d004f;
	public static int dialog_exit = 0x7f0d0050;
	public static int dialog_feedback = 0x7f0d0051;
	public static int dialog_five_star = 0x7f0d0052;
	public static int dialog_ledger_input = 0x7f0d0053;
	public static int dialog_lock_guide = 0x7f0d0054;
	public static int dialog_loop_input = 0x7f0d0055;
	public static int dialog_progress_percent = 0x7f0d0056;
	public static int dialog_recyclerview = 0x7f0d0057;
	/**
	 * From 0x64 the values run without a break through fragment_, item_ and layout_ fields up to
	 * 0x9a at layout_webview_progress_bar.
	 */
	public static int fb_native_cta_layout = 0x7f0d0064;
	public static int fragment_budget = 0x7f0d0065;
	public static int fragment_category = 0x7f0d0066;
	public static int fragment_input = 0x7f0d0067;
	public static int fragment_mine = 0x7f0d0068;
	public static int fragment_navigation_drawer = 0x7f0d0069;
	public static int fragment_report = 0x7f0d006a;
	public static int fragment_report_chart = 0x7f0d006b;
	public static int fragment_trans = 0x7f0d006c;
	public static int item_account_add = 0x7f0d0070;
	public static int item_account_content = 0x7f0d0071;
	public static int item_account_title = 0x7f0d0072;
	public static int item_budget = 0x7f0d0073;
	public static int item_calendar_choose_list = 0x7f0d0074;
	public static int item_calendar_day = 0x7f0d0075;
	public static int item_calendar_month = 0x7f0d0076;
	public static int item_calendar_week = 0x7f0d0077;
	public static int item_category_l1 = 0x7f0d0078;
	public static int item_category_l1_add = 0x7f0d0079;
	public static int item_category_l2 = 0x7f0d007a;
	public static int item_category_l2_add = 0x7f0d007b;
	public static int item_choose = 0x7f0d007c;
	public static int item_grid_icon = 0x7f0d007d;
	public static int item_grid_logo = 0x7f0d007e;
	public static int item_ledger_content = 0x7f0d007f;
	public static int item_loop = 0x7f0d0080;
	public static int item_rank = 0x7f0d0081;
	public static int item_setting_choose_list = 0x7f0d0082;
	public static int item_setting_currency_list = 0x7f0d0083;
	public static int item_subs = 0x7f0d0084;
	public static int item_theme_holder = 0x7f0d0085;
	public static int item_theme_list = 0x7f0d0086;
	public static int item_trans_day = 0x7f0d0087;
	public static int item_trans_month = 0x7f0d0088;
	public static int item_trans_week = 0x7f0d0089;
	public static int item_type_choose_list = 0x7f0d008a;
	public static int layout_bottom_ext = 0x7f0d008b;
	public static int layout_calculator = 0x7f0d008c;
	public static int layout_calendar = 0x7f0d008d;
	public static int layout_empty_loading = 0x7f0d008e;
	public static int layout_marker_view = 0x7f0d008f;
	public static int layout_notification_quickstart = 0x7f0d0090;
	public static int layout_notification_quickstart_dark = 0x7f0d0091;
	public static int layout_numpad = 0x7f0d0092;
	public static int layout_password_input = 0x7f0d0093;
	public static int layout_round_corner_bar = 0x7f0d0094;
	public static int layout_settings = 0x7f0d0095;
	public static int layout_sync_progress_bar = 0x7f0d0096;
	public static int layout_tab_item = 0x7f0d0097;
	public static int layout_theme = 0x7f0d0098;
	public static int layout_toolbar = 0x7f0d0099;
	public static int layout_webview_progress_bar = 0x7f0d009a;
	/**
	 * The four popupwindow_ fields take 0x101 to 0x104, above every earlier value in this table.
	 */
	public static int popupwindow_item_account = 0x7f0d0101;
	public static int popupwindow_item_archive = 0x7f0d0102;
	public static int popupwindow_item_budget = 0x7f0d0103;
	public static int popupwindow_item_camera = 0x7f0d0104;
	/**
	 * This is the largest value in the table: 0x7f0d0122 is 2131558690 in decimal.
	 */
	public static int vip_feature_layout = 0x7f0d0122;

}
