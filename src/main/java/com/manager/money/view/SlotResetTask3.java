/*
 * Runs 200 ms after a character appears in the third slot, clearing its text and showing the
 * filled round shape above an accent underline.
 */
package com.manager.money.view;

import com.manager.money.DrawableResources;

class SlotResetTask3 implements Runnable {
    public final PasswordInputView view;

    public SlotResetTask3(PasswordInputView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.tvPassword3.setText(null);
        view.ivPassword3.setImageResource(DrawableResources.shape_input_round);
        view.underline3.setBackgroundColor(view.accentColor);
    }
}
