/*
 * A Gson type token holding ArrayList<Budget> for reading JSON arrays into lists.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Budget;

import java.util.ArrayList;

class SyncHelper$21 extends TypeToken<ArrayList<Budget>> {
	public SyncHelper$21() {
	}
}
