/*
 * Runs one of three drawer actions picked by type. Type 0 passes a DispatchRunnable of type 28
 * that wraps this task to the app executor. Type 1 opens dialog 6 over the fragment's activity.
 * Any other value shows the loading dialog while the fragment is attached.
 */
package app.report;

import com.manager.money.App;
import com.manager.money.StringIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.fragment.NavigationDrawerFragment;

import app.tasks.DispatchRunnable;
import v2.AppInstance;

public final class DrawerTask implements Runnable {
    
    // 任务类型
    public final int type;
    // 任务数据
    public final NavigationDrawerFragment fragment;
    
    /**
     * The fragment comes first and the type second, the reverse of the DispatchTask constructor's
     * order.
     */
    public DrawerTask(NavigationDrawerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        switch (type) {
            case 0:
                App.instance.executor.execute(new DispatchRunnable(28, this));
                return;
            case 1:
                AppInstance.openDialog(fragment.getActivity(), 6, null);
                return;
            default:
                NavigationDrawerFragment drawerFragment = fragment;
                // getActivity() is null once the fragment is detached, and the loading dialog is
                // then skipped.
                if (drawerFragment.getActivity() != null) {
                    ((BaseActivity) drawerFragment.getActivity()).showLoadingDialog(drawerFragment.getActivity(),
                            App.instance.getResources().getString(StringIds.global_loading));
                    return;
                }
        }
    }
}
