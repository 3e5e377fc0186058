/*
 * Edits a caption's outline: a color picker, a width slider, an opacity slider and a clear button
 * each forward the user's choice to an ICaptionOutlineListener. initView looks up the views and
 * attaches the handlers, and initData calls updateCaptionClip to load the listener's current
 * color, width and opacity into the controls. Slider handlers forward only user-driven progress,
 * and the end of a drag is reported separately through onStopTrackingTouch.
 */
package com.pelnedex.business.view.material;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelnedex.business.bean.function.ColorInfo;
import com.pelnedex.business.view.MYMultiColorView;
import com.pelnedex.business.view.SeekBarTextView;
import com.sdk.business.R;
import com.sdk.common.ui.NewBaseFragment;

/**
 * 字词描边
 */
public class CaptionOutlineFragment extends NewBaseFragment {

    private MYMultiColorView mMultiColorView;
    private SeekBarTextView mSbWidth, mSbOpacity;
    private ImageView mIvClear;

    /**
     * Null when built by the no-argument constructor; all handlers and updateCaptionClip then skip
     * their listener calls.
     */
    private ICaptionOutlineListener listener;
    private boolean isSimpleFunction = false;

    public CaptionOutlineFragment(boolean isSimpleFunction, ICaptionOutlineListener listener) {
        this.listener = listener;
        this.isSimpleFunction = isSimpleFunction;
    }

    /**
     * The fragment manager recreates the page through this one, with no listener.
     */
    public CaptionOutlineFragment() {
        this(false, null);
    }

    @Override
    protected int bindLayout() {
        if (isSimpleFunction) {
            return R.layout.my_fragment_caption_style_outline2;
        } else
            return R.layout.aft_fragment_caption_style_outline;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initView(View rootView) {
        mMultiColorView = rootView.findViewById(R.id.multi_color_view);
        mSbWidth = rootView.findViewById(R.id.outline_sb_width);
        mSbOpacity = rootView.findViewById(R.id.outline_sb_opacity);
        mIvClear = rootView.findViewById(R.id.iv_clear_color);
        initListener();
    }

    private void initListener() {
        mMultiColorView.setColorClickListener(new MYMultiColorView.OnColorClickListener() {
            @Override
            public void onClick(ColorInfo colorInfo) {
                if (listener != null) {
                    // Passes the ColorInfo's common info string, not the ColorInfo itself.
                    listener.setCaptionOutLineColor(colorInfo.getCommonInfo());
                }
            }
        });
        mSbWidth.setListener(new SeekBarTextView.OnSeekBarListener() {
            @Override
            public void onStopTrackingTouch(int progress) {
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress reported with fromUser false, such as the setProgress calls in
                // updateCaptionClip, is ignored, so loading values does not write them back.
                if (fromUser && listener != null) {
                    // Raw progress is passed unscaled, while updateCaptionClip multiplies the
                    // stored width by 5 when reading it back.
                    listener.setCaptionOutLineWidth(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });
        mSbOpacity.setListener(new SeekBarTextView.OnSeekBarListener() {
            @Override
            public void onStopTrackingTouch(int progress) {
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.setCaptionOutLineOpacity(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
        });
        mIvClear.setOnClickListener(v -> {
            // The picker's selection is cleared with -1 before the listener is asked to remove the
            // outline.
            mMultiColorView.selected(-1);
            if (listener != null) {
                listener.clearCaptionOutLine();
            }
        });
    }

    @Override
    protected void initData() {
        updateCaptionClip();
    }

    /**
     * Opacity is read as a 0 to 1 fraction (0.4 becomes progress 40) and width is scaled by 5 (2.0
     * becomes progress 10), each truncated to an int. When a listener is set, this needs the views
     * from initView.
     */
    public void updateCaptionClip() {
        if (listener == null) {
            return;
        }
        mSbOpacity.setProgress((int) (listener.getCaptionOutLineOpacity() * 100));
        mSbWidth.setProgress((int) (listener.getCaptionOutLineWidth() * 5));
        mMultiColorView.selected(listener.getCaptionOutlineColor());
    }

    public interface ICaptionOutlineListener {
        public void setCaptionOutLineColor(String commonInfo);

        public String getCaptionOutlineColor();

        public void setCaptionOutLineWidth(int width);

        public float getCaptionOutLineWidth();

        /**
         * 设置描边透明度
         *
         * @param process (0~100)
         */
        public void setCaptionOutLineOpacity(int process);

        /**
         * Read back as a fraction that updateCaptionClip multiplies by 100, while the setter takes
         * 0 to 100.
         */
        float getCaptionOutLineOpacity();

        void onStopTrackingTouch();

        void clearCaptionOutLine();
    }
}
