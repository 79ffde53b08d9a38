/*
 * Carries the fields of a register or password-login request as getter/setter pairs. Fastjson
 * builds the JSON body from the getters, so each getter's name sets the key that is sent.
 */
package site.teltevex.mx.tea.model.net;

/**
 * 注册/密码登录参数 (fastjson 按 getter 序列化)
 */
public class RegisterReqModel {
    private String phone;
    private String smscode;
    private String password;
    private String roleCode;
    private String temporaryToken;
    /**
     * Stays 0 unless setType is called, since a primitive int has no unset state; what each value
     * means is left to the caller.
     */
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmscode() {
        return smscode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getTemporaryToken() {
        return temporaryToken;
    }

    public void setTemporaryToken(String temporaryToken) {
        this.temporaryToken = temporaryToken;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
