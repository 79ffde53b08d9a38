/*
 * The body of a login request, filled in through setters before it is sent. Every field has both a
 * getter and a setter, so getter-based serialization covers all four. An unset type goes out as 0.
 */
package site.teltevex.mx.tea.model.net;

/**
 * 登录参数 (fastjson 按 getter 序列化)
 */
public class LoginReqModel {
    private String code;
    private int type;
    private String phone;
    private String smscode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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
}
