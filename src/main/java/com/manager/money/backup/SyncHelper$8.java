/*
 * A Gson type token holding ArrayList<Ledger> for reading JSON arrays into lists.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Ledger;

import java.util.ArrayList;

class SyncHelper$8 extends TypeToken<ArrayList<Ledger>> {
	public SyncHelper$8() {
	}
}
