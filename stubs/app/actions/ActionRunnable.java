// Stand-in for the Smaato scheduler's action consumer: runs the action it is handed.
package app.actions;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ActionRunnable implements Consumer<Runnable> {
    public final int type;
    public final Object owner;

    public ActionRunnable(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void accept(Runnable action) {
        action.run();
    }
}
