/*
 * Reports how a sync ended: a result code, fail and total counts, and an optional error message.
 * Predicates read the code and counts. Chained setters return the same object, so a response can
 * be built in one expression. It is a plain object, not Parcelable.
 */
package com.manager.money.backup.drivesync;

public class SyncResponse {
    /**
     * Package-private, so classes in this package can set these fields directly as well as through
     * the setters.
     */
    int resultCode;
    int failCount;
    int totalCount;
    String errorMsg;

    /**
     * The success predicates below all require this code first. Every other constant here is an
     * error code, and a code with no matching predicate must be compared through getResultCode.
     */
    public static final int SYNC_FINISH = 1001; // synchronization end
    public static final int ERROR_NO_NETWORK = 1002;
    public static final int ERROR_QUERY_CONFIG = 1003;
    public static final int ERROR_READ_CONFIG = 1004;
    public static final int ERROR_MISSION = 1005;

    public static final int ERROR_UPLOAD = 1007;
    public static final int ERROR_OTHER = 1008;


    public SyncResponse() {

    }

    public SyncResponse(int resultCode, int failCount, int totalCount) {
        this.resultCode = resultCode;
        this.failCount = failCount;
        this.totalCount = totalCount;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getFailCount() {
        return failCount;
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Adds totalCount > 0 to the isAllSuccess test. A finished response with 0 fails and 0 total
     * is all success but has no success pack; 0 fails out of 3 passes both.
     */
    public boolean hasSuccessPack() {
        return isFinish() && failCount <= 0 && totalCount > 0;
    }


    public boolean isAllSuccess() {
        return isFinish() && failCount <= 0;
    }

    public boolean isFinish() {
        return resultCode == SYNC_FINISH;
    }


    public boolean isMissionFail() {
        return resultCode == ERROR_MISSION;
    }

    public boolean isNetworkFail() {
        return resultCode == ERROR_NO_NETWORK;
    }

    /**
     * With SYNC_FINISH, exactly one of isAllSuccess and isPartSuccess holds, split at failCount >
     * 0; 2 fails out of 5 gives part success. A negative failCount counts as no failures.
     */
    public boolean isPartSuccess() {
        return isFinish() && failCount > 0;
    }


    public boolean isQueryConfigFail() {
        return resultCode == ERROR_QUERY_CONFIG;
    }

    public boolean isReadConfigFail() {
        return resultCode == ERROR_READ_CONFIG;
    }

    public boolean isUploadFail() {
        return resultCode == ERROR_UPLOAD;
    }

    /**
     * Returns this so calls chain, as in new
     * SyncResponse().setResultCode(ERROR_UPLOAD).setErrorMsg(msg).
     */
    public SyncResponse setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public SyncResponse setFailCount(int failCount) {
        this.failCount = failCount;
        return this;
    }

    public SyncResponse setResultCode(int resultCode) {
        this.resultCode = resultCode;
        return this;
    }

    public SyncResponse setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    @Override
    public String toString() {
        return "RestoreResponse{" +
                "resultCode=" + resultCode +
                ", failCount=" + failCount +
                ", totalCount=" + totalCount +
                '}';
    }
}
