/*
 * Gson type token that captures ArrayList<PurchaseData>, so a JSON list is parsed with its element
 * type kept.
 */
package com.manager.money.activity;

import com.google.gson.reflect.TypeToken;
import com.manager.money.model.PurchaseData;

import java.util.ArrayList;

class SubsListActivity$4$1 extends TypeToken<ArrayList<PurchaseData>> {
    public SubsListActivity$4$1() {
    }
}
