/*
 * Shows a dialog pinned to the top of the screen where the user pages through a calendar and
 * switches between daily, weekly, monthly and yearly views. A Builder fills in the context,
 * starting type and dismiss listener before any view exists. initView then wires the previous/next
 * arrows to CalendarView paging and keeps the title text matched to the pager position. It also
 * builds a CalendarStatusSpinner whose choice rewrites calendarType. updateCalendarType is the
 * only shown place that pushes calendarType into the type label and the CalendarView, and it
 * animates the resulting size change.
 */
package com.manager.money.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import com.manager.money.App;
import com.manager.money.DimenIds;
import com.manager.money.LayoutResources;
import com.manager.money.MoneyDataManager;
import com.manager.money.StringIds;
import com.manager.money.ViewIds;
import com.manager.money.base.BaseDialog;
import com.manager.money.model.CalendarType;

import app.analytics.AnalyticsLogger;
import app.dialog.AdManager;
import app.picker.ChooseListAdapter;
import app.settings.OptionLists;

import androidx.transition.TransitionManager;

public class CalendarDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Set only through Builder; show() and the spinner constructor both use it, so a dialog made
     * without the Builder fails when shown.
     */
    public Context context;

    /**
     * Starts as monthly unless Builder.setType overrides it. The page-title callback reads it and
     * the spinner rewrites it, so the title follows the latest type.
     */
    public CalendarType calendarType = CalendarType.TYPE_MONTHLY;

    public ChooseListAdapter typeAdapter;

    public CalendarView calendarView;
    public ViewGroup dateGroup;
    public TextView dateTitleView;
    public TextView typeTextView;
    public ImageView typeImageView;
    public CalendarStatusSpinner statusSpinner;

    /**
     * Optional; called from onDismiss after the base dialog has handled the dismissal.
     */
    public OnDismissListener dismissListener = null;

    @Override
    public void onClick(View view) {
        // Both arrows only move the pager. CalendarView reports the new index to the title
        // callback, and at either end of the page range the step is ignored.
        int viewId = view.getId();
        if (viewId == ViewIds.calendar_pre) {
            if (calendarView != null) {
                calendarView.scrollToPre(true);
            }

        } else if (viewId == ViewIds.calendar_next) {
            if (calendarView != null) {
                calendarView.scrollToNext(true);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public final void initView(View view) {
        View preView, nextView, typeGroup;
        dateGroup = (ViewGroup) view.findViewById(ViewIds.calendar_group);
        calendarView = (CalendarView) view.findViewById(ViewIds.calendar_view);
        preView = view.findViewById(ViewIds.calendar_pre);
        dateTitleView = (TextView) view.findViewById(ViewIds.calendar_now);
        nextView = view.findViewById(ViewIds.calendar_next);
        typeTextView = (TextView) view.findViewById(ViewIds.calendar_type_text);
        typeImageView = (ImageView) view.findViewById(ViewIds.calendar_type_img);
        typeGroup = view.findViewById(ViewIds.calendar_type_group);

        preView.setOnClickListener(this);
        nextView.setOnClickListener(this);
        // Maps a pager index back to a title. For daily and weekly pages, index 660 gives
        // 660/12+1970 = 2025 and month entry 660%12 = 0. For monthly pages the index is a year
        // offset from 1970. For yearly pages each index covers twelve years from
        // getStartYear()+index*12, shown as a start-end span.
        calendarView.setOnCalenderStateChangeListener(new CalendarView.OnCalenderStateChangeListener() {
            @Override
            public void onPageChanged(int position) {
                if (dateTitleView != null) {
                    String dateTitle = "";
                    if (calendarType == CalendarType.TYPE_DAILY || calendarType == CalendarType.TYPE_WEEKLY) {
                        dateTitle = (position / 12 + 1970) + " " + App.instance.getResources().getString(OptionLists.calendarMonthIds[position % 12]);
                    } else if (calendarType == CalendarType.TYPE_MONTHLY) {
                        dateTitle = (position + 1970) + "";
                    } else if (calendarType == CalendarType.TYPE_YEARLY) {
                        int startYear = position * 12 + AdManager.getStartYear();
                        dateTitle = startYear + " - " + (startYear + 11);
                    }
                    dateTitleView.setText(dateTitle);
                }
            }
        });

        // A non-zero stored spinner width is copied onto the type group, so the anchor is as wide
        // as the popup, which takes the same value as its content width.
        int spinnerWidth = MoneyDataManager.getInstance().spinnerWidth;
        if (spinnerWidth != 0) {
            ViewGroup.LayoutParams lp = typeGroup.getLayoutParams();
            lp.width = spinnerWidth;
            typeGroup.setLayoutParams(lp);
        }

        // Runs only after the views are bound, because updateCalendarType returns early while
        // typeTextView or calendarView is null. This first call sets the pager's page count and
        // jumps to the selected page.
        updateCalendarType();

        // Spinner rows are taken in the order daily, weekly, monthly, yearly. This ladder and the
        // one in onItemSelected must stay in step.
        int selectedPosition = 0;
        if (calendarType == CalendarType.TYPE_DAILY) {
            selectedPosition = 0;
        } else if (calendarType == CalendarType.TYPE_WEEKLY) {
            selectedPosition = 1;
        } else if (calendarType == CalendarType.TYPE_MONTHLY) {
            selectedPosition = 2;
        } else if (calendarType == CalendarType.TYPE_YEARLY) {
            selectedPosition = 3;
        }
        typeAdapter = new ChooseListAdapter(0);
        typeAdapter.selected = selectedPosition;

        // The type group is both the click target and the popup anchor, and typeImageView is the
        // arrow that flips when the popup opens and closes.
        statusSpinner = new CalendarStatusSpinner(context);
        statusSpinner.setSelectedTextView(typeGroup, typeImageView, null);
        statusSpinner.setPopupAnchorView(typeGroup);
        statusSpinner.setAdapter(typeAdapter);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (typeAdapter != null) {
                    typeAdapter.selected = position;
                    AnalyticsLogger.getInstance().logEvent("home_change_date");

                    // Position 2 (monthly) records only the general event; each other position
                    // also logs a type-specific event before calendarType is replaced.
                    if (position == 0) {
                        AnalyticsLogger.getInstance().logEvent("home_change_date_daily");
                        calendarType = CalendarType.TYPE_DAILY;
                    } else if (position == 1) {
                        AnalyticsLogger.getInstance().logEvent("home_change_date_weekly");
                        calendarType = CalendarType.TYPE_WEEKLY;
                    } else if (position == 2) {
                        calendarType = CalendarType.TYPE_MONTHLY;
                    } else if (position == 3) {
                        AnalyticsLogger.getInstance().logEvent("home_change_date_yearly");
                        calendarType = CalendarType.TYPE_YEARLY;
                    }
                    // Re-syncs the label and pager with the new type; CalendarView.setType ignores
                    // a repeat of its current type.
                    updateCalendarType();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public final int getLayoutId() {
        return LayoutResources.dialog_calendar;
    }

    @Override
    public void onStart() {
        // Places the window below the toolbar at the top of the screen at full width, with a light
        // 0.32 dim and a fully transparent background so only the layout's own shapes show.
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.TOP;
            layoutParams.y = App.instance.getResources().getDimensionPixelOffset(DimenIds.toolbar_height);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.dimAmount = 0.32f;
            window.setAttributes(layoutParams);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    public void show() {
        // Needs the context set by the Builder; passes that context's class name as the second
        // argument.
        show(context, context.getClass().getName());
    }

    public final void updateCalendarType() {
        if (typeTextView == null || calendarView == null) {
            return;
        }
        // Fade and ChangeBounds both target only calendar_view and run together, so the resize
        // that setType causes below fades and animates its bounds at once.
        TransitionSet set = new TransitionSet();
        Transition transition = new Fade();
        transition.addTarget(ViewIds.calendar_view);
        set.addTransition(transition);

        transition = new ChangeBounds();
        transition.addTarget(ViewIds.calendar_view);
        set.addTransition(transition);
        set.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // beginDelayedTransition must run before setType: it records the current layout under the
        // scene root and animates the changes made after it. Daily and weekly use dateGroup as the
        // root; monthly and yearly use calendarView itself.
        if (calendarType == CalendarType.TYPE_DAILY) {
            TransitionManager.beginDelayedTransition(dateGroup, set);
            typeTextView.setText(StringIds.global_daily);

        } else if (calendarType == CalendarType.TYPE_WEEKLY) {

            TransitionManager.beginDelayedTransition(dateGroup, set);
            typeTextView.setText(StringIds.global_weekly);

        } else if (calendarType == CalendarType.TYPE_MONTHLY) {
            TransitionManager.beginDelayedTransition(calendarView, set);
            typeTextView.setText(StringIds.global_monthly);
        } else if (calendarType == CalendarType.TYPE_YEARLY) {
            TransitionManager.beginDelayedTransition(calendarView, set);
            typeTextView.setText(StringIds.global_yearly);
        }
        calendarView.setType(calendarType);

    }

    /**
     * Each Builder owns exactly one dialog. The setters write straight into it, and create returns
     * that same instance every time.
     */
    public static class Builder {

        public final CalendarDialog dialog = new CalendarDialog();

        public Builder(Context context) {
            dialog.context = context;
        }

        public CalendarDialog create() {
            return dialog;
        }

        public Builder setType(CalendarType type) {
            dialog.calendarType = type;
            return this;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            dialog.dismissListener = listener;
            return this;
        }
    }

    /**
     * Receives the same DialogInterface that the dialog's onDismiss was given.
     */
    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }
}
