// Stand-in for the plug-in's bundled lib (cn.galladex.playerintensify.lib): only the members the plug-in calls.
package cn.galladex.playerintensify.lib.exception;

/** AssertUtil 在通知发送者后抛出的异常 */
public class HandyException extends RuntimeException {
    public HandyException(String message) {
        super(message);
    }
}
