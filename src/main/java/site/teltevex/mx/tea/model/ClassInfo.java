/*
 * Holds one class record read from the server, with getters only, and flattens into a Parcel so it
 * can travel between components. writeToParcel and the Parcel constructor must list the fields in
 * the same order and with the same types. A Parcel is read back by position, not by name, so any
 * mismatch shifts every later field.
 */
package site.teltevex.mx.tea.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 班级信息
 */
public class ClassInfo implements Parcelable {
    private String id;
    private String parentId;
    private String departName;
    private String classNum;
    private String createName;
    /**
     * Both counts are ints, so they read as 0 when no value was filled in.
     */
    private int teacherCount;
    private int studentCount;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getDepartName() {
        return departName;
    }

    public String getClassNum() {
        return classNum;
    }

    public String getCreateName() {
        return createName;
    }

    public int getTeacherCount() {
        return teacherCount;
    }

    public int getStudentCount() {
        return studentCount;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.parentId);
        dest.writeString(this.departName);
        dest.writeString(this.classNum);
        dest.writeString(this.createName);
        dest.writeInt(this.teacherCount);
        dest.writeInt(this.studentCount);
    }

    /**
     * Reads five strings and then two ints, in the order writeToParcel wrote them. A new field has
     * to be added at the same position in both methods.
     */
    protected ClassInfo(Parcel in) {
        this.id = in.readString();
        this.parentId = in.readString();
        this.departName = in.readString();
        this.classNum = in.readString();
        this.createName = in.readString();
        this.teacherCount = in.readInt();
        this.studentCount = in.readInt();
    }

    /**
     * The framework uses this to rebuild instances from a Parcel; newArray supplies typed arrays
     * of the right size.
     */
    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel source) {
            return new ClassInfo(source);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };
}
