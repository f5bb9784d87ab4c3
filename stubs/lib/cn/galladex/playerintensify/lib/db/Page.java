// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.db;

import java.util.List;

/** 分页结果 */
public class Page<T> {
    private final List<T> records;
    private final long total;

    public Page(List<T> records, long total) {
        this.records = records;
        this.total = total;
    }

    /** 本页记录 */
    public List<T> getRecords() {
        return records;
    }

    /** 符合条件的总行数 */
    public long getTotal() {
        return total;
    }
}
