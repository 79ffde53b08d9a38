/*
 * The name and portrait of a chat user, with no id. Unlike ImUserInfo, it is not Parcelable.
 */
package site.teltevex.mx.tea.model.net;

/**
 * 私信用户信息
 */
public class ImUserInfoRespModel {
    private String userName;
    private String userPortrait;

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }
}
