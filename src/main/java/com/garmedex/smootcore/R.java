package com.garmedex.smootcore;

public final class R {
  private R() {}

  public static final class color {
    public static final int smoot_color_707070_48_alpha=0x7f060294;

    public static final int smoot_color_black_58_alpha=0x7f060295;

    public static final int smoot_color_black_72_alpha=0x7f060296;

    public static final int smoot_color_white=0x7f060297;

    public static final int smoot_color_white_60_alpha=0x7f060298;

    public static final int smoot_color_white_76_alpha=0x7f060299;

    private color() {}
  }

  public static final class dimen {
    public static final int smoot_devices_content_width=0x7f0706b8;

    public static final int smoot_devices_content_width_empty=0x7f0706b9;

    private dimen() {}
  }

  public static final class drawable {
    public static final int smoot_close_gray=0x7f08067f;

    public static final int smoot_close_white=0x7f080680;

    public static final int smoot_devices_issue=0x7f080681;

    public static final int smoot_tab_guide_indicator=0x7f080682;

    private drawable() {}
  }

  public static final class id {
    public static final int card_center=0x7f0a0177;

    public static final int card_connect=0x7f0a0178;

    public static final int card_next=0x7f0a017d;

    public static final int card_previous=0x7f0a0181;

    public static final int card_view_content=0x7f0a0188;

    public static final int device_recyclerview=0x7f0a02d6;

    public static final int iv_close=0x7f0a0555;

    public static final int iv_issue=0x7f0a0593;

    public static final int lottie_connect=0x7f0a0795;

    public static final int lottie_guide=0x7f0a0796;

    public static final int lottie_search=0x7f0a0798;

    public static final int rl_no_devices=0x7f0a0a15;

    public static final int rl_search=0x7f0a0a1e;

    public static final int rl_top=0x7f0a0a24;

    public static final int tab_guide=0x7f0a0b94;

    public static final int tv_connect_status=0x7f0a0d47;

    public static final int tv_device_name=0x7f0a0d80;

    public static final int tv_device_tips=0x7f0a0d81;

    public static final int tv_guide=0x7f0a0dd5;

    public static final int tv_guide_center=0x7f0a0dd6;

    public static final int tv_has_used=0x7f0a0ddb;

    public static final int tv_next=0x7f0a0e35;

    public static final int tv_rescan=0x7f0a0ea3;

    public static final int tv_support_device=0x7f0a0eff;

    public static final int tv_title=0x7f0a0f20;

    public static final int vp2_guide=0x7f0a101b;

    private id() {}
  }

  public static final class layout {
    public static final int aft_adapter_device_item=0x7f0d0130;

    public static final int aft_device_dialog_smoot_list=0x7f0d0135;

    public static final int aft_device_guide_dialog_fragment=0x7f0d0136;

    public static final int aft_device_guide_tab=0x7f0d0137;

    public static final int aft_guide_fragment_content=0x7f0d0144;

    private layout() {}
  }

  public static final class style {
    public static final int AFT_Smoot_CommonDialogTheme=0x7f120000;

    private style() {}
  }
}
