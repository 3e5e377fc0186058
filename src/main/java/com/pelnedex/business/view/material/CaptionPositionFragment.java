/*
 * Shows six caption placement icons, named for left, horizontal center, right, top, vertical
 * center and bottom, in one six-column grid row, and reports the tapped index to an
 * ICaptionPositionListener. initView builds the grid and its adapter, and onLazyLoad fills the
 * icons in that fixed order. A tap highlights the icon, then passes its index, 0 to 5, to the
 * listener.
 */
package com.pelnedex.business.view.material;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.business.R;
import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.bean.ItemDecoration;
import com.sdk.common.ui.NewBaseFragment;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.common.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 字词位置
 */
public class CaptionPositionFragment extends NewBaseFragment implements View.OnClickListener {

    private PositionAdapter mPositionAdapter;

    /**
     * Null with the no-argument constructor; taps then only change the highlight.
     */
    private ICaptionPositionListener listener;
    private boolean isSimpleFunction = false;

    public CaptionPositionFragment(boolean isSimpleFunction, ICaptionPositionListener listener) {
        this.listener = listener;
        this.isSimpleFunction = isSimpleFunction;

    }

    /**
     * The fragment manager recreates the page through this one, with no listener.
     */
    public CaptionPositionFragment() {
        this(false, null);
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void onLazyLoad() {
        // The list order defines the index sent to setCaptionLocal: 0 for the left icon through 5
        // for the bottom icon.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.icon_caption_position_left);
        list.add(R.mipmap.icon_caption_position_h_center);
        list.add(R.mipmap.icon_caption_position_right);
        list.add(R.mipmap.icon_caption_position_top);
        list.add(R.mipmap.icon_caption_position_v_center);
        list.add(R.mipmap.icon_caption_position_bottom);
        mPositionAdapter.setNewData(list);
        // updateCaptionClip has an empty body here, so nothing starts highlighted and
        // mSelectedPosition stays -1 until the first tap.
        updateCaptionClip();
    }

    @Override
    protected void initView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // Six spans for six icons keep every position on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ItemDecoration(SizeUtils.dp2px(8f), 0, SizeUtils.dp2px(8f), 0));
        recyclerView.setAdapter(mPositionAdapter = new PositionAdapter());
        initListener();
    }

    @Override
    protected void initData() {
    }

    protected void initListener() {
        mPositionAdapter.setOnItemClickListener((adapter, view, position) -> {
            mPositionAdapter.selected(position);
            if (listener != null) {
                // The adapter position is passed directly as the location code, so reordering the
                // list in onLazyLoad changes what each code means.
                listener.setCaptionLocal(position);
                // onCaptionLocalChanged is called only when the listener also implements
                // CaptionBaseFragment.CaptionBaseEventListener.
                if (listener instanceof CaptionBaseFragment.CaptionBaseEventListener) {
                    ((CaptionBaseFragment.CaptionBaseEventListener) listener).onCaptionLocalChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
    }

    public void updateCaptionClip() {
    }

    private static class PositionAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        private int mSelectedPosition = -1;

        private PositionAdapter() {
            super(R.layout.item_caption_style_position);
        }

        /**
         * The old item is redrawn first, selecting the same item keeps the selection, and an
         * out-of-range index such as -1 leaves no item shown as selected.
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
        protected void convert(BaseViewHolder helper, Integer item) {
            ImageView imagePosition = helper.getView(R.id.iv_caption_position);
            imagePosition.setImageResource(item);
            // The background is chosen on every bind so recycled holders keep no stale highlight;
            // only the item at mSelectedPosition gets the with_rect shape, and the rest get the
            // 282828 shape.
            imagePosition.setBackground(AppCompatResources.getDrawable(mContext, helper.getBindingAdapterPosition() == mSelectedPosition ? R.drawable.shape_bg_color_with_rect : R.drawable.shape_bg_color_282828));
        }
    }

    /**
     * Position codes are the 0 to 5 indices of the icon list.
     */
    public interface ICaptionPositionListener {
        void setCaptionLocal(int position);

        int getCaptionLocal();
    }
}
