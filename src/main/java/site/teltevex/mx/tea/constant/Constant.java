package site.teltevex.mx.tea.constant;

/**
 * 常量
 */

public class Constant {
    public static final String HINT_NET_ERROR = "网络不稳定, 请重试";

    /**
     * 登录方式
     * LOGIN_TYPE_PWD 密码登录
     * LOGIN_TYPE_MSG 短信验证码
     * LOGIN_TYPE_WECHAT 微信登录
     * LOGIN_TYPE_DINGTALK 钉钉登录
     */
    public static final int LOGIN_TYPE_PWD = 0;
    public static final int LOGIN_TYPE_MSG = 1;
    public static final int LOGIN_TYPE_WECHAT = 2;
    public static final int LOGIN_TYPE_DINGTALK = 3;

    /**
     * 注册方式
     * REGISTER_TYPE_PWD 密码
     * REGISTER_TYPE_MSG 短信验证码
     * REGISTER_TYPE_THIRD_PARTY 第三方（微信、钉钉）
     */
    public static final int REGISTER_TYPE_PWD = 0;
    public static final int REGISTER_TYPE_MSG = 1;
    public static final int REGISTER_TYPE_THIRD_PARTY = 2;

    /**
     * 角色
     * ROLE_TYPE_TEA 老师
     * ROLE_TYPE_STU 学生
     * ROLE_TYPE_PAR 家长
     */
    public static final String ROLE_TYPE_TEA = "teacher";
    public static final String ROLE_TYPE_STU = "student";
    public static final String ROLE_TYPE_PAR = "patriarch";

    /**
     * 消息类型
     * MSG_TYPE_NOTIFICATION 系统通知
     * MSG_TYPE_PUBLIC 公告
     * MSG_TYPE_QUESTION 问卷
     * MSG_TYPE_NEWS 通知
     * MSG_TYPE_PRIVATE 私信
     */
    public static final int MSG_TYPE_NOTIFICATION = 1;
    /**
     * The values follow these fields, not the list above: NEWS is 3 and QUESTION is 4.
     */
    public static final int MSG_TYPE_PUBLIC = 2;
    public static final int MSG_TYPE_NEWS = 3;
    public static final int MSG_TYPE_QUESTION = 4;
    public static final int MSG_TYPE_PRIVATE = 5;

    /**
     * Must equal the authorities attribute of the FileProvider in the manifest, or building
     * content URIs fails.
     */
    public static final String PROVIDER_AUTH = "site.teltevex.mx.tea.FileProvider";
}
