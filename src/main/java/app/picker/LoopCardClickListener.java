/*
 * Opens InputActivity for a transaction when its card is tapped, but only if the adapter has a
 * listener. It logs an analytics event and stores the transaction as MoneyDataManager's current
 * one. It then starts the activity with the transaction's create time as "id" and the transaction
 * itself as "info"; if that launch throws, it launches again with "id" only.
 */
package app.picker;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsLogger;
import com.manager.money.MoneyDataManager;
import com.manager.money.activity.ActionDispatcher;
import com.manager.money.activity.InputActivity;
import com.manager.money.activity.LoopActivity;
import com.manager.money.base.BaseActivity;
import com.manager.money.model.Trans;
import app.analytics.AnalyticsLogger;

public final class LoopCardClickListener implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final Trans trans;

    public LoopCardClickListener(MixedListAdapter mixedListAdapter, Trans trans, int i) {
        this.adapter = mixedListAdapter;
        this.trans = trans;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The adapter's listener must be an ActionDispatcher whose host is a LoopActivity; any
        // other type makes the casts throw.
        ActionDispatcher actionDispatcher = (ActionDispatcher) this.adapter.listener;
        if (actionDispatcher != null) {
            BaseActivity activity = (LoopActivity) actionDispatcher.host;
            AnalyticsLogger analyticsLogger = AnalyticsLogger.instance;
            AnalyticsLogger.getInstance().logEvent("loop_card_click");
            Trans trans = this.trans;
            // This is set before either launch, so it still holds this transaction when the first
            // launch throws.
            MoneyDataManager.getInstance().currentTrans = trans;
            try {
                Intent intent = new Intent(activity, (Class<?>) InputActivity.class);
                intent.putExtra("id", trans.getCreateTime());
                intent.putExtra("info", trans);
                activity.startActivity(intent);
            } catch (Exception e) {
                // Retry without the attached transaction.
                Intent intent2 = new Intent(activity, (Class<?>) InputActivity.class);
                intent2.putExtra("id", trans.getCreateTime());
                activity.startActivity(intent2);
            }
        }
    }
}
