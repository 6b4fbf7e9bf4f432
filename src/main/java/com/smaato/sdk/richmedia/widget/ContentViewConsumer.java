/*
 * Consumer whose kind, fixed at construction, decides which static RichMediaAdContentView handler
 * receives each accepted value, along with the stored content view.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ContentViewConsumer implements Consumer {

    static final int CLOSABLE_CONTROLLER = 0;
    static final int AD_MANAGER = 1;

    public final int kind;

    public final RichMediaAdContentView contentView;

    public ContentViewConsumer(RichMediaAdContentView contentView, int kind) {
        this.kind = kind;
        this.contentView = contentView;
    }

    @Override
    public final void accept(Object value) {
        // The value must match the kind: kind 0 expects a ClosableController, kind 1 an AdManager,
        // and any other kind a Whatever. A mismatch fails the cast with a ClassCastException.
        switch (kind) {
            case CLOSABLE_CONTROLLER:
                RichMediaAdContentView.handleClosableController(contentView, (ClosableController) value);
                break;
            case AD_MANAGER:
                RichMediaAdContentView.handleAdManager(contentView, (AdManager) value);
                break;
            default:
                RichMediaAdContentView.handleWhatever(contentView, (Whatever) value);
        }
    }
}
