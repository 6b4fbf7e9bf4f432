/*
 * Lists options in one of two layouts fixed by `type`. Type 0 shows six rows, each formatting the
 * shared `calendar` with a pattern from `AdManager.dateFormatPatterns`. Other types show the
 * themes in `items` between a header row at each end. `selectedPosition` marks one row in either
 * layout. Each bind attaches a new `PatternItemClickListener` or `ThemeItemClickListener` carrying
 * the row's position.
 */
package app.picker;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;
import com.manager.money.MoneyDataManager;
import com.manager.money.model.ThemeData;

import app.dialog.AdManager;
import callback.SelectionCallback;

import java.util.ArrayList;
import java.util.Calendar;

public final class OptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must be an `ArrayList` of `ThemeData` whenever `type` is not 0, since counting and binding
     * cast it.
     */
    public Object items;
    /**
     * Must be a `Calendar` when `type` is 0; every pattern row formats this same instant.
     */
    public Object calendar;
    public SelectionCallback selectionRef;
    public Object dispatcher;
    /**
     * Fixed at construction; it decides the row count, the view types, the layouts and the
     * binding.
     */
    public final int type;
    /**
     * Starts at 0. In theme mode row 0 is a header, so no theme is marked until this value is
     * changed.
     */
    public int selectedPosition = 0;

    public OptionListAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        if (this.type != 0) {
            ArrayList themes = (ArrayList) items;
            // Two extra rows frame the themes, for example 5 themes give 7 rows, with the themes
            // at positions 1 to 5.
            return themes.size() + 2;
        }
        // Six fixed rows, so `AdManager.dateFormatPatterns` needs at least six entries for the
        // index read in binding.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        if (this.type == 0) {
            // In type 0 every row shares the default view type and one layout.
            return super.getItemViewType(position);
        }
        // View type 1 marks the first and last rows, and only when type is not 0.
        return (position == 0 || position == getItemCount() - 1) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.type != 0) {
            if (getItemViewType(position) == 0) {
                if (holder instanceof ThemeItemHolder) {
                    ThemeItemHolder themeHolder = (ThemeItemHolder) holder;
                    ArrayList themes = (ArrayList) items;
                    // The offset of one skips the leading header; for example position 1 reads
                    // `themes.get(0)`.
                    ThemeData themeData = (ThemeData) themes.get(position - 1);
                    // A theme with a nonzero `topBg` shows its sample image with no background.
                    // Otherwise the image is cleared and the accent colour fills the background,
                    // so a recycled holder keeps nothing from its previous theme.
                    if (themeData.topBg != 0) {
                        themeHolder.themeImage.setImageResource(themeData.topBgSample);
                        themeHolder.themeImage.setBackground(null);
                    } else {
                        themeHolder.themeImage.setImageDrawable(null);
                        ImageView imageView = themeHolder.themeImage;
                        int accent100 = themeData.accent100;
                        imageView.setBackgroundColor(accent100);
                    }
                    // Both badges are set in each branch because holders are reused across themes.
                    if (this.selectedPosition == position) {
                        themeHolder.selectBadge.setVisibility(View.VISIBLE);
                    } else {
                        themeHolder.selectBadge.setVisibility(View.GONE);
                    }
                    if (themeData.vip) {
                        themeHolder.vipBadge.setVisibility(View.VISIBLE);
                    } else {
                        themeHolder.vipBadge.setVisibility(View.GONE);
                    }
                    ThemeItemClickListener themeItemClickListener = new ThemeItemClickListener(
                            this, position, themeHolder, themeData);
                    themeHolder.themeItem.setOnClickListener(themeItemClickListener);
                    return;
                }
                // Rows of view type 0 bound to another holder class, and all header rows, are left
                // without binding or a click listener.
                return;
            }
            return;
        }
        TextIconHolder textIconHolder = (TextIconHolder) holder;
        // The check, the highlight and the background are reset before the selected row re-applies
        // them, so a recycled holder never shows a stale mark.
        textIconHolder.checkImage.setVisibility(View.INVISIBLE);
        View view = textIconHolder.checkHighlight;
        view.setVisibility(View.INVISIBLE);
        textIconHolder.itemView.setBackgroundDrawable(null);
        MoneyDataManager.getInstance().getCurrentLedger().getDateFormat();
        String pattern = AdManager.dateFormatPatterns[position];
        // `DateFormat.format` applies the pattern to the calendar, so the six rows differ only in
        // their pattern.
        String formattedTime = DateFormat.format(pattern, (Calendar) calendar).toString();
        textIconHolder.textView.setText(formattedTime);
        if (position == this.selectedPosition) {
            textIconHolder.checkImage.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            textIconHolder.itemView.setBackgroundResource(DrawableResources.shape_radiu_4dp_grey_bg);
        }
        PatternItemClickListener patternItemClickListener = new PatternItemClickListener(
                this, position, textIconHolder);
        textIconHolder.itemView.setOnClickListener(patternItemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.type != 0) {
            // Header and footer rows use `item_theme_holder` and need no view lookups.
            if (viewType == 1) {
                View headerView = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutResources.item_theme_holder, parent, false);
                return new ThemeHeaderHolder(headerView);
            }

            View themeView = LayoutInflater.from(parent.getContext()).inflate(
                    LayoutResources.item_theme_list, parent, false);
            ThemeItemHolder themeItemHolder = new ThemeItemHolder(themeView);
            themeItemHolder.themeItem = themeView.findViewById(ViewIds.theme_item);
            themeItemHolder.themeImage = (ImageView) themeView.findViewById(ViewIds.theme_img);
            themeItemHolder.vipBadge = themeView.findViewById(ViewIds.theme_vip);
            themeItemHolder.selectBadge = themeView.findViewById(ViewIds.theme_select);
            return themeItemHolder;
        }

        // Pattern rows look up their views inside the `input_type_item` child of
        // `item_setting_choose_list`.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                LayoutResources.item_setting_choose_list, parent, false);
        TextIconHolder textIconHolder = new TextIconHolder(view);
        View typeItem = view.findViewById(ViewIds.input_type_item);
        textIconHolder.textView = (TextView) typeItem.findViewById(ViewIds.input_type_text);
        textIconHolder.checkImage = (ImageView) typeItem.findViewById(ViewIds.input_type_check);
        textIconHolder.checkHighlight = typeItem.findViewById(ViewIds.input_type_check_highlight);
        return textIconHolder;
    }
}
