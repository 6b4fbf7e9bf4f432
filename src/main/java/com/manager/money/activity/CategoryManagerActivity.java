/*
 * Shows expense and income category lists as ViewPager pages with tabs, choosing which pages to
 * show from the "type" extra. launchActivity sets that extra. initView reads it and uses it to
 * choose the toolbar title, the pages added to the ReportPagerAdapter and whether the tab strip is
 * visible. Both CategoryFragment pages are always obtained, reused from the fragment manager by
 * tag or created fresh, but only those for the chosen mode are added. Each tab gets an inflated
 * TextView that setTextViewSelected and setTextViewUnselected restyle with the pixel sizes loaded
 * in initView.
 */
package com.manager.money.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.manager.money.App;
import com.manager.money.DimenIds;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseActivity;
import com.manager.money.fragment.CategoryFragment;
import com.manager.money.view.ToolbarView;

import app.picker.ReportPagerAdapter;

public class CategoryManagerActivity extends BaseActivity {

    public static final int TYPE_SHOW_EXPENSE = 0;

    public static final int TYPE_SHOW_INCOME = 1;

    public static final int TYPE_SHOW_ALL = 2;

    /**
     * Defaults to showing both pages. initView overwrites it from the intent and falls back to
     * this same value when the extra is absent.
     */
    public int mType = TYPE_SHOW_ALL;


    public CategoryFragment expenseFragment;

    public CategoryFragment incomeFragment;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    public ReportPagerAdapter pagerAdapter;
    public int selectedTextSize;
    public int unselectedTextSize;

    /**
     * Maps 0 to expense-only and 1 to income-only. Any other value puts no extra, so initView
     * falls back to TYPE_SHOW_ALL; for example launchActivity(ctx, 5) opens the two-tab view.
     */
    public static void launchActivity(Context context, int expenseFrame) {
        Intent intent = new Intent(context, CategoryManagerActivity.class);
        if (expenseFrame == 0) {
            intent.putExtra("type", TYPE_SHOW_EXPENSE);
        } else if (expenseFrame == 1) {
            intent.putExtra("type", TYPE_SHOW_INCOME);
        }
        context.startActivity(intent);
    }

    @Override
    public final boolean isAccountManagerActivity() {
        return true;
    }

    @Override
    public int getResID() {
        return LayoutResources.activity_category;
    }

    @Override
    public void initView(View containerView) {
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("type", TYPE_SHOW_ALL);
        }
        updateStatusBarHeight();
        ToolbarView toolbarView = findViewById(ViewIds.toolbar);
        if (mType == TYPE_SHOW_EXPENSE) {
            toolbarView.setToolbarTitle(StringIds.category_expense);
        } else if (mType == TYPE_SHOW_INCOME) {
            toolbarView.setToolbarTitle(StringIds.category_income);
        } else {
            toolbarView.setToolbarTitle(StringIds.category);
        }
        toolbarView.setOnToolbarClickListener(new com.manager.money.activity.CategoryToolbarListener(this));
        tabLayout = findViewById(ViewIds.category_tablayout);
        viewPager = findViewById(ViewIds.category_viewpager);

        // A fragment restored under one of these tags is reused. Each one found is removed from
        // the manager in its own transaction before being handed to the new pager adapter. A
        // missing one is created with newInstance, using 0 for expense and 1 for income.
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragmentExpense = fm.findFragmentByTag("TAG_CATEGORY_EXPENSE");
        if (fragmentExpense instanceof CategoryFragment) {
            expenseFragment = (CategoryFragment) fragmentExpense;
        }

        Fragment fragmentIncome = fm.findFragmentByTag("TAG_CATEGORY_INCOME");
        if (fragmentIncome instanceof CategoryFragment) {
            incomeFragment = (CategoryFragment) fragmentIncome;
        }

        if (expenseFragment != null) {
            fm.beginTransaction().remove(expenseFragment).commit();
        } else {
            expenseFragment = CategoryFragment.newInstance(0);
        }

        if (incomeFragment != null) {
            fm.beginTransaction().remove(incomeFragment).commit();
        } else {
            incomeFragment = CategoryFragment.newInstance(1);
        }

        // Index 0 holds the expense title and index 1 the income title. The page order below and
        // the tab loop both index this array.
        int[] titles = new int[]{
                StringIds.input_expense,
                StringIds.input_income
        };

        // Tab label sizes in pixels: 14dp when unselected and 16dp when selected. setTextSize is
        // later called with COMPLEX_UNIT_PX, so these values are not scaled a second time.
        this.unselectedTextSize = App.instance.getResources().getDimensionPixelSize(DimenIds.size_14dp);
        this.selectedTextSize = App.instance.getResources().getDimensionPixelSize(DimenIds.size_16dp);
        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        if (mType == TYPE_SHOW_EXPENSE) {
            pagerAdapter.addFragment(expenseFragment, getResources().getString(titles[0]));
        } else if (mType == TYPE_SHOW_INCOME) {
            pagerAdapter.addFragment(incomeFragment, getResources().getString(titles[1]));
        } else {
            pagerAdapter.addFragment(expenseFragment, getResources().getString(titles[0]));
            pagerAdapter.addFragment(incomeFragment, getResources().getString(titles[1]));
        }
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Loops over the pages actually added: one iteration in a single-type mode and two in
        // TYPE_SHOW_ALL. The first tab starts styled as selected. getTabAt may return null, so a
        // custom view is only set when the tab exists.
        for (int i = 0; i < pagerAdapter.fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TextView view = (TextView) LayoutInflater.from(this).inflate(LayoutResources.layout_tab_item, null);
            view.setText(titles[i]);

            if (i == 0) {
                setTextViewSelected(view);
            } else {
                setTextViewUnselected(view);
            }

            if (tab != null) {
                tab.setCustomView(view);
            }
        }
        viewPager.addOnPageChangeListener(new QuietPageChangeListener(0));
        tabLayout.addOnTabSelectedListener(new com.manager.money.activity.CategoryTabListener(this));

        // With a single page there is nothing to switch between, so the tab strip is hidden.
        if (mType == TYPE_SHOW_ALL) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }

        initNavigationBar();
    }

    /**
     * Acts only on a TextView and only when the inherited boldTypeface is set. Otherwise the view
     * keeps its current style and size.
     */
    public void setTextViewSelected(View view) {
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (boldTypeface != null) {
                textView.setTypeface(boldTypeface, Typeface.NORMAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            }
        }
    }

    /**
     * Counterpart of setTextViewSelected, using regularTypeface and the smaller size. A null or
     * non-TextView argument fails the instanceof check and is ignored.
     */
    public void setTextViewUnselected(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (regularTypeface != null) {
                textView.setTypeface(this.regularTypeface, Typeface.BOLD);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
            }
        }
    }
}
