/*
 * Keeps the full ArrayList<Budget> type past erasure so Gson can read it.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Budget;

import java.util.ArrayList;

class SyncHelper$10 extends TypeToken<ArrayList<Budget>> {
	public SyncHelper$10() {
	}
}
