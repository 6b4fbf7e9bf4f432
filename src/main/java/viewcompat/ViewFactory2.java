/*
 * Routes every view the inflater builds through the holder's createStyledView, so both Factory2
 * entry points share one creation path.
 */
package viewcompat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.entity.TaggedHolder;

/** The screen's layout inflater factory: views come from the holder's createStyledView (Lato fonts). */
public final class ViewFactory2 implements LayoutInflater.Factory2 {
    public final TaggedHolder creator;

    public ViewFactory2(TaggedHolder creator) {
        this.creator = creator;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        // A null result from here lets LayoutInflater fall back to building the view itself.
        return creator.createStyledView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The older form has no parent, so null is passed on.
        return onCreateView(null, name, context, attrs);
    }
}
