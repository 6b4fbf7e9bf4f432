/*
 * Runs 200 ms after a character appears in the second slot, clearing its text and showing the
 * filled round shape above an accent underline.
 */
package com.manager.money.view;

import com.manager.money.DrawableResources;

class SlotResetTask2 implements Runnable {
    public final PasswordInputView view;

    public SlotResetTask2(PasswordInputView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.tvPassword2.setText(null);
        view.ivPassword2.setImageResource(DrawableResources.shape_input_round);
        view.underline2.setBackgroundColor(view.accentColor);
    }
}
