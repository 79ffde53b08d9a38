/*
 * One page of a paged reply: its records, plus the overall record total and page count, read
 * through getters.
 */
package site.teltevex.mx.tea.model.net;

import java.util.List;

/**
 * 分页数据
 */
public class PageResp<T> {
    private List<T> records;
    private int total;
    private int pages;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }
}
