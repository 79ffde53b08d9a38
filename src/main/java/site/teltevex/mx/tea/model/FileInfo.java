/*
 * Describes one server file with five string fields and can be carried through a Parcel. MsgResp
 * rebuilds its attachment list with FileInfo.CREATOR, so this class's write and read order also
 * governs that list's layout.
 */
package site.teltevex.mx.tea.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 服务器上的文件; size 为字节数的字符串
 */
public class FileInfo implements Parcelable {
    private String id;
    private String path;
    private String fileName;
    private String originalName;
    /**
     * Because size is kept as text, callers must parse it before doing arithmetic, for example
     * "2048" becomes 2048 bytes.
     */
    private String size;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getOriginalName() {
        return originalName;
    }

    public String getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeString(this.fileName);
        dest.writeString(this.originalName);
        dest.writeString(this.size);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them. All five are strings, so a null
     * written out comes back as null.
     */
    protected FileInfo(Parcel in) {
        this.id = in.readString();
        this.path = in.readString();
        this.fileName = in.readString();
        this.originalName = in.readString();
        this.size = in.readString();
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel source) {
            return new FileInfo(source);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
