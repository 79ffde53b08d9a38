/*
 * A message-recipient group that meets the CheckableModel selection contract. The display name and
 * name are one field, so setDisplayName renames the group, and the check status lives in checked.
 * It parcels id, name and checked, so a selection survives being passed between components.
 */
package site.teltevex.mx.tea.model.net;

import android.os.Parcel;

import site.teltevex.mx.tea.model.CheckableModel;

/**
 * 消息接收群体; 显示名即 name
 */
public class MsgTargetResp implements CheckableModel {
    private String id;
    private String name;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public void setCheckStatus(boolean isChecked) {
        this.checked = isChecked;
    }

    @Override
    public boolean getCheckStatus() {
        return checked;
    }

    @Override
    public void setDisplayName(String name) {
        this.name = name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // checked is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    protected MsgTargetResp(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<MsgTargetResp> CREATOR = new Creator<MsgTargetResp>() {
        @Override
        public MsgTargetResp createFromParcel(Parcel source) {
            return new MsgTargetResp(source);
        }

        @Override
        public MsgTargetResp[] newArray(int size) {
            return new MsgTargetResp[size];
        }
    };
}
