/*
 * Holds one message with its sender, read counts and attachments, and flattens into a Parcel that
 * includes the nested ImUserInfo and the FileInfo list. Every field except readFlag is read-only,
 * so marking a message read in place is the only change a holder can make before passing it on.
 * writeToParcel and the Parcel constructor must stay in step field by field, because parcels are
 * read by position.
 */
package site.teltevex.mx.tea.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import site.teltevex.mx.tea.model.FileInfo;
import site.teltevex.mx.tea.model.ImUserInfo;

/**
 * 消息 (收到的或发出的), 随 Intent 传给详情页
 */
public class MsgResp implements Parcelable {
    private String id;
    private String title;
    private String msgAbstract;
    private String msgContent;
    private String msgCategory;
    private String createTime;
    private String createByName;
    /**
     * A string flag rather than a boolean. setReadFlag changes only this local copy.
     */
    private String readFlag;
    private String busType;
    private String busId;
    private int sign;
    private String signFilePath;
    /**
     * Both counts are written as ints and read as 0 when missing, so a ratio of readCount to
     * totalCount has to handle a totalCount of 0.
     */
    private int readCount;
    private int totalCount;
    private ImUserInfo imUser;
    private List<FileInfo> fileList;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMsgAbstract() {
        return msgAbstract;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgCategory() {
        return msgCategory;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateByName() {
        return createByName;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getBusType() {
        return busType;
    }

    public String getBusId() {
        return busId;
    }

    public int getSign() {
        return sign;
    }

    public String getSignFilePath() {
        return signFilePath;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public ImUserInfo getImUser() {
        return imUser;
    }

    public List<FileInfo> getFileList() {
        return fileList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.msgAbstract);
        dest.writeString(this.msgContent);
        dest.writeString(this.msgCategory);
        dest.writeString(this.createTime);
        dest.writeString(this.createByName);
        dest.writeString(this.readFlag);
        dest.writeString(this.busType);
        dest.writeString(this.busId);
        dest.writeInt(this.sign);
        dest.writeString(this.signFilePath);
        dest.writeInt(this.readCount);
        dest.writeInt(this.totalCount);
        // writeParcelable stores the class name ahead of the fields, which is why the reader needs
        // ImUserInfo's class loader. A null imUser is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.imUser, flags);
        // writeTypedList writes a count followed by each FileInfo. A null list is written as a
        // count of -1, which createTypedArrayList turns back into null, so a null list and an
        // empty list stay distinct.
        dest.writeTypedList(this.fileList);
    }

    protected MsgResp(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.msgAbstract = in.readString();
        this.msgContent = in.readString();
        this.msgCategory = in.readString();
        this.createTime = in.readString();
        this.createByName = in.readString();
        this.readFlag = in.readString();
        this.busType = in.readString();
        this.busId = in.readString();
        this.sign = in.readInt();
        this.signFilePath = in.readString();
        this.readCount = in.readInt();
        this.totalCount = in.readInt();
        // This read must come after the four ints so that it matches the write order; moving it
        // would misalign every field after it.
        this.imUser = in.readParcelable(ImUserInfo.class.getClassLoader());
        // FileInfo.CREATOR builds each element, so the inner layout follows FileInfo's own write
        // and read order.
        this.fileList = in.createTypedArrayList(FileInfo.CREATOR);
    }

    public static final Creator<MsgResp> CREATOR = new Creator<MsgResp>() {
        @Override
        public MsgResp createFromParcel(Parcel source) {
            return new MsgResp(source);
        }

        @Override
        public MsgResp[] newArray(int size) {
            return new MsgResp[size];
        }
    };
}
