/*
 * One class-contact entry with user id, name, portrait and role code. All four are plain strings
 * with getters only, and the class has no parcel support.
 */
package site.teltevex.mx.tea.model.net;

/**
 * 班级通讯录成员
 */
public class ContactRespModel {
    private String userId;
    private String userName;
    private String userPortrait;
    private String roleCode;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getRoleCode() {
        return roleCode;
    }
}
