/*
 * A distinct CategoryHolder type with no members of its own.
 */
package app.picker;

import android.view.View;

public final class ExpenseCategoryHolder extends CategoryHolder {
    public ExpenseCategoryHolder(View view) {
        super(view);
    }
}
