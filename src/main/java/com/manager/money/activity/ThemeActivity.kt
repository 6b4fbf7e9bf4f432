/*
 * Shows the available themes in a horizontal list, marks the current one and recolours a static
 * preview of the main screen. initView sets up the toolbar with its apply button, reads the theme
 * list and the stored theme id, selects the matching entry in the adapter and previews it through
 * applyTheme. selectedThemeId holds the id that initView looked up.
 */
package com.manager.money.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ThemeHelper
import app.picker.OptionListAdapter
import com.manager.money.App
import com.manager.money.R
import com.manager.money.base.BaseActivity
import com.manager.money.model.ThemeData
import com.manager.money.view.ToolbarView

/**
 * Theme picker: the list of themes, a preview of the main screen in the chosen one, and the
 * toolbar's apply button (ThemeToolbarListener).
 */
class ThemeActivity : BaseActivity() {
    /**
     * Stays 0 until initView reads it from the preferences.
     */
    var selectedThemeId = 0

    override fun getResID(): Int = R.layout.layout_theme

    override fun initView(view: View) {
        updateStatusBarHeight()
        val toolbarView = findViewById<ToolbarView>(R.id.toolbar)
        toolbarView.setToolbarTitle(R.string.mine_theme_choose)
        toolbarView.setToolbarRightBtnShow(true)
        toolbarView.setToolbarRightBtnText(getString(R.string.global_apply))
        toolbarView.setOnToolbarClickListener(ThemeToolbarListener(this))
        val themes = ThemeHelper.themes as ArrayList<ThemeData>
        // Dark mode shows the dark theme as the current one.
        selectedThemeId = if (App.instance.userPrefs.darkMode) 2001 else App.instance.userPrefs.themeId
        // indexOfFirst gives -1 when no theme has the stored id, and maxOf turns that into 0.
        // Example: an unknown id gives -1, so the first theme is previewed and the adapter selects
        // position 1.
        val index = maxOf(0, themes.indexOfFirst { it.id == selectedThemeId })
        val adapter = OptionListAdapter(1)
        adapter.items = themes
        adapter.dispatcher = ActionDispatcher(0, this)
        // Position 0 is the leading spacer row.
        adapter.selectedPosition = index + 1
        val rv = findViewById<RecyclerView>(R.id.theme_color_rv)
        rv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv.adapter = adapter
        // Previews the same index the adapter marks, so the list and the preview agree before any
        // click.
        applyTheme(themes[index])
    }

    /** Recolours the preview with the theme's colours. */
    fun applyTheme(theme: ThemeData) {
        val topBg = findViewById<ImageView>(R.id.theme_top_bg)
        // A topBg of 0 names no image, so the drawable is cleared rather than leaving the previous
        // theme's picture in place.
        if (theme.topBg != 0) topBg.setImageResource(theme.topBg) else topBg.setImageDrawable(null)
        topBg.setBackgroundColor(theme.accentBg100)
        findViewById<View>(R.id.theme_sample_group).setBackgroundColor(theme.background)
        findViewById<View>(R.id.theme_bottom_group).setBackgroundColor(theme.bottomBg)
        findViewById<View>(R.id.theme_balance_expense_group).setBackgroundColor(theme.topCardBg)
        findViewById<View>(R.id.theme_balance_income_group).setBackgroundColor(theme.topCardBg)
        // Titles and amounts take the primary text colour.
        for (id in intArrayOf(R.id.theme_toolbar_title, R.id.theme_toolbar_calendar_text, R.id.theme_balance_total_amount,
                R.id.theme_balance_expense_value, R.id.theme_balance_income_value, R.id.theme_select_time_text)) {
            findViewById<TextView>(id).setTextColor(theme.textColor1)
        }
        // Labels take the secondary text colour.
        for (id in intArrayOf(R.id.theme_balance_total, R.id.theme_balance_expense_title, R.id.theme_balance_income_title,
                R.id.theme_trans_title)) {
            findViewById<TextView>(id).setTextColor(theme.textColor2)
        }
    }
}
