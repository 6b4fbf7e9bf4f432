package app.picker;

import android.view.View;

import com.manager.money.model.Trans;

/**
 * Long press on a transaction row: hands the record and the row to the adapter's
 * TransActionListener (its more actions).
 */
public final class TransLongClickListener implements View.OnLongClickListener {
    public final MixedListAdapter adapter;
    public final Trans trans;

    public TransLongClickListener(MixedListAdapter adapter, Trans trans, int position) {
        this.adapter = adapter;
        this.trans = trans;
    }

    @Override
    public boolean onLongClick(View view) {
        ((TransActionListener) adapter.listener).onTransMore(trans, view);
        return true;
    }
}
