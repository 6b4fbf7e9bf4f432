package app.callbacks;

import com.manager.money.fragment.ReportFragment;
import com.manager.money.model.ReportCategory;
import com.manager.money.model.ReportTimeLine;

import java.util.List;

/**
 * Work handed to the main thread, chosen by tag. Tag 6 gives a finished report to the report
 * tab's two pages: the expense page and the income page each get all three lists.
 */
public final class UiTask implements Runnable {

    public final int tag;
    public final Object host;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    public UiTask(int tag, Object host, Object first, Object second, Object third, boolean flag) {
        this.tag = tag;
        this.host = host;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (tag) {
            case 6: {
                ReportFragment fragment = (ReportFragment) host;
                List<ReportCategory> expenses = (List<ReportCategory>) first;
                List<ReportCategory> incomes = (List<ReportCategory>) second;
                List<ReportTimeLine> timeLines = (List<ReportTimeLine>) third;
                fragment.expenseChartFragment.setData(expenses, incomes, timeLines);
                fragment.incomeChartFragment.setData(expenses, incomes, timeLines);
                break;
            }
            default:
                break;
        }
    }
}
