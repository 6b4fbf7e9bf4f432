package src.storage;

import java.util.List;

import src.bean.ProphetSrcBean;

/**
 * The name the adapters use for LocalDataSourceImpl: the house-ad lists the adapters cache per
 * slot.
 */
public final class CacheStore {

    public static LocalDataSourceImpl getInstance() {
        return LocalDataSourceImpl.getInstance();
    }

    /** The list stored under slot + "SlotProphetSrcList_v1"; null when none is stored. */
    public static List<ProphetSrcBean> loadProphetSrcList(String slot) {
        return LocalDataSourceImpl.getInstance().getSlotProphetSrcList(slot);
    }
}
