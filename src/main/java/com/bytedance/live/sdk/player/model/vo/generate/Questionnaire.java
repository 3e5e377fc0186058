/*
 * Carries one questionnaire record as a mutable bean whose getters and setters store and return
 * each field as given, with no validation. equals and hashCode are not overridden, so two
 * instances with the same QuestionnaireId are still distinct in sets and maps.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class Questionnaire {

    /**
     * QuestionnaireId is an int; nothing here requires it to be set, so a fresh instance reports
     * the language default of 0.
     */
    private int QuestionnaireId;
    private String Title;
    private String Description;
    /**
     * TriggerTime is kept as a String while CreateTime and ModifyTime are ints, so callers cannot
     * compare the three directly without converting one side.
     */
    private String TriggerTime;
    private int PublishStatus;
    /**
     * CreateTime and ModifyTime are 32-bit ints, so they cannot hold any value above 2147483647.
     */
    private int CreateTime;
    /**
     * Questions holds the whole question set as one String; this class does not parse it, so any
     * structure inside is left to the caller.
     */
    private String Questions;
    /**
     * The Is... flags are ints, not booleans, so any integer passes through unchanged; reading
     * them as on or off is up to callers.
     */
    private int IsHeaderImageEnable;
    private String HeaderImageUrl;
    private String PostCommitShowText;
    private int IsPostCommitShowImageEnable;
    private String PostCommitShowImageUrl;
    /**
     * The Lark group fields form a set: an enable flag, a type and three strings. Each is set on
     * its own, with no check that they agree with each other.
     */
    private int IsLarkGroupEnable;
    private int LarkGroupType;
    private String LarkGroupId;
    private String LarkGroupName;
    private String LarkGroupOwner;
    private int ModifyTime;
    /**
     * IsNotEdit is only stored and returned; nothing here stops the setters from changing fields
     * while it is set.
     */
    private int IsNotEdit;
    private int IsRealNameEnable;

    public void setQuestionnaireId(int QuestionnaireId) {
        this.QuestionnaireId = QuestionnaireId;
    }

    public int getQuestionnaireId() {
        return QuestionnaireId;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getTitle() {
        return Title;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getDescription() {
        return Description;
    }

    public void setTriggerTime(String TriggerTime) {
        this.TriggerTime = TriggerTime;
    }

    public String getTriggerTime() {
        return TriggerTime;
    }

    public void setPublishStatus(int PublishStatus) {
        this.PublishStatus = PublishStatus;
    }

    public int getPublishStatus() {
        return PublishStatus;
    }

    public void setCreateTime(int CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getCreateTime() {
        return CreateTime;
    }

    public void setQuestions(String Questions) {
        this.Questions = Questions;
    }

    public String getQuestions() {
        return Questions;
    }

    public void setIsHeaderImageEnable(int IsHeaderImageEnable) {
        this.IsHeaderImageEnable = IsHeaderImageEnable;
    }

    public int getIsHeaderImageEnable() {
        return IsHeaderImageEnable;
    }

    public void setHeaderImageUrl(String HeaderImageUrl) {
        this.HeaderImageUrl = HeaderImageUrl;
    }

    public String getHeaderImageUrl() {
        return HeaderImageUrl;
    }

    public void setPostCommitShowText(String PostCommitShowText) {
        this.PostCommitShowText = PostCommitShowText;
    }

    public String getPostCommitShowText() {
        return PostCommitShowText;
    }

    public void setIsPostCommitShowImageEnable(int IsPostCommitShowImageEnable) {
        this.IsPostCommitShowImageEnable = IsPostCommitShowImageEnable;
    }

    public int getIsPostCommitShowImageEnable() {
        return IsPostCommitShowImageEnable;
    }

    public void setPostCommitShowImageUrl(String PostCommitShowImageUrl) {
        this.PostCommitShowImageUrl = PostCommitShowImageUrl;
    }

    public String getPostCommitShowImageUrl() {
        return PostCommitShowImageUrl;
    }

    public void setIsLarkGroupEnable(int IsLarkGroupEnable) {
        this.IsLarkGroupEnable = IsLarkGroupEnable;
    }

    public int getIsLarkGroupEnable() {
        return IsLarkGroupEnable;
    }

    public void setLarkGroupType(int LarkGroupType) {
        this.LarkGroupType = LarkGroupType;
    }

    public int getLarkGroupType() {
        return LarkGroupType;
    }

    public void setLarkGroupId(String LarkGroupId) {
        this.LarkGroupId = LarkGroupId;
    }

    public String getLarkGroupId() {
        return LarkGroupId;
    }

    public void setLarkGroupName(String LarkGroupName) {
        this.LarkGroupName = LarkGroupName;
    }

    public String getLarkGroupName() {
        return LarkGroupName;
    }

    public void setLarkGroupOwner(String LarkGroupOwner) {
        this.LarkGroupOwner = LarkGroupOwner;
    }

    public String getLarkGroupOwner() {
        return LarkGroupOwner;
    }

    public void setModifyTime(int ModifyTime) {
        this.ModifyTime = ModifyTime;
    }

    public int getModifyTime() {
        return ModifyTime;
    }

    public void setIsNotEdit(int IsNotEdit) {
        this.IsNotEdit = IsNotEdit;
    }

    public int getIsNotEdit() {
        return IsNotEdit;
    }

    public void setIsRealNameEnable(int IsRealNameEnable) {
        this.IsRealNameEnable = IsRealNameEnable;
    }

    public int getIsRealNameEnable() {
        return IsRealNameEnable;
    }
}
