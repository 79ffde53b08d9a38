/*
 * Details of a school live stream: cover file path, description, title, and separate play and push
 * stream strings, held in mutable fields with plain getters and setters.
 */
package site.teltevex.mx.tea.model.net;

/**
 * 学校直播返回参数
 */
public class SchoolLiveResp {

    private String coverFilePath;
    private String detail;
    /**
     * The play and push values are independent fields; nothing here derives one from the other or
     * checks that either is set.
     */
    private String playStream;
    private String pushStream;
    private String title;

    public String getCoverFilePath() {
        return coverFilePath;
    }

    public void setCoverFilePath(String coverFilePath) {
        this.coverFilePath = coverFilePath;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getPlayStream() {
        return playStream;
    }

    public void setPlayStream(String playStream) {
        this.playStream = playStream;
    }

    public String getPushStream() {
        return pushStream;
    }

    public void setPushStream(String pushStream) {
        this.pushStream = pushStream;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
