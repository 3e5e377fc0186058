package com.pelnedex.business.view.material;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.business.R;
import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.ui.NewBaseFragment;
import com.sdk.common.utils.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 字词间距
 */
public class CaptionLetterSpacingFragment extends NewBaseFragment {

    /**
     * Both adapters are created in initView and stay null until then, which updateCaptionClip
     * checks before selecting.
     */
    private SpaceAdapter mWordSpaceAdapter;
    private SpaceAdapter mLineSpaceAdapter;

    /**
     * Null when the no-argument constructor is used; every call on it is null-checked, so the page
     * then only shows the options and reports no taps.
     */
    private ICaptionLetterSpacingListener listener;
    /**
     * Only read in bindLayout, where it picks between the two layouts.
     */
    private boolean isSimpleFunction = false;

    public CaptionLetterSpacingFragment(boolean isSimpleFunction, ICaptionLetterSpacingListener listener) {
        this.listener = listener;
        this.isSimpleFunction = isSimpleFunction;
    }

    /**
     * The fragment manager recreates the page through this one, with no listener.
     */
    public CaptionLetterSpacingFragment() {
        this(false, null);
    }

    @Override
    protected int bindLayout() {
        // True selects the my_ layout and false, the no-argument constructor's value, selects the
        // aft_ layout; both need rv_word_space and rv_line_space for initView.
        if (isSimpleFunction) {
            return R.layout.my_fragment_caption_letter_space;
        } else return R.layout.aft_fragment_caption_letter_space;
    }

    @Override
    protected void onLazyLoad() {
        //字间距
        List<Space> wordSpaceList = new ArrayList<>();
        // The value is what the listener receives and what selected(float) matches with exact
        // float equality, so a listener returning 150f highlights the second item while 120f
        // highlights nothing.
        wordSpaceList.add(new Space(getResources().getString(R.string.letter_space_standard), 100f));
        wordSpaceList.add(new Space(getResources().getString(R.string.letter_space_more), 150f));
        wordSpaceList.add(new Space(getResources().getString(R.string.letter_space_big), 200f));
        // Selection by value must come after setNewData because selected(float) scans the
        // adapter's current data; on an empty list it finds nothing.
        mWordSpaceAdapter.setNewData(wordSpaceList);
        if (listener != null) {
            mWordSpaceAdapter.selected(listener.getCaptionWordSpace());
        }
        //行间距
        List<Space> lineSpaceList = new ArrayList<>();
        // Line spacing starts at 0 for the standard option, unlike word spacing's 100.
        lineSpaceList.add(new Space(getResources().getString(R.string.letter_space_standard), 0f));
        lineSpaceList.add(new Space(getResources().getString(R.string.letter_space_more), 10f));
        lineSpaceList.add(new Space(getResources().getString(R.string.letter_space_big), 20f));
        mLineSpaceAdapter.setNewData(lineSpaceList);
        // Re-applies the word selection and adds the line selection; repeating the same word value
        // only redraws that item.
        updateCaptionClip();
    }

    @Override
    protected void initView(View rootView) {
        RecyclerView rvWordSpace = rootView.findViewById(R.id.rv_word_space);
        RecyclerView rvLineSpace = rootView.findViewById(R.id.rv_line_space);
        // Scrolling is disabled because the three options sit in one fixed row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvWordSpace.setLayoutManager(layoutManager);
        rvWordSpace.setAdapter(mWordSpaceAdapter = new SpaceAdapter());
        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager layoutRawManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvLineSpace.setLayoutManager(layoutRawManager);
        rvLineSpace.setAdapter(mLineSpaceAdapter = new SpaceAdapter());
        // Click handlers are attached here, once both adapters exist.
        initListener();
    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        // The highlight updates first, then the value is pushed, then the change is announced, so
        // a listener reacting to the announcement already holds the new word spacing.
        mWordSpaceAdapter.setOnItemClickListener((adapter, view, position) -> {
            mWordSpaceAdapter.selected(position);
            Space item = mWordSpaceAdapter.getItem(position);
            if (item != null && listener != null) {
                listener.setCaptionWordSpace(item.value);
            }
            // For word spacing the change is reported only when the listener also implements
            // CaptionBaseFragment.CaptionBaseEventListener; line-spacing taps call the interface
            // method directly.
            if (listener != null && listener instanceof CaptionBaseFragment.CaptionBaseEventListener) {
                ((CaptionBaseFragment.CaptionBaseEventListener) listener).onCaptionLocalChanged();
            }
        });
        mLineSpaceAdapter.setOnItemClickListener((adapter, view, position) -> {
            mLineSpaceAdapter.selected(position);
            Space item = mLineSpaceAdapter.getItem(position);
            if (item != null && listener != null) {
                listener.setCaptionLineSpace(item.value);
            }
            if (listener != null) {
                listener.onCaptionLocalChanged();
            }
        });
    }

    /**
     * Pulls both current values from the listener and highlights the matching items; with no
     * listener, or before initView, it does nothing, and a value with no matching option leaves
     * the previous highlight in place.
     */
    public void updateCaptionClip() {
        if (listener == null) {
            return;
        }
        if (mWordSpaceAdapter != null) {
            mWordSpaceAdapter.selected(listener.getCaptionWordSpace());
        }
        if (mWordSpaceAdapter != null) {
            mLineSpaceAdapter.selected(listener.getCaptionLineSpace());
        }
    }

    /**
     * Tracks one highlighted index, -1 for none, and draws the options as points joined by
     * connector lines.
     */
    private static class SpaceAdapter extends BaseQuickAdapter<Space, BaseViewHolder> {
        private int mSelectedPosition = -1;

        private SpaceAdapter() {
            super(R.layout.item_caption_style_space);
        }

        /**
         * Linear scan for the first item whose value equals spaceValue exactly; no match leaves
         * the selection untouched.
         */
        public void selected(float spaceValue) {
            for (int i = 0; i < getData().size(); i++) {
                Space space = getData().get(i);
                if (spaceValue == space.value) {
                    selected(i);
                    return;
                }
            }
        }

        /**
         * The old item is redrawn first so it loses its highlight; selecting it again redraws it
         * and returns with the selection kept. An index outside the data, such as -1, is stored
         * without a redraw, so no item shows as selected.
         */
        public void selected(int position) {
            if (mSelectedPosition >= 0) {
                notifyItemChanged(mSelectedPosition);
            }
            if (mSelectedPosition == position) {
                return;
            }
            mSelectedPosition = position;
            if (position >= 0 && position < getData().size()) {
                notifyItemChanged(position);
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, Space item) {
            View vLineLeft = helper.getView(R.id.v_line_left);
            View vLineRight = helper.getView(R.id.v_line_right);
            // Connector visibility is set in both branches because recycled holders may carry
            // another item's state; the first item hides its left line and the last hides its
            // right line.
            int adapterPosition = helper.getAdapterPosition();
            if (adapterPosition == 0) {
                vLineLeft.setVisibility(View.INVISIBLE);
            } else {
                if (vLineLeft.getVisibility() != View.VISIBLE) {
                    vLineLeft.setVisibility(View.VISIBLE);
                }
            }
            if (adapterPosition == getData().size() - 1) {
                vLineRight.setVisibility(View.INVISIBLE);
            } else {
                if (vLineRight.getVisibility() != View.VISIBLE) {
                    vLineRight.setVisibility(View.VISIBLE);
                }
            }
            helper.setText(R.id.tv_name, item.name);
            View viewPoint = helper.getView(R.id.v_point);
            // The selected point grows to the 45 dimension with the round white image, and the
            // others are reset to the 15 dimension, which recycled views need.
            boolean isSelected = adapterPosition == mSelectedPosition;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPoint.getLayoutParams();
            if (isSelected) {
                layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.dp_px_45);
                layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.dp_px_45);
                viewPoint.setBackgroundResource(R.mipmap.round_white);
            } else {
                layoutParams.width = (int) mContext.getResources().getDimension(R.dimen.dp_px_15);
                layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.dp_px_15);
                viewPoint.setBackground(mContext.getResources().getDrawable(R.drawable.bg_round_solid_white));
            }
        }
    }

    /**
     * Label and value pair; the label comes from string resources and the value is what the
     * listener is given.
     */
    private static class Space {
        private String name;
        private float value;

        private Space(String name, float value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * The getters supply values to highlight, the setters receive tapped values, and
     * onCaptionLocalChanged follows line-spacing taps.
     */
    public interface ICaptionLetterSpacingListener {
        void setCaptionLineSpace(float space);

        float getCaptionLineSpace();

        void setCaptionWordSpace(float space);

        float getCaptionWordSpace();

        void onCaptionLocalChanged();
    }
}
