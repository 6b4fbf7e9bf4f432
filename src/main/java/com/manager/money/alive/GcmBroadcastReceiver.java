/*
 * Accepts its broadcasts and does nothing with them, because onReceive is empty.
 */
package com.manager.money.alive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GcmBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
