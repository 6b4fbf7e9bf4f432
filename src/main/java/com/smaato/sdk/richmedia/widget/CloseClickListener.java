/*
 * Forwards a close-button click to the controller's listener, if one is set, through a
 * ListenerNotifier of kind 0.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Objects;

public final class CloseClickListener implements ClosableView.OnCloseClickListener {

    public final ClosableController controller;

    public CloseClickListener(ClosableController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCloseClick() {
        Objects.onNotNull(controller.listener, new ListenerNotifier(controller, 0));
    }
}
