/*
 * Holds the signed-in user's profile. Only nickName, roleCode and avatarPath have setters, so
 * those three are the only fields that can change after loading; the rest are read-only. Unlike
 * several sibling models, it is not Parcelable.
 */
package site.teltevex.mx.tea.model;

/**
 * 当前用户信息; bindSchool 为 0 表示还未加入学校
 */
public class UserInfo {
    private String id;
    private String nickName;
    private String phone;
    private String roleCode;
    private String avatarPath;
    private String loginTenantName;
    /**
     * Because this is an int, a missing value reads as 0, which is the same as not yet having
     * joined a school.
     */
    private int bindSchool;

    public String getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getLoginTenantName() {
        return loginTenantName;
    }

    public int getBindSchool() {
        return bindSchool;
    }
}
