package com.manager.money.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's dialogs: a dialog fragment showing the layout of getLayoutId, whose views
 * subclasses bind in initView.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initView(view);
        return view;
    }

    /** Shows the dialog over the given screen, under the tag. */
    public void show(Context context, String tag) {
        show(((FragmentActivity) context).getSupportFragmentManager(), tag);
    }
}
