package app.picker;

import android.view.View;

/**
 * Long press on an "add" row of the category list (0 add parent, 1 add sub): add rows cannot be
 * dragged, so the press is only consumed.
 */
public final class TextCallback implements View.OnLongClickListener {
    public final int mode;

    public TextCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
