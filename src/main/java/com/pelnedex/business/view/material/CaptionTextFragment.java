/*
 * Page for caption text styling, with a colour picker and an opacity seek bar. It reads the
 * current colour and opacity from an ICaptionTextListener and writes user changes back to it. The
 * seek bar shows opacity as the listener's float multiplied by 100. Only drags made by the user
 * are forwarded, so setting the bar from code does not loop back to the listener. With no
 * listener, the controls still show but nothing is read or written.
 */
package com.pelnedex.business.view.material;

import android.view.View;
import android.widget.SeekBar;

import com.pelnedex.business.bean.function.ColorInfo;
import com.pelnedex.business.view.MYMultiColorView;
import com.pelnedex.business.view.SeekBarTextView;
import com.sdk.business.R;
import com.sdk.common.ui.NewBaseFragment;

public class CaptionTextFragment extends NewBaseFragment {

    private MYMultiColorView mMultiColorView;
    private SeekBarTextView mSbOpacity;

    private ICaptionTextListener listener;
    /**
     * Fixed at construction; it selects which layout bindLayout returns.
     */
    private boolean isSimpleFunction = false;

    public CaptionTextFragment(boolean isSimpleFunction, ICaptionTextListener listener) {
        this.listener = listener;
        this.isSimpleFunction = isSimpleFunction;
    }

    /**
     * The fragment manager recreates the page through this one, with no listener.
     */
    public CaptionTextFragment() {
        this(false, null);
    }

    @Override
    protected int bindLayout() {
        // The two layouts must both contain the multi_color_view and sb_opacity ids, because
        // initView looks them up whichever layout is used.
        if (isSimpleFunction) {
            return R.layout.my_fragment_caption_style_text2;
        } else {
            return R.layout.aft_fragment_caption_style_text;
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initView(View view) {
        mMultiColorView = view.findViewById(R.id.multi_color_view);
        mSbOpacity = view.findViewById(R.id.sb_opacity);
        if (listener != null) {
            // Float opacity is scaled to an integer progress, for example 0.75 becomes 75; any
            // fraction below one step is truncated by the cast.
            mSbOpacity.setProgress((int) (listener.getCaptionOpacity() * 100));
        }

        initListener();
    }

    private void initListener() {

        mMultiColorView.setColorClickListener(new MYMultiColorView.OnColorClickListener() {
            @Override
            public void onClick(ColorInfo info) {
                if (listener != null) {
                    listener.setCaptionColor(info.getCommonInfo());
                }
            }
        });

        mSbOpacity.setListener(new SeekBarTextView.OnSeekBarListener() {
            @Override
            public void onStopTrackingTouch(int currPosition) {
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check keeps the setProgress calls in initView and updateCaptionClip
                // from being sent back as opacity changes.
                if (fromUser && listener != null) {
                    listener.setCaptionOpacity(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    @Override
    protected void initData() {
        updateCaptionClip();
    }


    /**
     * Does nothing without a listener (as on a recreated page); it needs a completed initView.
     */
    public void updateCaptionClip() {
        if (listener == null) {
            return;
        }
        // Uses the same ×100 scaling as initView, so the bar and the listener value stay in step.
        mSbOpacity.setProgress((int) (listener.getCaptionOpacity() * 100));
        mMultiColorView.selected(listener.getCaptionTextColor());
    }

    public interface ICaptionTextListener {
        void setCaptionColor(String colorInfo);

        void setCaptionOpacity(int progress);

        void onStopTrackingTouch();

        String getCaptionTextColor();

        float getCaptionOpacity();

    }
}
