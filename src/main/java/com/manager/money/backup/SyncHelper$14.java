/*
 * Keeps the full ArrayList<Ledger> type past erasure so Gson can read it.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Ledger;

import java.util.ArrayList;

class SyncHelper$14 extends TypeToken<ArrayList<Ledger>> {
	public SyncHelper$14() {
	}
}
