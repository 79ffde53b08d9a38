/*
 * Describes one entry in a class's file list, with a directory flag, extension, parent id, size,
 * display size, path and creator name, and it can travel through a Parcel. writeToParcel writes
 * the fields and the Parcel constructor reads them back. CREATOR lets Android rebuild single
 * instances and arrays.
 */
package site.teltevex.mx.tea.model.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 班级文件
 */
public class ClassFileResp implements Parcelable {

    private String departId;
    private int directoryFlag;
    private String fileExt;
    private String id;
    private String name;
    private String parentId;
    /**
     * Stored as an int, so it holds at most 2,147,483,647. sizeDisplayName is a separate field
     * holding the text to show.
     */
    private int size;
    private String sizeDisplayName;
    private String filePath;
    private String createByName;

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public int getDirectoryFlag() {
        return directoryFlag;
    }

    public void setDirectoryFlag(int directoryFlag) {
        this.directoryFlag = directoryFlag;
    }

    public String getFileExt() {
        return fileExt;
    }

    public void setFileExt(String fileExt) {
        this.fileExt = fileExt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getSizeDisplayName() {
        return sizeDisplayName;
    }

    public void setSizeDisplayName(String sizeDisplayName) {
        this.sizeDisplayName = sizeDisplayName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Writes the ten fields in a fixed order, the order in which they are
     * declared. The Parcel constructor must read them back in the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.departId);
        dest.writeInt(this.directoryFlag);
        dest.writeString(this.fileExt);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.parentId);
        dest.writeInt(this.size);
        dest.writeString(this.sizeDisplayName);
        dest.writeString(this.filePath);
        dest.writeString(this.createByName);
    }

    /**
     * Written out because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public ClassFileResp() {
    }

    /**
     * Each read must use the same type as its matching write. Reading directoryFlag with
     * readString, for example, would misalign it and every field after it.
     */
    protected ClassFileResp(Parcel in) {
        this.departId = in.readString();
        this.directoryFlag = in.readInt();
        this.fileExt = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.parentId = in.readString();
        // Read as an int in seventh place, matching writeInt(size).
        this.size = in.readInt();
        this.sizeDisplayName = in.readString();
        this.filePath = in.readString();
        this.createByName = in.readString();
    }

    public static final Creator<ClassFileResp> CREATOR = new Creator<ClassFileResp>() {
        @Override
        public ClassFileResp createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which subclasses can also call.
            return new ClassFileResp(source);
        }

        @Override
        public ClassFileResp[] newArray(int size) {
            // Returns an array of nulls of the requested size for Parcel's typed-array reads.
            return new ClassFileResp[size];
        }
    };
}
