/*
 * One course entry with its id, subject name, grade name and title, plus its user as a nested
 * ImUserInfo. Every field is read-only through getters.
 */
package site.teltevex.mx.tea.model.net;

import site.teltevex.mx.tea.model.ImUserInfo;

/**
 * 课程
 */
public class LessonDataResp {
    private String courseId;
    private String courseCategoryName;
    private String gradeName;
    private String title;
    private ImUserInfo imUser;

    public String getCourseId() {
        return courseId;
    }

    public String getCourseCategoryName() {
        return courseCategoryName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getTitle() {
        return title;
    }

    public ImUserInfo getImUser() {
        return imUser;
    }
}
