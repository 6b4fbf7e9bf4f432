/*
 * Drives the side drawer's ledger list. initView sets up a RecyclerView with a LedgerAdapter and
 * an ItemTouchHelper drag callback, then loads ledgers off the main thread by running
 * LedgerLoadTask on App.instance.cachedExecutor. The adapter reports taps, edit requests and
 * finished drags back through the LedgerActionListener methods here. Taps go through switchLedger,
 * edit requests open a popup menu, and drags schedule a debounced reload. showLedgerDialog builds
 * the add/edit dialog around one working Ledger that the name watcher, logo spinner and save
 * listener all receive. Bus events 505 and 506 trigger reloads, and the shouldShowAppOpen flag
 * gates both switching and creating ledgers.
 */
package com.manager.money.fragment;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsLogger;

import com.bumptech.glide.Glide;
import com.manager.money.App;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.activity.NameTextWatcher;
import com.manager.money.base.BaseActivity;
import com.manager.money.base.BaseFragment;
import com.manager.money.model.Ledger;
import com.manager.money.model.ResourceData;
import com.manager.money.view.CustomDialog;
import com.manager.money.view.LogoChooseSpinner;

import app.report.DrawerTask;
import app.report.LedgerLoadTask;
import app.report.LedgerSwitchTask;
import app.report.LedgerSaveClickListener;
import app.report.LogoSelectedListener;

import app.dialog.AdManager;
import app.dialog.DefaultData;

import app.picker.LedgerActionListener;
import app.picker.LedgerAdapter;
import app.picker.LedgerMenuActions;

import drag.LedgerDragCallback;

import events.BusEvent;

import v2.AppInstance;

import java.util.ArrayList;

public class NavigationDrawerFragment extends BaseFragment implements View.OnClickListener
        , LedgerActionListener {

    public RecyclerView ledgerList;
    public LedgerAdapter ledgerAdapter;
    public EditText ledgerNameText;
    public View ledgerNameDivider;
    /**
     * This task is kept as one final instance so that onDraged can cancel its pending post with
     * removeCallbacks. A freshly created instance would not match the one already queued.
     */
    public final DrawerTask reloadLedgersTask = new DrawerTask(this, 0);

    @Override
    public int getResID() {
        return LayoutResources.fragment_navigation_drawer;
    }

    @Override
    public void initView(View view) {
        applyStatusBarHeight(view);

        View addContainer = view.findViewById(ViewIds.add_container);
        view.findViewById(ViewIds.drawer_image);
        addContainer.setOnClickListener(this);

        ledgerList=view.findViewById(ViewIds.ledger_recycle);

        ledgerAdapter = new LedgerAdapter();
        // The adapter holds this fragment as its listener, which is how onItemClick, onItemEdit
        // and onDraged get called. It also receives the same ItemTouchHelper that gets attached to
        // the list below.
        ledgerAdapter.dragListener = this;
        LinearLayoutManager lm = new LinearLayoutManager(App.instance , LinearLayoutManager.VERTICAL,false);
        ledgerList.setNestedScrollingEnabled(true);
        ledgerList.setAdapter(ledgerAdapter);
        // A change duration of zero makes item change updates redraw at once instead of
        // cross-fading. The item animator can be null, hence the check.
        if (ledgerList.getItemAnimator() != null) {
            ledgerList.getItemAnimator().setChangeDuration(0L);
        }
        ledgerList.setLayoutManager(lm);
        LedgerDragCallback dragCallback = new LedgerDragCallback(ledgerAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(dragCallback);
        helper.attachToRecyclerView(ledgerList);
        ledgerAdapter.touchHelper = helper;

        // The first load passes true, the same value that event 506 falls back to when its data is
        // not a Boolean.
        App.instance.cachedExecutor.execute(
                new LedgerLoadTask(this, true));

        // Adjust height of navbar_holder for Android 15+
        if (Build.VERSION.SDK_INT >= 35) {
            View navbarHolder = view.findViewById(ViewIds.navbar_holder);
            if (navbarHolder != null) {
                ViewGroup.LayoutParams layoutParams = navbarHolder.getLayoutParams();
                int navBarHeight = AdManager.getNavigationBarHeight(getActivity());
                if (navBarHeight > 0) {
                    layoutParams.height = navBarHeight;
                } else {
                    // Fallback if navigation bar height is not available
                    layoutParams.height = 1;
                }
                navbarHolder.setLayoutParams(layoutParams);
            }
        }
    }


    /**
     * Ledgers are matched by createTime, so choosing the ledger that is already current returns
     * false and does nothing. If the flag is false, DrawerTask 1 is posted and false is returned
     * with no switch. Otherwise DrawerTask 2 is posted, only when the activity is a BaseActivity,
     * and LedgerSwitchTask runs on the executor before the method returns true. onItemClick
     * returns that result to the adapter.
     */
    public final boolean switchLedger(Ledger selected, boolean scroll) {
        Ledger current = MoneyDataManager.getInstance().getCurrentLedger();
        if (current.getCreateTime() == selected.getCreateTime()) {
            return false;
        }

        if (!App.instance.shouldShowAppOpen()) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new DrawerTask(this, 1));
            }
            return false;
        }

        if (getActivity() != null && getActivity() instanceof BaseActivity) {

            getActivity().runOnUiThread(new DrawerTask(this, 2));
        }

        App.instance.cachedExecutor.execute(new LedgerSwitchTask(
                selected, scroll));

        return true;
    }

    /**
     * A null ledger means create; otherwise the dialog edits the result of ledger.copy() rather
     * than the object that was passed in. The name watcher, the logo listener and the save
     * listener all receive that same newClone, so they see each other's changes before save.
     */
    public final void showLedgerDialog(Ledger ledger) {
        if (getActivity() == null) {
            return;
        }
        View contentView = LayoutInflater.from(getActivity()).inflate(LayoutResources.dialog_ledger_input, null, false);

        // These are fields rather than locals, and each call replaces them with the newest
        // dialog's views.
        ledgerNameText = contentView.findViewById(ViewIds.dialog_ledger_name_text);
        ledgerNameDivider = contentView.findViewById(ViewIds.dialog_ledger_name_div);
        View iconClick = contentView.findViewById(ViewIds.dialog_ledger_icon_click);
        ImageView iconNext = contentView.findViewById(ViewIds.dialog_ledger_icon_arrow);
        ImageView icon = contentView.findViewById(ViewIds.dialog_ledger_icon);
        View ok = contentView.findViewById(ViewIds.dialog_ok);

        boolean create = ledger == null;
        Ledger newClone;

        if (create) {
            ResourceData data = (ResourceData) DefaultData.ledgerResources.get(0);
            // Both timestamps come from one reading, so a new ledger starts with createTime equal
            // to updateTime. createTime is also the value switchLedger compares to tell ledgers
            // apart.
            long time=System.currentTimeMillis();
            newClone = new Ledger();
            newClone.setCreateTime(time);
            newClone.setUpdateTime(time);
            newClone.setName("");
            newClone.setLogo(data.resource);
        } else {
            newClone = ledger.copy();
        }

        String title;
        if (create) {
            title = App.instance.getResources().getString(StringIds.ledger_add);
        } else {
            title = App.instance.getResources().getString(StringIds.ledger_edit);
        }

        // The text is set before the watcher is added, so filling in the existing name does not
        // trigger NameTextWatcher.
        ledgerNameText.setText(newClone.getName());
        ledgerNameText.addTextChangedListener(new NameTextWatcher(
                2, this, newClone));

        Glide.with(this).load(
                DefaultData.loadDrawable(getActivity(), newClone.getLogo()))
                .centerCrop()
                .into(icon);

        LogoChooseSpinner spinner = new LogoChooseSpinner(getActivity());
        spinner.setSelectedView(iconClick, iconNext, DefaultData.ledgerResources);

        spinner.setOnItemSelectedListener(
                new LogoSelectedListener(this, icon, newClone));

        // Tapping outside does not close this dialog, so an unsaved name or logo is not lost by
        // accident. The OK listener is attached after show() because it needs the shown dialog,
        // the working copy and the create flag.
        final CustomDialog dialog = new CustomDialog.Builder(getActivity())
                .setTitle(title)
                .setCanceledOnTouchOutside(false)
                .setView(contentView)
                .create()
                .show();

        LedgerSaveClickListener okListener =
                new LedgerSaveClickListener(this, newClone, dialog, create);
        ok.setOnClickListener(okListener);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == ViewIds.add_container) {
            // 日志
            AnalyticsLogger.getInstance().logEventWithNetworkFlag("side_add_ledger");

            // Adding a ledger needs the flag to be true; otherwise, while the fragment is
            // attached, openDialog is called with 2 and no input dialog appears.
            if (App.instance.shouldShowAppOpen()) {
                showLedgerDialog(null);
            } else {
                if (getActivity() != null) {
                    AppInstance.openDialog(getActivity(), 2, null);
                }
            }
        }
    }

    @Override
    public void onDraged(ArrayList ledgerArrayList) {
        // Each drag callback removes the pending reload and posts it again 300 ms later. Example:
        // three drags 100 ms apart produce a single reload, 300 ms after the last one.
        App.instance.mainHandler.removeCallbacks(reloadLedgersTask);
        App.instance.mainHandler.postDelayed(reloadLedgersTask, 300);
    }

    @Override
    public void onEvent(BusEvent event) {
        // Event 505 reloads with false. Event 506 forwards its Boolean data, or true when the data
        // is not a Boolean. Any other code is ignored.
        if (event.code == 505) {

            App.instance.cachedExecutor.execute(new LedgerLoadTask(
                    this, false));

        } else if (event.code == 506) {
            if (event.data instanceof Boolean) {
                App.instance.cachedExecutor.execute(new LedgerLoadTask(this, (Boolean) event.data));
            } else {
                App.instance.cachedExecutor.execute(new LedgerLoadTask(this, true));
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public boolean onItemClick(Ledger item, int position) {
        // A tap never scrolls; the adapter gets back whether a switch actually started.
        return switchLedger(item, false);
    }

    @Override
    public void onItemEdit(final Ledger item, View v, int position) {
        if (getActivity() == null) {
            return;
        }

        // The popup offers edit and delete. LedgerMenuActions receives this fragment and the
        // tapped ledger to handle whichever action is chosen.
        int[] items = new int[]{ViewIds.action_edit, ViewIds.action_delete};

        AdManager.showPopupMenu(getActivity(), LayoutResources.popupwindow_item_account,
                items, v, new LedgerMenuActions(this, item));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
