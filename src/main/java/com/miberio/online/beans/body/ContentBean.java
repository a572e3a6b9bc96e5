/*
 * Carries a new comment: the moment's id, the text, and the ids and names of the two users it
 * involves. All six fields have getters and setters, so a caller fills the ones it needs and
 * leaves the others at their defaults.
 */
package com.miberio.online.beans.body;

/**
 * A new comment on a moment.
 */
public class ContentBean {
    private long momentsId;
    private String content;
    /**
     * The long ids default to 0 and the names to null when left unset.
     */
    private long replyId;
    private String replyName;
    private long respondentId;
    private String respondentName;

    public long getMomentsId() {
        return momentsId;
    }

    public void setMomentsId(long momentsId) {
        this.momentsId = momentsId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getReplyId() {
        return replyId;
    }

    public void setReplyId(long replyId) {
        this.replyId = replyId;
    }

    public String getReplyName() {
        return replyName;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public long getRespondentId() {
        return respondentId;
    }

    public void setRespondentId(long respondentId) {
        this.respondentId = respondentId;
    }

    public String getRespondentName() {
        return respondentName;
    }

    public void setRespondentName(String respondentName) {
        this.respondentName = respondentName;
    }
}
