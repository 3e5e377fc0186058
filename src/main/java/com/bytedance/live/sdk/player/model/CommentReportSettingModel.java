/*
 * Holds the ten labels of the comment-report panel (title, seven reason buttons, input hint and
 * submit button) as data-binding properties. The constructor reads every label once from the
 * language manager's current Properties, so the text matches whichever language is active when the
 * model is built. Each setter stores a new label and fires its BR id so bound views redraw, and
 * each getter is @Bindable so layouts can observe it.
 */
package com.bytedance.live.sdk.player.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.bytedance.live.sdk.BR;
import com.bytedance.live.sdk.player.AbstractRoomServer;
import com.bytedance.live.sdk.player.logic.LanguageManager;

import java.util.Properties;

/**
 * The fields are public, so other code can write them directly, but a direct write fires no change
 * notification; only the setters refresh bound views.
 */
public class CommentReportSettingModel extends BaseObservable implements LanguageManager.LanguageManagerListener {
    public String mCommentReportTitleText;
    public String mVulgarBtnText;
    public String mUnlawfulBtnText;
    public String mAdvertiseBtnText;
    public String mCheatBtnText;
    public String mCurseBtnText;
    public String mAbetBtnText;
    public String mOtherBtn;
    public String mEditTextHint;
    public String mPostBtnText;

    /**
     * The room server from AbstractRoomServer.Holder must be available before construction,
     * because it is dereferenced at once. A key missing from the Properties leaves its field null,
     * because getProperty returns null for unknown keys.
     */
    public CommentReportSettingModel() {
        LanguageManager languageManager = AbstractRoomServer.Holder.getServer().getLanguageManager();
        Properties properties = languageManager.getCurProperties();
        // Each key maps one-to-one to a field, so a new label needs its own key here, a field, and
        // a bindable getter and setter pair.
        mCommentReportTitleText = properties.getProperty("comment_report_title_text");
        mVulgarBtnText = properties.getProperty("comment_report_vulgar_btn_text");
        mUnlawfulBtnText = properties.getProperty("comment_report_unlawful_btn_text");
        mAdvertiseBtnText = properties.getProperty("comment_report_advertise_btn_text");
        mCheatBtnText = properties.getProperty("comment_report_cheat_btn_text");
        mCurseBtnText = properties.getProperty("comment_report_curse_btn_text");
        mAbetBtnText = properties.getProperty("comment_report_abet_btn_text");
        mOtherBtn = properties.getProperty("comment_report_other_btn_text");
        mEditTextHint = properties.getProperty("comment_report_edittext_hint");
        mPostBtnText = properties.getProperty("comment_report_post_btn_text");
    }

    @Override
    public void onLanguageChanged(LanguageManager.LANGUAGE language, int index, Properties properties) {

    }

    @Bindable
    public String getCommentReportTitleText() {
        return mCommentReportTitleText;
    }

    /**
     * The setters notify every time, even when the value is unchanged, so each call rebinds the
     * views tied to that id.
     */
    public void setCommentReportTitleText(String mCommentReportTitleText) {
        this.mCommentReportTitleText = mCommentReportTitleText;
        notifyPropertyChanged(BR.commentReportTitleText);
    }

    @Bindable
    public String getVulgarBtnText() {
        return mVulgarBtnText;
    }

    public void setVulgarBtnText(String mVulgarBtnText) {
        this.mVulgarBtnText = mVulgarBtnText;
        notifyPropertyChanged(BR.vulgarBtnText);
    }

    @Bindable
    public String getUnlawfulBtnText() {
        return mUnlawfulBtnText;
    }

    public void setUnlawfulBtnText(String mUnlawfulBtnText) {
        this.mUnlawfulBtnText = mUnlawfulBtnText;
        notifyPropertyChanged(BR.unlawfulBtnText);
    }

    @Bindable
    public String getAdvertiseBtnText() {
        return mAdvertiseBtnText;
    }

    public void setAdvertiseBtnText(String mAdvertiseBtnText) {
        this.mAdvertiseBtnText = mAdvertiseBtnText;
        notifyPropertyChanged(BR.advertiseBtnText);
    }

    @Bindable
    public String getCheatBtnText() {
        return mCheatBtnText;
    }

    public void setCheatBtnText(String mCheatBtnText) {
        this.mCheatBtnText = mCheatBtnText;
        notifyPropertyChanged(BR.cheatBtnText);
    }

    /**
     * Because of the m prefix in the getter name, the generated binding id is BR.mCurseBtnText
     * rather than curseBtnText, and layouts must use that property name.
     */
    @Bindable
    public String getmCurseBtnText() {
        return mCurseBtnText;
    }

    public void setmCurseBtnText(String mCurseBtnText) {
        this.mCurseBtnText = mCurseBtnText;
        notifyPropertyChanged(BR.mCurseBtnText);
    }

    @Bindable
    public String getAbetBtnText() {
        return mAbetBtnText;
    }

    public void setAbetBtnText(String mAbetBtnText) {
        this.mAbetBtnText = mAbetBtnText;
        notifyPropertyChanged(BR.abetBtnText);
    }

    @Bindable
    public String getOtherBtn() {
        return mOtherBtn;
    }

    public void setOtherBtn(String mOtherBtn) {
        this.mOtherBtn = mOtherBtn;
        notifyPropertyChanged(BR.otherBtn);
    }

    @Bindable
    public String getEditTextHint() {
        return mEditTextHint;
    }

    public void setEditTextHint(String mEditTextHint) {
        this.mEditTextHint = mEditTextHint;
        notifyPropertyChanged(BR.editTextHint);
    }

    @Bindable
    public String getPostBtnText() {
        return mPostBtnText;
    }

    public void setPostBtnText(String mPostBtnText) {
        this.mPostBtnText = mPostBtnText;
        notifyPropertyChanged(BR.postBtnText);
    }
}
