/*
 * Shows the voice-change (tone) options as a horizontal list with a confirm button and reports
 * picks to an IAudioChangeToneListener. The constructor inflates the layout, then calls initData
 * and initListener. Because no listener can be set before construction, the initial initData loads
 * nothing, so callers must call setListener and then initData or setData. The nested VoiceAdapter
 * tracks one selected index and draws a mask over that item. setSelectedPosition maps an effect id
 * back to a list index.
 */
package com.pelnedex.business.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnedex.business.bean.function.AudioToneInfo;
import com.sdk.business.R;
import com.sdk.common.adapter.BaseQuickAdapter;
import com.sdk.common.bean.ItemDecoration;
import com.sdk.common.utils.BaseViewHolder;
import com.sdk.common.utils.SizeUtils;

import java.util.List;

public class AudioChangeToneView extends LinearLayout {
    private RecyclerView mRvVoiceList;
    private ImageView mIvConfirm;
    private VoiceAdapter mAdapter;

    private IAudioChangeToneListener mEventListener;

    public AudioChangeToneView(Context context) {
        this(context, null);
    }

    public AudioChangeToneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioChangeToneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // mEventListener is still null at this point, so this call has no effect until it is
        // invoked again after setListener.
        initData();
        initListener();
    }

    private void initView() {
        setOrientation(VERTICAL);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_chang_voice, this);
        mRvVoiceList = rootView.findViewById(R.id.recycleView);
        mIvConfirm = rootView.findViewById(R.id.iv_confirm);
        TextView tvContent = rootView.findViewById(R.id.tv_content);
        tvContent.setText(R.string.sub_menu_audio_edit_change_voice);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvVoiceList.setLayoutManager(layoutManager);
        mRvVoiceList.addItemDecoration(new ItemDecoration(0, SizeUtils.dp2px(12.5f)));
        mAdapter = new VoiceAdapter();
        mRvVoiceList.setAdapter(mAdapter);

    }

    private void initListener() {
        mIvConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEventListener != null) {
                    mEventListener.onConFirm();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter,
                                    View view, int position) {
                // The highlight is moved before the listener is notified. The item is always
                // reported with isForce false.
                mAdapter.selected(position);
                if (mEventListener != null) {
                    mEventListener.onItemClick(mAdapter.getItem(position), false);
                }
            }
        });
    }

    public void initData() {
        // The list is pulled from the listener, so without a listener the adapter keeps its
        // current data.
        if (mEventListener != null) {
            List<AudioToneInfo> list = mEventListener.getData();
            mAdapter.setNewData(list);
        }
    }

    public void setListener(IAudioChangeToneListener listener) {
        mEventListener = listener;
    }

    public void setData(List<AudioToneInfo> list) {
        mAdapter.setNewData(list);
    }

    public void setSelectedPosition(String audioChangeFx){
        if(mAdapter!=null){
            mAdapter.setSelectedPosition(audioChangeFx);
        }
    }

    public interface IAudioChangeToneListener {
        void onItemClick(AudioToneInfo applyInfo, boolean isForce);

        List<AudioToneInfo> getData();

        void onConFirm();
    }

    private static class VoiceAdapter extends BaseQuickAdapter<AudioToneInfo, BaseViewHolder> {
        /**
         * -1 means nothing is selected. selected() accepts any index but only refreshes an
         * in-range new position.
         */
        private int mSelectedPosition = -1;

        private VoiceAdapter() {
            super(R.layout.view_change_voice_item);
        }

        public void selected(int position) {
            // The previous row is redrawn first so its mask clears, then the new row is redrawn so
            // its mask shows. convert reads mSelectedPosition to decide which one is masked.
            if (mSelectedPosition >= 0) {
                notifyItemChanged(mSelectedPosition);
            }
            mSelectedPosition = position;
            if (mSelectedPosition >= 0 && mSelectedPosition < getData().size()) {
                notifyItemChanged(mSelectedPosition);
            }
        }

        public void setSelectedPosition(String audioChangeFx){
            // An empty or null id selects index 0, the entry used when no effect is applied.
            if(TextUtils.isEmpty(audioChangeFx)){
                selected(0);
                return;
            }

            // The scan starts at 1 because index 0 is the no-effect entry reserved for empty ids.
            // If no entry matches, the current selection is left unchanged. For example, an id
            // equal to item 3's effect id calls selected(3).
            for (int i = 1; i < getData().size(); i++) {
                AudioToneInfo fxInfo = getData().get(i);
                if(audioChangeFx.equals(fxInfo.getEffectId())){
                    selected(i);
                    break;
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, AudioToneInfo item) {
            helper.setImageResource(R.id.iv_cover, item.getCoverId());
            helper.setText(R.id.tv_name, item.getName());
            // The mask is visible only on the row whose adapter position equals the stored
            // selection.
            helper.setVisible(R.id.v_mask, mSelectedPosition == helper.getAdapterPosition());
        }
    }
}
