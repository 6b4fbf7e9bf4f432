package app.dialog;

import android.content.Intent;

import com.manager.money.activity.LockPasscodeActivity;
import com.manager.money.fragment.MineFragment;

/** OK in the lock guide of the Me tab: opens the passcode set-up. */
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
        Intent intent = new Intent(fragment.getActivity(), LockPasscodeActivity.class);
        intent.putExtra("type", LockPasscodeActivity.TYPE_INIT_FIRST);
        fragment.startActivity(intent);
    }
}
