/*
 * A category holder that adds top and bottom line views, which its creator must assign.
 */
package app.picker;

import android.view.View;

public final class CategoryWithDividerHolder extends CategoryHolder {
    public View bottomLine;
    public View topLine;

    public CategoryWithDividerHolder(View view) {
        super(view);
    }
}
