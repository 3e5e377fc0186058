/*
 * Edits a caption's background through a color palette, an opacity slider, a corner slider and a
 * clear button, and forwards every change to an ICaptionBackgroundListener. User input goes out
 * through the listener's setters. updateCaptionClip goes the other way: it reads the listener's
 * getters and puts the current values back into the controls. The isSimpleFunction flag given at
 * construction picks one of two layouts, and both must hold the view ids looked up in initView.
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

public class CaptionBackgroundFragment extends NewBaseFragment{
    private MYMultiColorView  mMultiColorView;
    private SeekBarTextView   mSbOpacity;
    private SeekBarTextView   mSbCorner;
    private ImageView         mIvClear;

    private              boolean isSimpleFunction          = false;

    /**
     * Null when created through the no-argument constructor; every handler and updateCaptionClip
     * check it first, so the controls then do nothing.
     */
    private ICaptionBackgroundListener listener;

    public CaptionBackgroundFragment(boolean isSimpleFunction,ICaptionBackgroundListener listener) {
        this.listener = listener;
        this.isSimpleFunction = isSimpleFunction;
    }

    /**
     * The fragment manager recreates the page through this one, with no listener.
     */
    public CaptionBackgroundFragment() {
        this(false, null);
    }


    /**
     * 布局资源
     */
    @Override
    protected int bindLayout() {
        if(isSimpleFunction){
            return R.layout.my_fragment_caption_style_background2;
        }
        return R.layout.aft_fragment_caption_style_background;
    }

    /**
     * 懒加载
     */
    @Override
    protected void onLazyLoad() {

    }

    /**
     * 用于View的初始化
     */
    @Override
    protected void initView(View rootView) {
        mMultiColorView = rootView.findViewById(R.id.multi_color_view);
        mSbOpacity = rootView.findViewById(R.id.background_sb_opacity);
        mSbCorner = rootView.findViewById(R.id.background_sb_corner);
        mIvClear = rootView.findViewById(R.id.iv_clear);
        // Listeners are attached only here, after the views exist.
        initListener();
    }

    private void initListener() {
        mMultiColorView.setColorClickListener(new MYMultiColorView.OnColorClickListener() {
            @Override
            public void onClick(ColorInfo colorInfo) {
                if (null != listener) {
                    // The color is sent together with the current opacity slider value, so picking
                    // a color keeps the opacity already shown.
                    listener.setCaptionBackgroundColor(colorInfo.getCommonInfo(), mSbOpacity.getProgress());
                }
            }
        });

        mSbOpacity.setListener(new SeekBarTextView.OnSeekBarListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(int progress) {
                // Releasing the slider sends only a notice with no value; the values themselves
                // went out step by step through onProgressChanged.
                if (null != listener) {
                    listener.onStopTrackingTouch();
                }
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes flagged fromUser are forwarded, so progress set from code and
                // reported with fromUser false is not echoed back to the listener.
                if (fromUser && null != listener) {
                    listener.setCaptionBackgroundOpacity(progress);
                }
            }
        });
        mSbCorner.setListener(new SeekBarTextView.OnSeekBarListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(int progress) {
                if (null != listener) {
                    listener.onStopTrackingTouch();
                }

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && null != listener) {
                    listener.setCaptionBackgroundCorner(progress);
                }
            }
        });
        mIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selecting -1 clears the palette highlight before the listener removes the
                // background.
                mMultiColorView.selected(-1);
                if (null != listener) {
                    listener.clearCaptionBackground();
                }
            }
        });
    }

    @Override
    protected void initData() {
        updateCaptionClip();

    }



    /**
     * 外部通知
     */
    public void updateCaptionClip() {
        if (null == listener) {
            return;
        }
        // Opacity arrives as a fraction and becomes slider progress: 0.35 gives 35, and because
        // the cast truncates, 0.357 also gives 35. The corner value is truncated the same way, so
        // 4.8 gives 4.
        mSbOpacity.setProgress((int) (listener.getCaptionBackgroundOpacity() * 100));
        mSbCorner.setProgress((int) listener.getCaptionBackgroundCorner());
        mMultiColorView.selected(listener.getCaptionBackgroundColor());
    }
    /**
     * The setters receive raw slider progress, while getCaptionBackgroundOpacity is read back as a
     * fraction and scaled by 100 before it reaches the slider.
     */
    public interface ICaptionBackgroundListener {
        void setCaptionBackgroundOpacity(int opacity);

        float getCaptionBackgroundCorner();

        void setCaptionBackgroundColor(String colorInfo,int opacity);

        float getCaptionBackgroundOpacity();

        String getCaptionBackgroundColor();

        void setCaptionBackgroundCorner(int corner);

        void onStopTrackingTouch();

        void clearCaptionBackground();

    }

}
