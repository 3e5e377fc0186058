/*
 * Connects the caption style panel's callbacks to the enclosing layout's view model. Getters read
 * current caption values through the view model's Rq methods, and setters forward changes through
 * its Op methods. Slider-style setters also write a label into the layout's shared operatorTag
 * field. onStopTrackingTouch later passes that label to saveOperation, so the label saved is the
 * one from the most recent tagging setter. The three apply-to-all callbacks run their view model
 * operation and then close the function container.
 */
package com.pelnedex.business.layout;

import com.pelnedex.business.view.material.CaptionBaseFragment;

class MediaFunctionLayout$6 extends CaptionBaseFragment.CaptionBaseEventListener {
   /**
    * Enclosing layout whose mViewModel, operatorTag and binding every callback reads or writes.
    */
   final MediaFunctionLayout layout;

   MediaFunctionLayout$6(MediaFunctionLayout layout) {
      this.layout = layout;
   }

   public float getCaptionOpacity() {
      return this.layout.mViewModel.getCaptionOpacityRq();
   }

   public void setCaptionColor(String info) {
      this.layout.mViewModel.setCaptionColorOp(info);
   }

   /**
    * Only updates the view model and the tag, without saving. Saving waits for
    * onStopTrackingTouch, so a drag that fires many progress values is recorded once, under this
    * label, when the touch ends.
    */
   public void setCaptionOpacity(int progress) {
      this.layout.mViewModel.setCaptionOpacityOp(progress);
      this.layout.operatorTag = "设置字幕透明度";
   }

   public void setFont(String fontPath) {
   }

   public String getCaptionTextColor() {
      return this.layout.mViewModel.getCaptionTextColorRq();
   }

   public String getFont() {
      return "";
   }

   /**
    * Saves with whatever operatorTag currently holds. For example, after a drag on the outline
    * width slider calls setCaptionOutLineWidth, the saved label is the outline-width one.
    */
   public void onStopTrackingTouch() {
      this.layout.mViewModel.saveOperation(this.layout.operatorTag);
   }

   public void setCaptionLocal(int position) {
      this.layout.mViewModel.setCaptionLocalOp(position);
   }

   public int getCaptionLocal() {
      return this.layout.mViewModel.getCaptionLocalRq();
   }

   public float getCaptionOutLineOpacity() {
      return this.layout.mViewModel.getCaptionOutLineOpacityRq();
   }

   public float getCaptionOutLineWidth() {
      return this.layout.mViewModel.getCaptionOutLineWidthRq();
   }

   public void onCaptionLocalChanged() {
   }

   public String getCaptionOutlineColor() {
      return this.layout.mViewModel.getCaptionOutlineColorRq();
   }

   public float getCaptionWordSpace() {
      return this.layout.mViewModel.getCaptionWordSpaceRq();
   }

   public float getCaptionLineSpace() {
      return this.layout.mViewModel.getCaptionLineSpaceRq();
   }

   public void setCaptionOutLineColor(String info) {
      this.layout.mViewModel.setCaptionOutLineColorOp(info);
   }

   /**
    * Unlike the opacity, outline and background opacity or corner setters, this leaves operatorTag
    * unchanged.
    */
   public void setCaptionWordSpace(float value) {
      this.layout.mViewModel.setCaptionWordSpaceOp(value);
   }

   public void setCaptionLineSpace(float value) {
      this.layout.mViewModel.setCaptionLineSpaceOp(value);
   }

   public void setCaptionOutLineWidth(int progress) {
      this.layout.mViewModel.setCaptionOutLineWidthOp(progress);
      this.layout.operatorTag = "设置描边宽度";
   }

   public void setCaptionOutLineOpacity(int progress) {
      this.layout.mViewModel.setCaptionOutLineOpacityOp(progress);
      this.layout.operatorTag = "设置描边透明度";
   }

   public void clearCaptionOutLine() {
      this.layout.mViewModel.clearCaptionOutLineOp();
   }

   /**
    * Color is applied first and opacity second; operatorTag is not touched here.
    */
   public void setCaptionBackgroundColor(String commonInfo, int progress) {
      this.layout.mViewModel.setCaptionBackgroundColorOp(commonInfo);
      this.layout.mViewModel.setCaptionBackgroundOpacityOp(progress);
   }

   /**
    * The tag set here is the one used if the next onStopTrackingTouch comes from this slider.
    */
   public void setCaptionBackgroundOpacity(int alpha) {
      this.layout.mViewModel.setCaptionBackgroundOpacityOp(alpha);
      this.layout.operatorTag = "设置字体背景透明度";
   }

   public void setCaptionBackgroundCorner(int progress) {
      this.layout.mViewModel.setCaptionBackgroundCornerOp(progress);
      this.layout.operatorTag = "设置字体背景角度";
   }

   public void clearCaptionBackground() {
      this.layout.mViewModel.clearCaptionBackgroundOp();
   }

   public float getCaptionBackgroundOpacity() {
      return this.layout.mViewModel.getCaptionBackgroundOpacityRq();
   }

   public float getCaptionBackgroundCorner() {
      return this.layout.mViewModel.getCaptionBackgroundCornerRq();
   }

   public String getCaptionBackgroundColor() {
      return this.layout.mViewModel.getCaptionBackgroundColorRq();
   }

   public void setCaptionBold(boolean isSelected) {
      this.layout.mViewModel.setCaptionBoldOp(isSelected);
   }

   public void setCaptionItalics(boolean isSelected) {
      this.layout.mViewModel.setCaptionItalicsOp(isSelected);
   }

   public void setCaptionShadow(boolean selected) {
      this.layout.mViewModel.setCaptionShadowOp(selected);
   }

   public boolean isBold() {
      return this.layout.mViewModel.isCaptionBoldRq();
   }

   public boolean isItalic() {
      return this.layout.mViewModel.isCaptionItalicRq();
   }

   public boolean isShadow() {
      return this.layout.mViewModel.isCaptionShadowRq();
   }

   /**
    * The view model applies the style first, then dismissView closes the panel so it no longer
    * shows the old per-caption state.
    */
   public void onApplyStyleToAllCaption() {
      this.layout.mViewModel.setApplyStyleToAllCaptionOp();
      this.layout.binding.functionContainer.dismissView();
   }

   public void onApplyStyleToAllAICaption() {
      this.layout.mViewModel.setApplyStyleToAllAiCaptionOp();
      this.layout.binding.functionContainer.dismissView();
   }

   public void onApplyLocalToAllCaption() {
      this.layout.mViewModel.setApplyLocalToAllCaptionOp();
      this.layout.binding.functionContainer.dismissView();
   }
}
