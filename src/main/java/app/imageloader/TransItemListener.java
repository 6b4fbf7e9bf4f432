/*
 * Serves one of two roles, picked by the constructor: built with the fragment, a row tap stores
 * the transaction as MoneyDataManager's currentTrans and starts InputActivity with it. Built with
 * a callback, a dialog action closes the dialog and calls that callback. Each constructor leaves
 * the other role's field null, so onDialog needs the callback form and onTransClick needs the
 * fragment form.
 */
package app.imageloader;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.manager.money.MoneyDataManager;
import com.manager.money.activity.InputActivity;
import com.manager.money.fragment.TransFragment;
import com.manager.money.model.Trans;

import app.dialog.DialogCallback2;
import app.dialog.StringCallback;
import app.picker.TransActionListener;

/**
 * Rows of the transactions tab (kind 12): a tap opens the record in the input screen. Kind 16 is
 * the yes of a delete question: the dialog closes and onConfirm runs.
 */
public final class TransItemListener implements TransActionListener, DialogCallback2 {
    public final int kind;
    public final TransFragment fragment;
    public final StringCallback onConfirm;

    public TransItemListener(int kind, TransFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
        this.onConfirm = null;
    }

    public TransItemListener(int kind, StringCallback onConfirm) {
        this.kind = kind;
        this.fragment = null;
        this.onConfirm = onConfirm;
    }

    @Override
    public void onDialog(MaterialDialog dialog) {
        dialog.dismiss();
        // The callback always receives null, since the dialog carries no text.
        onConfirm.onResult(null);
    }

    @Override
    public void onTransClick(Trans trans) {
        // A fragment with no activity attached cannot start a screen, so the tap is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        MoneyDataManager.getInstance().currentTrans = trans;
        Intent intent = new Intent(fragment.getActivity(), InputActivity.class);
        // The record's creation time is passed as its id.
        intent.putExtra("id", trans.getCreateTime());
        intent.putExtra("info", trans);
        fragment.startActivity(intent);
    }

    @Override
    public void onTransMore(Trans trans, View view) {
    }
}
