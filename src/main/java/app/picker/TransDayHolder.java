/*
 * Caches the views of a transaction row that can carry a day header. The header has a date and a
 * total; the item has an icon, loop mark, title, description, amount and divider. Every view is
 * looked up once in the constructor by a fixed id, so the layout must contain each id or the
 * matching final field stays null. Because the fields are final, a holder stays tied to the views
 * it was built with.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.ViewIds;

public final class TransDayHolder extends RecyclerView.ViewHolder {
    public final View divider;
    public final TextView amountText;
    public final ImageView loopMark;
    public final TextView descText;
    public final TextView dateText;
    public final View headerView;
    public final ImageView icon;
    public final View itemLayout;
    public final TextView titleText;
    public final TextView totalText;

    public TransDayHolder(View itemView) {
        super(itemView);
        this.headerView = itemView.findViewById(ViewIds.trans_day_head);
        this.dateText = (TextView) itemView.findViewById(ViewIds.trans_day_head_date);
        this.totalText = (TextView) itemView.findViewById(ViewIds.trans_day_head_total);
        this.itemLayout = itemView.findViewById(ViewIds.trans_day_item);
        this.icon = (ImageView) itemView.findViewById(ViewIds.trans_day_item_icon);
        this.loopMark = (ImageView) itemView.findViewById(ViewIds.trans_day_item_loop_mark);
        this.titleText = (TextView) itemView.findViewById(ViewIds.trans_day_item_title);
        this.descText = (TextView) itemView.findViewById(ViewIds.trans_day_item_des);
        this.amountText = (TextView) itemView.findViewById(ViewIds.trans_day_item_amount);
        this.divider = itemView.findViewById(ViewIds.trans_day_item_div);
    }
}
