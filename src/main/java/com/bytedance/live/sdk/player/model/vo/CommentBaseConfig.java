/*
 * Style values for showing a comment: background color, font color, font size and typeface.
 */
package com.bytedance.live.sdk.player.model.vo;

import android.graphics.Typeface;

public class CommentBaseConfig {

  public int bgColor;     // 背景色
  public int fontColor;   // 字体颜色
  public float fontSize;  // 字体大小
  public Typeface fontStyle;

  public CommentBaseConfig(int bgColor, int fontColor, float fontSize, Typeface fontStyle){
    this.bgColor = bgColor;
    this.fontColor = fontColor;
    this.fontSize = fontSize;
    this.fontStyle = fontStyle;
  }

  /**
   * Leaves bgColor at 0, which as an Android color int is fully transparent.
   */
  public CommentBaseConfig(int fontColor, float fontSize, Typeface fontStyle){
    this.fontColor = fontColor;
    this.fontSize = fontSize;
    this.fontStyle = fontStyle;
  }

}
