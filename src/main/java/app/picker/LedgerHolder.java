/*
 * View references for one drawer ledger row; the constructor leaves every field null, so they must
 * be assigned before the row is bound.
 */
package app.picker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A ledger row of the drawer. */
public final class LedgerHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ImageView icon;
    public ImageView moreButton;
    public ImageView dragHandle;
    public View itemLayout;
    public View selectedMark;

    public LedgerHolder(View view) {
        super(view);
    }
}
