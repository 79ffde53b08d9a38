/*
 * Work-bench menu entry that adds nothing to HomeMenuItem, so both share fields and getters.
 */
package site.teltevex.mx.tea.activity.work;

import site.teltevex.mx.tea.activity.home.HomeMenuItem;

/**
 * 工作台菜单项; id 为点击时的分支
 */
public class WorkMainItem extends HomeMenuItem {
    public WorkMainItem(int id, int imageRes, String text) {
        super(id, imageRes, text);
    }
}
