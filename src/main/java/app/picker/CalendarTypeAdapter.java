/*
 * Supplies the rows of a calendar-period list to an AdapterView, labelling daily, weekly, monthly
 * and yearly entries. The row whose type equals selectedType gets a check, a highlight and a grey
 * rounded background. Callers fill types and selectedType directly, and getView recycles row views
 * by storing a CalendarTypeItemHolder in each view's tag.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.manager.money.model.CalendarType;

import java.util.ArrayList;

public final class CalendarTypeAdapter extends BaseAdapter {
    /**
     * Compared by reference with each row's type; the matching row gets the selected styling.
     */
    public CalendarType selectedType;
    public ArrayList<CalendarType> types;

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CalendarTypeItemHolder holder;

        // A row view is inflated only when no recycled view is offered; otherwise the holder saved
        // in its tag is reused, which avoids the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(com.manager.money.LayoutResources.item_calendar_choose_list, parent, false);
            holder = new CalendarTypeItemHolder();
            holder.background = convertView.findViewById(com.manager.money.ViewIds.input_type_item);
            holder.textView = (TextView) convertView.findViewById(com.manager.money.ViewIds.input_type_text);
            holder.checkView = (ImageView) convertView.findViewById(com.manager.money.ViewIds.input_type_check);
            holder.highlightView = convertView.findViewById(com.manager.money.ViewIds.input_type_check_highlight);
            convertView.setTag(holder);
        } else {
            holder = (CalendarTypeItemHolder) convertView.getTag();
        }

        // The selection styling is cleared first because a recycled view may still show the state
        // of the row it displayed before.
        holder.checkView.setVisibility(View.INVISIBLE);
        holder.highlightView.setVisibility(View.INVISIBLE);
        holder.background.setBackgroundDrawable(null);

        CalendarType type = types.get(position);

        // TYPE_NONE sets no label here, and a type outside the four listed ones sets none either.
        if (type != CalendarType.TYPE_NONE) {
            if (type == CalendarType.TYPE_DAILY) {
                holder.textView.setText(com.manager.money.StringIds.global_daily);
            }
            else if (type == CalendarType.TYPE_WEEKLY) {
                holder.textView.setText(com.manager.money.StringIds.global_weekly);
            }
            else if (type == CalendarType.TYPE_MONTHLY) {
                holder.textView.setText(com.manager.money.StringIds.global_monthly);
            }
            else if (type == CalendarType.TYPE_YEARLY) {
                holder.textView.setText(com.manager.money.StringIds.global_yearly);
            }
        }

        if (type == selectedType) {
            holder.checkView.setVisibility(View.VISIBLE);
            holder.highlightView.setVisibility(View.VISIBLE);
            holder.background.setBackgroundResource(com.manager.money.DrawableResources.shape_radiu_4dp_grey_bg);
        }

        return convertView;
    }
}
