/*
 * Drives the theme picker and the CSV export screen through Robolectric, then checks stored
 * preferences, the next started screen, toasts and the file written under the public Downloads
 * folder. The static helpers applyTheme, insert, exportDir and export are meant to be used in
 * order: insert records, export, then read what exportDir holds. Each test runs after
 * SettingsTest.dropScreensOfEarlierTests and ends by closing MoneyDatabase and clearing the
 * database and data-manager singletons.
 */
package com.manager.money.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.App;
import com.manager.money.MoneyDataManager;
import com.manager.money.R;
import com.manager.money.activity.ExportActivity;
import com.manager.money.activity.ThemeActivity;
import com.manager.money.billing.VipBillingActivity;
import com.manager.money.database.MoneyDatabase;
import com.manager.money.model.MoneyRepositoryImpl;
import com.manager.money.model.Trans;

import app.dialog.ThemeHelper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Themes (apply, and a paid theme for an unpaid user) and the CSV export. */
@RunWith(RobolectricTestRunner.class)
public class ThemeExportTest {
    @Before
    public void closeEarlierScreens() throws ReflectiveOperationException {
        SettingsTest.dropScreensOfEarlierTests();
    }

    @After
    public void closeDatabase() {
        MoneyDatabase.getInstance().close();
        // Closing alone would leave the static instance pointing at a closed database. Nulling it,
        // and the data manager that reads from it, keeps the next test off that closed instance.
        MoneyDatabase.instance = null;
        MoneyDataManager.instance = null;
    }

    /** Taps the theme row at list position (1 is the first theme), then the toolbar's apply. */
    static ThemeActivity applyTheme(int position) {
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.theme_color_rv);
        // Under Robolectric the list has no size until it is measured and laid out, so no row is
        // bound and findViewHolderForAdapterPosition would return null. The 4000 by 300 pixel box
        // binds the rows the tests tap, positions 2 and 4.
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 300);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Apply acts on the row the click above selected, so the tap has to come first.
        activity.findViewById(R.id.toolbar_right_btn).performClick();
        return activity;
    }

    @Test
    public void aThemeApplies() {
        // Dark mode is switched on first so the assertion below shows that applying the theme
        // turns it off.
        App.instance.userPrefs.setDarkMode(true);
        ThemeActivity activity = applyTheme(2);
        assertEquals(1001, App.instance.userPrefs.getThemeId());
        assertFalse(App.instance.userPrefs.getDarkMode());
        assertTrue(activity.isFinishing());
        // A screen built after the apply resolves its accent attribute to theme 1001's colour.
        // This shows the choice reaches later activities, not only the stored preference.
        ExportActivity next = Robolectric.buildActivity(ExportActivity.class).setup().get();
        assertEquals(App.instance.getColor(R.color.theme_1001_accent_bg_100),
                ThemeHelper.resolveThemeAttribute(next, R.attr.theme_color_accent_bg_100));
    }

    @Test
    public void aPaidThemeOpensThePurchasePageForAnUnpaidUser() {
        ThemeActivity activity = applyTheme(4);
        // The stored id stays 1000, not the tapped paid theme's id, and the next started screen is
        // the purchase page.
        assertEquals(1000, App.instance.userPrefs.getThemeId());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipBillingActivity.class.getName(), next.getComponent().getClassName());
    }

    static void insert(long id, long date, double amount) {
        // Creates one transaction in the current ledger, using id as its create time and "n" + id
        // as its note so the CSV row can be matched by note. blockingAwait lets the insert finish
        // before any export starts.
        Trans trans = new Trans();
        trans.setCreateTime(id);
        trans.setLedgerId(MoneyDataManager.getInstance().getCurrentLedger().getCreateTime());
        trans.setCreateDate(date);
        trans.setAmount(amount);
        trans.setNote("n" + id);
        new MoneyRepositoryImpl().insertOrReplaceTrans(trans).blockingAwait();
    }

    static File exportDir() {
        // The success toast names this folder as Download/Money_Tracker/.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Money_Tracker");
    }

    static void export() throws InterruptedException {
        // The subscription flag is set before the screen is built, as a paying user would have it.
        App.instance.userPrefs.setSubsAlreadyBuy(true);
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        activity.findViewById(R.id.export_csv_action).performClick();
        // The export finishes off the click. The tests wait until at least two toasts have been
        // shown, then read the latest one as its result.
        SettingsTest.waitFor(() -> ShadowToast.shownToastCount() > 1);
    }

    @Test
    public void exportWritesTheRowsOfTheRangeOnly() throws Exception {
        long now = System.currentTimeMillis();
        insert(1L, now, 7.25);
        // Record 1 is dated now and record 2 twenty days back (20 × 86,400,000 ms). Only record 1
        // falls in the range the screen starts with.
        insert(2L, now - 20L * 86400000L, 99);
        export();
        File[] files = exportDir().listFiles();
        assertEquals(1, files.length);
        List<String> lines = Files.readAllLines(files[0].toPath());
        // Two lines in the one file; the second line holds record 1.
        assertEquals(2, lines.size());
        // The amount sits between commas and the quoted note ends the row, so ",7.25," and "n1"
        // pin the row to record 1.
        assertTrue(lines.get(1).contains(",7.25,") && lines.get(1).endsWith("\"n1\""));
        assertEquals(App.instance.getString(R.string.export_success, "Download/Money_Tracker/"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAllRangeShowsNoDates() {
        ExportActivity activity = Robolectric.buildActivity(ExportActivity.class).setup().get();
        RadioGroup group = activity.findViewById(R.id.gap_group);
        group.check(R.id.all);
        // Checking All before Custom shows that leaving the All range does not fill in the date
        // fields.
        group.check(R.id.custom);
        assertEquals("", activity.startTimeView.getText().toString());
        assertEquals("", activity.endTimeView.getText().toString());
    }

    @Test
    public void exportWithNoDataSaysSo() throws Exception {
        export();
        assertEquals(App.instance.getString(R.string.export_nodata), ShadowToast.getTextOfLatestToast());
        // Passes whether no folder was made or the folder is empty.
        assertFalse(exportDir().exists() && exportDir().listFiles().length > 0);
    }
}
