/*
 * Animates sync progress on a worker thread, reporting each value through
 * SyncHelper.updateProgress to the listener. kind 0 runs the bar to completion. Any other kind
 * creeps it toward 79 while a config save is in progress.
 */
package com.manager.money.backup;

public final class ProgressRunnable implements Runnable {

	public final SyncListenerForwarder listener;
	public final SyncHelper helper;
	public final int kind;

	public ProgressRunnable(SyncHelper helper, SyncListenerForwarder listener, int kind) {
		this.kind = kind;
		this.helper = helper;
		this.listener = listener;
	}

	@Override
	public void run() {
		switch (kind) {
			case 0: {
				float percentage = helper.progress;
				// Ten equal steps 120 ms apart: starting from 49 the rate is 5, giving 54, 59, …
				// and then 100 once 99 is reached.
				float rate = (99 - percentage) / 10;
				while (percentage < 99) {
					try {
						Thread.sleep(120);
					} catch (Exception ex) {
					}

					percentage += rate;
					if (percentage >= 99) {
						helper.updateProgress(listener, 100, true);
						break;
					}

					helper.updateProgress(listener, percentage, true);
				}
				break;
			}
			default: {
				float percentage = helper.progress;
				while (helper.savingConfig && percentage < 79) {
					try {
						Thread.sleep(500);
					} catch (Exception ignore) {
					}

					// Starting from 60 the steps are 67.9, 75.8, then 83.7, which is capped to 79
					// and ends the loop. The loop also stops as soon as savingConfig turns false.
					percentage += 7.9f;
					if (percentage > 79) {
						helper.updateProgress(listener, 79, true);
						break;
					}

					helper.updateProgress(listener, percentage, true);
				}
				break;
			}
		}
	}
}
