/*
 * Draws a floating group header over the top of a vertical list of accounts. The header is titled
 * by the account type of the first visible row, and the next group pushes it upward as that group
 * reaches the top. setList keeps a private copy of the accounts, which must be in the same order
 * as the adapter positions. Each onDrawOver pass inflates, measures, lays out and draws a fresh
 * header view straight onto the canvas. The type of the most recently drawn header is kept in the
 * static currentType, which all instances share and setCurrentTag can also set.
 */
package com.manager.money.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.manager.money.App;
import com.manager.money.DimenIds;
import com.manager.money.LayoutResources;
import com.manager.money.StringIds;
import com.manager.money.model.Account;

import java.util.ArrayList;
import java.util.List;

public class ItemHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Account type of the header drawn most recently. It is static, so every instance and every
     * caller of setCurrentTag see the same value.
     */
    public static int currentType;

    public final Context context;

    public final LayoutInflater inflater;
    public final int headerHeight;
    public final ArrayList<Account> accounts;

    public ItemHeaderDecoration(Context context) {
        accounts = new ArrayList<>();
        this.context = context;
        // Height in pixels; the push effect compares the first row's bottom edge against it.
        this.headerHeight = App.instance.getResources().getDimensionPixelOffset(DimenIds.size_32dp);
        this.inflater = LayoutInflater.from(context);
    }

    public static void setCurrentTag(int currentType) {
        ItemHeaderDecoration.currentType = currentType;
    }

    /**
     * No offsets are added, so the header is painted over the first rows instead of taking space
     * of its own.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }

    /**
     * Requires a LinearLayoutManager, a laid-out view holder at the first visible position, and
     * accounts indexed the same way as the adapter. An empty account list draws nothing.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int dataSize = accounts.size();
        if (dataSize == 0) {
            // 异常数据
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int position = firstVisibleItemPosition;
        int type = accounts.get(position).getType();
        View childView = parent.findViewHolderForLayoutPosition(position).itemView;
        // 判断悬浮头部和相邻Item 是否需要推拉
        boolean isStateChange = false;
        // 切换条件
        // 判断当前顶部Item是 不是最后一个
        if (position + 1 < dataSize){
            // 获取下一个账户
            Account account = accounts.get(position + 1);
            if (type != account.getType()) {
                // 两个Item分类数据不同 视为发生推拉
                int mChildViewHeight = childView.getHeight();
                int mChildViewTop = childView.getTop();
                // True once the first row's bottom edge rises above the header's bottom. Example:
                // headerHeight 96, a row top of -60 and a row height of 120 put the bottom at 60,
                // so dt is 60 - 96 = -36 and the header is drawn 36 pixels higher, as if the next
                // group were pushing it.
                if (mChildViewHeight + mChildViewTop < headerHeight) {
                    // 悬浮头部已与 childView 的顶部重合
                    isStateChange = true;
                    // 将画布 canvas 移动(0, dy) 距离去画 floating
                    canvas.save();
                    int dt = mChildViewHeight + mChildViewTop - headerHeight;
                    canvas.translate(0, dt);
                }
            }
        }
        // 绘制悬浮头部
        TextView view = (TextView) inflater.inflate(
                LayoutResources.item_account_title,
                parent,
                false
        );
        String title;
        // Type 0 gets the asset title; every other type gets the liability title.
        if (type == 0 ) {
            title = App.instance.getResources().getString(StringIds.account_asset);
        } else {
            title = App.instance.getResources().getString(StringIds.account_liability);
        }
        view.setText(title);

        // 测量
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Inflating against parent normally yields RecyclerView layout params. The fallback gives
        // the header full width and content height.
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(lp);
        }

        view.setLayoutParams(lp);
        int widthSpec;
        // A full-width header is measured to exactly the parent's inner width, a wrap-content
        // header to at most that width, and a fixed width is used exactly.
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.EXACTLY);
        } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight(), View.MeasureSpec.AT_MOST);
        } else {
            widthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
        }
        int heightSpec;
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.EXACTLY);
        } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom(), View.MeasureSpec.AT_MOST);
        } else {
            // A fixed height in the layout params is not used here; headerHeight is used instead.
            heightSpec = View.MeasureSpec.makeMeasureSpec(headerHeight, View.MeasureSpec.EXACTLY);
        }
        view.measure(widthSpec, heightSpec);

        // 布局view
        view.layout(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getPaddingLeft() + view.getMeasuredWidth(), parent.getPaddingTop() + view.getMeasuredHeight());
        // 将我们刚才布局好的悬浮view画在画板上面
        view.draw(canvas);

        // Shows a short toast, and any exception from Toast is swallowed.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Toast.makeText(App.instance, "clicked", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // ignore
                }
            }
        });

        // Returns true, so the touch is reported as handled.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                try {
                    Toast.makeText(App.instance, "clicked", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // ignore
                }
                return true;
            }
        });

        // Matches the save made for the push offset, so the translation does not carry over into
        // later drawing on this canvas.
        if (isStateChange) {
            canvas.restore();
        }

        // Records the drawn type in the shared static field.
        if (type != currentType) {
            currentType = type;
        }
    }

    /**
     * Copies the given accounts; a null or empty list leaves the copy empty, so onDrawOver then
     * draws nothing. The change shows on the next draw pass.
     */
    public void setList(List<Account> list) {
        accounts.clear();
        if (list != null && list.size() != 0) {
            accounts.addAll(list);
        }
    }
}
