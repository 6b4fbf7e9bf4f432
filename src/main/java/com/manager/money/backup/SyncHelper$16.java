/*
 * Gives Gson the complete ArrayList<Budget> generic type, which erasure would otherwise lose.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Budget;

import java.util.ArrayList;

class SyncHelper$16 extends TypeToken<ArrayList<Budget>> {
	public SyncHelper$16() {
	}
}
