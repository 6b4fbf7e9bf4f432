/*
 * A separate CategoryHolder type that adds no members.
 */
package app.picker;

import android.view.View;

public final class IncomeCategoryHolder extends CategoryHolder {
    public IncomeCategoryHolder(View view) {
        super(view);
    }
}
