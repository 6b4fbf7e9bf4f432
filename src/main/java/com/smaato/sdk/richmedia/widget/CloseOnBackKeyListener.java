/*
 * Dialog key listener that passes a released back key to AdManager.handleBackPressed, along with
 * the stored owner and close view.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

public final class CloseOnBackKeyListener implements DialogInterface.OnKeyListener {

    public final CloseTarget owner;
    public final ClosableView closeView;

    public CloseOnBackKeyListener(@NonNull AdManager adManager, @NonNull CloseTarget owner, @NonNull ClosableView closeView) {
        this.owner = owner;
        this.closeView = closeView;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // It acts only on key-up, so one back press triggers once rather than on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            AdManager.handleBackPressed(owner, closeView);
        }
        // It returns false even after handling, so the event is not marked as consumed.
        return false;
    }
}
