/*
 * View references for one subscription card; the constructor leaves all four fields null, so they
 * must be set before the card is bound.
 */
package app.picker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Subscription card (MixedListAdapter mode 4); onCreateViewHolder sets the fields.
 */
public final class SubscriptionHolder extends RecyclerView.ViewHolder {
    public View subsItem;
    public ViewGroup card;
    public TextView titleText;
    public TextView descText;

    public SubscriptionHolder(View view) {
        super(view);
    }
}
