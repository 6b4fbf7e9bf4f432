package app.imageloader;

import android.content.Intent;
import android.view.View;

import com.manager.money.MoneyDataManager;
import com.manager.money.fragment.TransFragment;
import com.manager.money.model.Trans;

import app.picker.TransActionListener;

/** Rows of the transactions tab (kind 12): a tap opens the record in the input screen. */
public final class TransItemListener implements TransActionListener {
    public final int kind;
    public final TransFragment fragment;

    public TransItemListener(int kind, TransFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onTransClick(Trans trans) {
        if (fragment.getActivity() == null) {
            return;
        }
        MoneyDataManager.getInstance().currentTrans = trans;
        Intent intent = new Intent().setClassName(fragment.getActivity(), "com.manager.money.activity.InputActivity");
        intent.putExtra("id", trans.getCreateTime());
        intent.putExtra("info", trans);
        fragment.startActivity(intent);
    }

    @Override
    public void onTransMore(Trans trans, View view) {
    }
}
