/*
 * Runs 200 ms after a character appears in the first slot, clearing its text and showing the
 * filled round shape above an accent underline.
 */
package com.manager.money.view;

import com.manager.money.DrawableResources;

class SlotResetTask1 implements Runnable {
    public final PasswordInputView view;

    public SlotResetTask1(PasswordInputView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.tvPassword1.setText(null);
        view.ivPassword1.setImageResource(DrawableResources.shape_input_round);
        view.underline1.setBackgroundColor(view.accentColor);
    }
}
