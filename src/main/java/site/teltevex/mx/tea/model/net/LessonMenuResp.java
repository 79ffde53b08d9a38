/*
 * A tab of the course list. courseCategoryId and name are set once in the constructor; checked
 * starts false and is the only field that can change afterwards.
 */
package site.teltevex.mx.tea.model.net;

/**
 * 课程分类菜单; courseCategoryId 为 null 表示推荐
 */
public class LessonMenuResp {
    private String courseCategoryId;
    private String name;
    private boolean checked;

    public LessonMenuResp(String courseCategoryId, String name) {
        this.courseCategoryId = courseCategoryId;
        this.name = name;
    }

    public String getCourseCategoryId() {
        return courseCategoryId;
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
