/*
 * Drives one RecyclerView in one of two modes chosen by the constructor argument. Mode 0 shows a
 * calendar grid of Cal items as days, weeks, months or years. Any other value shows a ranking of
 * ReportCategory rows, each with an icon, name, percentage, amount and coloured progress bar. In
 * mode 0 the CalendarType held in extra sets both the item count and the view type, so
 * onCreateViewHolder builds the matching holder and onBindViewHolder dispatches on the holder
 * class. setData swaps the calendar type and items together and then refreshes everything. Clicks
 * go to small listener objects that receive this adapter, the bound item and its position.
 */
package app.picker;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.App;
import com.manager.money.AttrIds;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;
import com.manager.money.model.Cal;
import com.manager.money.model.CalendarType;
import com.manager.money.model.ReportCategory;
import com.manager.money.view.RoundCornersBar;

import app.dialog.AdManager;
import app.dialog.DefaultData;
import app.dialog.ThemeHelper;
import app.entity.TaggedHolder;
import app.settings.OptionLists;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public final class CalendarRankAdapter extends RecyclerView.Adapter {

    /**
     * 0 selects the calendar grid; any other value selects the category ranking.
     */
    public final int type;
    /**
     * Left null by the constructor. In ranking mode it is cast to TaggedHolder, and row clicks are
     * wired only while it is non-null.
     */
    public Object listener;
    public final ArrayList items;
    /**
     * Holds a CalendarType in calendar mode and a DecimalFormat in ranking mode, and each mode
     * casts it back to its own type.
     */
    public Serializable extra;

    public CalendarRankAdapter(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.listener = null;
                this.items = new ArrayList();
                // Groups thousands and keeps two decimals. For example, 1234.5 formats as
                // 1,234.50, with separators taken from the default locale.
                this.extra = new DecimalFormat("###,###,##0.00");
                return;
            default:
                this.listener = null;
                this.items = new ArrayList();
                // Until setData runs the type is TYPE_NONE. Its ordinal matches none of the daily,
                // weekly or monthly checks in onCreateViewHolder, so those rows would get the
                // year-style holder.
                this.extra = CalendarType.TYPE_NONE;
                return;
        }
    }

    /**
     * Replaces the calendar type and the items in one step, and a null or empty list leaves the
     * adapter empty. The type is stored before the refresh because getItemCount and
     * getItemViewType read it during that refresh. It is meant for calendar mode, since it writes
     * a CalendarType into extra.
     */
    public void setData(CalendarType calendarType, ArrayList list) {
        this.extra = calendarType;
        this.items.clear();
        if (list != null && list.size() != 0) {
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 0:
                // A weekly grid shows one row per seven days, so 42 items give 6 rows. Integer
                // division drops any items past the last full multiple of seven.
                if (((CalendarType) this.extra) == CalendarType.TYPE_WEEKLY) {
                    return this.items.size() / 7;
                }
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.type) {
            case 0:
                // The view type is the calendar type's ordinal, so every row in one data set uses
                // the same holder kind.
                return ((CalendarType) this.extra).ordinal();
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean hasCurrentDay;
        switch (this.type) {
            case 0:
                if (viewHolder instanceof TitleViewHolder) {
                    Cal cal = (Cal) this.items.get(i);
                    TitleViewHolder holder = (TitleViewHolder) viewHolder;
                    holder.titleText.setText(cal.getDay() + "");
                    // Days outside the current month get the third-level text colour instead of
                    // the primary one.
                    if (cal.isCurrentMonth()) {
                        holder.titleText.setTextColor(ThemeHelper.resolveThemeAttribute(viewHolder.itemView.getContext(), AttrIds.theme_text_color_primary));
                    } else {
                        holder.titleText.setTextColor(ThemeHelper.resolveThemeAttribute(viewHolder.itemView.getContext(), AttrIds.theme_text_color_third));
                    }
                    // Today's cell gets the strong theme background, and every other cell gets the
                    // light one.
                    if (cal.isCurrentDay()) {
                        holder.titleText.setBackgroundResource(DrawableResources.shape_button_theme_1_3dp);
                    } else {
                        holder.titleText.setBackgroundResource(DrawableResources.shape_button_theme_3_3dp);
                    }
                    // The listener receives the day and its position.
                    holder.titleText.setOnClickListener(new CalendarDayClickListener(this, cal, i));
                } else if (viewHolder instanceof ChooseHolder) {
                    ChooseHolder chooseHolder = (ChooseHolder) viewHolder;
                    // Row i covers items i*7 through i*7+6. For example, row 2 covers items 14 to
                    // 20 and hands items 14 and 20 to the click listener as the week's ends.
                    int start = i * 7;
                    Cal firstDay = (Cal) this.items.get(start);
                    Cal lastDay = (Cal) this.items.get((i + 1) * 7 - 1);
                    // The first pass only checks whether today falls in this week, because that
                    // answer styles every cell in the second pass.
                    int dayIndex = 0;
                    while (true) {
                        if (dayIndex < 7) {
                            if (((Cal) this.items.get(start + dayIndex)).isCurrentDay()) {
                                hasCurrentDay = true;
                                break;
                            }
                            dayIndex++;
                        } else {
                            hasCurrentDay = false;
                            break;
                        }
                    }
                    int index = 0;
                    while (true) {
                        if (index < 7) {
                            Cal dayCal = (Cal) this.items.get(start + index);
                            // dayViews was filled in cell order, so index 0 to 6 lines up with the
                            // week's days.
                            TextView textView = (TextView) chooseHolder.dayViews.get(index);
                            textView.setText(dayCal.getDay() + "");
                            if (dayCal.isCurrentMonth()) {
                                textView.setTextColor(ThemeHelper.resolveThemeAttribute(viewHolder.itemView.getContext(), AttrIds.theme_text_color_primary));
                            } else {
                                textView.setTextColor(ThemeHelper.resolveThemeAttribute(viewHolder.itemView.getContext(), AttrIds.theme_text_color_third));
                            }
                            // In the week that holds today, the first and last cells take the
                            // left-end and right-end shapes and the middle cells take the plain
                            // shape. Weeks that do not hold today use the plain shape for all
                            // seven cells.
                            if (hasCurrentDay) {
                                if (index == 0) {
                                    textView.setBackgroundResource(DrawableResources.shape_theme_1_3dp_left);
                                } else if (index == 6) {
                                    textView.setBackgroundResource(DrawableResources.shape_theme_1_3dp_right);
                                } else {
                                    textView.setBackgroundResource(DrawableResources.shape_theme_3_3dp);
                                }
                            } else {
                                textView.setBackgroundResource(DrawableResources.shape_theme_3_3dp);
                            }
                            index++;
                        } else {
                            break;
                        }
                    }
                    // The whole row container is also highlighted when today falls in this week.
                    if (hasCurrentDay) {
                        chooseHolder.container.setBackgroundResource(DrawableResources.shape_button_theme_2_3dp);
                    } else {
                        chooseHolder.container.setBackgroundResource(DrawableResources.shape_button_normal_1_3dp);
                    }
                    chooseHolder.container.setOnClickListener(new CalendarRangeClickListener(this, firstDay, lastDay, i));
                } else if (viewHolder instanceof HeaderViewHolder) {
                    Cal monthCal = (Cal) this.items.get(i);
                    HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                    // Months are read as 1-based here, so month 1 shows calendarMonthIds[0].
                    headerViewHolder.titleText.setText(OptionLists.calendarMonthIds[monthCal.getMonth() - 1]);
                    // Month cells use the same isCurrentDay flag to pick the strong or light
                    // background.
                    if (monthCal.isCurrentDay()) {
                        headerViewHolder.titleText.setBackgroundResource(DrawableResources.shape_button_theme_1_3dp);
                    } else {
                        headerViewHolder.titleText.setBackgroundResource(DrawableResources.shape_button_theme_3_3dp);
                    }
                    headerViewHolder.titleText.setOnClickListener(new CalendarItemClickListener(this, monthCal, i));
                } else {
                    // Any holder not matched above is the year cell. It shows getYear and reuses
                    // isCurrentMonth for the text colour and isCurrentDay for the background.
                    Cal yearCal = (Cal) this.items.get(i);
                    TitleHolder titleHolder = (TitleHolder) viewHolder;
                    titleHolder.titleText.setText(yearCal.getYear() + "");
                    if (yearCal.isCurrentMonth()) {
                        titleHolder.titleText.setTextColor(ThemeHelper.resolveThemeAttribute(viewHolder.itemView.getContext(), AttrIds.theme_text_color_primary));
                    } else {
                        titleHolder.titleText.setTextColor(ThemeHelper.resolveThemeAttribute(viewHolder.itemView.getContext(), AttrIds.theme_text_color_third));
                    }
                    if (yearCal.isCurrentDay()) {
                        titleHolder.titleText.setBackgroundResource(DrawableResources.shape_button_theme_1_3dp);
                    } else {
                        titleHolder.titleText.setBackgroundResource(DrawableResources.shape_button_theme_3_3dp);
                    }
                    titleHolder.titleText.setOnClickListener(new CalendarYearClickListener(this, yearCal, i));
                }
                break;
            default:
                // In ranking mode every item is cast to ReportCategory before the holder is
                // checked.
                ReportCategory reportCategory = (ReportCategory) this.items.get(i);
                if (viewHolder instanceof ReportBarViewHolder) {
                    ReportBarViewHolder reportBarViewHolder = (ReportBarViewHolder) viewHolder;
                    double d = 0.0;
                    // A zero total leaves the percentage at 0 instead of dividing by zero. For
                    // example, a category total of 25 out of 200 gives 12.5, shown as 12.50%, and
                    // the bar is set to 12 after truncation to int.
                    if (reportCategory.getTotal() != 0.0) {
                        d = 100.0d * (reportCategory.getCategoryTotal() / reportCategory.getTotal());
                    }
                    reportBarViewHolder.nameView.setText(reportCategory.getCategoryName());
                    reportBarViewHolder.percentView.setText(((DecimalFormat) this.extra).format(d) + "%");
                    // The amount text uses the category's origin total, which is a separate value
                    // from the one the percentage is computed from.
                    reportBarViewHolder.amountView.setText(AdManager.formatAmount(reportCategory.getCategoryTotalOrigin()));
                    com.bumptech.glide.Glide.with(reportBarViewHolder.iconView.getContext()).load(DefaultData.loadDrawable(App.instance, reportCategory.getCategoryIcon())).into(reportBarViewHolder.iconView);
                    reportBarViewHolder.bar.setProgressPrimaryColor(Color.parseColor(reportCategory.getCategoryColor()));
                    // The bar background keeps the category colour's RGB digits and replaces its
                    // alpha byte with 0x1A. For example, #FF4CAF50 gives hex ff4caf50, the first
                    // two digits are dropped, and 1A4caf50 is parsed as the same colour at about a
                    // tenth of full opacity.
                    reportBarViewHolder.bar.setProgressBgColor(Integer.valueOf("1A" + Integer.toHexString(Color.parseColor(reportCategory.getCategoryColor())).substring(2), 16).intValue());
                    reportBarViewHolder.bar.setProgress((int) d);
                    // The row click is wired only when a listener has been set.
                    if (((TaggedHolder) this.listener) != null) {
                        reportBarViewHolder.root.setOnClickListener(new ReportCategoryClickListener(this, reportCategory, i));
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view_1;
        switch (this.type) {
            case 0:
                // The incoming view type is compared with CalendarType ordinals, matching what
                // getItemViewType returns.
                if (i == CalendarType.TYPE_DAILY.ordinal()) {
                    view_1 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_calendar_day, viewGroup, false);
                    RecyclerView.ViewHolder holder = new TitleViewHolder(view_1);
                    ((TitleViewHolder) holder).titleText = (TextView) view_1.findViewById(ViewIds.cal_item_text);
                    return holder;
                }
                if (i == CalendarType.TYPE_WEEKLY.ordinal()) {
                    view_1 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_calendar_week, viewGroup, false);
                    ChooseHolder holder2 = new ChooseHolder(view_1);
                    // The seven day TextViews are added in order cal_item_1 to cal_item_7, and
                    // binding relies on that order.
                    holder2.dayViews = new ArrayList();
                    holder2.container = view_1.findViewById(ViewIds.cal_item);
                    TextView dayView1 = (TextView) view_1.findViewById(ViewIds.cal_item_1);
                    TextView dayView2 = (TextView) view_1.findViewById(ViewIds.cal_item_2);
                    TextView dayView3 = (TextView) view_1.findViewById(ViewIds.cal_item_3);
                    TextView dayView4 = (TextView) view_1.findViewById(ViewIds.cal_item_4);
                    TextView dayView5 = (TextView) view_1.findViewById(ViewIds.cal_item_5);
                    TextView dayView6 = (TextView) view_1.findViewById(ViewIds.cal_item_6);
                    TextView dayView7 = (TextView) view_1.findViewById(ViewIds.cal_item_7);
                    holder2.dayViews.add(dayView1);
                    holder2.dayViews.add(dayView2);
                    holder2.dayViews.add(dayView3);
                    holder2.dayViews.add(dayView4);
                    holder2.dayViews.add(dayView5);
                    holder2.dayViews.add(dayView6);
                    holder2.dayViews.add(dayView7);
                    return holder2;
                }
                if (i == CalendarType.TYPE_MONTHLY.ordinal()) {
                    view_1 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_calendar_month, viewGroup, false);
                    RecyclerView.ViewHolder holder3 = new HeaderViewHolder(view_1);
                    ((HeaderViewHolder) holder3).titleText = (TextView) view_1.findViewById(ViewIds.cal_item_text);
                    return holder3;
                }
                // Every other ordinal reuses the month layout but with a TitleHolder, which
                // binding fills with the year.
                view_1 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_calendar_month, viewGroup, false);
                RecyclerView.ViewHolder holder4 = new TitleHolder(view_1);
                ((TitleHolder) holder4).titleText = (TextView) view_1.findViewById(ViewIds.cal_item_text);
                return holder4;
            default:
                // Ranking rows all share one layout, and all of their child views are looked up
                // once here.
                view_1 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_rank, viewGroup, false);
                ReportBarViewHolder holder5 = new ReportBarViewHolder(view_1);
                holder5.root = view_1.findViewById(ViewIds.rank_item);
                holder5.iconView = (ImageView) view_1.findViewById(ViewIds.rank_item_icon);
                holder5.nameView = (TextView) view_1.findViewById(ViewIds.rank_item_title);
                holder5.percentView = (TextView) view_1.findViewById(ViewIds.rank_item_percent);
                holder5.amountView = (TextView) view_1.findViewById(ViewIds.rank_item_amount);
                holder5.bar = (RoundCornersBar) view_1.findViewById(ViewIds.rank_item_progressbar);
                return holder5;
        }
    }
}
