// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.util;

import java.util.concurrent.ThreadLocalRandom;

/** 概率判定 */
public class ProbabilityUtil {
    private static final ProbabilityUtil INSTANCE = new ProbabilityUtil();

    private ProbabilityUtil() {
    }

    public static ProbabilityUtil getInstance() {
        return INSTANCE;
    }

    /** 以 num/max 的概率返回 true */
    public boolean pickIndex(int num, int max) {
        return max >= 1 && ThreadLocalRandom.current().nextInt(max) < num;
    }
}
