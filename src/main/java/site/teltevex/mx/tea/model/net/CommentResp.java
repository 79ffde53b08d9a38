/*
 * One chapter comment: the commenter as an ImUserInfo, the creation time as text, and the content.
 * The class has getters only.
 */
package site.teltevex.mx.tea.model.net;

import site.teltevex.mx.tea.model.ImUserInfo;

/**
 * 章节评论
 */
public class CommentResp {
    private ImUserInfo user;
    private String createTime;
    private String content;

    public ImUserInfo getUser() {
        return user;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
