package app.picker;

import android.view.View;

import com.manager.money.model.ResourceData;

/**
 * Tap on a logo of the logo grid or an icon of the icon grid: hands it to the spinner that owns
 * the adapter.
 */
public final class LogoClickListener implements View.OnClickListener {
    public final MixedListAdapter adapter;
    public final ResourceData data;
    public final int position;

    public LogoClickListener(MixedListAdapter adapter, ResourceData data, int position) {
        this.adapter = adapter;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            ((LogoItemClickListener) adapter.listener).onItemClick(view, data, position);
        }
    }
}
