// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.db;

import java.io.Serializable;
import java.util.function.Function;

/** 可序列化的 getter 引用, 用来取得列名 */
@FunctionalInterface
public interface SFunction<T, R> extends Function<T, R>, Serializable {
}
