/*
 * Connects the caption text editor to the view model: its tabs, text edits, fonts, confirm and
 * cancel. Text changes apply live, and they are saved as an operation only when the keyboard hides
 * with text present. Font items are downloaded on request. When clicked, they are registered and
 * applied only if the local file's MD5 matches the expected hash, or if there is no local path.
 */
package com.pelnedex.business.layout;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import cn.hutool.crypto.digest.DigestUtil;

import com.pelnedex.business.bean.material.CaptionFontInfo;
import com.pelnedex.business.interf.IDownloadBaseInfoCallback;
import com.pelnedex.business.view.material.CaptionEditView;
import com.pelnedex.business.viewmodel.MediaFunctionLayoutViewModel;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.bean.FontBean;
import com.sdk.meishesdk.bean.FontStatus;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

class MediaFunctionLayout$5 implements CaptionEditView.ICaptionSelectListener {
    final MediaFunctionLayout this$0;

    MediaFunctionLayout$5(MediaFunctionLayout mediaFunctionLayout) {
        this.this$0 = mediaFunctionLayout;
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public LinkedHashMap<String, Integer> getMainTabHashMap() {
        // The tab names and ids come straight from the view model.
        return this.this$0.mViewModel.getCaptionTabHashMap();
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public void onStopTrackingTouch(String tag) {
        // The tag chosen by the view is saved first, then the current clip's play status is set.
        this.this$0.mViewModel.saveOperation(tag);
        this.this$0.mViewModel.setPlayStatusForCurrentClipOp();
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public void onEditTextChange(String text) {
        this.this$0.mViewModel.setCaptionTextOp(text);
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public void onKeyboardHide(boolean isNotEmpty) {
        Log.i("MediaFunctionLayout", "onKeyboardHide: isNotEmpty:" + isNotEmpty);
        // Hiding the keyboard on empty text saves nothing.
        if (isNotEmpty) {
            this.this$0.operatorTag = "设置字幕文字";
            this.this$0.mViewModel.saveOperation(this.this$0.operatorTag);
        }
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public void onConfirm() {
        this.this$0.binding.functionContainer.dismissView();
        // After the container closes, the sticker and caption track is requested to show again.
        this.this$0.mViewModel.showStickerCaptionTrackRequest();
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public void onJumpToCaptionStyleView() {
        this.this$0.binding.functionContainer.dismissView();
        // The edit panel closes before the caption effect view opens, so only one of them is
        // shown.
        this.this$0.mViewModel.setShowCaptionEffectViewSv();
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public void onFragmentSelected(Fragment fragment, int type) {
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public void onCancel() {
        // Cancelling deletes the child clip through the view model.
        this.this$0.mViewModel.setDeleteChildClipOp();
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public List<IBaseInfo> getDataList(int kind, MediaFunctionLayoutViewModel.MediaFunctionGetDataListener listener) {
        // Only kind 260 has data here; any other kind returns null.
        if (kind == 260) {
            return this.this$0.mViewModel.getCaptionFontList(listener);
        }
        return null;
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public void downloadAsset(IBaseInfo baseInfo, int position, IDownloadBaseInfoCallback downloadCallback) {
        // Items that are not CaptionFontInfo are ignored.
        if (baseInfo instanceof CaptionFontInfo) {
            FontBean fontBean = ((CaptionFontInfo) baseInfo).getFontBean();
            if (fontBean == null) {
                ToastUtils.showLong("字体不存在");
            } else {
                ((CaptionFontInfo) baseInfo).setDownloading(true);
                this.this$0.mViewModel.downloadFontAsset(baseInfo, downloadCallback);
            }
        }
    }

    @Override // com.pelnedex.business.view.material.CaptionEditView.ICaptionSelectListener
    public void onAdapterItemClick(IBaseInfo baseInfo, int position) {
        // Clicks on items that are not CaptionFontInfo do nothing.
        if (baseInfo instanceof CaptionFontInfo) {
            FontBean fontBean = ((CaptionFontInfo) baseInfo).getFontBean();
            if (fontBean == null) {
                ToastUtils.showLong("字体不存在");
                return;
            }
            String localPath = fontBean.getLocalPath();
            // Verify the downloaded font file against the expected checksum before registering it
            boolean isMD5Match = false;
            if (!TextUtils.isEmpty(localPath) && !TextUtils.isEmpty(fontBean.getMd5())) {
                // The MD5 of the whole local file is computed as a hex string.
                String newMd5 = DigestUtil.md5Hex(new File(localPath));
                if (!TextUtils.isEmpty(newMd5)) {
                    // Both hashes are uppercased with Locale.ROOT so a difference in hex case
                    // alone cannot fail the match.
                    newMd5 = newMd5.toUpperCase(Locale.ROOT);
                }
                String originMd5 = fontBean.getMd5();
                if (!TextUtils.isEmpty(originMd5)) {
                    originMd5 = originMd5.toUpperCase(Locale.ROOT);
                }
                Log.i("MediaFunctionLayout", "onAdapterItemClick: newMd5:" + newMd5);
                Log.i("MediaFunctionLayout", "onAdapterItemClick: originMd5:" + originMd5);
                // An empty computed hash never matches.
                if (!TextUtils.isEmpty(newMd5) && newMd5.equals(originMd5)) {
                    isMD5Match = true;
                }
            }
            // An empty local path skips the check and registers directly. Otherwise only a
            // matching hash leads to register and apply.
            if (TextUtils.isEmpty(localPath) || isMD5Match) {
                fontBean.setStatus(FontStatus.REGISTED.getValue());
                this.this$0.mViewModel.registerFontOp(localPath, fontBean);
                this.this$0.mViewModel.setCaptionFontOp(localPath);
                return;
            }
            // On a mismatch a toast is shown, and the font is neither registered nor applied.
            ToastUtils.showLong("md5不匹配");
        }
    }
}
