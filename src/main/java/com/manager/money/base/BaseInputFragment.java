/*
 * Declares, without implementing, what a fragment for entering a Trans must support: taking
 * initial data with a create-mode flag, an action callback, continue and save requests, and a
 * change call for each input field, from digits with their operator to the note image. It adds no
 * behaviour to BaseFragment.
 */
package com.manager.money.base;

import com.manager.money.model.Trans;

import callback.InputFragmentCallback;

public abstract class BaseInputFragment extends BaseFragment {

    public abstract int getType();

    public abstract void setInitData(boolean isCreateMode, Trans initTrans);

    public abstract void setOnActionCallback(InputFragmentCallback callback);

    public abstract boolean onContinueClicked(Trans trans);

    public abstract boolean onSaveClicked(Trans trans);

    public abstract void onDightChange(String dight, String operator);

    public abstract void onLoopChanged(int position);

    public abstract void onDateChanged(long time);

    public abstract void onInputHighlightChange(boolean highlight);

    public abstract void onPayFromChanged(long id);

    public abstract void onPayToChanged(long id);

    public abstract void onNoteChanged(String note);

    public abstract void onNoteImgChanged(String path);

    public abstract void onNoteImgClosed();
}
