/*
 * A category holder that adds top and bottom line views, which its creator must assign.
 */
package app.picker;

import android.view.View;

public final class CategoryWithLinesHolder extends CategoryHolder {
    public View bottomLine;
    public View topLine;

    public CategoryWithLinesHolder(View view) {
        super(view);
    }
}
