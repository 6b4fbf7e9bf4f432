/*
 * Gives Gson the complete ArrayList<Category> generic type, which erasure would otherwise lose.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Category;

import java.util.ArrayList;

class SyncHelper$18 extends TypeToken<ArrayList<Category>> {
	public SyncHelper$18() {
	}
}
