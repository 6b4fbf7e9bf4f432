/*
 * Gives Gson the complete ArrayList<Account> generic type, which erasure would otherwise lose.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Account;

import java.util.ArrayList;

class SyncHelper$17 extends TypeToken<ArrayList<Account>> {
	public SyncHelper$17() {
	}
}
