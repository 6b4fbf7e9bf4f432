package app.picker;

import android.view.View;

import com.manager.money.model.Trans;

/**
 * Tap on a transaction row: hands the record to the adapter's TransActionListener.
 */
public final class TransItemClickListener implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final Trans trans;

    public TransItemClickListener(MixedListAdapter adapter, Trans trans, int position) {
        this.adapter = adapter;
        this.trans = trans;
    }

    @Override
    public void onClick(View view) {
        ((TransActionListener) adapter.listener).onTransClick(trans);
    }
}
