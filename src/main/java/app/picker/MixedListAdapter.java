/*
 * Renders one of several row kinds from a single untyped items list, with mode choosing how items
 * are cast, inflated and bound. setItems replaces the contents and animates the change through
 * DiffUtil. onCreateViewHolder inflates a layout per mode and view type and caches its child views
 * in the holder, and onBindViewHolder fills them and attaches click listeners that capture this
 * adapter, the item and its position. Week and month header rows get toggle listeners that insert
 * or remove their child rows directly in items, so items always holds the rows currently shown, in
 * order.
 */
package app.picker;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.manager.money.App;
import com.manager.money.AttrIds;
import com.manager.money.ColorIds;
import com.manager.money.DrawableResources;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.model.Account;
import com.manager.money.model.PurchaseData;
import com.manager.money.model.ResourceData;
import com.manager.money.model.Trans;

import androidx.core.content.ContextCompat;
import app.settings.OptionLists;
import app.dialog.AdManager;
import app.dialog.DefaultData;
import app.dialog.ThemeHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class MixedListAdapter extends RecyclerView.Adapter {
    /**
     * Null until a host sets it. Transaction day rows get click handlers only when it is non-null,
     * while account, subscription, loop, logo and icon rows attach their handlers whether or not
     * it is set.
     */
    public Object listener;

    // 0 accounts, 1 icons, 2 logos, 3 loop transactions, 4 subscriptions, otherwise transactions
    public final int mode;
    /**
     * Shared with the toggle listeners, which splice child rows into it in place; positions passed
     * to notify calls are indexes into this list.
     */
    public final ArrayList items;

    public MixedListAdapter(final int mode) {
        this.mode = mode;

        this.listener = null;
        this.items = new ArrayList();
    }

    /**
     * An empty input clears the list and refreshes everything without diffing. Otherwise the diff
     * is computed against the old contents before they are overwritten.
     */
    public void setItems(List items) {
        final ArrayList items1 = this.items;
        if (items.size() == 0) {
            items1.clear();
            this.notifyDataSetChanged();
            return;
        }
        // Mode 0 diffs with CategoryDiffCallback over a copy of the new list; every other mode
        // uses BudgetTransDiffCallback with the caller's list itself.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(mode == 0 ? new CategoryDiffCallback(items1, new ArrayList(items), 0) : new BudgetTransDiffCallback(items1, items));
        // The diff has already been computed at this point, which matters because items1 is the
        // old-list side of the callback and is emptied here.
        items1.clear();
        items1.addAll(items);
        // Updates are dispatched after items holds the new data, so any rows RecyclerView rebinds
        // read the new contents.
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Every branch returns items.size(), so the count does not depend on mode.
     */
    public final int getItemCount() {
        switch (mode) {
            default: {
                return items.size();
            }
            case 1: {
                return items.size();
            }
            case 2: {
                return items.size();
            }
            case 3: {
                return items.size();
            }
            case 4: {
                return items.size();
            }
            case 0: {
                return items.size();
            }
        }
    }

    /**
     * Only modes 5 and 0 produce varying row types, taken from each item's getListType; all other
     * modes return the default type 0.
     */
    public int getItemViewType(final int position) {
        switch (mode) {
            default: {
                return super.getItemViewType(position);
            }
            // In mode 5, type 0 is a day row, 1 a week header and 2 a month header, matching
            // onCreateViewHolder's transaction branch.
            case 5: {
                return ((Trans)items.get(position)).getListType();
            }
            // In mode 0, type 0 is an account row, 1 a section title and any other value an add
            // row.
            case 0: {
                return ((Account)items.get(position)).getListType();
            }
        }
    }

    /**
     * Dispatches on mode and then on the holder's class; each branch casts the item to the type
     * its mode stores, so items must match the mode.
     */
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int index) {
        switch (mode) {
            default: {
                // Day rows, week headers and month headers all read a Trans; which one is bound
                // depends on the holder created for that position's view type.
                final Trans trans = (Trans)items.get(index);
                if (viewHolder instanceof TransDayHolder) {
                    final TransDayHolder transDayHolder = (TransDayHolder)viewHolder;
                    // The day header is shown only when hasValue is true; otherwise it is hidden
                    // and its texts cleared, so a reused view does not keep an earlier date.
                    if (trans.hasValue()) {
                        final String formatDate = AdManager.formatDate(trans.getCreateDate());
                        final int[] calendarWeekIds = OptionLists.calendarWeekIds;
                        final long createDate = trans.getCreateDate();
                        final Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(createDate);
                        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes
                        // calendarWeekIds from 0; e.g. a Monday gives 2, which reads index 1.
                        final String weekDay = App.instance.getResources().getString(calendarWeekIds[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
                        transDayHolder.headerView.setVisibility(View.VISIBLE);
                        transDayHolder.totalText.setText(AdManager.formatAmount(trans.getTotal()));
                        transDayHolder.dateText.setText(weekDay + " " + formatDate);
                    }
                    else {
                        transDayHolder.headerView.setVisibility(View.GONE);
                        transDayHolder.totalText.setText("");
                        transDayHolder.dateText.setText("");
                    }
                    // Visibility is set in both branches because holders are reused across
                    // positions.
                    if (!TextUtils.isEmpty(trans.getNote())) {
                        transDayHolder.descText.setVisibility(View.VISIBLE);
                        transDayHolder.descText.setText(trans.getNote());
                    }
                    else {
                        transDayHolder.descText.setVisibility(View.GONE);
                    }
                    final String formatAmount = AdManager.formatAmount(trans.getAmount());
                    // Type 0 uses the up colour and type 1 the down colour, both with the category
                    // name and icon; any other type is shown as a transfer.
                    final int type = trans.getType();
                    if (type == 0) {
                        transDayHolder.titleText.setText(trans.getCategoryName());
                        // The category icon goes through DefaultData.loadDrawable and is loaded by
                        // Glide into the holder's icon view.
                        Glide.with(transDayHolder.icon.getContext()).load(DefaultData.loadDrawable(App.instance, trans.getCategoryIcon())).into(transDayHolder.icon);
                        transDayHolder.amountText.setText(formatAmount);
                        transDayHolder.amountText.setTextColor(ContextCompat.getColor(transDayHolder.itemView.getContext(), ColorIds.trans_up_color));
                    }
                    else if (type == 1) {
                        transDayHolder.titleText.setText(trans.getCategoryName());
                        Glide.with(transDayHolder.icon.getContext()).load(DefaultData.loadDrawable(App.instance, trans.getCategoryIcon())).into(transDayHolder.icon);
                        transDayHolder.amountText.setText(formatAmount);
                        transDayHolder.amountText.setTextColor(ContextCompat.getColor(transDayHolder.itemView.getContext(), ColorIds.trans_down_color));
                    }
                    else {
                        transDayHolder.titleText.setText(StringIds.input_transfer);
                        Glide.with(transDayHolder.icon.getContext()).load(DrawableResources.res_income_transfer).into(transDayHolder.icon);
                        // For transfers the description is forced visible and replaced with the
                        // source and destination names, overriding any note set above.
                        final TextView descText = transDayHolder.descText;
                        descText.setVisibility(View.VISIBLE);
                        descText.setText(trans.getPayFromName() + " => " + trans.getPayToName());
                        transDayHolder.amountText.setText(formatAmount);
                        transDayHolder.amountText.setTextColor(ThemeHelper.resolveThemeAttribute(transDayHolder.itemView.getContext(), AttrIds.theme_text_color_third));
                    }
                    // Hidden first, then shown only when a next row exists and its list type is
                    // not 0. For example, a day row just before a week header shows the divider,
                    // while a day row followed by another day row does not.
                    transDayHolder.divider.setVisibility(View.GONE);
                    final int next = index + 1;
                    if (next < items.size() && ((Trans)items.get(next)).getListType() != 0) {
                        transDayHolder.divider.setVisibility(View.VISIBLE);
                    }
                    // recurring entries are shown dimmed with a loop mark
                    if (trans.getLoop() != 0L) {
                        transDayHolder.loopMark.setVisibility(View.VISIBLE);
                        transDayHolder.titleText.setAlpha(0.3f);
                        transDayHolder.descText.setAlpha(0.3f);
                        transDayHolder.amountText.setAlpha(0.3f);
                        transDayHolder.icon.setAlpha(0.3f);
                    }
                    else {
                        // Full opacity is restored for non-recurring rows so a reused view that
                        // was dimmed for a loop entry does not stay faded.
                        transDayHolder.loopMark.setVisibility(View.GONE);
                        transDayHolder.titleText.setAlpha(1.0f);
                        transDayHolder.descText.setAlpha(1.0f);
                        transDayHolder.amountText.setAlpha(1.0f);
                        transDayHolder.icon.setAlpha(1.0f);
                    }
                    // Both handlers capture the transaction and its position at bind time.
                    if (this.listener != null) {
                        transDayHolder.itemLayout.setOnClickListener(new TransItemClickListener(this, trans, index));
                        transDayHolder.itemLayout.setOnLongClickListener(new TransLongClickListener(this, trans, index));
                    }
                }
                else if (viewHolder instanceof TransSummaryHolder) {//周
                    // Week header: dateText and totalText hold the start and end dates, and
                    // titleText, descText and amountText hold the total, expense and income.
                    final TransSummaryHolder transSummaryHolder = (TransSummaryHolder)viewHolder;
                    transSummaryHolder.dateText.setText(AdManager.formatDateShort(trans.getStartTime()));
                    transSummaryHolder.totalText.setText(AdManager.formatDateShort(trans.getEndTime()));
                    transSummaryHolder.titleText.setText(AdManager.formatAmount(trans.getTotal()));
                    transSummaryHolder.descText.setText(AdManager.formatAmount(trans.getExpense()));
                    transSummaryHolder.amountText.setText(AdManager.formatAmount(trans.getIncome()));
                    // The arrow points up while the week is expanded and down while it is
                    // collapsed; WeekToggleListener flips both the flag and the icon.
                    if (trans.isOpen()) {
                        transSummaryHolder.arrowIcon.setImageResource(DrawableResources.ic_arrow_up);
                    }
                    else {
                        transSummaryHolder.arrowIcon.setImageResource(DrawableResources.ic_arrow_down);
                    }
                    // The listener keeps this holder so it can change the arrow of the row bound
                    // here.
                    transSummaryHolder.headerView.setOnClickListener(new WeekToggleListener(this, trans, transSummaryHolder));
                }
                else if (viewHolder instanceof TransGroupHolder) {//月
                    // Month header: fields hold the same values as the week header, except
                    // dateText shows the padded index and totalText the year.
                    final TransGroupHolder transGroupHolder = (TransGroupHolder)viewHolder;
                    String monthLabel;
                    // The index is padded to two digits; e.g. 3 becomes "03" and 11 stays "11".
                    if (trans.getIndex() < 10) {
                        monthLabel = "0" + trans.getIndex();
                    }
                    else {
                        monthLabel = trans.getIndex() + "";
                    }
                    transGroupHolder.dateText.setText(monthLabel);
                    // The year comes from the group's start time, not from its index.
                    final Calendar start = Calendar.getInstance();
                    start.setTimeInMillis(trans.getStartTime());
                    transGroupHolder.totalText.setText("" + start.get(Calendar.YEAR));
                    transGroupHolder.titleText.setText(AdManager.formatAmount(trans.getTotal()));
                    transGroupHolder.descText.setText(AdManager.formatAmount(trans.getExpense()));
                    transGroupHolder.amountText.setText(AdManager.formatAmount(trans.getIncome()));
                    if (trans.isOpen()) {
                        transGroupHolder.arrowIcon.setImageResource(DrawableResources.ic_arrow_up);
                    }
                    else {
                        transGroupHolder.arrowIcon.setImageResource(DrawableResources.ic_arrow_down);
                    }
                    // Clicks go to TransGroupToggleListener, which receives this row's Trans and
                    // holder.
                    transGroupHolder.headerView.setOnClickListener(new TransGroupToggleListener(this, trans, transGroupHolder));
                }
                return;
            }
            case 0: {
                // Item, section title and add rows all read the Account at their position; its
                // type decides the wording of title and add rows.
                final Account account = (Account)items.get(index);
                if (viewHolder instanceof AccountItemHolder) {
                    final AccountItemHolder accountItemHolder = (AccountItemHolder)viewHolder;
                    accountItemHolder.titleText.setText(account.getName());
                    // Type 0 shows getRemain directly; any other type shows getBalance minus
                    // getRemain, e.g. balance 500 and remain 120 displays 380.
                    if (account.getType() == 0) {
                        accountItemHolder.amountText.setText(AdManager.formatAmount(account.getRemain()));
                    }
                    else {
                        accountItemHolder.amountText.setText(AdManager.formatAmount(account.getBalance() - account.getRemain()));
                    }
                    // Icons are resolved by DefaultData.loadDrawable and loaded asynchronously
                    // with Glide.
                    Glide.with(accountItemHolder.iconView.getContext()).load(DefaultData.loadDrawable(App.instance, account.getIcon())).into(accountItemHolder.iconView);
                    accountItemHolder.row.setOnClickListener(new AccountRowClickListener(this, account, index));
                    // The more button gets its own listener, separate from the row click.
                    accountItemHolder.moreButton.setOnClickListener(new AccountMoreClickListener(this, account, index));
                }
                else if (viewHolder instanceof AccountTitleHolder) {
                    final AccountTitleHolder accountTitleHolder = (AccountTitleHolder)viewHolder;
                    // Type 0 picks the asset wording and any other type the liability wording.
                    if (account.getType() == 0) {
                        accountTitleHolder.typeText.setText(App.instance.getResources().getString(StringIds.account_asset));
                    }
                    else {
                        accountTitleHolder.typeText.setText(App.instance.getResources().getString(StringIds.account_liability));
                    }
                }
                else if (viewHolder instanceof AccountAddHolder) {
                    final AccountAddHolder accountAddHolder = (AccountAddHolder)viewHolder;
                    if (account.getType() == 0) {
                        accountAddHolder.addText.setText(App.instance.getResources().getString(StringIds.account_asset_add));
                    }
                    else {
                        accountAddHolder.addText.setText(App.instance.getResources().getString(StringIds.account_liability_add));
                    }
                    // The add row reuses AccountRowClickListener and passes the row's account,
                    // whose type is the only thing that differs between the two add rows.
                    accountAddHolder.addRow.setOnClickListener(new AccountRowClickListener(this, account, index));
                }
                return;
            }
            case 4: {
                // Mode 4 casts every holder directly, matching onCreateViewHolder, which creates
                // only SubscriptionHolder in this mode.
                final SubscriptionHolder subscriptionHolder = (SubscriptionHolder)viewHolder;
                final PurchaseData purchaseData = (PurchaseData)items.get(index);
                // Each product id is checked against the monthly list and then the yearly list;
                // the first match sets the title and ends the loop. If no id matches, the title is
                // not set here.
                for (final String productId : purchaseData.getProductId()) {
                    // Monthly ids pass planType 0 and yearly ids pass 2; the quarterly value 1 is
                    // never requested from this loop.
                    if (bindSubscriptionPlan(subscriptionHolder, OptionLists.vipMonthlySkus, productId, 0)) {
                        break;
                    }
                    if (bindSubscriptionPlan(subscriptionHolder, OptionLists.vipYearlySkus, productId, 2)) {
                        break;
                    }
                }
                // Auto-renewing purchases read as active and all others as canceled.
                if (purchaseData.isAutoRenewing()) {
                    subscriptionHolder.descText.setText(StringIds.setting_subscription_status_active);
                }
                else {
                    subscriptionHolder.descText.setText(StringIds.setting_subscription_status_canceled);
                }
                // The whole card is the click target, with the purchase and its position captured.
                subscriptionHolder.card.setOnClickListener(new SubscriptionClickListener(this, purchaseData, index));
                return;
            }
            case 3: {
                final Trans loopTrans = (Trans)items.get(index);
                // Holders of any other class are skipped; onCreateViewHolder creates only
                // AccountHolder in mode 3.
                if (!(viewHolder instanceof AccountHolder)) {
                    return;
                }
                final AccountHolder accountHolder = (AccountHolder)viewHolder;
                // Type 2 shows the transfer icon and label; other types show the loopTrans icon and
                // name.
                if (loopTrans.getType() == 2) {
                    ((RequestBuilder) Glide.with(viewHolder.itemView.getContext()).load(DrawableResources.res_income_transfer).centerCrop()).into(accountHolder.icon);
                    // Transfers show the transfer label instead of a category name.
                    accountHolder.nameText.setText(App.instance.getResources().getString(StringIds.input_transfer));
                }
                else {
                    ((RequestBuilder) Glide.with(viewHolder.itemView.getContext()).load(DefaultData.loadDrawable(App.instance, loopTrans.getCategoryIcon())).centerCrop()).into(accountHolder.icon);
                    final String categoryName = loopTrans.getCategoryName();
                    accountHolder.nameText.setText(categoryName);
                }
                final TextView timeText = accountHolder.timeText;
                // getLoop is a long narrowed to int before loopTypeResId maps it to a string id,
                // so the text reads as the interval label, a colon, then the loop type label.
                timeText.setText(App.instance.getString(StringIds.loop_interval) + ":" + App.instance.getString(MoneyDataManager.getInstance().loopTypeResId((int)loopTrans.getLoop())));
                // amountText shows the date label and creation date and noteText shows the amount,
                // matching the layout ids those fields were bound to in onCreateViewHolder.
                accountHolder.amountText.setText(App.instance.getString(StringIds.input_date) + ":" + AdManager.formatDate(loopTrans.getCreateDate()));
                accountHolder.noteText.setText(AdManager.formatAmount(loopTrans.getAmount()));
                // The click target is the row root, with the loop transaction and its position
                // captured.
                accountHolder.root.setOnClickListener(new LoopCardClickListener(this, loopTrans, index));
                return;
            }
            case 2: {
                // Logo and icon grids both store ResourceData and both use LogoClickListener; they
                // differ only in layout, view ids and the icon background.
                if (viewHolder instanceof LogoHolder) {
                    final ResourceData resourceData = (ResourceData)items.get(index);
                    final LogoHolder logoHolder = (LogoHolder)viewHolder;
                    Glide.with(logoHolder.logoIcon.getContext()).load(DefaultData.loadDrawable(App.instance, resourceData.resource)).into(logoHolder.logoIcon);
                    logoHolder.root.setOnClickListener(new LogoClickListener(this, resourceData, index));
                }
                return;
            }
            case 1: {
                // Holders of other classes are ignored, so nothing is bound for them.
                if (viewHolder instanceof ResourceHolder) {
                    final ResourceData resourceData2 = (ResourceData)items.get(index);
                    final ResourceHolder resourceHolder = (ResourceHolder)viewHolder;
                    // Only type 1 resources get the icon background; it is cleared for other
                    // types.
                    if (resourceData2.type == 1) {
                        resourceHolder.resIcon.setBackgroundResource(DrawableResources.res_icon_bg);
                    } else {
                        // Resource 0 removes the background, so a reused cell showing a non-type-1
                        // resource loses any background set for an earlier item.
                        resourceHolder.resIcon.setBackgroundResource(0);
                    }
                    // The image is resolved from the resource field through
                    // DefaultData.loadDrawable and loaded by Glide.
                    Glide.with(resourceHolder.resIcon.getContext()).load(DefaultData.loadDrawable(App.instance, resourceData2.resource)).into(resourceHolder.resIcon);
                    resourceHolder.resRoot.setOnClickListener(new LogoClickListener(this, resourceData2, index));
                }
                return;
            }
        }
    }
    
    /**
     * Each holder's child views are looked up once here by findViewById and cached in its fields,
     * so binding never searches the view tree. In transaction modes view type 0 or any unknown
     * type gives a day row, 1 a week header and 2 a month header.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        switch (mode) {
            default: {
                if (viewType == 0) {
                    return new TransDayHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_trans_day, viewGroup, false));
                }
                if (viewType == 1) {
                    final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_trans_week, viewGroup, false);
                    final TransSummaryHolder transSummaryHolder = new TransSummaryHolder(inflate);
                    // headerView is the clickable week row that onBindViewHolder attaches
                    // WeekToggleListener to.
                    transSummaryHolder.headerView = inflate.findViewById(ViewIds.trans_week_item);
                    transSummaryHolder.dateText = (TextView)inflate.findViewById(ViewIds.trans_week_item_week_start);
                    // The week end date is shown in the field named totalText, which is what
                    // onBindViewHolder writes into.
                    transSummaryHolder.totalText = (TextView)inflate.findViewById(ViewIds.trans_week_item_week_end);
                    transSummaryHolder.titleText = (TextView)inflate.findViewById(ViewIds.trans_week_item_total);
                    transSummaryHolder.descText = (TextView)inflate.findViewById(ViewIds.trans_week_item_text_expense);
                    transSummaryHolder.amountText = (TextView)inflate.findViewById(ViewIds.trans_week_item_text_income);
                    transSummaryHolder.arrowIcon = (ImageView)inflate.findViewById(ViewIds.trans_week_item_arrow);
                    return transSummaryHolder;
                }
                if (viewType == 2) {
                    final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_trans_month, viewGroup, false);
                    final TransGroupHolder transGroupHolder = new TransGroupHolder(inflate2);
                    transGroupHolder.headerView = inflate2.findViewById(ViewIds.trans_month_item);
                    // The month row puts the month in dateText and the year in totalText, which is
                    // how onBindViewHolder fills them.
                    transGroupHolder.dateText = (TextView)inflate2.findViewById(ViewIds.trans_month_item_month);
                    transGroupHolder.totalText = (TextView)inflate2.findViewById(ViewIds.trans_month_item_year);
                    transGroupHolder.titleText = (TextView)inflate2.findViewById(ViewIds.trans_month_item_total);
                    transGroupHolder.descText = (TextView)inflate2.findViewById(ViewIds.trans_month_item_text_expense);
                    transGroupHolder.amountText = (TextView)inflate2.findViewById(ViewIds.trans_month_item_text_income);
                    transGroupHolder.arrowIcon = (ImageView)inflate2.findViewById(ViewIds.trans_month_item_arrow);
                    return transGroupHolder;
                }
                // Any view type other than 0, 1 or 2 falls back to a day row, so an unexpected
                // list type still renders.
                return new TransDayHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_trans_day, viewGroup, false));
            }
            case 1: {
                // Icon grid cells use the same item_res root id as logo cells but a different
                // image id.
                final View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_grid_icon, viewGroup, false);
                final ResourceHolder resourceHolder = new ResourceHolder(inflate3);
                resourceHolder.resRoot = inflate3.findViewById(ViewIds.item_res);
                resourceHolder.resIcon = (ImageView)inflate3.findViewById(ViewIds.item_res_icon);
                return resourceHolder;
            }
            case 2: {
                final View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_grid_logo, viewGroup, false);
                final LogoHolder logoHolder = new LogoHolder(inflate4);
                // root is the clickable cell that receives LogoClickListener in onBindViewHolder.
                logoHolder.root = inflate4.findViewById(ViewIds.item_res);
                logoHolder.logoIcon = (ImageView)inflate4.findViewById(ViewIds.item_res_logo);
                return logoHolder;
            }
            case 3: {
                final View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_loop, viewGroup, false);
                final AccountHolder accountHolder = new AccountHolder(inflate5);
                accountHolder.root = inflate5.findViewById(ViewIds.loop_item);
                accountHolder.icon = (ImageView)inflate5.findViewById(ViewIds.loop_item_icon);
                accountHolder.nameText = (TextView)inflate5.findViewById(ViewIds.loop_item_name);
                accountHolder.timeText = (TextView)inflate5.findViewById(ViewIds.loop_item_interval);
                // Field names do not follow the layout here: amountText holds loop_item_time and
                // noteText holds loop_item_amount, and onBindViewHolder writes the date and amount
                // accordingly.
                accountHolder.amountText = (TextView)inflate5.findViewById(ViewIds.loop_item_time);
                accountHolder.noteText = (TextView)inflate5.findViewById(ViewIds.loop_item_amount);
                return accountHolder;
            }
            case 4: {
                final View inflate6 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_subs, viewGroup, false);
                final SubscriptionHolder subscriptionHolder = new SubscriptionHolder(inflate6);
                subscriptionHolder.subsItem = inflate6.findViewById(ViewIds.subs_item);
                // card is the click target for a subscription row in onBindViewHolder.
                subscriptionHolder.card = (ViewGroup) inflate6.findViewById(ViewIds.subs_item_card);
                subscriptionHolder.titleText = (TextView) inflate6.findViewById(ViewIds.subs_item_title);
                subscriptionHolder.descText = (TextView)inflate6.findViewById(ViewIds.subs_item_des);
                return subscriptionHolder;
            }
            case 0: {
                // View type 0 is an account row, 1 a section title, and 2 or any other value an
                // add row.
                if (viewType == 0) {
                    final View inflate7 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_account_content, viewGroup, false);
                    final AccountItemHolder accountItemHolder = new AccountItemHolder(inflate7);
                    accountItemHolder.row = inflate7.findViewById(ViewIds.account_item);
                    accountItemHolder.titleText = (TextView)inflate7.findViewById(ViewIds.account_item_title);
                    accountItemHolder.amountText = (TextView)inflate7.findViewById(ViewIds.account_item_amount);
                    accountItemHolder.iconView = (ImageView)inflate7.findViewById(ViewIds.account_item_icon);
                    accountItemHolder.moreButton = (ImageView) inflate7.findViewById(ViewIds.account_more);
                    return accountItemHolder;
                }
                if (viewType == 1) {
                    final View inflate8 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_account_title, viewGroup, false);
                    final AccountTitleHolder accountTitleHolder = new AccountTitleHolder(inflate8);
                    // Only the type label is cached; the title row has no click handler.
                    accountTitleHolder.typeText = (TextView) inflate8.findViewById(ViewIds.account_item_type);
                    return accountTitleHolder;
                }
                if (viewType == 2) {
                    return new AccountAddHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_account_add, viewGroup, false));
                }
                // Unknown view types fall back to the add row, the same layout as type 2.
                return new AccountAddHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutResources.item_account_add, viewGroup, false));
            }
        }
    }

    // shows the plan name when productId is in the list; planType 0 monthly, 1 quarterly, 2 yearly
    public static boolean bindSubscriptionPlan(SubscriptionHolder holder, List list, String productId, int planType) {
        // A null or empty list never matches, so the caller goes on to the next list.
        if (list == null || list.size() <= 0) {
            return false;
        }
        for (int i2 = 0; i2 < list.size(); i2++) {
            String str = (String) list.get(i2);
            // TextUtils.equals compares by content and treats two nulls as equal, so a null
            // productId matches only a null entry.
            if (TextUtils.equals(str, productId)) {
                // Monthly is the default title, so any planType other than 1 or 2 also shows
                // monthly.
                int titleRes = StringIds.setting_subscription_monthly;
                if (planType == 1) {
                    titleRes = StringIds.setting_subscription_quarterly;
                } else if (planType == 2) {
                    titleRes = StringIds.setting_subscription_yearly;
                }
                holder.titleText.setText(titleRes);
                return true;
            }
        }
        return false;
    }
}
