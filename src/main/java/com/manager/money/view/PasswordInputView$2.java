package com.manager.money.view;

import com.manager.money.DrawableResources;

/**
 * Runs 200 ms after slot 2 receives a character. It hides the character and shows the dot.
 */
class PasswordInputView$2 implements Runnable {
    public final PasswordInputView view;

    public PasswordInputView$2(PasswordInputView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.tvPassword2.setText(null);
        view.ivPassword2.setImageResource(DrawableResources.shape_input_round);
        view.underline2.setBackgroundColor(view.accentColor);
    }
}
