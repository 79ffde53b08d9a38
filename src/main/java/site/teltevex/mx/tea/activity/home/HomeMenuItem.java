/*
 * Value holder whose three fields are set only in the constructor and read only through getters.
 * WorkMainItem extends it and adds nothing.
 */
package site.teltevex.mx.tea.activity.home;

/**
 * 首页菜单项; id 为点击时的分支
 */
public class HomeMenuItem {
    private int id;
    private int imageRes;
    private String text;

    public HomeMenuItem(int id, int imageRes, String text) {
        this.id = id;
        this.imageRes = imageRes;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getText() {
        return text;
    }
}
