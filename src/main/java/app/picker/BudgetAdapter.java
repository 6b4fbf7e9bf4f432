/*
 * Binds Budget objects into item_budget cards for a RecyclerView and reports card taps through an
 * optional BudgetListener. setItems replaces the shown list, onCreateViewHolder inflates a card
 * and findViews caches its views in a BudgetHolder. onBindViewHolder then builds the period text,
 * a marker for today, a capped progress bar and one colour drawn from the budget's source, pace,
 * overspend and status. Click listeners are created at bind time but read the adapter's listener
 * field only when tapped, so the listener can be set or replaced at any time.
 */
package app.picker;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.manager.money.App;
import com.manager.money.AttrIds;
import com.manager.money.ColorIds;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.model.Budget;
import com.manager.money.view.RoundCornersBar;

import androidx.core.content.ContextCompat;
import app.dialog.AdManager;
import app.dialog.DefaultData;
import app.dialog.ThemeHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class BudgetAdapter extends RecyclerView.Adapter {
    /**
     * Receives card taps; while null, BudgetItemClickListener ignores taps on the card body.
     */
    public BudgetListener listener = null;
    /**
     * Budget objects in display order; setItems changes the contents of this list in place and
     * never replaces the list object.
     */
    public final ArrayList items = new ArrayList();

    /**
     * A null list throws NullPointerException at list.size(). An empty list clears everything with
     * a full refresh; otherwise DiffUtil compares the old and new contents and dispatches
     * fine-grained change events.
     */
    public final void setItems(List list) {
        ArrayList currentItems = this.items;
        if (list.size() != 0) {
            BudgetTransDiffCallback budgetTransDiffCallback = new BudgetTransDiffCallback();
            budgetTransDiffCallback.oldList = currentItems;
            budgetTransDiffCallback.newList = list;
            // The diff must be computed before the clear below, because oldList points at the very
            // ArrayList that is about to be emptied; in the other order DiffUtil would see an
            // empty old list.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(budgetTransDiffCallback);
            currentItems.clear();
            currentItems.addAll(list);
            // Dispatch comes after the swap, so any rebind it triggers reads the new contents.
            diffResult.dispatchUpdatesTo(this);
        } else {
            currentItems.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Binds only when the holder is a BudgetHolder, and every entry must be a Budget because of
     * the cast. All values depend on the current clock, so a later rebind can move the today
     * marker or change the overdue state.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Budget budget = (Budget) this.items.get(i);
        if (holder instanceof BudgetHolder) {
            BudgetHolder budgetHolder = (BudgetHolder) holder;
            Glide.with(holder.itemView.getContext()).load(DefaultData.loadDrawable(App.instance, budget.getCategoryIcon())).into(budgetHolder.icon);
            String name = budget.getName();
            budgetHolder.nameText.setText(name);
            Calendar.getInstance();
            long startDate = budget.getStartDate();
            long endDate = budget.getEndDate();
            long currentTimeMillis = System.currentTimeMillis();
            String startText = AdManager.formatDate(startDate);
            String endText = AdManager.formatDate(endDate);
            // A period is overdue only when now is strictly past endDate; it then gets the overdue
            // suffix and red text, and otherwise the theme's secondary text colour.
            if (currentTimeMillis > endDate) {
                budgetHolder.timeText.setText(startText + " - " + endText + " (" + App.instance.getResources().getString(StringIds.status_overdue) + ")");
                budgetHolder.timeText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_red_color));
            } else {
                budgetHolder.timeText.setText(startText + " - " + endText);
                budgetHolder.timeText.setTextColor(ThemeHelper.resolveThemeAttribute(holder.itemView.getContext(), AttrIds.theme_text_color_secondary));
            }
            // Share of the budget period that has passed by the end of today, clamped to [0, 1].
            long dayStart = AdManager.normalizeTime(currentTimeMillis);
            // Adding one day to dayStart counts today as elapsed, and endDate + 1 makes the end
            // inclusive. Example: a 10-day period whose endDate is 1 ms before the eleventh day,
            // with dayStart four days after startDate, gives 5 days / 10 days = 0.5.
            float f = (1.0f * ((dayStart + 86400000) - startDate)) / ((endDate + 1) - startDate);
            if (f > 1.0f) {
                f = 1.0f;
            } else if (f < 0.0f) {
                f = 0.0f;
            }
            // Outside startDate..endDate the marker and its label are INVISIBLE, which keeps their
            // space. Inside the period the label shows today, and the line is placed across the
            // card by setting its horizontal bias to f.
            if (currentTimeMillis < startDate || currentTimeMillis > endDate) {
                budgetHolder.currentTimeText.setVisibility(View.INVISIBLE);
                budgetHolder.currentTimeLine.setVisibility(View.INVISIBLE);
            } else {
                budgetHolder.currentTimeText.setVisibility(View.VISIBLE);
                budgetHolder.currentTimeLine.setVisibility(View.VISIBLE);
                budgetHolder.currentTimeText.setText(AdManager.formatDay(currentTimeMillis));
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) budgetHolder.currentTimeLine.getLayoutParams();
                layoutParams.horizontalBias = f;
                budgetHolder.currentTimeLine.setLayoutParams(layoutParams);
            }
            double expense = budget.getExpense();
            double amount = budget.getAmount();
            // The bar stops at 100 while the label shows the real percentage.
            int progress = (int) ((expense / amount) * 100.0d);
            int percent;
            if (progress > 100) {
                if (amount == 0.0d) {
                    progress = 100;
                }
                percent = progress;
                progress = 100;
            } else if (progress < 0) {
                progress = 0;
                percent = 0;
            } else {
                percent = progress;
            }
            // The colour checks run in rising priority, and each later match overrides the earlier
            // ones: base green (yellow for source 1), then pace, then overspend, then status 1,
            // which always ends on the archive colour.
            int color = ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_green_color);
            if (budget.getSource() == 1) {
                color = ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_yellow_color);
            }
            // This is the pace check. While the period is not fully elapsed, spending a larger
            // share than the share of time elapsed turns source-0 budgets yellow and others green;
            // for example, f = 0.4 and progress 55 compares 40 < 55. It uses the capped progress.
            if (f < 1.0f && f * 100.0f < progress) {
                color = budget.getSource() == 0 ? ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_yellow_color) : ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_green_color);
            }
            // Overspend compares the raw amounts, not the capped progress.
            if (budget.getExpense() > budget.getAmount()) {
                color = budget.getSource() == 0 ? ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_red_color) : ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_green_color);
            }
            if (budget.getStatus() == 1) {
                color = ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_archive_color);
            }
            budgetHolder.progressBar.setProgress(progress);
            budgetHolder.progressBar.setProgressPrimaryColor(color);
            budgetHolder.progressText.setText(percent + "%");
            String expenseText = AdManager.formatAmount(budget.getExpense());
            String amountText = AdManager.formatAmount(budget.getAmount());
            budgetHolder.totalText.setText(expenseText + "/" + amountText);
            budgetHolder.totalText.setTextColor(color);
            // The absolute difference is shown, so an overspend of 20 prints 20, and the exceed
            // string carries the meaning.
            String leftAmount = AdManager.formatAmount(Math.abs(budget.getAmount() - budget.getExpense()));
            int highlightColor = ThemeHelper.resolveThemeAttribute(holder.itemView.getContext(), AttrIds.theme_text_color_primary);
            int textColor = ThemeHelper.resolveThemeAttribute(holder.itemView.getContext(), AttrIds.theme_text_color_third);
            String string = App.instance.getResources().getString(StringIds.budget_left, leftAmount);
            // An overspent card switches to the exceed sentence and recolours both the highlighted
            // amount and the rest of the line according to its source.
            if (budget.getExpense() > budget.getAmount()) {
                if (budget.getSource() == 0) {
                    highlightColor = ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_red_color);
                    textColor = ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_red_color_40);
                } else {
                    highlightColor = ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_green_color);
                    textColor = ContextCompat.getColor(holder.itemView.getContext(), ColorIds.budget_green_color);
                }
                string = App.instance.getResources().getString(StringIds.budget_exceed, leftAmount);
            }
            budgetHolder.remainText.setTextColor(textColor);
            // Only the first occurrence of the formatted amount inside the localized sentence gets
            // the highlight colour; the rest of the sentence takes remainText's colour.
            int indexOf = string.indexOf(leftAmount);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), indexOf, leftAmount.length() + indexOf, 34);
            budgetHolder.remainText.setText(spannableStringBuilder);
            // Both listeners are rebuilt on each bind so they capture this budget and position.
            budgetHolder.moreButton.setOnClickListener(new BudgetClickListener(this, budget, i));
            budgetHolder.itemLayout.setOnClickListener(new BudgetItemClickListener(this, budget, i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewType is ignored, so one card layout serves every row; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_budget, viewGroup, false);
        return findViews(view);
    }

    /**
     * Finds the card views of an item_budget layout: a list row, or the budget detail's header.
     */
    public static BudgetHolder findViews(View view) {
        // The given view must contain every budget_item id, since onBindViewHolder uses each field
        // without null checks.
        BudgetHolder budgetHolder = new BudgetHolder(view);
        budgetHolder.itemLayout = view.findViewById(ViewIds.budget_item);
        budgetHolder.moreButton = view.findViewById(ViewIds.budget_item_more);
        budgetHolder.icon = (ImageView) view.findViewById(ViewIds.budget_item_icon);
        budgetHolder.nameText = (TextView) view.findViewById(ViewIds.budget_item_name);
        budgetHolder.timeText = (TextView) view.findViewById(ViewIds.budget_item_time);
        budgetHolder.currentTimeText = (TextView) view.findViewById(ViewIds.budget_item_current_time);
        budgetHolder.currentTimeLine = view.findViewById(ViewIds.budget_item_current_time_line);
        budgetHolder.progressBar = (RoundCornersBar) view.findViewById(ViewIds.budget_item_bar);
        budgetHolder.progressText = (TextView) view.findViewById(ViewIds.budget_item_bar_progess);
        budgetHolder.totalText = (TextView) view.findViewById(ViewIds.budget_item_total);
        budgetHolder.remainText = (TextView) view.findViewById(ViewIds.budget_item_remain);
        return budgetHolder;
    }
}
