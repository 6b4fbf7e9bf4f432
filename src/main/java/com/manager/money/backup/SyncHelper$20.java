/*
 * Gives Gson the complete ArrayList<Trans> generic type, which erasure would otherwise lose.
 */
package com.manager.money.backup;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.Trans;

import java.util.ArrayList;

class SyncHelper$20 extends TypeToken<ArrayList<Trans>> {
	public SyncHelper$20() {
	}
}
