/*
 * Backs an AdapterView chooser with a fixed number of text rows. Type 0 lists four period labels
 * from globalPeriodIds, and any other type lists three lock-question labels from lockQuestionIds.
 * Each item is a string resource id, and the row at the selected index shows its check, highlight
 * and grey rounded background. Rows are recycled through view tags that hold a ChoiceItemHolder or
 * a ChooseTypeItemHolder. Every bind resets the markers first, so a reused row does not keep an
 * old selection.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;

import app.settings.OptionLists;

public final class ChooseListAdapter extends BaseAdapter {
    public final int type;
    /**
     * Index of the checked row. It defaults to 0, so the first row is checked until this is
     * changed, and the list redraws only after notifyDataSetChanged.
     */
    public int selected;

    public ChooseListAdapter(int i) {
        this.type = i;
    }

    @Override
    public final int getCount() {
        switch (this.type) {
            case 0:
                // The counts are fixed, so globalPeriodIds needs at least 4 entries and
                // lockQuestionIds at least 3, because getItem and getView index them directly.
                return 4;
            default:
                return 3;
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (this.type) {
            case 0:
                // Returns the string resource id boxed as an Integer.
                return Integer.valueOf(OptionLists.globalPeriodIds[i]);
            default:
                return Integer.valueOf(OptionLists.lockQuestionIds[i]);
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.type) {
            case 0:
                // The row position doubles as its id in both types.
                return i;
            default:
                return i;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ChooseTypeItemHolder holder;
        switch (this.type) {
            case 0:
                ChoiceItemHolder holder2;
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_calendar_choose_list, parent, false);
                    holder2 = new ChoiceItemHolder();
                    holder2.item = convertView.findViewById(ViewIds.input_type_item);
                    holder2.text = (TextView) convertView.findViewById(ViewIds.input_type_text);
                    holder2.check = (ImageView) convertView.findViewById(ViewIds.input_type_check);
                    holder2.checkHighlight = convertView.findViewById(ViewIds.input_type_check_highlight);
                    convertView.setTag(holder2);
                } else {
                    holder2 = (ChoiceItemHolder) convertView.getTag();
                }
                // Markers and background are cleared before the selected check so a recycled row
                // starts blank.
                holder2.check.setVisibility(View.INVISIBLE);
                holder2.checkHighlight.setVisibility(View.INVISIBLE);
                holder2.item.setBackgroundDrawable(null);
                // Reads the array directly instead of going through getItem, which returns the
                // same id.
                holder2.text.setText(OptionLists.globalPeriodIds[position]);
                if (position == this.selected) {
                    holder2.check.setVisibility(View.VISIBLE);
                    holder2.checkHighlight.setVisibility(View.VISIBLE);
                    holder2.item.setBackgroundResource(DrawableResources.shape_radiu_4dp_grey_bg);
                    return convertView;
                }
                return convertView;
            default:
                if (convertView == null) {
                    View inflate = LayoutInflater.from(parent.getContext()).inflate(LayoutResources.item_type_choose_list, parent, false);
                    holder = new ChooseTypeItemHolder();
                    holder.item = inflate.findViewById(ViewIds.input_type_item);
                    holder.text = (TextView) inflate.findViewById(ViewIds.input_type_text);
                    holder.check = (ImageView) inflate.findViewById(ViewIds.input_type_check);
                    holder.highlight = inflate.findViewById(ViewIds.input_type_check_highlight);
                    inflate.setTag(holder);
                    convertView = inflate;
                } else {
                    holder = (ChooseTypeItemHolder) convertView.getTag();
                }
                holder.check.setVisibility(View.INVISIBLE);
                holder.highlight.setVisibility(View.INVISIBLE);
                holder.item.setBackgroundDrawable(null);
                // setText with an int treats the value as a string resource id, which is why
                // getItem returns ids rather than text.
                holder.text.setText(((Integer) getItem(position)).intValue());
                if (position == this.selected) {
                    holder.check.setVisibility(View.VISIBLE);
                    holder.highlight.setVisibility(View.VISIBLE);
                    holder.item.setBackgroundResource(DrawableResources.shape_radiu_4dp_grey_bg);
                    return convertView;
                }
                return convertView;
        }
    }
}
