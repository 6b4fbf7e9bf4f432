/*
 * Wraps a view, a rectangle and a logger, and builds a close button for that view. Clicks on the
 * button go through a CloseClickListener to the optional listener.
 */
package com.smaato.sdk.richmedia.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;

public final class ClosableController {

    @NonNull
    public final Logger logger;
    @NonNull
    public final View view;
    @NonNull
    public final Rect rect;
    @NonNull
    public final ClosableView closeView;
    /**
     * This can stay null. Both the click path and DismissRunnable check it before notifying, so
     * nothing is sent until it is set.
     */
    @Nullable
    public ClosableControllerListener listener;

    public ClosableController(@NonNull Logger logger, @NonNull View view, @NonNull Rect rect) {
        this.logger = Objects.requireNonNull(logger);
        this.view = Objects.requireNonNull(view);
        this.rect = Objects.requireNonNull(rect);
        // The close button is created after the null checks because it takes its context from the
        // wrapped view.
        this.closeView = new ClosableView(view.getContext());
        closeView.setOnCloseClickListener(new CloseClickListener(this));
    }
}
