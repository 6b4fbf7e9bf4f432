/*
 * Holds a config file id, a ledger list, and five lists of RemoteTaskPack named for ledger, trans,
 * budget, account and category packs. It moves as one Parcelable: writeToParcel writes the id and
 * then the six lists in a fixed order, and the Parcel constructor reads them back in that same
 * order through each element type's CREATOR. After the no-arg constructor every list is null until
 * its setter runs.
 */
package com.manager.money.backup.drivesync;

import android.os.Parcel;
import android.os.Parcelable;

import com.manager.money.model.Ledger;

import java.util.List;

public class SyncConfig implements Parcelable {
    /**
     * Public like ledgerList, so callers may set it directly or through setConfigFileId; both
     * routes change the same field.
     */
    public String configFileId;

    /**
     * Elements are written with writeTypedList and rebuilt with Ledger.CREATOR, so Ledger must
     * stay Parcelable with a public CREATOR.
     */
    public List<Ledger> ledgerList;
    private List<RemoteTaskPack> ledgerPackList;
    private List<RemoteTaskPack> transPackList;
    private List<RemoteTaskPack> budgetPackList;
    private List<RemoteTaskPack> accountPackList;
    private List<RemoteTaskPack> categoryPackList;

    public SyncConfig() {

    }

    /**
     * Reads in writeToParcel's order: id, ledgers, then ledger, trans, budget, account and
     * category packs. All five pack lists share RemoteTaskPack.CREATOR, so a change in order on
     * one side would not fail. It would put packs in the wrong list without any error.
     */
    public SyncConfig(Parcel in) {
        configFileId = in.readString();
        ledgerList = in.createTypedArrayList(Ledger.CREATOR);
        ledgerPackList = in.createTypedArrayList(RemoteTaskPack.CREATOR);
        transPackList = in.createTypedArrayList(RemoteTaskPack.CREATOR);
        budgetPackList = in.createTypedArrayList(RemoteTaskPack.CREATOR);
        accountPackList = in.createTypedArrayList(RemoteTaskPack.CREATOR);
        categoryPackList = in.createTypedArrayList(RemoteTaskPack.CREATOR);
    }

    public static final Creator<SyncConfig> CREATOR = new Creator<SyncConfig>() {
        @Override
        public SyncConfig createFromParcel(Parcel in) {
            return new SyncConfig(in);
        }

        @Override
        public SyncConfig[] newArray(int size) {
            return new SyncConfig[size];
        }
    };

    public List<RemoteTaskPack> getAccountPackList() {
        return accountPackList;
    }

    public List<RemoteTaskPack> getBudgetPackList() {
        return budgetPackList;
    }

    public List<RemoteTaskPack> getCategoryPackList() {
        return categoryPackList;
    }

    public String getConfigFileId() {
        return configFileId;
    }

    public List<Ledger> getLedgerList() {
        return ledgerList;
    }

    public List<RemoteTaskPack> getLedgerPackList() {
        return ledgerPackList;
    }

    public List<RemoteTaskPack> getTransPackList() {
        return transPackList;
    }


    public void setAccountPackList(List<RemoteTaskPack> accountPackList) {
        this.accountPackList = accountPackList;
    }

    public void setBudgetPackList(List<RemoteTaskPack> budgetPackList) {
        this.budgetPackList = budgetPackList;
    }


    public void setCategoryPackList(List<RemoteTaskPack> categoryPackList) {
        this.categoryPackList = categoryPackList;
    }

    public void setConfigFileId(String configFileId) {
        this.configFileId = configFileId;
    }

    public void setLedgerList(List<Ledger> ledgerList) {
        this.ledgerList = ledgerList;
    }

    public void setLedgerPackList(List<RemoteTaskPack> ledgerPackList) {
        this.ledgerPackList = ledgerPackList;
    }

    public void setTransPackList(List<RemoteTaskPack> transPackList) {
        this.transPackList = transPackList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "SyncConfig{" +
                "configFileId='" + configFileId + '\n' +
                ", businessList=" + ledgerList + '\n' +

                ", businessPackList=" + ledgerPackList + '\n' +

                ", invoicePackList=" + transPackList + '\n' +

                ", estimatePackList=" + budgetPackList + '\n' +

                ", clientPackList=" + accountPackList + '\n' +

                ", itemsPackList=" + categoryPackList + '\n' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(configFileId);
        parcel.writeTypedList(ledgerList);
        // A null pack list is written as a marker and read back as null rather than empty, so
        // readers of any getter here must handle null.
        parcel.writeTypedList(ledgerPackList);
        parcel.writeTypedList(transPackList);
        parcel.writeTypedList(budgetPackList);
        parcel.writeTypedList(accountPackList);
        parcel.writeTypedList(categoryPackList);
    }
}
