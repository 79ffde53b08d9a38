/*
 * A repair record from a reply. It has getters only, so nothing in this class sets its fields;
 * they are filled from outside, as by a JSON parser.
 */
package site.teltevex.mx.tea.model.net;

import java.util.List;

import site.teltevex.mx.tea.model.FileInfo;

/**
 * 报修记录; createTime 为毫秒时间戳
 */
public class RepairItemResp {
    /**
     * Milliseconds since the epoch, so it can be passed to Date or Calendar without scaling.
     */
    private long createTime;
    private int state;
    /**
     * Display text for state, kept beside the numeric code.
     */
    private String state_dictText;
    private String location;
    private String device;
    private String detail;
    private List<FileInfo> fileList;

    public long getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    public String getState_dictText() {
        return state_dictText;
    }

    public String getLocation() {
        return location;
    }

    public String getDevice() {
        return device;
    }

    public String getDetail() {
        return detail;
    }

    public List<FileInfo> getFileList() {
        return fileList;
    }
}
