// Stand-in for Glide's internal ActiveResources: the queue of cleared references and their clean-up.
package app.cache;

import java.lang.ref.ReferenceQueue;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceCleaner {
    public final Object queue = new ReferenceQueue<Object>();
    public final Set<TrackedReference> active = new HashSet<>();

    public synchronized void cleanup(TrackedReference reference) {
        active.remove(reference);
    }
}
