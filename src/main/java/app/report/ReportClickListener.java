/*
 * Click handler for the report screen that opens a dialog through AppInstance, passing the
 * fragment's activity, code 12 and no extra argument.
 */
package app.report;

import android.view.View;

import com.manager.money.fragment.ReportFragment;

import v2.AppInstance;

public final class ReportClickListener implements View.OnClickListener {

    public final ReportFragment fragment;

    public ReportClickListener(ReportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The activity is looked up at click time rather than stored when the listener is built.
        AppInstance.openDialog(this.fragment.getActivity(), 12, null);
    }
}
