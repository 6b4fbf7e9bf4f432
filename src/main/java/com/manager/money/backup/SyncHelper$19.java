/*
 * Gives Gson the complete ArrayList<Ledger> generic type, which erasure would otherwise lose.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Ledger;

import java.util.ArrayList;

class SyncHelper$19 extends TypeToken<ArrayList<Ledger>> {
	public SyncHelper$19() {
	}
}
