/*
 * Lets the user pick a date range and start an export in the background. initView sets the default
 * range to the seven days ending today, disables the date fields, and gives a radio group listener
 * today's start time. The start and end fields open date pickers only while gapType is 4. The
 * export button either goes to a storage permission check or opens a dialog. startExport shows a
 * toast, logs an event carrying gapType and runs a SettingTask on the app's cached executor.
 */
package com.manager.money.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.fragment.DatePickerFragment;
import com.manager.money.view.ToolbarView;

import app.analytics.AnalyticsLogger;
import util.CalendarUtils;
import v2.AppInstance;

public class ExportActivity extends BaseActivity implements View.OnClickListener {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Typefaces loaded from the Lato font assets in initView. They are separate from the inherited
     * boldTypeface and regularTypeface.
     */
    public Typeface boldTypeface2, regularTypeface2;
    public TextView dataTitleView;
    public TextView aboutTitleView;
    public TextView exportCsvView;
    public TextView startTimeView, endTimeView;
    public RadioGroup gapGroup;
    /**
     * Millisecond bounds of the export range. setDateText shows a value of 0 as an empty field.
     */
    public long startTime, endTime;

    /**
     * Current range option. 4 is the only value for which the start and end fields open a picker,
     * and the value is appended to the export analytics event name.
     */
    public int gapType = 1;

    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    @Override
    public int getResID() {
        return LayoutResources.activity_layout_export;
    }

    /**
     * A time of 0 means unset (the All range), and the view is left empty.
     */
    public static void setDateText(TextView dateView, long time) {
        dateView.setText(time != 0L ? CalendarUtils.formatDate(time) : "");
    }

    /**
     * Logs, for example, "settings_export_start1" when gapType is 1. The work itself runs as
     * SettingTask with code 10 on App.instance.cachedExecutor rather than on the calling thread.
     */
    public static void startExport(final ExportActivity activity) {
        Toast.makeText(App.instance, StringIds.export_start, Toast.LENGTH_LONG).show();
        AnalyticsLogger.getInstance().logEvent("settings_export_start" + activity.gapType);

        App app = App.instance;
        SettingTask task = new SettingTask(10, activity);
        app.cachedExecutor.execute(task);
    }

    @Override
    public void initView(final View containerView) {
        this.regularTypeface2 = Typeface.createFromAsset(getAssets(), "font/Lato-Regular.ttf");
        this.boldTypeface2 = Typeface.createFromAsset(getAssets(), "font/Lato-Black.ttf");
        dataTitleView = (TextView) findViewById(ViewIds.title_data);
        aboutTitleView = (TextView) findViewById(ViewIds.title_about);
        exportCsvView = (TextView) findViewById(ViewIds.export_csv_action);
        gapGroup = (RadioGroup) findViewById(ViewIds.gap_group);
        startTimeView = (TextView) findViewById(ViewIds.start_time);
        endTimeView = (TextView) findViewById(ViewIds.end_time);

        // With today's start at T, startTime is T minus 518,400,000 ms (six days), so the range
        // covers seven calendar days including today. endTime is T plus 86,399,999 ms, the last
        // millisecond of today. 24*60*60*1000 is 86,400,000, which fits in an int before the long
        // addition.
        long todayTime = CalendarUtils.getDayStartTime(System.currentTimeMillis());
        startTime = todayTime - 6 * 24 * 60 * 60 * 1000L;
        endTime = todayTime + 24 * 60 * 60 * 1000 - 1;

        setDateText(startTimeView, startTime);
        setDateText(endTimeView, endTime);

        // Fields start disabled. The onClick handlers below only open a picker when gapType is 4.
        startTimeView.setEnabled(false);
        endTimeView.setEnabled(false);
        gapGroup.setOnCheckedChangeListener(new ExportDateRangeListener(this, todayTime));

        if (regularTypeface2 != null) {
            aboutTitleView.setTypeface(regularTypeface2, Typeface.BOLD);
            dataTitleView.setTypeface(regularTypeface2, Typeface.BOLD);
        }
        if (boldTypeface2 != null) {
            exportCsvView.setTypeface(boldTypeface2);
        }

        updateStatusBarHeight();
        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        toolbarView.setToolbarTitle(StringIds.action_export);
        toolbarView.setOnToolbarClickListener(new com.manager.money.activity.ExportToolbarListener(this));
    }

    public void checkStoragePermission() {
        checkPhotoPermission(new ActionDispatcher(7, this));
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // shouldShowAppOpen decides between the storage permission check and opening dialog 4
        // through AppInstance.
        if (id == ViewIds.export_csv_action) {
            if (App.instance.shouldShowAppOpen()) {
                checkStoragePermission();
            } else {
                AppInstance.openDialog(this, 4, null);
            }
        } else if (id == ViewIds.start_time) {
            // Ignored unless gapType is 4. The start picker gets the current time and 0L. The end
            // picker gets the current time and the current startTime as minTime. The listener's
            // second argument is 0 for start and 1 for end.
            if (gapType != 4) return;
            FragmentManager fm = getSupportFragmentManager();
            long today = System.currentTimeMillis();
            ExportDatePickListener listener = new ExportDatePickListener(this, 0);
            DatePickerFragment fragment = DatePickerFragment.newInstance(today, 0L);
            fragment.setOnDateSetCallback(listener);
            fragment.show(fm, "create");
        } else if (id == ViewIds.end_time) {
            if (gapType != 4) return;
            FragmentManager fm = getSupportFragmentManager();
            long today = System.currentTimeMillis();
            long minTime = startTime;
            ExportDatePickListener listener = new ExportDatePickListener(this, 1);
            DatePickerFragment fragment = DatePickerFragment.newInstance(today, minTime);
            fragment.setOnDateSetCallback(listener);
            fragment.show(fm, "create");
        }
    }
}
