// Stand-in for Smaato's LogDomain: the area a log line belongs to.
package com.smaato.sdk.core.log;

public enum LogDomain {
    UNIFIED_BIDDING
}
