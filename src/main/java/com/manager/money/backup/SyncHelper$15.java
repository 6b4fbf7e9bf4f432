/*
 * Keeps the full ArrayList<Trans> type past erasure so Gson can read it.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Trans;

import java.util.ArrayList;

class SyncHelper$15 extends TypeToken<ArrayList<Trans>> {
	public SyncHelper$15() {
	}
}
