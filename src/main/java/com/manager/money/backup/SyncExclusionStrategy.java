/*
 * Tells Gson to leave out seven named fields in any class it serializes or reads. Fields are
 * matched by name only, and whole classes are never skipped.
 */
package com.manager.money.backup;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public final class SyncExclusionStrategy implements ExclusionStrategy {

	@Override
	public boolean shouldSkipField(FieldAttributes f) {
		return "baseObjId".equals(f.getName()) ||
		       "associatedModelsMapWithFK".equals(f.getName()) ||
		       "associatedModelsMapWithoutFK".equals(f.getName()) ||
		       "associatedModelsMapForJoinTable".equals(f.getName()) ||
		       "listToClearSelfFK".equals(f.getName()) ||
		       "listToClearAssociatedFK".equals(f.getName()) ||
		       "fieldsToSetToDefault".equals(f.getName());
	}

	@Override
	public boolean shouldSkipClass(Class<?> clazz) {
		return false;
	}
}
