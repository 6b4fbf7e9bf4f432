/*
 * Base holder for category rows. Its constructor looks up the row container, title, icon, more
 * button and drag handle by fixed ids once. Every subclass layout must therefore contain those
 * ids, or the matching final fields stay null.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.ViewIds;

public abstract class CategoryHolder extends RecyclerView.ViewHolder {
    public final ImageView dragHandle;
    public final ImageView icon;
    public final View itemLayout;
    public final ImageView moreButton;
    public final TextView titleText;

    public CategoryHolder(View view) {
        super(view);
        this.itemLayout = view.findViewById(ViewIds.category_item);
        this.titleText = (TextView) view.findViewById(ViewIds.category_item_title);
        this.icon = (ImageView) view.findViewById(ViewIds.category_item_icon);
        this.moreButton = (ImageView) view.findViewById(ViewIds.category_item_more);
        this.dragHandle = (ImageView) view.findViewById(ViewIds.category_item_drag);
    }
}
