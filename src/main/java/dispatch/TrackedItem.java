/*
 * Records one tracked item that, on construction, joins its tracker's items list and keeps a
 * reference to that tracker. The list argument must be empty; a non-empty one ends construction
 * with an exception.
 */
package dispatch;

import java.util.ArrayList;

import util.GeneralUtils;

public final class TrackedItem {

    public final ArrayList children = new ArrayList();
    public final InsetsTracker owner;
    public int position;
    public boolean dirty;

    public TrackedItem(InsetsTracker tracker, ArrayList arrayList) {
        if (arrayList.size() > 0) {
            throw GeneralUtils.indexError(0, arrayList);
        }
        if (arrayList.size() > 0) {
            throw GeneralUtils.indexError(0, arrayList);
        }
        ArrayList arrayList2 = tracker.items;
        // With equals inherited from Object, this compares identity, so the list holds each
        // instance at most once.
        if (!arrayList2.contains(this)) {
            arrayList2.add(this);
            int lastIndex = this.children.size() - 1;
            if (lastIndex >= 0) {
                GeneralUtils.requireNull(this.children.get(lastIndex));
                throw null;
            }
            int lastIndex2 = this.children.size() - 1;
            if (lastIndex2 >= 0) {
                throw GeneralUtils.indexError(lastIndex2, this.children);
            }
        }
        this.owner = tracker;
    }
}
