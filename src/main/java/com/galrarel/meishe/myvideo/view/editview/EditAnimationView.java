/*
 * Shows a horizontal list of clip animations of one kind (the set tied to "animation/in",
 * "animation/out" or "animation/group"), plus a seek bar for the animation's length, and reports
 * choices as MessageEvent codes. Local entries are loaded when the view is built, and remote
 * entries are merged in when the shared NvAssetManager calls back. Downloads are tracked through a
 * map from package id to adapter position. setData picks the kind and starts the remote fetch.
 * updateAnimation syncs the selection and seek bar to the clip. Clicks, drags and finished
 * downloads all go through updateSeekView or the seek listener, which turn seek bar progress into
 * in and out points.
 */
package com.galrarel.meishe.myvideo.view.editview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter;
import com.galrarel.meishe.base.utils.CommonUtils;
import com.galrarel.meishe.base.view.decoration.ItemDecoration;
import com.galrarel.meishe.engine.asset.NvAsset;
import com.sdk.meishesdk.bean.AnimationData;
import com.sdk.meishesdk.bean.BaseInfo;
import com.galrarel.meishe.engine.util.asset.NvAssetManager;
import com.galrarel.meishe.myvideo.adapter.AnimationAdapter;
import com.galrarel.meishe.myvideo.bean.AnimationInfo;
import com.galrarel.meishe.myvideo.event.MessageEvent;
import com.galrarel.meishe.myvideo.interfaces.BottomEventListener;
import com.galrarel.meishe.myvideo.manager.MenuDataManager;
import com.sdk.business.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditAnimationView extends RelativeLayout implements NvAssetManager.NvAssetManagerListener {
    /**
     * Category ids passed to the asset manager with mAnimationType; setData keeps each paired with
     * its own type and path.
     */
    private static final int CATEGORY_ID_IN = 8;
    private static final int CATEGORY_ID_OUT = 9;
    private static final int CATEGORY_ID_GROUP = 10;

    private BottomEventListener mEventListener;
    private AnimationAdapter mAnimationAdapter;
    private NvAssetManager mAssetManager;
    /**
     * Maps each package id to its adapter position. Position 0, the "none" entry, is never stored,
     * so stored positions start at 1.
     */
    private Map<String, Integer> mPositionUuidMap;

    /*动画类型，默认入场*/
    private int mAnimationType = 27;

    private TextView mTvAnimationType;

    private SeekBar mSeekBar;
    private TextView mTvDuration;
    private TextView mTvDurationHint;

    private RecyclerView mRvAnimationList;
    private View mIvConform;
    private AnimationInfo mSelectData;
    /*当前选中的时长*/
    private int mAnimationProgress;
    /*获取下载片段的标志类型*/
    private int mCategoryId = CATEGORY_ID_IN;
    /*特效路径*/
    private String animationPath;
    /*动画持续时间*/
    private long mAnimationDuration;
    /*片段时长*/
    private long mClipDuration;
    /*动画id*/
    private String mAnimationId;

    public EditAnimationView(Context context) {
        this(context, null);
    }

    public EditAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters: initData needs the list view found by initView, and initListener needs the
     * adapter created by initData.
     */
    public EditAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAnimationProgress = -1;
        initView();
        initData();
        initListener();
    }

    public EditAnimationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mAnimationProgress = -1;
        initView();
        initData();
        initListener();
    }

    private void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_animation_view, this);
        mRvAnimationList = (RecyclerView) inflate.findViewById(R.id.rv_animation_list);
        mSeekBar = (SeekBar) inflate.findViewById(R.id.seek_bar);
        mIvConform = inflate.findViewById(R.id.iv_confirm);
        mTvAnimationType = (TextView) inflate.findViewById(R.id.tv_content);
        mTvDuration = (TextView) inflate.findViewById(R.id.tv_duration);
        mTvDurationHint = (TextView) inflate.findViewById(R.id.tv_duration_hint);
    }

    private void initListener() {
        mAnimationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is the "none" entry. Choosing it hides the seek bar and clears the
                // chosen length, so the next pick starts from the default.
                mAnimationAdapter.selected(position);
                if (position == 0) {
                    MessageEvent.sendEvent(1072);
                    displaySeekBar(false);
                    mAnimationProgress = -1;
                } else {
                    AnimationInfo item = mAnimationAdapter.getItem(position);
                    if (item != null) {
                        mSelectData = item;
                        displaySeekBar(true);
                        if (!item.isHadDownloaded()) {
                            // The download is started and progress is set to 1 at once, so the
                            // item shows as in progress. Positions are then updated through
                            // onDownloadAssetProgress and onDownloadAssetSuccess via
                            // mPositionUuidMap.
                            mAssetManager.downloadAsset(
                                    mAnimationType,
                                    item.getPackageId());
                            item.setDownloadProgress(1);
                            mAnimationAdapter.notifyItemChanged(position);
                        } else {
                            // The package is already local, so it is applied right away with the
                            // current or default length.
                            updateSeekView(item.getPackageId());
                        }
                    }
                }
            }
        });

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress divided by 1000 is the value shown; for example, progress 1500 is shown
                // as 1.5.
                float duration = progress * 1.0f / 1000;
                String format = String.format(getContext().getString(R.string.animation_view_during), duration);
                mTvDuration.setText(format);
                // Changes made in code, such as setProgress from updateAnimation or
                // updateSeekView, only refresh the label and send no event.
                if (!fromUser) {
                    return;
                }
                AnimationData data = new AnimationData();
                data.setPackageFxPath(mSelectData.getPackageId());
                mAnimationProgress = seekBar.getProgress();
                if (mAnimationType == 27) {
                    data.setInPoint(0);
                    data.setOutPoint(seekBar.getProgress() * 1000);
                    MessageEvent.sendEvent(data, 1069);
                } else if (mAnimationType == 28) {
                    // An animation of type 28 is anchored to the clip's end. With a clip length of
                    // 3,000,000 and progress 500, the in point is 2,500,000 and the out point is
                    // 3,000,000.
                    data.setInPoint(mClipDuration - (seekBar.getProgress() * 1000));
                    data.setOutPoint(mClipDuration);
                    MessageEvent.sendEvent(data, 1070);
                } else {
                    data.setInPoint(0);
                    data.setOutPoint(seekBar.getProgress() * 1000);
                    MessageEvent.sendEvent(data, 1071);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sends the same in and out points as the drag handler, but with the codes used
                // when a drag ends. updateSeekView sends the same codes.
                AnimationData data = new AnimationData();
                data.setPackageFxPath(mSelectData.getPackageId());
                if (mAnimationType == 27) {
                    data.setInPoint(0);
                    data.setOutPoint(seekBar.getProgress() * 1000);
                    MessageEvent.sendEvent(data, 1066);
                } else if (mAnimationType == 28) {
                    data.setInPoint(mClipDuration - (seekBar.getProgress() * 1000));
                    data.setOutPoint(mClipDuration);
                    MessageEvent.sendEvent(data, 1067);
                } else {
                    data.setInPoint(0);
                    data.setOutPoint(seekBar.getProgress() * 1000);
                    MessageEvent.sendEvent(data, 1068);
                }
            }
        });

        mIvConform.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event 1095 is only sent when a listener is set.
                if (mEventListener != null) {
                    mEventListener.onDismiss(true);
                    MessageEvent.sendEvent(1095);
                }
            }
        });
    }

    private void initData() {
        mPositionUuidMap = new HashMap<>();
        mAnimationAdapter = new AnimationAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRvAnimationList.setLayoutManager(linearLayoutManager);
        mRvAnimationList.setAdapter(mAnimationAdapter);
        // Both arguments to ItemDecoration are 18.
        mRvAnimationList.addItemDecoration(new ItemDecoration(18, 18));
        mAssetManager = NvAssetManager.sharedInstance();
        // getInitData runs during construction, before setData, so animationPath is still null and
        // mAnimationType is still 27 here.
        mAnimationAdapter.setNewData(getInitData());
        // The asset manager is a shared instance with a single listener slot. It is claimed here
        // and again in onAttachedToWindow, and released on detach.
        mAssetManager.setManagerlistener(this);
    }

    private void displaySeekBar(boolean isShow) {
        int visibility = isShow ? VISIBLE : GONE;
        mTvDurationHint.setVisibility(visibility);
        mTvDuration.setVisibility(visibility);
        mSeekBar.setVisibility(visibility);
    }

    /**
     * fxName decides the kind. Only the two menu strings select type 27 or 28; any other name
     * falls back to type 29 and the group path. The remote list for that kind is then requested in
     * one page of up to 500, and the results arrive in onRemoteAssetsChanged.
     */
    public void setData(String animationId, long animationDuration, long clipDuration, String fxName) {
        mTvAnimationType.setText(fxName);
        if (getContext().getString(R.string.sub_menu_animation_in).equals(fxName)) {
            mAnimationType = 27;
            mCategoryId = CATEGORY_ID_IN;
            animationPath = "animation/in";
        } else if (getContext().getString(R.string.sub_menu_animation_out).equals(fxName)) {
            mAnimationType = 28;
            mCategoryId = CATEGORY_ID_OUT;
            animationPath = "animation/out";
        } else {
            mAnimationType = 29;
            mCategoryId = CATEGORY_ID_GROUP;
            animationPath = "animation/group";
        }
        updateAnimation(animationId, animationDuration, clipDuration);
        mAssetManager.downloadRemoteAssetsInfo(mAnimationType, 31, mCategoryId, 0, 500);
    }

    public void updateAnimation(String animationId, long animationDuration, long clipDuration) {
        mAnimationDuration = animationDuration;
        mAnimationId = animationId;
        // The seek bar max is reset only when the clip length changes, as clipDuration / 1000. For
        // example, 3,000,000 gives a max of 3000.
        if (mClipDuration != clipDuration) {
            mClipDuration = clipDuration;
            mSeekBar.setMax((int) (clipDuration / 1000));
        }
        if (TextUtils.isEmpty(animationId)) {
            mAnimationProgress = -1;
            mSeekBar.setProgress(0);
            mAnimationAdapter.selected(0);
            displaySeekBar(false);
        } else {
            int index = getIndexById(animationId);
            // The id may belong to a remote entry that is not in the list yet. The seek bar then
            // stays hidden until onRemoteAssetsChanged calls this method again.
            if (index < 0 || index >= mAnimationAdapter.getData().size()) {
                displaySeekBar(false);
                mAnimationAdapter.selected(0);
            } else {
                displaySeekBar(true);
                // animationDuration is divided twice by 1000 for the label and once for the seek
                // bar. For example, 800,000 shows 0.8 and sets progress to 800.
                String format = String.format(getContext().getString(R.string.animation_view_during), (animationDuration * 1.0f / 1000/1000));
                mTvDuration.setText(format);
                mSeekBar.setProgress((int) (animationDuration / 1000));
                mAnimationProgress = (int) (animationDuration / 1000);
                mAnimationAdapter.selected(index);
                mSelectData = mAnimationAdapter.getItem(index);
            }
        }
    }

    public void setListener(BottomEventListener mEventListener) {
        this.mEventListener = mEventListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAssetManager.setManagerlistener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        mAssetManager.setManagerlistener(null);
        super.onDetachedFromWindow();
    }

    /**
     * Linear search over the adapter list, returning -1 when no entry's package id equals id. id
     * must be non-null.
     */
    private int getIndexById(String id) {
        List<AnimationInfo> data = mAnimationAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            AnimationInfo animationInfo = data.get(i);
            if (id.equals(animationInfo.getPackageId())) {
                return i;
            }
        }
        return -1;
    }

    private List<AnimationInfo> getInitData() {
        List<AnimationInfo> animationData = new ArrayList<>();
        AnimationInfo animationInfo = new AnimationInfo();
        // Builds the fixed first entry, the "none" choice. It is marked as downloaded so that
        // clicking it never starts a download.
        animationInfo.setEffectMode(0);
        animationInfo.setName(getResources().getString(R.string.no));
        animationInfo.setCoverId(R.mipmap.ic_no);
        animationInfo.setHadDownloaded(true);
        animationData.add(0, animationInfo);
        List<AnimationInfo> localImage = MenuDataManager.getAnimationData(getContext(), animationPath, mAnimationType);
        animationData.addAll(localImage);
        // Starts at 1 to skip the "none" entry, so each local entry's map value equals its list
        // index.
        for (int i = 1; i < animationData.size(); i++) {
            AnimationInfo animation = animationData.get(i);
            mPositionUuidMap.put(animation.getPackageId(), i);
        }
        return animationData;
    }

    @Override
    public void onRemoteAssetsChanged(boolean isSuccess) {
        ArrayList<NvAsset> arrayList = mAssetManager.getRemoteAssetsWithPage(
                mAnimationType,
                31,
                mCategoryId,
                0,
                500);
        if (CommonUtils.isEmpty(arrayList)) {
            return;
        }
        // New remote entries are appended, so each one's position is the previous map size plus
        // one. This holds only while the map and the adapter list grow together.
        int size = mPositionUuidMap.size();
        for (int i = 0; i < arrayList.size(); i++) {
            NvAsset asset = arrayList.get(i);
            AnimationInfo animationInfo = new AnimationInfo();
            animationInfo.setCoverPath(asset.coverUrl);
            animationInfo.setName(asset.name);
            animationInfo.setEffectMode(BaseInfo.EFFECT_MODE_PACKAGE);
            animationInfo.setPackageId(asset.getUuid());
            animationInfo.setAssetPath(mAssetManager.getPakagePath(mAnimationType, asset.remotePackageUrl));
            animationInfo.setHadDownloaded(getIsDownload(mAnimationType, asset.remotePackageUrl));
            // An entry already in the map, whether local or added earlier, is skipped. This
            // prevents duplicates when the callback fires more than once.
            if (!mPositionUuidMap.containsKey(asset.uuid)) {
                mAnimationAdapter.getData().add(animationInfo);
                mPositionUuidMap.put(asset.getUuid(), ++size);
            }
        }
        mAnimationAdapter.notifyDataSetChanged();
        // The stored id and lengths are re-applied so that a selection pointing at a newly added
        // remote entry now shows up.
        updateAnimation(mAnimationId, mAnimationDuration, mClipDuration);
    }

    private boolean getIsDownload(int type, String pakagePath) {
        return !mAssetManager.needDownLoad(type, pakagePath);
    }

    @Override
    public void onGetRemoteAssetsFailed() {

    }

    @Override
    public void onDownloadAssetProgress(String uuid, int progress) {
        // Events for ids not in the map, such as those from other views sharing the manager, are
        // ignored.
        Integer integer = mPositionUuidMap.get(uuid);
        if (integer != null) {
            AnimationInfo item = mAnimationAdapter.getItem(integer);
            if (null != item) {
                item.setDownloadProgress(progress);
                mAnimationAdapter.notifyItemChanged(integer);
            }
        }
    }

    @Override
    public void onDownloadAssetFailed(String uuid) {

    }

    @Override
    public void onDownloadAssetSuccess(String uuid, int event) {
        Integer integer = mPositionUuidMap.get(uuid);
        NvAsset asset = mAssetManager.findAsset(mAnimationType, uuid);
        if (integer != null) {
            AnimationInfo item = mAnimationAdapter.getItem(integer);
            if (null != item) {
                // Sets the stored download progress to 500 and marks the item downloaded. The
                // local directory path is recorded when the manager can find the asset.
                item.setDownloadProgress(500);
                item.setHadDownloaded(true);
                if (null != asset) {
                    item.setAssetPath(asset.localDirPath);
                }
                mAnimationAdapter.notifyItemChanged(integer);
            }
        }
        if (null != asset) {
            // Runs whenever the asset is found, even if the id has no position in this list. The
            // downloaded package is then applied with the current length.
            updateSeekView(asset.uuid);
        }
    }

    /**
     * Makes id the current animation and sets the seek bar. For types 27 and 28 it uses the last
     * chosen length, or 500 if none. For type 29 it always spans the whole clip. The result is
     * sent with the same codes as a finished drag.
     */
    private void updateSeekView(String id) {
        mAnimationId = id;
        AnimationData data = new AnimationData();
        data.setPackageFxPath(id);
        if (mAnimationType == 27) {
            data.setInPoint(0);
            if (mAnimationProgress == -1) {
                data.setOutPoint(500 * 1000);
                mSeekBar.setProgress(500);
            } else {
                data.setOutPoint(mAnimationProgress * 1000);
                mSeekBar.setProgress(mAnimationProgress);
            }
            MessageEvent.sendEvent(data, 1066);
        } else if (mAnimationType == 28) {
            if (mAnimationProgress == -1) {
                // With no chosen length, the in point sits 500 * 1000 before the clip's end. For
                // example, a clip of 3,000,000 gives an in point of 2,500,000.
                data.setInPoint(mClipDuration - 500 * 1000);
                mSeekBar.setProgress(500);
            } else {
                data.setInPoint(mClipDuration - (mAnimationProgress * 1000));
                mSeekBar.setProgress(mAnimationProgress);
            }
            data.setOutPoint(mClipDuration);
            MessageEvent.sendEvent(data, 1067);
        } else {
            data.setInPoint(0);
            data.setOutPoint(mClipDuration);
            mSeekBar.setProgress((int)(mClipDuration/1000));
            MessageEvent.sendEvent(data, 1068);
        }
    }

    @Override
    public void onFinishAssetPackageInstallation(String uuid) {

    }

    @Override
    public void onFinishAssetPackageUpgrading(String uuid) {

    }
}
