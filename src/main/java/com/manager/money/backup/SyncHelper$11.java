/*
 * Keeps the full ArrayList<Account> type past erasure so Gson can read it.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Account;

import java.util.ArrayList;

class SyncHelper$11 extends TypeToken<ArrayList<Account>> {
	public SyncHelper$11() {
	}
}
