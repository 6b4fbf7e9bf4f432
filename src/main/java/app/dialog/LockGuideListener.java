package app.dialog;

import android.content.Intent;

import com.manager.money.App;
import com.manager.money.activity.LockPasscodeActivity;
import com.manager.money.fragment.MineFragment;

import v2.AppInstance;

/** OK in the lock guide of the Me tab: opens the passcode set-up, for an unpaid user the purchase page (8). */
public final class LockGuideListener implements StringCallback {
    public final MineFragment fragment;

    public LockGuideListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(String result) {
        if (fragment.getActivity() == null) {
            return;
        }
        if (!App.instance.shouldShowAppOpen()) {
            AppInstance.openDialog(fragment.getActivity(), 8, null);
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), LockPasscodeActivity.class);
        intent.putExtra("type", LockPasscodeActivity.TYPE_INIT_FIRST);
        fragment.startActivity(intent);
    }
}
