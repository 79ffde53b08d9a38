/*
 * The generic wrapper around every response body, where T is the type of result. BaseListResp
 * fixes T to a List.
 */
package site.teltevex.mx.tea.model.net;

/**
 * 接口返回的外层: {success, message, code, result}
 */
public class BaseResp<T> {
    public boolean success;
    public String message;
    public T result;
    private int code;

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }
}
