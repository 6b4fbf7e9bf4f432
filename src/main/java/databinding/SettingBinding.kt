package databinding

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

/**
 * The views of layout_settings that SettingActivity reads after binding.
 */
data class SettingBinding(
    val currency_tv_desc: TextView,
    val dark_enter: CompoundButton,
    val date_tv_desc: TextView,
    val numb_tv_desc: TextView,
    val setting_backup_layout: View,
    val setting_currency_layout: View,
    val setting_dark_layout: View,
    val setting_date_layout: View,
    val setting_export_layout: View,
    val setting_language_layout: View,
    val setting_mon_layout: View,
    val setting_more_app_layout: View,
    val setting_numb_layout: View,
    val setting_policy_layout: View,
    val setting_rate_us_layout: View,
    val setting_share_layout: View,
    val setting_subs_layout: View,
    val setting_version: TextView,
    val setting_week_layout: View,
    val statusbar_holder: View,
    val week_tv_desc: TextView
)
