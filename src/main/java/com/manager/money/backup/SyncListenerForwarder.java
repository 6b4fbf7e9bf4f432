/*
 * Fans sync progress and completion out to every listener in the owner's listeners set. After a
 * finish all listeners are removed, so each registration hears at most one finish. Bus event 402
 * is posted only when the response has a success pack.
 */
package com.manager.money.backup;

import com.manager.money.backup.drivesync.SyncListener;
import com.manager.money.backup.drivesync.SyncResponse;

import java.util.Set;

public final class SyncListenerForwarder implements SyncListener {

	public final SyncHelper owner;

	@Override
	public void onSyncProgressUpdate(int percentage) {
		for (SyncListener syncListener : owner.listeners) {
			syncListener.onSyncProgressUpdate(percentage);
		}
	}

	@Override
	public void onSyncFinish(SyncResponse syncResponse) {
		for (SyncListener syncListener : owner.listeners) {
			syncListener.onSyncFinish(syncResponse);
		}
		owner.listeners.clear();

		if (syncResponse.hasSuccessPack()) {
			events.BusEvent.post(402, null, null);
		}
	}

	public SyncListenerForwarder(SyncHelper owner) {
		this.owner = owner;
	}
}
