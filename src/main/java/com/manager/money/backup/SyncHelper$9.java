/*
 * A Gson type token holding ArrayList<Trans> for reading JSON arrays.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Trans;

import java.util.ArrayList;

class SyncHelper$9 extends TypeToken<ArrayList<Trans>> {
	public SyncHelper$9() {
	}
}
