/*
 * Supplies four rows to a list-style chooser, each labelled from OptionLists.budgetPeriodIds by
 * position. getView reuses recycled rows through a TypeChooseHolder tag and resets their state
 * before binding.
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

public final class TypeChooseAdapter extends BaseAdapter {
    /**
     * The count is fixed at 4, so budgetPeriodIds needs at least four entries, or getItem and
     * getView throw ArrayIndexOutOfBoundsException.
     */
    @Override // android.widget.Adapter
    public final int getCount() {
        int[] periodIds = OptionLists.globalPeriodIds;
        return 4;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        // Returns the boxed string resource id, not the text.
        return Integer.valueOf(OptionLists.budgetPeriodIds[i]);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TypeChooseHolder typeChooseHolder;
        // A null convertView means a fresh row: it is inflated, its views are looked up once, and
        // the holder is stored as the row's tag for reuse.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_type_choose_list, viewGroup, false);
            typeChooseHolder = new TypeChooseHolder();
            typeChooseHolder.item = view.findViewById(ViewIds.input_type_item);
            typeChooseHolder.text = (TextView) view.findViewById(ViewIds.input_type_text);
            typeChooseHolder.check = (ImageView) view.findViewById(ViewIds.input_type_check);
            typeChooseHolder.highlight = view.findViewById(ViewIds.input_type_check_highlight);
            view.setTag(typeChooseHolder);
        } else {
            typeChooseHolder = (TypeChooseHolder) view.getTag();
        }
        // These resets are needed because a recycled row may still show the diamond that was set
        // for the last position.
        typeChooseHolder.check.setVisibility(View.INVISIBLE);
        typeChooseHolder.highlight.setVisibility(View.INVISIBLE);
        typeChooseHolder.item.setBackgroundDrawable(null);
        int textRes = OptionLists.budgetPeriodIds[i];
        typeChooseHolder.text.setText(textRes);
        // The last entry is marked with the diamond icon.
        if (i == 3) {
            int diamond = DrawableResources.diamond;
            ImageView imageView = typeChooseHolder.check;
            imageView.setImageResource(diamond);
            imageView.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
