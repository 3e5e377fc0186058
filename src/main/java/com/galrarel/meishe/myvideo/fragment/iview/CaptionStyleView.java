package com.galrarel.meishe.myvideo.fragment.iview;

/** The caption style screen as its presenter's view. */
public interface CaptionStyleView {
}
