/*
 * Parameters for creating a class: a tenant name plus lists of course categories and departments.
 * Fields are mutable, with plain getters and setters and no serialization code.
 */
package site.teltevex.mx.tea.model.net;

import java.util.List;

/**
 * 创建班级参数的 Model
 */
public class ClassCreateParamResp {
    private String tenantName;
    private List<CourseCategoryResp> courseCategoryList;
    private List<DepartResp> departList;

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public List<CourseCategoryResp> getCourseCategoryList() {
        return courseCategoryList;
    }

    public void setCourseCategoryList(List<CourseCategoryResp> courseCategoryList) {
        this.courseCategoryList = courseCategoryList;
    }

    public List<DepartResp> getDepartList() {
        return departList;
    }

    public void setDepartList(List<DepartResp> departList) {
        this.departList = departList;
    }
}
