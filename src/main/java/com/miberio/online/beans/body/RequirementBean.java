/*
 * Mutable record of one requirement post: its string id, its circle as a numeric id and a name,
 * selected districts and membership-level ids, text content, image urls, and the poster's head
 * image, nickname and a time-difference string. Fields are set and read through plain accessors,
 * and toString prints them all.
 */
package com.miberio.online.beans.body;

public class RequirementBean {

    /**
     * requirementId is a String while circleId is a primitive long, so an unset requirementId is
     * null but an unset circleId is 0.
     */
    private String requirementId;
    private long circleId;
    private String circleName;                  // 圈子
    private String districts;                   // 已选区域书
    /**
     * districts, membershipLevelIds and urls are each held as one string rather than a list, and
     * this class does no splitting or parsing of them.
     */
    private String membershipLevelIds;          // 已选等级id
    private String requirementContent;          // 求职内容
    private String urls;                        // 图片绝对路径
    private String headImg;
    private String nickName;
    /**
     * timeDifference is stored as ready-made text, and no time arithmetic is done here.
     */
    private String timeDifference;

    /**
     * Every field is printed. String fields are wrapped in single quotes and circleId is bare,
     * e.g. circleId=0 when it was never set.
     */
    @Override
    public String toString() {
        return "RequirementBean{" +
                "requirementId='" + requirementId + '\'' +
                ", circleId=" + circleId +
                ", circleName='" + circleName + '\'' +
                ", districts='" + districts + '\'' +
                ", membershipLevelIds='" + membershipLevelIds + '\'' +
                ", requirementContent='" + requirementContent + '\'' +
                ", urls='" + urls + '\'' +
                ", headImg='" + headImg + '\'' +
                ", nickName='" + nickName + '\'' +
                ", timeDifference='" + timeDifference + '\'' +
                '}';
    }

    public String getRequirementId() {
        return requirementId;
    }

    public void setRequirementId(String requirementId) {
        this.requirementId = requirementId;
    }

    public long getCircleId() {
        return circleId;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getDistricts() {
        return districts;
    }

    public void setDistricts(String districts) {
        this.districts = districts;
    }

    public String getMembershipLevelIds() {
        return membershipLevelIds;
    }

    public void setMembershipLevelIds(String membershipLevelIds) {
        this.membershipLevelIds = membershipLevelIds;
    }

    public String getRequirementContent() {
        return requirementContent;
    }

    public void setRequirementContent(String requirementContent) {
        this.requirementContent = requirementContent;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTimeDifference() {
        return timeDifference;
    }

    public void setTimeDifference(String timeDifference) {
        this.timeDifference = timeDifference;
    }
}
