/*
 * Runnable whose kind picks one action. Kind 0 notifies the controller's listener through a
 * ListenerNotifier of kind 1; any other kind removes the controller's close view from its parent.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.util.ViewUtils;

public final class DismissRunnable implements Runnable {

    static final int CLOSE = 0;

    public final int kind;

    public final ClosableController controller;

    public DismissRunnable(ClosableController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void run() {
        switch (kind) {
            case CLOSE:
                // Nothing happens here when no listener has been set on the controller.
                Objects.onNotNull(controller.listener, new ListenerNotifier(controller, 1));
                break;
            default:
                // any other kind detaches the close view from its parent
                ViewUtils.removeFromParent(controller.closeView);
        }
    }
}
