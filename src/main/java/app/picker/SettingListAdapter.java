/*
 * Shows one settings choice list whose content is fixed by `type`. Type 0 shows the currencies in
 * `MoneyDataManager`'s `currencyDataList`. Type 1 shows six number-format samples, type 2 shows
 * seven entries of `OptionLists.calendarWeekIds`, and any other type shows eleven loop-type
 * titles. Each `onBindViewHolder` branch casts the holder to the class its `onCreateViewHolder`
 * branch created, so the two switches must change together. Every bind clears the highlight, gives
 * the row equal to `selectedPosition` a grey rounded background and its marker, and attaches a new
 * click listener built from the adapter, position and holder.
 */
package app.picker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.AttrIds;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.ViewIds;
import com.manager.money.model.CurrencyData;

import callback.SelectionCallback;
import app.dialog.AdManager;
import app.dialog.ThemeHelper;
import app.settings.OptionLists;

public final class SettingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Not initialised, so it defaults to 0 and the first row is marked until the value is set.
     */
    public int selectedPosition;
    public SelectionCallback selectionRef = null;
    public final int type;

    public SettingListAdapter(int type) {
        this.type = type;
    }

    @Override
    public int getItemCount() {
        int i = this.type;
        if (i == 0) {
            // The count follows the current size of the shared currency list and is read on every
            // call.
            return MoneyDataManager.getInstance().currencyDataList.size();
        }
        if (i == 1) {
            // Six rows, whose positions 0 to 5 are passed to `AdManager.formatNumber` during
            // binding.
            return 6;
        }
        if (i == 2) {
            int[] iArr = OptionLists.globalPeriodIds;
            // Seven rows, matching reads of `calendarWeekIds` at indexes 0 to 6.
            return 7;
        }
        int[] iArr2 = OptionLists.globalPeriodIds;
        // Eleven rows, positions 0 to 10, each mapped to a loop type during binding.
        return 11;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 0: {
                ReportItemViewHolder reportItemViewHolder = (ReportItemViewHolder) holder;
                // The background is cleared and all three texts get the primary text colour before
                // the selected row overrides them, because holders are recycled.
                reportItemViewHolder.itemView.setBackground(null);
                int themeColor = ThemeHelper.resolveThemeAttribute(reportItemViewHolder.itemView.getContext(),
                        AttrIds.theme_text_color_primary);
                TextView nameText = reportItemViewHolder.nameText;
                nameText.setTextColor(themeColor);
                TextView amountText = reportItemViewHolder.amountText;
                amountText.setTextColor(themeColor);
                TextView percentText = reportItemViewHolder.percentText;
                percentText.setTextColor(themeColor);
                View divider = reportItemViewHolder.divider;
                divider.setVisibility(View.INVISIBLE);
                CurrencyData currencyData = (CurrencyData) MoneyDataManager.getInstance().currencyDataList.get(
                        position);
                // String concatenation turns a null field into the text "null". The country goes
                // into the view found by `currency_name`, the code into `currency_type_tv`, and
                // the symbol into `currency_Symbol_tv`.
                percentText.setText("" + currencyData.country);
                nameText.setText("" + currencyData.currencyCode);
                amountText.setText("" + currencyData.currencySymbol);
                // The selected currency gets the grey rounded background, accent-coloured texts
                // and a visible divider.
                if (position == this.selectedPosition) {
                    View itemView = reportItemViewHolder.itemView;
                    itemView.setBackground(ContextCompat.getDrawable(itemView.getContext(),
                            DrawableResources.shape_radiu_4dp_grey_bg));
                    nameText.setTextColor(ThemeHelper.resolveThemeAttribute(
                            reportItemViewHolder.itemView.getContext(), AttrIds.theme_color_accent_100));
                    amountText.setTextColor(ThemeHelper.resolveThemeAttribute(
                            reportItemViewHolder.itemView.getContext(), AttrIds.theme_color_accent_100));
                    percentText.setTextColor(ThemeHelper.resolveThemeAttribute(
                            reportItemViewHolder.itemView.getContext(), AttrIds.theme_color_accent_100));
                    divider.setVisibility(View.VISIBLE);
                }
                reportItemViewHolder.itemView.setOnClickListener(
                        new TextItemClickListener(this, position, reportItemViewHolder));
                return;
            }
            case 1: {
                TextIconViewHolder textIconViewHolder = (TextIconViewHolder) holder;
                ImageView icon = textIconViewHolder.icon;
                icon.setVisibility(View.INVISIBLE);
                View container = textIconViewHolder.container;
                container.setVisibility(View.INVISIBLE);
                textIconViewHolder.itemView.setBackgroundDrawable(null);
                // The row position is passed together with the current ledger's fraction digits
                // and one fixed sample string, so the six rows differ only in the position
                // argument.
                textIconViewHolder.title.setText(AdManager.formatNumber(position,
                        MoneyDataManager.getInstance().getCurrentLedger().getFractionDigits(),
                        "1000000.00"));

                if (position == this.selectedPosition) {
                    icon.setVisibility(View.VISIBLE);
                    container.setVisibility(View.VISIBLE);
                    textIconViewHolder.itemView.setBackgroundResource(DrawableResources.shape_radiu_4dp_grey_bg);
                }
                textIconViewHolder.itemView.setOnClickListener(
                        new ShapeItemClickListener(this, position, textIconViewHolder));
                return;
            }
            case 2: {
                TextIconHolder checkItemHolder = (TextIconHolder) holder;
                ImageView checkImage = checkItemHolder.checkImage;
                checkImage.setVisibility(View.INVISIBLE);
                View checkHighlight = checkItemHolder.checkHighlight;
                checkHighlight.setVisibility(View.INVISIBLE);
                checkItemHolder.itemView.setBackgroundDrawable(null);
                // `calendarWeekIds` must hold at least seven string resource ids, matching the
                // count for this type.
                int textRes = OptionLists.calendarWeekIds[position];
                checkItemHolder.textView.setText(textRes);
                if (position == this.selectedPosition) {
                    checkImage.setVisibility(View.VISIBLE);
                    checkHighlight.setVisibility(View.VISIBLE);
                    checkItemHolder.itemView.setBackgroundResource(DrawableResources.shape_radiu_4dp_grey_bg);
                }
                checkItemHolder.itemView.setOnClickListener(
                        new ColorPaletteClickListener(this, position, checkItemHolder));
                return;
            }
            default: {
                CategoryIconViewHolder categoryIconViewHolder = (CategoryIconViewHolder) holder;
                ImageView iconImage = categoryIconViewHolder.iconImage;
                // Starts at 4 because case 6 leaves it unchanged. For example, position 3 gives 5,
                // position 5 gives 3, position 6 gives 4, position 0 falls to the default and
                // gives 0, and positions 7 to 10 map to themselves.
                int loopType = 4;
                iconImage.setVisibility(View.INVISIBLE);
                View dividerView = categoryIconViewHolder.dividerView;
                dividerView.setVisibility(View.INVISIBLE);
                categoryIconViewHolder.itemView.setBackgroundDrawable(null);
                MoneyDataManager.getInstance();
                // map list position to loop type
                switch (position) {
                    case 1:
                        loopType = 1;
                        break;
                    case 2:
                        loopType = 2;
                        break;
                    case 3:
                        loopType = 5;
                        break;
                    case 4:
                        loopType = 6;
                        break;
                    case 5:
                        loopType = 3;
                        break;
                    case 6:
                        break;
                    case 7:
                        loopType = 7;
                        break;
                    case 8:
                        loopType = 8;
                        break;
                    case 9:
                        loopType = 9;
                        break;
                    case 10:
                        loopType = 10;
                        break;
                    default:
                        loopType = 0;
                        break;
                }
                MoneyDataManager.getInstance();
                // The static lookup turns the loop type into the string resource shown as the row
                // title.
                int titleRes = MoneyDataManager.loopTypeResId(loopType);
                categoryIconViewHolder.titleText.setText(titleRes);
                if (position == this.selectedPosition) {
                    categoryIconViewHolder.iconImage.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.VISIBLE);
                    categoryIconViewHolder.itemView.setBackgroundResource(DrawableResources.shape_radiu_4dp_grey_bg);
                }
                categoryIconViewHolder.itemView.setOnClickListener(
                        new IconItemClickListener(this, position, categoryIconViewHolder));
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch creates the holder class that the matching `onBindViewHolder` branch casts
        // to.
        switch (this.type) {
            // Currency rows use their own layout, with three text views and a line shown only on
            // the selected row.
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutResources.item_setting_currency_list, parent, false);
                ReportItemViewHolder reportItemViewHolder = new ReportItemViewHolder(view);
                reportItemViewHolder.nameText = (TextView) view.findViewById(
                        ViewIds.currency_type_tv);
                reportItemViewHolder.amountText = (TextView) view.findViewById(
                        ViewIds.currency_Symbol_tv);
                reportItemViewHolder.percentText = (TextView) view.findViewById(
                        ViewIds.currency_name);
                reportItemViewHolder.divider = view.findViewById(ViewIds.select_bg_line);
                return reportItemViewHolder;
            }
            // Types 1 and 2 inflate the same layout but wrap it in different holder classes, since
            // binding casts type 1 to `TextIconViewHolder` and type 2 to `TextIconHolder`.
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutResources.item_setting_choose_list, parent, false);
                TextIconViewHolder textIconViewHolder = new TextIconViewHolder(view);
                View typeItem = view.findViewById(ViewIds.input_type_item);
                textIconViewHolder.title = (TextView) typeItem.findViewById(ViewIds.input_type_text);
                textIconViewHolder.icon = (ImageView) typeItem.findViewById(ViewIds.input_type_check);
                textIconViewHolder.container = typeItem.findViewById(
                        ViewIds.input_type_check_highlight);
                return textIconViewHolder;
            }
            case 2: {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutResources.item_setting_choose_list, parent, false);
                TextIconHolder checkItemHolder = new TextIconHolder(view);
                View typeItem = view.findViewById(ViewIds.input_type_item);
                checkItemHolder.textView = (TextView) typeItem.findViewById(ViewIds.input_type_text);
                checkItemHolder.checkImage = (ImageView) typeItem.findViewById(ViewIds.input_type_check);
                checkItemHolder.checkHighlight = typeItem.findViewById(ViewIds.input_type_check_highlight);
                return checkItemHolder;
            }
            // The default branch looks up the same ids on the inflated root instead of inside
            // `input_type_item`, and stores that item as `root`.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        LayoutResources.item_setting_choose_list, parent, false);
                CategoryIconViewHolder categoryIconViewHolder = new CategoryIconViewHolder(view);
                categoryIconViewHolder.root = view.findViewById(ViewIds.input_type_item);
                categoryIconViewHolder.titleText = (TextView) view.findViewById(
                        ViewIds.input_type_text);
                categoryIconViewHolder.iconImage = (ImageView) view.findViewById(
                        ViewIds.input_type_check);
                categoryIconViewHolder.dividerView = view.findViewById(
                        ViewIds.input_type_check_highlight);
                return categoryIconViewHolder;
            }
        }
    }
}
