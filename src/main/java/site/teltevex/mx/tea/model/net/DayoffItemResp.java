/*
 * One leave record as returned by the server. type and state are numeric codes, while
 * state_dictText carries a ready-made label for the state, so a list can show it without mapping
 * codes. filePathList holds the attachment paths.
 */
package site.teltevex.mx.tea.model.net;

import java.util.List;

/**
 * 请假记录; 时间为毫秒时间戳
 */
public class DayoffItemResp {
    private String userName;
    private int type;
    private int state;
    private String state_dictText;
    /**
     * Stored as longs so that millisecond values beyond the int range fit.
     */
    private long startTime;
    private long endTime;
    private String reason;
    private List<String> filePathList;

    public String getUserName() {
        return userName;
    }

    public int getType() {
        return type;
    }

    public int getState() {
        return state;
    }

    public String getState_dictText() {
        return state_dictText;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getFilePathList() {
        return filePathList;
    }
}
