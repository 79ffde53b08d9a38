package site.teltevex.mx.tea.activity.work;

/**
 * 工作台菜单项; id 为点击时的分支
 */
public class WorkMainItem {
    private int id;
    private int imageRes;
    private String text;

    public WorkMainItem(int id, int imageRes, String text) {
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
