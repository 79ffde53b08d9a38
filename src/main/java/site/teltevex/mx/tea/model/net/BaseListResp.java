package site.teltevex.mx.tea.model.net;

import java.util.List;

/**
 * result 为数组的返回
 */
public class BaseListResp<T> extends BaseResp<List<T>> {
}
