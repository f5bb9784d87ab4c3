// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.util;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/** 按权重抽取下标 */
public class LotteryUtil {
    private final double[] cumulative;

    public LotteryUtil(List<Double> weights) {
        cumulative = new double[weights.size()];
        double sum = 0;
        for (int i = 0; i < cumulative.length; i++) {
            Double w = weights.get(i);
            sum += w != null && w > 0 ? w : 0;
            cumulative[i] = sum;
        }
    }

    /** 按权重比例抽取的下标; 权重全为 0 时为 -1 */
    public int randomIndex() {
        double total = cumulative.length == 0 ? 0 : cumulative[cumulative.length - 1];
        if (total <= 0) {
            return -1;
        }
        double r = ThreadLocalRandom.current().nextDouble(total);
        for (int i = 0; i < cumulative.length; i++) {
            if (r < cumulative[i]) {
                return i;
            }
        }
        return -1;
    }
}
