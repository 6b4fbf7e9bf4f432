/*
 * Runs the settings screen for the current ledger. It shows the ledger's week start, currency,
 * number format and date format, and opens a picker dialog for each of them. It also has entries
 * for subscriptions, export, the policy page, rating, more apps, sharing, dark mode and language.
 * initView must run first: it checks the layout, builds the binding, wires one shared click
 * handler and fills each description line from MoneyDataManager's current ledger. Each picker
 * keeps its selection in Ref.IntRef boxes that the adapter's SelectionCallback and the OK listener
 * both hold. The OK listener receives a SettingItemClickListener carrying this activity and a
 * small integer.
 */
package com.manager.money.activity

import app.picker.OptionListAdapter
import app.picker.SettingListAdapter
import app.analytics.AnalyticsLogger
import app.analytics.RemoteConfigSetup
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.SelectionCallback
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.manager.money.App
import com.manager.money.MoneyDataManager
import com.manager.money.R
import com.manager.money.base.BaseActivity
import com.manager.money.model.CurrencyData
import com.manager.money.view.CustomDialog
import com.manager.money.view.ToolbarView
import app.settings.OptionLists
import databinding.SettingBinding
import dialog.AlertBuilder as ShareDialogBuilder
import events.BusEvent
import kotlin.jvm.internal.Ref
import app.dialog.AdManager
import app.dialog.CurrencyClickListener
import app.dialog.DateFormatClickListener
import app.dialog.DialogBuilder
import app.dialog.LocaleUtils
import app.dialog.NumFormatClickListener
import app.dialog.RatingDialogs
import app.dialog.WeekStartClickListener
import java.util.Calendar
import java.util.Locale

/**
 * Acts as its own View.OnClickListener, so every settings row goes through onClick and is told
 * apart by view id.
 */
class SettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned only in initView, so any update* method called earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SettingBinding
    override fun isAccountManagerActivity(): Boolean {
        return true
    }

    override fun getResID(): Int {return R.layout.layout_settings}
    /**
     * Shows the subscription row if the user already bought a subscription or the debug flag is
     * set, and hides it otherwise. The show event is logged on every call that finds the row
     * visible, both from initView and from bus code 104.
     */
    fun updateSubscriptionVisibility() {
        val isSub = App.componentHolder.getInstance().userPrefs.subsAlreadyBuy || App.componentHolder.getInstance().userPrefs.userDebug
        binding.setting_subs_layout.visibility = if (isSub) View.VISIBLE else View.GONE
        if (isSub) {
            AnalyticsLogger.instance.getInstance().logEvent("me_setting_subscription_show")
        }
    }

    /**
     * Looks the toolbar up on the passed-in view rather than through the binding, because the
     * binding holds no toolbar field.
     */
    fun initToolbar(view: View) {
        val toolbarView = view.findViewById<ToolbarView>(R.id.toolbar)
        toolbarView.setToolbarTitle(R.string.settings_general)
        toolbarView.setOnToolbarClickListener(SettingToolbarListener(this))
    }

    override fun initView(view: View) {
        val root = view.findViewById<View>(R.id.binding_root)
        // Every view of the settings layout must be present; the first missing one is reported
        val requiredIds = intArrayOf(
            R.id.backup_img, R.id.backup_tv, R.id.business_enter, R.id.currency_enter,
            R.id.currency_img, R.id.currency_tv, R.id.currency_tv_desc, R.id.dark_enter,
            R.id.dark_img, R.id.dark_tv, R.id.dark_tv_desc, R.id.date_enter,
            R.id.date_img, R.id.date_tv, R.id.date_tv_desc, R.id.export_enter,
            R.id.export_icon, R.id.export_tv, R.id.language_enter, R.id.language_img,
            R.id.language_tv, R.id.language_tv_desc, R.id.mon_enter, R.id.mon_img,
            R.id.mon_tv, R.id.mon_tv_desc, R.id.more_app_icon, R.id.more_app_img,
            R.id.more_app_tv, R.id.numb_enter, R.id.numb_img, R.id.numb_tv,
            R.id.numb_tv_desc, R.id.policy_enter, R.id.policy_icon, R.id.policy_tv,
            R.id.rate_img, R.id.rate_tv, R.id.rateus_icon, R.id.setting_backup_layout,
            R.id.setting_currency_layout, R.id.setting_dark_layout, R.id.setting_date_layout,
            R.id.setting_export_layout, R.id.setting_language_layout, R.id.setting_mon_layout,
            R.id.setting_more_app_layout, R.id.setting_numb_layout, R.id.setting_policy_layout,
            R.id.setting_rate_us_layout, R.id.setting_share_layout, R.id.setting_subs_layout,
            R.id.setting_version, R.id.setting_week_layout, R.id.share_img, R.id.share_tv,
            R.id.shareapp_icon, R.id.statusbar_holder, R.id.subs_enter, R.id.subs_icon,
            R.id.subs_tv, R.id.title_about, R.id.title_data, R.id.title_general,
            R.id.toolbar, R.id.week_enter, R.id.week_img, R.id.week_tv, R.id.week_tv_desc
        )
        // Runs before the binding is built, so a layout that lacks any listed id fails here with
        // its resource name instead of a later null view. Only the first missing id is reported.
        for (id in requiredIds) {
            if (root.findViewById<View>(id) == null) {
                val resourceName = root.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        // The root must be a LinearLayout, otherwise this cast throws ClassCastException. The
        // binding keeps only the views the class reads or wires, a subset of the checked ids.
        binding = (root as LinearLayout).let {
            SettingBinding(
                currency_tv_desc = it.findViewById(R.id.currency_tv_desc),
                dark_enter = it.findViewById(R.id.dark_enter),
                date_tv_desc = it.findViewById(R.id.date_tv_desc),
                numb_tv_desc = it.findViewById(R.id.numb_tv_desc),
                setting_backup_layout = it.findViewById(R.id.setting_backup_layout),
                setting_currency_layout = it.findViewById(R.id.setting_currency_layout),
                setting_dark_layout = it.findViewById(R.id.setting_dark_layout),
                setting_date_layout = it.findViewById(R.id.setting_date_layout),
                setting_export_layout = it.findViewById(R.id.setting_export_layout),
                setting_language_layout = it.findViewById(R.id.setting_language_layout),
                setting_mon_layout = it.findViewById(R.id.setting_mon_layout),
                setting_more_app_layout = it.findViewById(R.id.setting_more_app_layout),
                setting_numb_layout = it.findViewById(R.id.setting_numb_layout),
                setting_policy_layout = it.findViewById(R.id.setting_policy_layout),
                setting_rate_us_layout = it.findViewById(R.id.setting_rate_us_layout),
                setting_share_layout = it.findViewById(R.id.setting_share_layout),
                setting_subs_layout = it.findViewById(R.id.setting_subs_layout),
                setting_version = it.findViewById(R.id.setting_version),
                setting_week_layout = it.findViewById(R.id.setting_week_layout),
                statusbar_holder = it.findViewById(R.id.statusbar_holder),
                week_tv_desc = it.findViewById(R.id.week_tv_desc)
            )
        }
        updateStatusBarHeight()
        initToolbar(view)
        // Every row shares this activity as listener, and onClick dispatches on the clicked view's
        // id.
        binding.setting_numb_layout.setOnClickListener(this)
        binding.setting_mon_layout.setOnClickListener(this)
        binding.setting_currency_layout.setOnClickListener(this)
        binding.setting_week_layout.setOnClickListener(this)
        binding.setting_date_layout.setOnClickListener(this)
        binding.setting_subs_layout.setOnClickListener(this)
        binding.setting_backup_layout.setOnClickListener(this)
        binding.setting_export_layout.setOnClickListener(this)
        binding.setting_policy_layout.setOnClickListener(this)
        binding.setting_rate_us_layout.setOnClickListener(this)
        binding.setting_more_app_layout.setOnClickListener(this)
        binding.setting_share_layout.setOnClickListener(this)
        binding.setting_dark_layout.setOnClickListener(this)
        binding.setting_language_layout.setOnClickListener(this)
        // Fills the four description lines from the current ledger once. After that, only the
        // apply* delegates or a re-run of these methods refresh them.
        updateWeekStartText()
        updateCurrencyText()
        updateNumberFormatText()
        updateDateFormatText()
        updateSubscriptionVisibility()
        // The language row is hidden here regardless of state, so its onClick branch cannot be
        // reached from this row while it stays GONE.
        binding.setting_language_layout.visibility = View.GONE
        binding.setting_version.text = "1.01.66.1021"
        // The initial checked state comes from userPrefs before the change listener is attached,
        // so restoring it does not fire SettingSwitchListener.
        binding.dark_enter.isChecked = App.componentHolder.getInstance().userPrefs.darkMode
        val dc1 = SettingSwitchListener()
        binding.dark_enter.setOnCheckedChangeListener(dc1)
    }
    
    /**
     * Builds the currency label from the ledger's symbol and code. For symbol "$" and code "USD"
     * the result is "USD $". When both are equal, for example "CHF" and "CHF", only "CHF" is
     * shown. If either value is null, the label is left empty.
     */
    fun updateCurrencyText() {
        val curLedger = MoneyDataManager.getInstance().currentLedger
        val currencySymbol = curLedger.currencySymbol
        val currencyCode = curLedger.currencyCode
        var currencyText = ""
        if (currencySymbol != null && currencyCode != null) {
            currencyText = if (TextUtils.equals(currencySymbol, currencyCode)) {
                currencySymbol
            } else {
                currencyCode.plus(" ").plus(currencySymbol)
            }
        }
        binding.currency_tv_desc.text = currencyText
    }

    /**
     * Previews the ledger's date format on December 31 of the current year. Day 31 and month 12
     * are both two digits and the day cannot pass for a month, so the order of day and month in
     * the pattern stays visible.
     */
    fun updateDateFormatText() {
        val today = Calendar.getInstance()
        val cal = Calendar.getInstance()
        cal.set(today.get(Calendar.YEAR), Calendar.DECEMBER, 31)
        val curLedger = MoneyDataManager.getInstance().currentLedger
        val dateFormat = curLedger.dateFormat
        // The ledger's dateFormat value is turned into an index into AdManager.dateFormatPatterns,
        // and that pattern is applied to the preview date.
        val dateChange = DateFormat.format(
            AdManager.dateFormatPatterns[AdManager.getDateFormatIndex(
                dateFormat
            )], cal
        ).toString()
        binding.date_tv_desc.text = dateChange
    }

    /**
     * Previews the ledger's number format by running the fixed sample "1000000.00" through
     * AdManager.formatNumber. It uses the format index and the ledger's fractionDigits, so the
     * description reflects both settings.
     */
    fun updateNumberFormatText() {
        val curLedger = MoneyDataManager.getInstance().currentLedger
        val numFormat = AdManager.getNumFormatIndex(curLedger.numFormat)
        val fractionDigits = curLedger.fractionDigits
        val chgNumFormat = AdManager.formatNumber(numFormat, fractionDigits, "1000000.00")
        binding.numb_tv_desc.text = chgNumFormat
    }

    /**
     * These four one-line delegates each refresh a single description line; each calls the update
     * method it returns.
     */
    fun applyFirstOption() = updateWeekStartText()
    fun applySecondOption() = updateCurrencyText()
    fun applyThirdOption() = updateNumberFormatText()
    fun applyDefaultOption() = updateDateFormatText()

    /**
     * weekStart is 1-based while calendarWeekIds is 0-based, hence the minus one. For example,
     * weekStart 2 reads calendarWeekIds[1]. A weekStart outside 1 to the list size throws
     * IndexOutOfBoundsException.
     */
    fun updateWeekStartText() {
        val curLedger = MoneyDataManager.getInstance().currentLedger
        val calendarWeekIds = OptionLists.calendarWeekIds
        val weekStart = curLedger.weekStart
        binding.week_tv_desc.text = App.componentHolder.getInstance().resources.getString(calendarWeekIds[weekStart - 1])
    }

    /**
     * A null view falls through every branch and does nothing. Each picker branch inflates a fresh
     * dialog_recyclerview view, so no dialog state carries over between opens.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.setting_currency_layout -> {
                AnalyticsLogger.instance.getInstance().logEvent("settings_currency")
                val dc = SettingItemClickListener(this, 2)
                var vv1 = LayoutInflater.from(this).inflate(
                    R.layout.dialog_recyclerview,
                    null, false
                )
                var rv = vv1.findViewById<RecyclerView>(R.id.dialog_rv)
                var tvOk = vv1.findViewById<TextView>(R.id.dialog_ok)
                val curLedger = MoneyDataManager.getInstance().currentLedger
                val currencyCode = curLedger.country
                val cuAdp = SettingListAdapter(0)
                // Starts with no selected row. The row stays at -1 if no currencyDataList entry
                // has the ledger's country.
                cuAdp.selectedPosition = -1
                val flg = Ref.IntRef()
                var found = -1
                // Linear search for the ledger's country. The first matching index becomes the
                // selected row, and the loop stops there.
                for (i in MoneyDataManager.getInstance().currencyDataList.indices) {
                    val curData = MoneyDataManager.getInstance().currencyDataList[i] as CurrencyData
                    if (TextUtils.equals(currencyCode, curData.country)) {
                        cuAdp.selectedPosition = i
                        cuAdp.notifyDataSetChanged()
                        found = cuAdp.selectedPosition
                        break
                    }
                }
                // flg keeps the index found when the dialog opened. flg_tmp starts as a copy of it
                // and is the box shared with the adapter's SelectionCallback and the OK listener,
                // so both see the same value.
                flg.element = found
                val flg_tmp = Ref.IntRef()
                flg_tmp.element = flg.element
                cuAdp.selectionRef = SelectionCallback(3, flg_tmp)
                val rvLayoutLc = LinearLayoutManager(App.componentHolder.getInstance(), RecyclerView.VERTICAL, false)
                rv.isNestedScrollingEnabled = false
                rv.adapter = cuAdp
                rv.layoutManager = rvLayoutLc
                rv.itemAnimator = null
                // Scrolls so the preselected currency is in view when the dialog opens.
                rv.scrollToPosition(flg_tmp.element)

                val dialog = CustomDialog.Builder(this)
                    .setTitle(App.componentHolder.getInstance().resources.getString(R.string.setting_default_currency))
                    .setCanceledOnTouchOutside(true)
                    .setView(vv1).create().show()
                // The OK listener gets both boxes, the ledger, the SettingItemClickListener and
                // the shown dialog. It is attached after show(), so the dialog reference it holds
                // is the live one.
                tvOk.setOnClickListener(CurrencyClickListener(flg_tmp, flg, curLedger, dc, dialog))
            }
            R.id.setting_numb_layout -> {
                AnalyticsLogger.instance.getInstance().logEvent("settings_number")
                val dc = SettingItemClickListener(this, 3)
                var vv1 = LayoutInflater.from(this).inflate(
                    R.layout.dialog_recyclerview,
                    null, false
                )
                var rv = vv1.findViewById<RecyclerView>(R.id.dialog_rv)
                var tvOk = vv1.findViewById<TextView>(R.id.dialog_ok)
                val curLedger = MoneyDataManager.getInstance().currentLedger
                // Same two-box scheme as the currency picker. Both boxes start at -1 and are then
                // overwritten with the ledger's number format index.
                val flg = Ref.IntRef()
                flg.element = -1
                val flg_tmp = Ref.IntRef()
                flg_tmp.element = -1
                val nuAdp = SettingListAdapter(1)
                // The 0 written here is replaced two lines below by the ledger's index.
                nuAdp.selectedPosition = 0
                val numFormat = AdManager.getNumFormatIndex(curLedger.numFormat)
                nuAdp.selectedPosition = numFormat
                flg.element = numFormat
                flg_tmp.element = numFormat
                nuAdp.selectionRef = SelectionCallback(3, flg_tmp)
                val rvLayoutNu = LinearLayoutManager(App.componentHolder.getInstance(), RecyclerView.VERTICAL, false)
                rv.isNestedScrollingEnabled = false
                rv.adapter = nuAdp
                rv.layoutManager = rvLayoutNu
                rv.itemAnimator = null
                val dialog = CustomDialog.Builder(this)
                    .setTitle(App.componentHolder.getInstance().resources.getString(R.string.setting_number_format))
                    .setCanceledOnTouchOutside(true)
                    .setView(vv1).create().show()
                tvOk.setOnClickListener(NumFormatClickListener(flg_tmp, flg, curLedger, dc, dialog))
            }
            R.id.setting_date_layout -> {
                AnalyticsLogger.instance.getInstance().logEvent("settings_date")
                val dc = SettingItemClickListener(this, 4)
                var vv1 = LayoutInflater.from(this).inflate(
                    R.layout.dialog_recyclerview,
                    null, false
                )
                var rv = vv1.findViewById<RecyclerView>(R.id.dialog_rv)
                var tvOk = vv1.findViewById<TextView>(R.id.dialog_ok)
                val curLedger = MoneyDataManager.getInstance().currentLedger
                val flg = Ref.IntRef()
                flg.element = -1
                val flg_tmp = Ref.IntRef()
                flg_tmp.element = -1
                val dtAdp = OptionListAdapter(0)
                dtAdp.selectedPosition = 0
                val today = Calendar.getInstance()
                val cal = Calendar.getInstance()
                // The adapter gets the same December 31 date that updateDateFormatText uses, so
                // the preview rows match the description line.
                cal.set(today.get(Calendar.YEAR), Calendar.DECEMBER, 31)
                dtAdp.calendar = cal
                val dateFormat = AdManager.getDateFormatIndex(curLedger.dateFormat)
                dtAdp.selectedPosition = dateFormat
                flg.element = dateFormat
                flg_tmp.element = dateFormat
                // flg_tmp is shared with the adapter callback and later handed to
                // DateFormatClickListener together with flg, which still holds the index from when
                // the dialog opened.
                dtAdp.selectionRef = SelectionCallback(3, flg_tmp)
                val rvLayoutDt = LinearLayoutManager(App.componentHolder.getInstance(), RecyclerView.VERTICAL, false)
                rv.isNestedScrollingEnabled = false
                rv.adapter = dtAdp
                rv.layoutManager = rvLayoutDt
                rv.itemAnimator = null

                val dialog = CustomDialog.Builder(this)
                    .setTitle(App.componentHolder.getInstance().resources.getString(R.string.setting_date_format))
                    .setCanceledOnTouchOutside(true)
                    .setView(vv1).create().show()
                tvOk.setOnClickListener(DateFormatClickListener(flg_tmp, flg, curLedger, dc, dialog))
            }
            R.id.setting_subs_layout -> {
                AnalyticsLogger.instance.getInstance().logEvent("me_setting_subscription_click")
                startActivity(Intent(this, SubsListActivity::class.java))
            }
            R.id.setting_week_layout -> {
                AnalyticsLogger.instance.getInstance().logEvent("settings_firstday")
                var dc = SettingItemClickListener(this, 1)
                var vv1 = LayoutInflater.from(this).inflate(
                    R.layout.dialog_recyclerview,
                    null, false
                )
                var rv = vv1.findViewById<RecyclerView>(R.id.dialog_rv)
                var tvOk = vv1.findViewById<TextView>(R.id.dialog_ok)
                val curLedger = MoneyDataManager.getInstance().currentLedger
                val flg_tmp = Ref.IntRef()
                // Converts the ledger's 1-based weekStart to a 0-based row. Unlike the other
                // pickers, only one box is used.
                flg_tmp.element = curLedger.weekStart - 1
                val weekAdp = SettingListAdapter(2)
                weekAdp.selectedPosition = flg_tmp.element
                weekAdp.selectionRef = SelectionCallback(3, flg_tmp)
                var layoutMa = LinearLayoutManager(App.componentHolder.getInstance(), RecyclerView.VERTICAL, false)
                rv.isNestedScrollingEnabled = false
                rv.adapter = weekAdp
                rv.layoutManager = layoutMa
                rv.itemAnimator = null
                val dialog = CustomDialog.Builder(this)
                    .setTitle(App.componentHolder.getInstance().resources.getString(R.string.setting_week))
                    .setCanceledOnTouchOutside(true)
                    .setView(vv1).create().show()
                // WeekStartClickListener receives only flg_tmp, with no separate box for the index
                // at open time.
                tvOk.setOnClickListener(WeekStartClickListener(flg_tmp, curLedger, dc, dialog))
            }
            R.id.setting_export_layout -> {
                AnalyticsLogger.instance.getInstance().logEvent("settings_export")
                startActivity(Intent(this, ExportActivity::class.java))
            }
            // startActivity throws ActivityNotFoundException when no app handles ACTION_VIEW for
            // the page. The catch keeps that from ending the activity.
            R.id.setting_policy_layout -> try {
                val uri = Uri.parse("https://company.example/privacy-policy")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            R.id.setting_rate_us_layout -> {
                AnalyticsLogger.instance.getInstance().logEvent("setting_rate_us")
                RatingDialogs.showRatingDialog(this)
            }
            R.id.setting_more_app_layout -> {
                AnalyticsLogger.instance.getInstance().logEvent("setting_more_app")
                // Takes the target from remote config under "family_app_url". If that value is
                // empty or unset, it falls back to a store search URI.
                val familyUrl = RemoteConfigSetup.remoteConfig.getString("family_app_url")
                val appPkgName = if (TextUtils.isEmpty(familyUrl)) {
                    "market://search?q=pub:Example+Publisher"
                } else {
                    familyUrl
                }
                try {
                    val marketUri = Uri.parse(appPkgName)
                    val marketI = Intent(Intent.ACTION_VIEW, marketUri)
                    // Restricts the intent to the store package. If that package is missing,
                    // startActivity throws, and the empty catch below swallows it.
                    marketI.setPackage("com.android.vending")
                    startActivity(marketI)
                } catch (e: Exception) {
                }
            }
            // The positive button reuses SettingItemClickListener with 0, while the negative
            // button only dismisses the dialog.
            R.id.setting_share_layout -> {
                val builder = ShareDialogBuilder(this)
                builder.setTitle(null, R.string.share_app)
                builder.setMessage(null, R.string.share_app_content)
                builder.setPositiveButton(R.string.global_share, null, true, SettingItemClickListener(this, 0))
                builder.setNegativeButton(R.string.later, null) { it.dismiss() }
                builder.dialog.buildAndShow()
            }
            R.id.setting_dark_layout -> {
                // Toggling the switch in code fires the OnCheckedChangeListener set in initView,
                // so SettingSwitchListener runs before the analytics event and the posts below.
                binding.dark_enter.isChecked = !binding.dark_enter.isChecked
                if (binding.dark_enter.isChecked) {
                    AnalyticsLogger.instance.getInstance().logEvent("setting_dark_open")
                } else {
                    AnalyticsLogger.instance.getInstance().logEvent("setting_dark_close")
                }
                // Posts bus code 204 right away, then runs BackgroundActionTask(13, this) on the
                // main handler 400 ms later.
                events.BusEvent.post(204, null, null)
                App.componentHolder.getInstance().mainHandler.postDelayed(BackgroundActionTask(13, this), 400L)
            }
            // The isFinishing check keeps the language dialog from being shown on an activity that
            // is being torn down.
            R.id.setting_language_layout -> if (!this.isFinishing) {
                val mS = "language_select"
                val tmp = LocaleUtils.getPreferences(App.componentHolder.getInstance()).preferences as SharedPreferences
                // The stored "language_select" value indexes supportedLocales. A value of 0,
                // including when nothing is stored, selects row 0 with no lookup.
                val dft = tmp.getInt(mS, 0)
                val dftIndex = if (dft == 0) 0
                else {
                    var index = 0
                    val preLocale = OptionLists.supportedLocales[dft] as Locale
                    // Searches storeLocales from index 1 for the locale whose toString equals the
                    // stored one. For example, stored 3 with supportedLocales[3] equal to
                    // storeLocales[5] gives dftIndex 5. With no match, index stays 0.
                    for (i in 1 until OptionLists.storeLocales.size) {
                        val locale = OptionLists.storeLocales[i] as Locale
                        if (TextUtils.equals(preLocale.toString(), locale.toString())) {
                            index = i
                            break
                        }
                    }
                    index
                }
                // notify is one BooleanRef shared by LanguageSelectListener and
                // SettingDismissListener, so what the selection callback writes is read when the
                // dialog is dismissed.
                val notify = Ref.BooleanRef()
                val dialog = MaterialDialog(this)
                dialog.title(R.string.setting_language_title)
                val items = R.array.language_options
                val stCb = LanguageSelectListener(dftIndex, notify)
                dialog.listItemsSingleChoice(items, initialSelection = dftIndex, selection = stCb)
                dialog.positiveButton(R.string.setting_language_choose)
                dialog.negativeButton(R.string.global_cancel)
                dialog.setOnDismissListener(SettingDismissListener(notify))
                dialog.show()
            }
        }
    }

    /**
     * Code 506 runs SettingTask(11, this) through runOnUiThread. Code 104 re-evaluates the
     * subscription row directly on the calling thread. Every other code is ignored.
     */
    override fun onEvent(info: BusEvent) {
        val type = info.code
        if (type == 506) {
            runOnUiThread(SettingTask(11, this))
        } else if (type == 104) {
            updateSubscriptionVisibility()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
