/*
 * Integer codes for app events, grouped by tens: auth at 1–2, user state at 10–11, messages at
 * 21–23.
 */
package site.teltevex.mx.tea.constant;

/**
 * 事件常量
 */

public class EventConst {
    public static final int AUTH_BY_DINGTALK = 1;
    public static final int AUTH_BY_WECHAT = 2;
    public static final int USER_LOGOUT = 10;
    public static final int USER_INFO_CHANGED = 11;
    public static final int MSG_HAS_READ = 21;
    public static final int MSG_HAS_SIGNED = 22;
    public static final int REFRESH_MSG_LIST = 23;

}
