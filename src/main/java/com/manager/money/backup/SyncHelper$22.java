/*
 * A Gson type token holding ArrayList<Account> for reading JSON arrays into lists.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Account;

import java.util.ArrayList;

class SyncHelper$22 extends TypeToken<ArrayList<Account>> {
	public SyncHelper$22() {
	}
}
