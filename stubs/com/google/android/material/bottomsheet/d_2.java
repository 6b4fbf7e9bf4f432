// Stand-in for BottomSheetBehavior's StateSettlingTracker (private there): target state, posted flag and the behavior; beside the behavior it reaches its package-private drag helper and state setter.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public abstract class d_2 {
    public int b;
    public boolean c;
    public Object e;

    /** Goes on settling towards the given state. */
    public abstract void a(int state);

    /** The behavior's drag helper, null before its first layout. */
    public ViewDragHelper O() {
        return ((BottomSheetBehavior) e).viewDragHelper;
    }

    /** Sets the behavior's state without starting a new settle. */
    public void l(int state) {
        ((BottomSheetBehavior) e).setStateInternal(state);
    }
}
