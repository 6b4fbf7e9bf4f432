/*
 * Row holder with a single title text view, left unset by the constructor for the creating code to
 * assign.
 */
package app.picker;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public TextView titleText;

    public TitleHolder(View v) {
        super(v);
    }
}
