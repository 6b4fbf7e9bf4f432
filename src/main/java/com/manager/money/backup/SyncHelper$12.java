/*
 * Keeps the full ArrayList<Category> type past erasure so Gson can read it.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Category;

import java.util.ArrayList;

class SyncHelper$12 extends TypeToken<ArrayList<Category>> {
	public SyncHelper$12() {
	}
}
