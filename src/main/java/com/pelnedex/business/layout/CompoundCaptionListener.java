/*
 * Drives the simple caption editor for the compound caption at the stored index. Color, text and
 * font edits are applied through the view model as they happen. The text, color and font captured
 * at construction are restored when the editor is dismissed, while confirming keeps the edits and
 * only closes the panel.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.bean.material.CaptionFontInfo;
import com.pelnedex.business.view.material.CaptionSimpleEditView;
import com.meicam.sdk.NvsColor;
import com.sdk.meishesdk.interf.IBaseInfo;
import com.sdk.meishesdk.utils.ColorUtil;

import java.util.List;

class CompoundCaptionListener implements CaptionSimpleEditView.ICompoundCaptionListener {

    final MediaFunctionLayout layout;
    final int index;
    final String text;
    final NvsColor color;
    final String font;

    CompoundCaptionListener(MediaFunctionLayout l, int index, String text, NvsColor nvsColor, String font) {
        this.layout = l;
        this.index = index;
        this.text = text;
        this.color = nvsColor;
        this.font = font;
    }

    @Override
    public void onColorChange(String color) {
        // The view's color string is converted to the SDK color type before it is applied.
        NvsColor nvsColor = ColorUtil.colorToNvsColor(color);
        layout.mViewModel.setCompoundCaptionColorOp(index,nvsColor);
    }

    @Override
    public List<IBaseInfo> getData() {
        return layout.mViewModel.getCaptionFontList(null);
    }

    @Override
    public void onCaptionTextChange(String text) {
        layout.mViewModel.setCompoundCaptionTextOp(index,text);
    }

    @Override
    public void onKeyboardHide() {
        layout.operatorTag = "设置复合字幕文本";
        // Text is applied on every change, but a history entry is saved only once the keyboard
        // closes.
        layout.mViewModel.saveOperation(layout.operatorTag);
    }

    @Override
    public void onDismiss() {
        layout.mViewModel.revertCompoundCaptionOp(index,text,color,font);
        layout.binding.functionContainer.dismissView();
    }

    @Override
    public void onComfirm() {
        layout.binding.functionContainer.dismissView();
    }

    @Override
    public void onItemClick(IBaseInfo baseInfo, boolean applyAll) {
        // Items from getData are cast to CaptionFontInfo, and only the font's local file path is
        // applied.
        layout.mViewModel.setCompoundCaptionFontOp(index,((CaptionFontInfo)baseInfo).getFontBean().getLocalPath());
    }
}
