/*
 * Shows a horizontal strip of canvas background styles with a confirm control and two apply-to-all
 * controls, and reports what the user does to a CanvasBackgroundListener. Tapping an item first
 * marks it selected in the adapter and then reports it with false. Either apply-all control
 * reports the item currently selected with true, and confirm reports a dismiss. The list is either
 * pushed in through setCanvasStyleList or pulled from the listener in initData, and callers can
 * set the selection from a background path.
 */
package com.pelnedex.business.view.material;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.interf.CanvasBackgroundListener;
import com.pelnedex.business.utils.ImageLoader;
import com.sdk.business.R;
import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.bean.ItemDecoration;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.common.utils.CommonUtils;
import com.sdk.common.utils.SizeUtils;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.List;

public class CanvasBackgroundStyleView extends RelativeLayout {
    private CanvasStyleAdapter mAdapter;
    private ImageView          mIvConfirm;
    private ImageView          mIvApplyAll;
    private TextView           mTvApplyAll;
    /**
     * Null until setListener is called; every callback site checks it, so clicks before then are
     * ignored.
     */
    private CanvasBackgroundListener mEventListener;

    public CanvasBackgroundStyleView(Context context) {
        this(context, null);
    }

    public CanvasBackgroundStyleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first: it creates mAdapter and finds the controls that initListener
     * attaches handlers to.
     */
    public CanvasBackgroundStyleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
    }

    public void initView() {
        View             view        = LayoutInflater.from(getContext()).inflate(R.layout.aft_view_canvas_style, this);
        RecyclerView     recyclerView    = view.findViewById(R.id.recyclerView);
        mIvConfirm = view.findViewById(R.id.iv_confirm);
        mIvApplyAll = view.findViewById(R.id.iv_apply_all);
        mTvApplyAll = view.findViewById(R.id.tv_apply_all);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter = new CanvasStyleAdapter());
        recyclerView.addItemDecoration(
                new ItemDecoration(SizeUtils.dp2px(3),SizeUtils.dp2px(12)));
    }

    public void initListener(){
        mIvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mEventListener) {
                    mEventListener.onDismiss(true);
                }
            }
        });
        mTvApplyAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If nothing is selected (null), the click is dropped.
                IBaseInfo iBaseInfo = mAdapter.getSelected();
                if(null != mEventListener && iBaseInfo != null){
                    mEventListener.onItemClicked((BaseInfo) iBaseInfo,true);
                }
            }
        });
        mIvApplyAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                IBaseInfo iBaseInfo = mAdapter.getSelected();
                if(null != mEventListener && iBaseInfo != null){
                    mEventListener.onItemClicked((BaseInfo) iBaseInfo,true);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight moves to the tapped item before the listener runs; the false flag
                // marks a single-item pick, as opposed to the true sent by apply-all.
                mAdapter.selected(position);
                if(null != mEventListener){
                    mEventListener.onItemClicked((BaseInfo) mAdapter.getItem(position),false);
                }
            }
        });
    }

    public void setListener(CanvasBackgroundListener listener) {
        mEventListener = listener;
    }
    public void setCanvasStyleList(final List<IBaseInfo> styleList) {
        // Posting defers the update to the view's message queue, so runnables run in call order; a
        // selected call made after this one therefore matches against the new list.
        post(new Runnable() {
            @Override
            public void run() {
                mAdapter.setNewData(styleList);
            }
        });
    }

    public void selected(final String bgStyle){
        post(new Runnable() {
            @Override
            public void run() {
                mAdapter.selected(bgStyle);
            }
        });
    }

    /**
     * 外部通知
     */
    public void initData() {
        // Unlike setCanvasStyleList, this replaces the data at once on the calling thread; with no
        // listener set it does nothing.
        if(null!= mEventListener){
            mAdapter.setNewData(mEventListener.getData());
        }
    }
    private static class CanvasStyleAdapter  extends BaseQuickAdapter<IBaseInfo, BaseViewHolder> {

        /**
         * -1 means no selection; convert compares each bound row's position with this value.
         */
        private int                               mSelectedPosition = -1;
        private ImageLoader.Options mOptions          = new ImageLoader.Options().centerCrop().roundedCorners(4).dontAnimate();

        private CanvasStyleAdapter() {
            super(R.layout.item_canvas_style);
        }

        /**
         * Selects the first item whose non-empty asset path occurs inside filePath; for example,
         * asset path "a/b.png" matches "/x/a/b.png". If nothing matches, the old selection stays,
         * and an empty filePath selects position 1.
         */
        public void selected(String filePath) {
            if (!TextUtils.isEmpty(filePath)) {
                int size = getData().size();
                for (int i = 0; i < size; i++) {
                    IBaseInfo baseInfo = getData().get(i);
                    if (!TextUtils.isEmpty(baseInfo.getAssetPath()) && filePath.contains(baseInfo.getAssetPath())) {
                        selected(i);
                        break;
                    }
                }
            } else {
                selected(1);
            }
        }

        /**
         * Rebinds the old row and then the new one, so only one highlight shows. Rows are rebound
         * only for positions above zero, and the new row also only when it is below the data size,
         * but the stored position is updated whatever its value.
         */
        public void selected(int position) {
            if (mSelectedPosition > 0) {
                notifyItemChanged(mSelectedPosition);
            }
            mSelectedPosition = position;
            if (position > 0 && position < getData().size()) {
                notifyItemChanged(position);
            }
        }
        public IBaseInfo getSelected() {
            return getItem(mSelectedPosition);
        }


        @Override
        protected void convert(BaseViewHolder helper, IBaseInfo item) {
            ImageView imageView = helper.getView(R.id.iv_picture);
            ImageLoader.loadUrl(mContext, item.getCoverPath(), imageView, mOptions);

            // Recycled holders keep the background of the row they showed before, so unselected
            // rows must clear it explicitly.
            if (helper.getAdapterPosition() == mSelectedPosition) {
                imageView.setBackground(CommonUtils.getRadiusDrawable(3,mContext.getResources().getColor(R.color.color_fffc2b55),6,Color.WHITE));
            } else {
                imageView.setBackgroundResource(0);
            }
        }

    }
}
