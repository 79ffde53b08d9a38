/*
 * Holds the signed-in account's token, user profile and class list in one lazily created shared
 * instance, with setters that return the instance so calls can be chained. Only the token is
 * persisted: saveToken writes the in-memory value under the key "token", loadToken reads it back
 * into memory, and clearToken drops it and writes an empty string in its place.
 */
package site.teltevex.mx.tea.manager;

import java.util.ArrayList;
import java.util.List;

import site.teltevex.mx.tea.model.ClassInfo;
import site.teltevex.mx.tea.model.UserInfo;
import site.teltevex.mx.tea.util.SpUtil;

public class AccountManager {
    // 对象单例
    private static AccountManager mInstantce;

    private String      mToken;
    private UserInfo    mUserInfo;
    /**
     * Starts as an empty list, and setClassInfoList swaps a null argument for a new empty list, so
     * getClassInfoList never returns null.
     */
    private List<ClassInfo> mClassInfoList = new ArrayList<>();

    private AccountManager() {

    }

    /**
     * Built on the first call; the second null check inside the lock stops two threads that both
     * saw null from each building an instance.
     */
    public static AccountManager getInstance() {
        if (mInstantce == null) {
            synchronized (AccountManager.class) {
                if (mInstantce == null) {
                    mInstantce = new AccountManager();
                }
            }
        }
        return mInstantce;
    }

    public AccountManager setToken(String token) {
        this.mToken = token;
        return this;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * Saves whatever token is in memory at this moment, so setToken or loadToken must come first
     * or null is passed on.
     */
    public AccountManager saveToken() {
        SpUtil.saveData("token", mToken);
        return this;
    }

    public AccountManager loadToken() {
        mToken = SpUtil.loadData("token");
        return this;
    }

    public AccountManager clearToken() {
        mToken = null;
        SpUtil.saveData("token", "");
        return this;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    public AccountManager setUserInfo(UserInfo userInfo) {
        this.mUserInfo = userInfo;
        return this;
    }

    public List<ClassInfo> getClassInfoList() {
        return mClassInfoList;
    }

    public AccountManager setClassInfoList(List<ClassInfo> classInfoList) {
        this.mClassInfoList = classInfoList;
        if (classInfoList == null) {
            this.mClassInfoList = new ArrayList<>();
        }
        return this;
    }
}
