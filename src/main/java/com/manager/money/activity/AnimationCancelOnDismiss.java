/*
 * Cancels any animation still attached to the given image view when a CustomDialog it is
 * registered with is dismissed.
 */
package com.manager.money.activity;

import android.view.View;
import android.widget.ImageView;

import com.manager.money.view.CustomDialog;

public final class AnimationCancelOnDismiss implements CustomDialog.OnDismissListener {

    public final ImageView imageView;

    public AnimationCancelOnDismiss(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override // com.manager.money.view.CustomDialog.OnDismissListener
    public final void onDismiss(CustomDialog customDialog) {
        View view = this.imageView;
        // The animation is read twice, and when none is attached the dismissal does nothing.
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
    }
}
