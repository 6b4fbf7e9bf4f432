/*
 * Gives every grid item a span of one cell, so each row holds spanCount items.
 */
package com.manager.money.view;

import androidx.recyclerview.widget.GridLayoutManager;

public class TemplateSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override // androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        return 1;
    }
}
