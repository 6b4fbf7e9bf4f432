package app.picker;

import android.view.View;

import com.manager.money.model.ResourceData;

/**
 * A pick in the icon or logo grid (MixedListAdapter modes 1 and 2), set as the adapter's listener.
 */
public interface LogoItemClickListener {
    void onItemClick(View view, ResourceData data, int position);
}
