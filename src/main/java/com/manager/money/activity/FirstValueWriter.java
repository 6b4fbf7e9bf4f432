/*
 * Keeps the latest text from an EditTextView in slot 0 of the shared array, so whoever holds the
 * array can read the current value; each edit overwrites the previous one.
 */
package com.manager.money.activity;

import com.manager.money.view.EditTextView;

public final class FirstValueWriter implements EditTextView.OnAfterTextChangedListener {
    public final String[] texts;

    public FirstValueWriter(String[] texts) {
        this.texts = texts;
    }

    @Override
    public final void afterTextChanged(String s) {
        texts[0] = s;
    }
}
