/*
 * A full-screen dialog fragment whose settings are written by a nested Builder straight into the
 * public fields of one new instance, then shown with show(). getLayoutId reads style to pick the
 * layout with or without a toolbar. initView looks up views in the given root and wires, in order,
 * the toolbar title and action icons, the cancel flags, dismissal on a tap on the background view,
 * the close button and the show listener, and last adds the custom view. onStart stretches the
 * window to fill the screen with a transparent background, and onDismiss forwards to the dismiss
 * listener. Style has to be chosen before the layout is requested, since getLayoutId and initView
 * both read it.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.manager.money.base.BaseDialog;
import com.manager.money.LayoutResources;
import com.manager.money.ViewIds;

/**
 * 自定义DialogFragment
 */
public class CustomDialog extends BaseDialog implements View.OnClickListener {
    //关闭监听器
    public interface OnDismissListener {
        public void onDismiss(CustomDialog dialog);
    }
    //显示监听器
    public interface OnShowListener {
        public void onShow(CustomDialog dialog);
    }
    //第一个操作按钮点击监听器
    public interface OnAction1ClickListener {
        public void onAction1Clicked(CustomDialog dialog);
    }
    //第二个操作按钮点击监听器
    public interface OnAction2ClickListener {
        public void onAction2Clicked(CustomDialog dialog);
    }
    //使用Toolbar或者不使用Toolbar样式
    public enum Style {
        STYLE_TOOLBAR, STYLE_NO_TOOLBAR
    }
    /**
     * Every setter writes into the one dialog created with the builder, so create() returns that
     * same object each time, and setter calls made after create() still change it.
     */
    public static class Builder {
        public final CustomDialog dialog = new CustomDialog();

        public Builder(Context context) {
            // Kept for show(), which passes this context on and takes its class name as the tag,
            // so show() dereferences it.
            dialog.context = context;
        }

        public CustomDialog create() {
            return this.dialog;
        }

        public Builder onDismissListener(OnDismissListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        /**
         * The icon is used only when the listener is non-null and only in STYLE_TOOLBAR; with a
         * null listener the button keeps the visibility set in the layout and the icon is ignored.
         */
        public Builder setAction1(@DrawableRes int icon, OnAction1ClickListener listener) {
            dialog.action1Icon = icon;
            dialog.action1Listener = listener;
            return this;
        }

        public Builder setAction2(@DrawableRes int icon, OnAction2ClickListener listener) {
            dialog.action2Icon = icon;
            dialog.action2Listener = listener;
            return this;
        }

        /**
         * 设置Dialog是否可以取消。默认为true，表示可以取消
         */
        public Builder setCancelable(boolean cancelable) {
            dialog.cancelable = cancelable;
            return this;
        }

        /**
         * 设置Dialog在点击窗口外是否可以取消。默认为false，表示不可以取消
         */
        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnShowListener(OnShowListener listener) {
            dialog.showListener = listener;
            return this;
        }

        public Builder setShowClose(boolean showClose) {
            dialog.showClose = showClose;
            return this;
        }

        /**
         * Also chooses the layout in getLayoutId; with STYLE_NO_TOOLBAR the title and both actions
         * are never applied.
         */
        public Builder setStyle(CustomDialog.Style style) {
            dialog.style = style;
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        /**
         * initView adds this view to the content container unconditionally, as its last step.
         */
        public Builder setView(View view) {
            dialog.customView = view;
            return this;
        }
    }
    //默认情况下Dialog是可以取消的
    public boolean cancelable = true;
    //默认情况下Dialog在窗口外不可取消
    public boolean canceledOnTouchOutside = false;
    //是否显示关闭按钮
    public boolean showClose = true;
    /**
     * Null means no callback; onDismiss checks it before calling.
     */
    public CustomDialog.OnDismissListener dismissListener = null;
    public CustomDialog.OnShowListener showListener = null;
    public View customView;
    public Context context;
    public String title;
    //action1 对应 icon id
    public int action1Icon;
    public CustomDialog.OnAction1ClickListener action1Listener;
    //action2 对应 icon id
    public int action2Icon;
    public CustomDialog.OnAction2ClickListener action2Listener;
    //是否使用带有toolbar的dialog
    public CustomDialog.Style style = CustomDialog.Style.STYLE_TOOLBAR;

    @Override
    public void initView(View rootView) {
        // onStart makes the window match the parent, so taps beside the content land on this view,
        // and its click listener below stands in for an outside-touch cancel.
        final View dialog_common = rootView.findViewById(ViewIds.dialog_common);
        final ImageView dialog_action_quit = (ImageView) rootView.findViewById(ViewIds.dialog_action_quit);
        final ViewGroup custumViewContainer = (ViewGroup) rootView.findViewById(ViewIds.dialog_custum_view);
        // The title and action views are looked up only for the toolbar style, the only style
        // whose layout getLayoutId pairs with them.
        if (style == CustomDialog.Style.STYLE_TOOLBAR) {
            final TextView dialog_title = (TextView) rootView.findViewById(ViewIds.dialog_title);
            final ImageView dialog_action1 = (ImageView) rootView.findViewById(ViewIds.dialog_action1);
            final ImageView dialog_action2 = (ImageView) rootView.findViewById(ViewIds.dialog_action2);

            //设置标题
            if (title != null) {
                dialog_title.setText(title);
            }
            //设置toolbar第一个按钮和点击事件
            if (action1Listener != null) {
                dialog_action1.setVisibility(View.VISIBLE);
                dialog_action1.setImageResource(action1Icon);
                dialog_action1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read again at click time, not captured, so a listener set
                        // to null after wiring simply makes the click do nothing.
                        if (action1Listener != null) {
                            action1Listener.onAction1Clicked(CustomDialog.this);
                        }
                    }
                });
            }
            //设置toolbar第二个按钮和点击事件
            if (action2Listener != null) {
                dialog_action2.setVisibility(View.VISIBLE);
                dialog_action2.setImageResource(action2Icon);
                dialog_action2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (action2Listener != null) {
                            action2Listener.onAction2Clicked(CustomDialog.this);
                        }
                    }
                });
            }
        }
        //设置dialog是否可以取消。默认为true，表示可以取消
        setCancelable(cancelable);
        //设置Dialog在点击窗口外是否可以取消。默认为false，表示不可以取消
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        //点击空白区域，dialog如果可以取消会自动消失
        dialog_common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be true: with cancelable false and canceledOnTouchOutside true,
                // a tap on the background does not dismiss.
                if (canceledOnTouchOutside && cancelable) {
                    dismiss();
                }
            }
        });
        //是否显示关闭按钮
        if (showClose) {
            dialog_action_quit.setVisibility(View.VISIBLE);
            dialog_action_quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button dismisses whatever the cancelable flag says.
                    dismiss();
                }
            });
        } else {
            dialog_action_quit.setVisibility(View.GONE);
        }
        //设置Dialog显示监听
        if (showListener != null && getDialog() != null) {
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    if (showListener != null) {
                        showListener.onShow(CustomDialog.this);
                    }
                }
            });
        }
        //设置自定义布局
        custumViewContainer.addView(customView);
    }

    @LayoutRes
    @Override
    public final int getLayoutId() {
        // Declared final so subclasses cannot change which layout a style maps to.
        if (style == CustomDialog.Style.STYLE_TOOLBAR) {
            return LayoutResources.dialog_common;
        } else {
            return LayoutResources.dialog_common_notoolbar;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class handles the dismissal first; then the listener gets this fragment, not
        // the raw DialogInterface.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(CustomDialog.this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置dialog显示的效果
        if (getDialog() != null) {
            // Window attributes are reapplied on every start, so these values win over any set
            // earlier.
            final Window window = getDialog().getWindow();
            final WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            // Dims the content behind the window by 0.32, and the ColorDrawable with colour 0 is
            // fully transparent, so only the layout's own background shows.
            wlp.dimAmount = 0.32f;
            window.setAttributes(wlp);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public CustomDialog show() {
        // Passes the stored context and its class name as the tag to the base show method, and
        // returns this so calls can be chained.
        show(this.context, context.getClass().getName());
        return this;
    }
}
