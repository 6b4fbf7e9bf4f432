/*
 * A Gson type token holding ArrayList<Category> for reading JSON arrays into lists.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Category;

import java.util.ArrayList;

class SyncHelper$23 extends TypeToken<ArrayList<Category>> {
	public SyncHelper$23() {
	}
}
