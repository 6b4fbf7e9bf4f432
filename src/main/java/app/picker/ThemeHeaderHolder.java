package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The first and last rows of the theme list (item_theme_holder); they hold no views of their own.
 */
public final class ThemeHeaderHolder extends RecyclerView.ViewHolder {
    public ThemeHeaderHolder(View view) {
        super(view);
    }
}
