/*
 * Declares a report fragment that states its type and takes expense and income category lists plus
 * timeline data in one setData call.
 */
package com.manager.money.base;

import com.manager.money.model.ReportCategory;
import com.manager.money.model.ReportTimeLine;

import java.util.List;

public abstract class BaseReportFragment extends BaseFragment {

    public abstract int getType();

    public abstract void setData(List<ReportCategory> expenseData, List<ReportCategory> incomeData,
                                 List<ReportTimeLine> timeLineData);
}
