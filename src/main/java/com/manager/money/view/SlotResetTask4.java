/*
 * Runs 200 ms after a character appears in the fourth slot, clearing its text and showing the
 * filled round shape above an accent underline.
 */
package com.manager.money.view;

import com.manager.money.DrawableResources;

class SlotResetTask4 implements Runnable {
    public final PasswordInputView view;

    public SlotResetTask4(PasswordInputView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.tvPassword4.setText(null);
        view.ivPassword4.setImageResource(DrawableResources.shape_input_round);
        view.underline4.setBackgroundColor(view.accentColor);
    }
}
