/*
 * Identifies a user by id, name and portrait, and is Parcelable so it can be nested in other
 * parcels. MsgResp writes it with writeParcelable and reads it back with this class's class
 * loader. CommentResp and LessonDataResp also hold it as a nested object.
 */
package site.teltevex.mx.tea.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 私信用户 (作者, 评论人, 未读人)
 */
public class ImUserInfo implements Parcelable {
    private String userId;
    private String userName;
    private String userPortrait;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
    }

    /**
     * Reads id, name and portrait in the order writeToParcel wrote them.
     */
    protected ImUserInfo(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
    }

    public static final Creator<ImUserInfo> CREATOR = new Creator<ImUserInfo>() {
        @Override
        public ImUserInfo createFromParcel(Parcel source) {
            return new ImUserInfo(source);
        }

        @Override
        public ImUserInfo[] newArray(int size) {
            return new ImUserInfo[size];
        }
    };
}
