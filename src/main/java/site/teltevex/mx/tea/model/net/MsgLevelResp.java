/*
 * Selectable level entry with an int type, a type name and a checked flag. It meets the
 * checkable-model contract by mapping the check status to isChecked and the display name to
 * typeName, and it can travel through a Parcel.
 */
package site.teltevex.mx.tea.model.net;

import android.os.Parcel;
import android.os.Parcelable;

import site.teltevex.mx.tea.model.CheckableModel;

public class MsgLevelResp implements CheckableModel {

    private int type;
    private String typeName;
    private boolean isChecked;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * isChecked/setChecked and getCheckStatus/setCheckStatus read and write the same field, so the
     * two pairs are interchangeable.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public void setCheckStatus(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public boolean getCheckStatus() {
        return isChecked;
    }

    @Override
    public void setDisplayName(String name) {
        // Overwrites typeName, so setting the display name also changes what getTypeName returns.
        this.typeName = name;
    }

    @Override
    public String getDisplayName() {
        return typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.typeName);
        // The boolean is written as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public MsgLevelResp() {
    }

    protected MsgLevelResp(Parcel in) {
        this.type = in.readInt();
        this.typeName = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MsgLevelResp> CREATOR = new Parcelable.Creator<MsgLevelResp>() {
        @Override
        public MsgLevelResp createFromParcel(Parcel source) {
            return new MsgLevelResp(source);
        }

        @Override
        public MsgLevelResp[] newArray(int size) {
            return new MsgLevelResp[size];
        }
    };
}
