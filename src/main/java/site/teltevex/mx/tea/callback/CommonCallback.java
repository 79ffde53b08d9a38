package site.teltevex.mx.tea.callback;

/**
 * 通用回调
 */
public interface CommonCallback<T> {

    /**
     * 回调
     *
     * @param isSuccess bool 是否成功
     * @param msg   String 错误信息
     * @param data  T 数据
     */
    void onResult(boolean isSuccess, String msg, T data);

}
