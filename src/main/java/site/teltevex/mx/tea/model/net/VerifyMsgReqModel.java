/*
 * Parameters of the SMS-code request; fastjson serialises them through the getters, so the getter
 * names become the JSON keys.
 */
package site.teltevex.mx.tea.model.net;

/**
 * 获取短信验证码参数 (fastjson 按 getter 序列化)
 */
public class VerifyMsgReqModel {
    private String phone;
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
