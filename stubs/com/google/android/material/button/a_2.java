// Stand-in for Material's package-private ExtendedFloatingActionButton.Size (not implementable outside Material): a button size.
package com.google.android.material.button;

import android.view.ViewGroup;

public interface a_2 {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
