// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.db;

import java.util.List;

/** 分页结果 */
public class Page<T> {
    private final List<T> records;
    public Page(List<T> records) {
        this.records = records;
    }

    /** 本页记录 */
    public List<T> getRecords() {
        return records;
    }
}
