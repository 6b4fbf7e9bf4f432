package app.holders;

import com.manager.money.App;

import app.dialog.StringCallback;
import app.tasks.DispatchRunnable;

/**
 * The yes of a budget card's delete question: runs the delete task on the menu that asked it.
 */
public final class TargetHolder implements StringCallback {
    public final Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(String result) {
        App.instance.cachedExecutor.execute(new DispatchRunnable(21, this));
    }
}
