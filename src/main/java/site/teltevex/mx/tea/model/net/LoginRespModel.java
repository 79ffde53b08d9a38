/*
 * Login response holding a temporary token, a token, two int flags named bindSchool and first, and
 * the user info. Each has a plain getter and setter with no logic.
 */
package site.teltevex.mx.tea.model.net;

import site.teltevex.mx.tea.model.UserInfo;

/**
 * 登陆接口返回参数
 */
public class LoginRespModel {
    private String temporaryToken;
    private String token;
    private int bindSchool;
    /**
     * Declared as an int, so it keeps whatever number the response carries; nothing here limits it
     * to 0 or 1.
     */
    private int first;
    private UserInfo user;

    public String getTemporaryToken() {
        return temporaryToken;
    }

    public void setTemporaryToken(String temporaryToken) {
        this.temporaryToken = temporaryToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getBindSchool() {
        return bindSchool;
    }

    public void setBindSchool(int bindSchool) {
        this.bindSchool = bindSchool;
    }

    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
