/*
 * Opens ReportDetailActivity for a tapped report category. The owner's listener is treated as a
 * TaggedHolder whose payload is the ReportChartFragment that launches the activity. Before
 * launching, the category is also stored as MoneyDataManager's currentReportCategory.
 */
package app.picker;

import android.content.Intent;
import android.view.View;

import com.manager.money.MoneyDataManager;
import com.manager.money.activity.ReportDetailActivity;
import com.manager.money.fragment.ReportChartFragment;
import com.manager.money.model.ReportCategory;

import app.entity.TaggedHolder;

public final class ReportCategoryClickListener implements View.OnClickListener {
    public final CalendarRankAdapter owner;
    public final ReportCategory category;

    public ReportCategoryClickListener(CalendarRankAdapter owner, ReportCategory category, int position) {
        this.owner = owner;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        TaggedHolder listener = (TaggedHolder) owner.listener;
        if (listener != null) {
            ReportChartFragment that = (ReportChartFragment) listener.payload;
            // A fragment with no attached activity has no context to build the intent from, so the
            // tap is ignored.
            if (that.getActivity() == null) {
                return;
            }
            MoneyDataManager.getInstance().currentReportCategory = category;
            // If starting the activity with the category extra throws, it is started again with
            // only the id extra.
            try {
                Intent intent = new Intent(that.getActivity(), ReportDetailActivity.class);
                intent.putExtra("id", category.getCategoryId());
                intent.putExtra("info", category);
                that.startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(that.getActivity(), ReportDetailActivity.class);
                intent.putExtra("id", category.getCategoryId());
                that.startActivity(intent);
            }
        }
    }
}
