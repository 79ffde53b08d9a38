/*
 * Holds a chapter's detail as the server returns it: flags, text, title, a token, a video id, an
 * IM user and a file list, and it can travel through a Parcel. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order with matching types, because a Parcel
 * stores no field names. CREATOR is what Android calls to rebuild instances and arrays.
 */
package site.teltevex.mx.tea.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.ImUserInfo;

/**
 * 章节详情
 */
public class ChapterDetailResp implements Parcelable {

    private int collectFlag;
    private String id;
    private ImUserInfo imUser;
    private int likeFlag;
    private String text;
    private String title;
    private String token;
    private int type;
    private String videoId;
    private List<FileInfo> fileList;

    public int getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ImUserInfo getImUser() {
        return imUser;
    }

    public void setImUser(ImUserInfo imUser) {
        this.imUser = imUser;
    }

    public int getLikeFlag() {
        return likeFlag;
    }

    public void setLikeFlag(int likeFlag) {
        this.likeFlag = likeFlag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public List<FileInfo> getFileList() {
        return fileList;
    }

    public void setFileList(List<FileInfo> fileList) {
        this.fileList = fileList;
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
        dest.writeInt(this.collectFlag);
        dest.writeString(this.id);
        // writeParcelable records the class name ahead of the data, so the reader must use
        // readParcelable with a class loader that can find ImUserInfo. A null user comes back as
        // null.
        dest.writeParcelable(this.imUser, flags);
        dest.writeInt(this.likeFlag);
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeString(this.token);
        dest.writeInt(this.type);
        dest.writeString(this.videoId);
        // writeTypedList writes a length and then each element through its own writeToParcel. A
        // null list is written as -1 and read back as null.
        dest.writeTypedList(this.fileList);
    }

    /**
     * The no-arg constructor has to be written out, because declaring the Parcel constructor
     * removes the implicit default one.
     */
    public ChapterDetailResp() {
    }

    protected ChapterDetailResp(Parcel in) {
        this.collectFlag = in.readInt();
        this.id = in.readString();
        // Passes ImUserInfo's class loader because the default loader may not find app classes
        // while unparceling.
        this.imUser = in.readParcelable(ImUserInfo.class.getClassLoader());
        this.likeFlag = in.readInt();
        this.text = in.readString();
        this.title = in.readString();
        this.token = in.readString();
        this.type = in.readInt();
        this.videoId = in.readString();
        // Rebuilds each list element through FileInfo.CREATOR, mirroring writeTypedList.
        this.fileList = in.createTypedArrayList(FileInfo.CREATOR);
    }

    public static final Creator<ChapterDetailResp> CREATOR = new Creator<ChapterDetailResp>() {
        @Override
        public ChapterDetailResp createFromParcel(Parcel source) {
            return new ChapterDetailResp(source);
        }

        @Override
        public ChapterDetailResp[] newArray(int size) {
            // Parcel calls this when reading arrays of this type; it returns an array of nulls of
            // the given size.
            return new ChapterDetailResp[size];
        }
    };
}
