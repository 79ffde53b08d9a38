/*
 * A selectable category tab for the message list. type and name are fixed in the constructor.
 * checked starts false and is the only field that can change, which lets a list mark the selected
 * tab.
 */
package site.teltevex.mx.tea.model;

/**
 * 消息列表的分类菜单; type 0 为全部
 */
public class MsgMenu {
    private int type;
    private String name;
    private boolean checked;

    public MsgMenu(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
