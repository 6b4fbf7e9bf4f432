/*
 * Row holder with a raw list of day views and a container view, both left unset by the
 * constructor.
 */
package app.picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ChooseHolder extends RecyclerView.ViewHolder {
    public ArrayList dayViews;
    public View container;

    public ChooseHolder(View v) {
        super(v);
    }
}
