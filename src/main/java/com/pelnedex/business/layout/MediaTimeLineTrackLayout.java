/*
 * Drives the editor's timeline track area: a thumbnail strip for the main clips, a time ruler, a
 * trim-handle span layout, animation and transition strips, child tracks, a material line and a
 * drag-to-reorder list. It gets a ViewModel scoped to the hosting Context and watches its LiveData
 * streams to rebuild or update those views. User gestures go back to the ViewModel as op calls.
 * The main thumbnail strip leads all scrolling: its scroll callback moves every other view, and
 * mSeekFlag records which view started a drag so that scroll is not echoed back to it. Zoom
 * changes come through PixelPerMicrosecondUtil's listener and re-lay out every track.
 */
package com.pelnedex.business.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnedex.business.adapter.EditorTimelineModifyAdapter;
import com.pelnedex.business.adapter.EditorTimelineTransitionAdapter;
import com.pelnedex.business.bean.function.ThumbnailSequenceDescBean;
import com.pelnedex.business.bean.function.TransitionData;
import com.pelnedex.business.bean.operator.Op;
import com.pelnedex.business.bean.showview.Sv;
import com.pelnedex.business.constant.FunctionControlConstants;
import com.pelnedex.business.function.TrackChainOptHelper;
import com.pelnedex.business.interf.IMediaLayoutCallback;
import com.pelnedex.business.utils.PixelPerMicrosecondUtil;
import com.pelnedex.business.view.BaseItemView;
import com.pelnedex.business.view.HandView;
import com.pelnedex.business.view.LineView;
import com.pelnedex.business.view.MediaTimelineDragLayout;
import com.pelnedex.business.view.MultiThumbnailSequenceView;
import com.pelnedex.business.view.TimelineChildTrackLayout;
import com.pelnedex.business.view.TimelineMarklineView;
import com.pelnedex.business.view.TimelineSpanLayout;
import com.pelnedex.business.viewmodel.MediaTimeLineTrackLayoutViewModel;
import com.sdk.business.R;
import com.sdk.business.databinding.MediaTimelineTrackLayoutBinding;
import com.sdk.common.utils.GlideUtils;
import com.sdk.common.utils.LogUtils;
import com.sdk.common.utils.ScreenUtils;
import com.sdk.common.utils.SizeUtils;
import com.sdk.common.utils.ToastUtils;
import com.sdk.meishesdk.EditorEngine;
import com.sdk.meishesdk.bean.BaseInfo;
import com.sdk.meishesdk.bean.MeicamKeyFrame;
import com.sdk.meishesdk.bean.MeicamTransition;
import com.sdk.meishesdk.bean.UIBean.BaseClipUIBean;
import com.sdk.meishesdk.bean.UIBean.BaseVideoClipUIBean;
import com.sdk.meishesdk.interf.IBaseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Registers itself as a PixelPerMicrosecondUtil listener, so zoom changes and pinch start or end
 * reach this view. Outside callers drive it through handleOp, handleSv, setCallback and
 * setVideoData.
 */
public class MediaTimeLineTrackLayout extends RelativeLayout implements PixelPerMicrosecondUtil.PixelPerMicrosecondChangeListener {
    /**
     * Values for mSeekFlag. FLAG_NORMAL_SEEK marks a scroll driven by code, such as a playback
     * seek. Each other value names the view whose drag is moving the strip at that moment: main
     * track, ruler or child track.
     */
    private static final int FLAG_NORMAL_SEEK = 1;
    private static final int FLAG_DRAG_MAIN_TRACK_VIEW = 11;
    private static final int FLAG_DRAG_MARKLINE_VIEW = 12;
    private static final int FLAG_DRAG_CHILD_TRACK_VIEW = 111;

    private static final int ERROR_CORRECTION = 1;
    /**
     * Shared drag owner. It is compared in the strip's scroll callback and in the ruler and
     * child-track listeners. A listener resets it to normal only if it still holds its own value,
     * so one view cannot clear another view's drag.
     */
    private int mSeekFlag = FLAG_NORMAL_SEEK;
    /**
     * Type of the child track now shown, taken from showChildTrackLive. When it is non-empty,
     * selecting a main clip publishes that clip's in and out points to TrackChainOptHelper under
     * this type.
     */
    private String mCurType;
    /**
     * Timeline length that came with the last child-track data, passed on to the child track
     * layout together with the clip map.
     */
    private long mCurTimelineDur;
    private static final String TAG = "MediaTimeLineTrackLayou";
    private MediaTimelineTrackLayoutBinding binding;
    /**
     * Created on the first refreshModifyAdapter call and reused afterwards, with initData
     * reloading it. Code that uses it without a null check depends on main clip data having been
     * published first.
     */
    private EditorTimelineModifyAdapter mEditorTimelineModifyAdapter;
    private MediaTimeLineTrackLayoutViewModel mViewModel;
    /**
     * Stays null until the first transition data arrives in refreshTransitionAdapter. The
     * observers and touch code therefore check it before use.
     */
    private EditorTimelineTransitionAdapter mEditorTimelineTransitionAdapter;
    /**
     * 记录scaleBegin的时间戳，ScaleEnd时自动scrollTo
     */
    private long originTimeStamp;
    private Context mContext;
    /**
     * X position of the last ACTION_DOWN that reached onTouchEvent. It is the fixed reference for
     * measuring how far the finger has moved.
     */
    private float onTouchDownX = 0;
    /**
     * Sum of each move event's absolute distance from the down X, not from the previous move.
     * Example: down at 100, then moves at 103 and 105, gives 3 + 5 = 8 px, so the total grows
     * faster than the real travel.
     */
    private float totalMoveXOnTouch = 0;


    /**
     * Every constructor ends in init. The Context is cast to ViewModelStoreOwner and
     * LifecycleOwner, so it must implement both, or construction and observer setup throw
     * ClassCastException.
     */
    public MediaTimeLineTrackLayout(Context context) {
        super(context);
        init(context);
    }

    public MediaTimeLineTrackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MediaTimeLineTrackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MediaTimeLineTrackLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // The scale helper is set up before this view registers, so later zoom events reach
        // onPixelPerMicrosecondChange and onScaleBegin/End.
        PixelPerMicrosecondUtil.init();
        PixelPerMicrosecondUtil.addPixelPerMicrosecondChangeListener(this);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // The ViewModel comes from the Context's ViewModelStore, so other components that use the
        // same owner get this same instance and its LiveData.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) mContext).get(MediaTimeLineTrackLayoutViewModel.class);
        // The binding is inflated and added before any observer or listener is installed, because
        // all of them reach child views through binding. The -1, -1 values are MATCH_PARENT for
        // both sides.
        addView((binding = MediaTimelineTrackLayoutBinding.inflate(inflater)).getRoot(), new LayoutParams(-1, -1));
        initLiveData();
        initListener();
        initFunctionUse();
        // When TrackChainOptHelper publishes overlay lists for a left or right trim, the child
        // track layout updates the matching child views in one batch. Each lambda returns null
        // because the observer type it implements returns a value.
        TrackChainOptHelper.addLeftOverlayObserver(trackList -> {
            binding.timeLineChildTrackLayout.leftBatchUpdateChildView(trackList);
            return null;
        });
        TrackChainOptHelper.addRightOverlayObserver(trackList -> {
            binding.timeLineChildTrackLayout.rightBatchUpdateChildView(trackList);
            return null;
        });
    }

    private void initFunctionUse() {
        // The add-clip button is hidden when adding main clips is switched off. The cover entry is
        // made visible in every case.
        if (!FunctionControlConstants.ALLOW_ADD_MAIN_CLIP) {
            binding.ivAddClip.setVisibility(View.GONE);
        }
        binding.rlCover.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        // A click on this layout's own area, with no child consuming it, clears the main clip
        // selection. onTouchEvent reaches this through super.onTouchEvent for short taps.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setMainClipUnSelectOp();
            }
        });
        binding.ivAddClip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.setAddMainClipOp();
            }
        });
        binding.llCloseVoice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is toggled first, and both the label and the ViewModel op
                // then read the new state. The globalVolumeController observer sets selected to
                // !isMute, so selected here means the original sound is on.
                binding.btnCloseOriginalVoice.setSelected(!binding.btnCloseOriginalVoice.isSelected());
                if (binding.btnCloseOriginalVoice.isSelected()) {
                    binding.tvCloseVoiceDesc.setText(R.string.close_original_voice);
                    ToastUtils.showShort("原声已全部开启");
                } else {
                    binding.tvCloseVoiceDesc.setText(R.string.open_original_voice);
                    ToastUtils.showShort("原声已全部关闭");
                }

                // Passes the new selected state as the op argument.
                mViewModel.setCloseMainCLipVolumeOp(binding.btnCloseOriginalVoice.isSelected());
            }
        });
        binding.rlCover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewModel.openCoverOp();
            }
        });
    }

    /**
     * Each observer is registered once, at construction, and lives as long as the Context's
     * lifecycle. Key-frame and material-line updates are observed only when their feature flags
     * are on; otherwise their events are never received here.
     */
    private void initLiveData() {
        setUpdateTrackDataLiveData();
        setSelectMainClipLiveData();
        setShowAudioClikLiveData();
        setGetVoiceVolumeLiveData();
        setShowDragViewLiveData();
        setVideoPositionLiveData();
        setUpdateAnimationTrackViewLiveData();
        setTransitionTrackViewLiveData();
        setUpdateTransitionTrackDataLiveData();
        setTransitionVibilityLiveData();
        setShowChildTrackViewLiveData();
        setSelectChildClipLiveData();
        //音乐剪辑
        setChangeChildAudioCLipLiveData();
        setAudioStateLiveData();
        if (FunctionControlConstants.ALLOW_EDIT_KEY_FRAME) {
            setUpdateKeyFrameLiveData();
        }
        if (FunctionControlConstants.SHOW_MATERIAL_LINE_VIEW) {
            setShowMaterialLiveViewClipLiveData();
        }
        //封面设置
        setCoverLiveData();

    }

    /**
     * 总音量设置
     */
    private void setAudioStateLiveData() {
        //总音量适配器数据更新后刷新适配器
        mViewModel.refreshAdapterLiveData.observe((LifecycleOwner) getContext(), new Observer() {
            @Override
            public void onChanged(Object s) {
                // This refresh is ignored until the modify adapter exists, which happens on the
                // first main clip update.
                if (mEditorTimelineModifyAdapter != null) {
                    Log.i(TAG, "initLiveData: refreshAdapterLiveData");
                    mEditorTimelineModifyAdapter.notifyDataSetChanged();
                    // The mute icon on the span layout follows EditorEngine's answer on whether
                    // every clip is muted, not the pair's values.
                    binding.timelineSpanLayout.changeMuteIconVisible(EditorEngine.getInstance().allClipMute());
                }
            }
        });

        mViewModel.globalVolumeController.observe((LifecycleOwner) getContext(), new Observer<Pair<Boolean, Float>>() {
            @Override
            public void onChanged(Pair<Boolean, Float> pair) {
                // Pair of (mute, volume). The icon follows volume == 0, while the button's
                // selected state and label follow the mute flag, so the two can differ when the
                // volume is zero but not muted.
                boolean isMute = pair.first;
                float volume = pair.second;
                Log.i(TAG, "setAudioStateLiveData: mute " + isMute + " volume " + volume);

                binding.timelineSpanLayout.changeMuteIconVisible(volume == 0);
                binding.btnCloseOriginalVoice.setSelected(!isMute);
                if (!isMute) {
                    binding.tvCloseVoiceDesc.setText(R.string.close_original_voice);
                } else {
                    binding.tvCloseVoiceDesc.setText(R.string.open_original_voice);
                }
            }
        });
    }

    /**
     * 封面设置
     */
    private void setCoverLiveData() {
        // A null bitmap is skipped, so the cover image keeps whatever it showed before.
        mViewModel.setBitmapToCoverLiveData.observe((LifecycleOwner) getContext(), new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                if (bitmap != null) {
                    GlideUtils.loadImage(bitmap, binding.ivCover);
                }

            }
        });
        mViewModel.setCoverPathToCoverLiveData.observe((LifecycleOwner) getContext(), new Observer<String>() {
            @Override
            public void onChanged(String path) {
                // An empty or null path is skipped. Otherwise the image loads from the path with
                // the helper's extra flag set to true.
                if (!TextUtils.isEmpty(path)) {
                    GlideUtils.loadImage(path, binding.ivCover, true);
                }

            }
        });
    }

    /**
     * Reloads the strip from the ViewModel's thumbnail descriptors at the current
     * pixel-per-microsecond scale, with its start and end padding. Other views later read these
     * paddings (ruler, modify and transition adapters), so this must run before them.
     */
    private void initMainMultiThumbnail() {
        binding.mainMultiThumbnailSequenceView.setThumbnailSequenceDescArray(mViewModel.getThumbnailSequenceDescs());
        binding.mainMultiThumbnailSequenceView.setPixelPerMicrosecond(PixelPerMicrosecondUtil.getPixelPerMicrosecond());
        binding.mainMultiThumbnailSequenceView.setStartPadding(mViewModel.getSequenceLeftPadding());
        binding.mainMultiThumbnailSequenceView.setEndPadding(mViewModel.getSequenceRightPadding());
        binding.mainMultiThumbnailSequenceView.setClickable(true);
        binding.mainMultiThumbnailSequenceView.setOnOperatorListenser(new MultiThumbnailSequenceView.OnOperatorListener() {
                    @Override
                    public void onScrollChanged(final MultiThumbnailSequenceView nvsMultiThumbnailSequenceView, int newDx, int oldDx) {
                        // Views that can take an absolute offset get scrollTo(newDx). The span
                        // layout and both RecyclerViews get scrollBy of the delta, since
                        // RecyclerView has no absolute scrollTo. Example: a strip move from 300 to
                        // 340 scrolls those three by 40.
                        binding.materialLineView.scrollTo(newDx, 0);
                        binding.timelineSpanLayout.scrollBy(newDx - oldDx, 0);
                        binding.rvEditorModifyView.scrollBy(newDx - oldDx, 0);
                        binding.rvEditorTransitionView.scrollBy(newDx - oldDx, 0);
                        binding.rlCloseVoiceRoot.scrollTo(newDx, 0);
                        binding.rlSetCoverRoot.scrollTo(newDx, 0);
                        // Only user-driven scrolls are reported to the ViewModel. A seek from
                        // videoSeekPositionLiveData sets the flag to normal before scrolling, so
                        // it does not come back as another position change.
                        if (mSeekFlag != FLAG_NORMAL_SEEK) {
                            mViewModel.setThumbnailSequenceScrollChanged(newDx, oldDx);
                        }
                        // The ruler is not pushed while it is the view being dragged. Its own
                        // scrollX callback is what moves the strip, and pushing back would double
                        // the movement.
                        if (mSeekFlag != FLAG_DRAG_MARKLINE_VIEW) {
                            binding.rvEditMarkLine.setScroll(newDx - oldDx);
                        }
                        // Likewise, the child track is not moved while its drag is the source of
                        // this scroll.
                        if (mSeekFlag != FLAG_DRAG_CHILD_TRACK_VIEW) {
                            binding.timeLineChildTrackLayout.smoothScrollView(newDx);
                        }
                    }

                    @Override
                    public void onTouchDown(View v, MotionEvent event) {
                        ThumbnailSequenceViewOnTouchDown(event);
                    }

                    @Override
                    public void onTouchMove(View v, MotionEvent event) {
                        ThumbnailSequenceViewOnTouchMove(event);
                    }

                    @Override
                    public void onTouchUp(View v, MotionEvent event) {
                        ThumbnailSequenceViewOnTouchUp();
                    }

                    @Override
                    public void onLongClick() {
                        // Long press, which opens the reorder list, only works when moving main
                        // clips is allowed.
                        if (FunctionControlConstants.ALLOW_MOVE_MAIN_CLIP) {
                            ThumbnailSequenceViewOnLongClick();
                        }
                    }

                }

        );
    }

    private void initTimeLineSpanLayout() {
        // The span layout is laid out from the strip's left padding and the total timeline length,
        // so it is redone after every data or zoom change.
        binding.timelineSpanLayout.setLayout(mViewModel.getSequenceLeftPadding(), mViewModel.getTimelineDuration());
    }

    private void initMarkingLineRecyclerView() {
        // The ruler takes the strip's current paddings, which is why initMainMultiThumbnail runs
        // first in the main data observer.
        binding.rvEditMarkLine.setAdapter(binding.mainMultiThumbnailSequenceView.getStartPadding(), binding.mainMultiThumbnailSequenceView.getEndPadding(),
                mViewModel.getTimelineDuration());
        binding.rvEditMarkLine.setTimelineMarklineListener(new TimelineMarklineView.ITimelineMarklineListener() {
            @Override
            public void onScrollStart() {
                // Starting a ruler drag pauses playback and takes the drag flag.
                mViewModel.setVideoPauseOp(true);
                mSeekFlag = FLAG_DRAG_MARKLINE_VIEW;
            }

            @Override
            public void onScrollEnd() {
                // The flag is reset only if the ruler still owns it, so a drag that another view
                // has taken over in the meantime is left alone.
                if (mSeekFlag == FLAG_DRAG_MARKLINE_VIEW) {
                    mSeekFlag = FLAG_NORMAL_SEEK;
                }
            }

            @Override
            public void scrollX(int dx, int oldl) {
                // Ruler scroll callbacks that the user did not start are ignored. Without this
                // guard, the strip pushing the ruler would call back here and move the strip
                // again.
                if (mSeekFlag != FLAG_DRAG_MARKLINE_VIEW) {
                    return;
                }
                // scrollBy on the strip fires its scroll callback, which moves all the other
                // tracks along with the ruler.
                binding.mainMultiThumbnailSequenceView.scrollBy(dx, 0);
            }
        });
        // After a rebuild, the ruler is aligned with wherever the strip is already scrolled.
        binding.rvEditMarkLine.setScroll(binding.mainMultiThumbnailSequenceView.getScrollX());
    }

    /**
     * 初始化线素材线路
     */
    private void initMaterialLineView() {
        // The line view pulls its clip lists through this listener when it needs them, rather than
        // being given them here. Every getter asks the ViewModel again each time.
        binding.materialLineView.intArray(new LineView.ILineViewListener() {
            @Override
            public List<LineView.LineClipInfo> getCaptionInfos() {
                return mViewModel.getCaptionInfoForLineRq();
            }

            @Override
            public List<LineView.LineClipInfo> getStickerInfos() {
                return mViewModel.getStickerInfoForLineRq();
            }

            @Override
            public List<LineView.LineClipInfo> getCompoundCaptionInfos() {
                return mViewModel.getCompoundCaptionInfoForLineRq();
            }

            @Override
            public List<com.pelnedex.business.view.LineView.LineClipInfo> getPipClipInfos() {
                // With picture-in-picture bitmaps switched off, the line view gets an empty list
                // instead of the ViewModel's pip clips.
                if (FunctionControlConstants.SHOW_MATERIAL_LINE_VIEW_PIP_BITMAP) {
                    return mViewModel.getPipClipInfoForLineRq();
                }
                return new ArrayList<>();
            }
        });
    }

    private void initVoiceClose() {
        LayoutParams params = (LayoutParams) binding.llCloseVoice.getLayoutParams();
        // Puts the voice toggle at a fixed distance left of screen centre. Example: a 1080 px
        // screen at density 3 gives 540 - 390 = 150 px. It then asks the ViewModel for the current
        // main clip volume state.
        params.leftMargin = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(130);
        binding.llCloseVoice.setLayoutParams(params);
        mViewModel.getMainCLipVolumeRq();
    }

    private void initCoverButton() {
        LayoutParams params = (LayoutParams) binding.rlCover.getLayoutParams();
        // Same placement rule as the voice toggle but 76 dp left of centre. Example: 540 - 228 =
        // 312 px on a 1080 px screen at density 3. Then it requests the cover.
        params.leftMargin = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(76);
        binding.rlCover.setLayoutParams(params);
        mViewModel.setCoverRequestOp();
    }

    private void initTimelineChildTrackLayout() {
        // The child track width is set from the total timeline length before listeners are
        // attached. Main clip data and the playhead are supplied on demand through the callback
        // below.
        binding.timeLineChildTrackLayout.initWidth(mViewModel.getTimelineDuration());
        binding.timeLineChildTrackLayout.setOnGetMainVideoDataListener(new TimelineChildTrackLayout.IOnGetMainVideoData() {
            @Override
            public List<BaseVideoClipUIBean> getMainVideoClipBeans() {
                return mViewModel.getMainVideoClipBeanList();
            }

            @Override
            public long getCurrentTimelinePosition() {
                return mViewModel.getTimelineCurrentPositionRq();
            }
        });

        binding.timeLineChildTrackLayout.setOnTrackViewScrollListener(new TimelineChildTrackLayout.OnTrackViewScrollListener() {
            @Override
            public void scrollX(int newValue, int oldValue, boolean isMainTrackViewCallback) {
                // The strip follows only while a child-track drag owns the flag. Because the flag
                // is set, the strip's callback then skips smoothScrollView, so the two do not
                // chase each other.
                if (mSeekFlag != FLAG_DRAG_CHILD_TRACK_VIEW) {
                    return;
                }
                binding.mainMultiThumbnailSequenceView.smoothScrollTo(newValue, 0);
            }

            @Override
            public void onTouchDown() {
                //拖动暂停
                mViewModel.setVideoPauseOp(true);
                // Takes the drag flag so strip scrolls caused by this drag are reported to the
                // ViewModel and not fed back to the child track.
                mSeekFlag = FLAG_DRAG_CHILD_TRACK_VIEW;
            }

            @Override
            public void onTouchUp() {
                // Released only if still held by the child track; ruler or main-track drags that
                // started meanwhile keep their flag.
                if (mSeekFlag == FLAG_DRAG_CHILD_TRACK_VIEW) {
                    mSeekFlag = FLAG_NORMAL_SEEK;
                }
                Log.i(TAG, "vvvvv onTouchUp timeLineChildTrackLayout: " + mSeekFlag);
            }

            @Override
            public void startScroll() {

            }

            @Override
            public void clickOutSide() {
                //点击子轨道列表外时取消选中状态
                mViewModel.setUnSelectChildClipOp();
                //取消主轨道视频选中状态
                mViewModel.setMainClipUnSelectOp();
            }

            //点击子轨道列表空白区域时，改变至添加音频状态音乐界面
            @Override
            public void clickToMusicMenu() {
                mViewModel.setShowAddAudioMenuOp();
            }

            @Override
            public void onTrackViewLongClick(BaseClipUIBean view) {
                Log.i(TAG, "onTrackViewLongClick: ");
            }

        });

        binding.timeLineChildTrackLayout.setOnHandChangeListener(new HandView.OnHandChangeListener() {
            @Override
            public void leftHandChange(int rawX, long position, BaseClipUIBean uiClip) {
                // While a child clip's handle is dragged, only its selection view is refreshed.
                // The true/false argument tells which handle moved; nothing is committed until
                // handUp.
                binding.timeLineChildTrackLayout.refreshSelectView(uiClip, true);
            }

            @Override
            public void rightHandChange(int rawX, long position, BaseClipUIBean uiClip) {
                binding.timeLineChildTrackLayout.refreshSelectView(uiClip, false);
            }

            @Override
            public void handUp(BaseClipUIBean uiClip, boolean isSelectLeftHand) {
                // Releasing a handle commits the trim through the ViewModel and returns the flag
                // to normal in every case, even if another view had set it.
                mViewModel.setRefreshChildTrackOp(uiClip, isSelectLeftHand);
                mSeekFlag = FLAG_NORMAL_SEEK;
            }
        });

        binding.timeLineChildTrackLayout.setOnTrackViewDragListener(new TimelineChildTrackLayout.OnTrackViewDragListener() {
            @Override
            public void dragEnd(BaseClipUIBean uiClip, int newTrackIndex, long newInPoint) {
                // A drag that ends without a clip is dropped, so no move op is sent.
                if (uiClip == null) {
                    return;
                }

                mViewModel.setMoveChildClipOp(uiClip, newTrackIndex, newInPoint);

            }


            @Override
            public void dragExchanged(BaseClipUIBean dragClip, BaseClipUIBean exchangeClip, long fromInPoint, long toInPoint) {
                // Swapping two child clips passes both clips and their old and new in points to
                // the ViewModel in one op.
                mViewModel.setExchangeChildClipOp(dragClip, exchangeClip, fromInPoint, toInPoint);
            }

            @Override
            public void onSelectClip(BaseClipUIBean uiClip) {
                // Selection made on the child track passes true; the pip tap in onTouchEvent
                // selects with false.
                mViewModel.selectChildClipOp(uiClip, true);
            }
        });
    }


    /**
     * 过渡轨道
     */
    private void initTransitionTrackView() {
        // While no transition adapter is attached, each call sets up a new horizontal
        // LinearLayoutManager. Once refreshTransitionAdapter has attached one, later rebuilds
        // leave the layout manager as it is.
        EditorTimelineTransitionAdapter adapter = (EditorTimelineTransitionAdapter) binding.rvEditorTransitionView.getAdapter();
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvEditorTransitionView.setLayoutManager(linearLayoutManager);
            binding.rvEditorTransitionView.setAnimation(null);
        }

    }

    private void initModifyRecyclerView() {
        //动画
        EditorTimelineModifyAdapter modifyAdapter = (EditorTimelineModifyAdapter) binding.rvEditorModifyView.getAdapter();
        // Same lazy setup as the transition strip, followed by an adapter refresh in every case.
        if (modifyAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.rvEditorModifyView.setLayoutManager(linearLayoutManager);
            binding.rvEditorModifyView.setAnimation(null);
        }
        refreshModifyAdapter();
    }

    private void initKeyFrameRecyclerView() {
    }


    /**
     * 关键帧回调
     */
    private void setUpdateKeyFrameLiveData() {
        // Key-frame updates go to the main track's modify adapter when a main clip is selected
        // (index not -1). Otherwise they go to the child track layout.
        mViewModel.updateKeyFrameLiveData.observe((LifecycleOwner) getContext(), new Observer<MeicamKeyFrame>() {
            @Override
            public void onChanged(MeicamKeyFrame meicamKeyFrame) {
                if (mViewModel.getSelectVideoClipIndex() != -1) {
                    mEditorTimelineModifyAdapter.updateKeyFrame(meicamKeyFrame);
                } else {
                    binding.timeLineChildTrackLayout.updateKeyFrame(meicamKeyFrame);
                }
            }
        });
    }

    /**
     * 刷新主轨道相关
     */
    private void setUpdateTrackDataLiveData() {
        // Order matters. The strip is rebuilt first (only when the flag is true) because the ruler
        // and modify adapter read its paddings. File durations and clip positions are requested
        // before the child tracks are laid out, and the voice and cover buttons are repositioned
        // last.
        mViewModel.updateMainClipLiveData.observe((LifecycleOwner) getContext(), updateMainMultiThumbnail -> {
            if (updateMainMultiThumbnail) {
                initMainMultiThumbnail();
            }
            initMarkingLineRecyclerView();
            initModifyRecyclerView();
            initKeyFrameRecyclerView();
            initTimeLineSpanLayout();
            mViewModel.getAllClipFileDurationRq();
            mViewModel.getAllMainClipPositionRq();
            initTransitionTrackView();
            initTimelineChildTrackLayout();
            //关闭原声按钮居中设置
            initVoiceClose();
            //封面设置
            initCoverButton();
            if (FunctionControlConstants.SHOW_MATERIAL_LINE_VIEW) {
                initMaterialLineView();
            }
        });

    }

    private void setSelectMainClipLiveData() {
        mViewModel.selectMainClipLiveData.observe((LifecycleOwner) getContext(), new Observer<BaseVideoClipUIBean>() {
            @Override
            public void onChanged(BaseVideoClipUIBean clipBean) {
                // A non-null clip draws a trim span and highlights the clip in the modify adapter.
                // A null clip clears both. The adapter must already exist from an earlier main
                // data update.
                if (clipBean != null) {
                    Log.i(TAG, "initLiveData: selectMainCLip:" + clipBean.getClipIndexInTrack());
                    // Whether the span's handles can change in and out points depends on the
                    // feature flag, not on the clip.
                    boolean enableChangeClipPoints = FunctionControlConstants.ALLOW_CHANGE_MAIN_CLIP_IN_OUT_POINT;
                    addTimelineSelectSpanView(clipBean, enableChangeClipPoints);
                    mEditorTimelineModifyAdapter.setSelect(clipBean.getClipIndexInTrack());
                    if (!TextUtils.isEmpty(mCurType)) {
                        // Only with a child track type showing are the clip's timeline in and out
                        // points seeded into TrackChainOptHelper, which later drives the overlay
                        // batch updates during a trim.
                        TrackChainOptHelper.setLeftOverlayData(clipBean.getInPoint(), mCurType);
                        TrackChainOptHelper.setRightOverlayData(clipBean.getOutPoint(), mCurType);
                    }
                } else {
                    binding.timelineSpanLayout.clearSelectSpan();
                    mEditorTimelineModifyAdapter.setSelect(-1);
                }
            }
        });

    }

    //显示拖曳效果
    private void setShowDragViewLiveData() {
        mViewModel.showDragViewLiveData.observe((LifecycleOwner) getContext(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer clipIndex) {
                // The strip, span layout and modify strip are hidden while the reorder list is
                // shown. They are made visible again when the finger lifts, in
                // onInterceptTouchEvent or ThumbnailSequenceViewOnTouchUp.
                binding.timelineSpanLayout.setVisibility(GONE);
                binding.mainMultiThumbnailSequenceView.setVisibility(GONE);
                binding.rvEditorModifyView.setVisibility(GONE);
                showRvDragList(clipIndex);
            }
        });
    }

    //滑动到时间戳位置
    private void setVideoPositionLiveData() {
        // pair.first is a timeline position in microseconds, turned into a pixel offset at the
        // current scale.
        mViewModel.videoSeekPositionLiveData.observe(((LifecycleOwner) getContext()), new Observer<Pair<Long, Integer>>() {
            @Override
            public void onChanged(Pair<Long, Integer> pair) {
                long timestamp = pair.first;
                int length = PixelPerMicrosecondUtil.durationToLength(timestamp);

                //拖动子轨道或刻度线时保留当前标志
                if (mSeekFlag != FLAG_DRAG_CHILD_TRACK_VIEW && mSeekFlag != FLAG_DRAG_MARKLINE_VIEW) {
                    // Any other owner, including a main-track drag, is turned into a normal seek,
                    // so the scrollTo below is not reported back to the ViewModel.
                    mSeekFlag = FLAG_NORMAL_SEEK;
                }
                // scrollTo fires the strip's scroll callback, which moves every other track to the
                // new playhead.
                binding.mainMultiThumbnailSequenceView.scrollTo(length, 0);


            }
        });
    }

    //显示获取音量
    private void setGetVoiceVolumeLiveData() {
        mViewModel.getVoiceVolumeLiveData.observe(((LifecycleOwner) getContext()), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isMute) {
                //显示关闭原声按钮图标和文字，双向设置图标和文字显示
                if (isMute) {
                    // Muted leaves the button unselected and shows the "open" label, matching the
                    // !isMute rule used by globalVolumeController.
                    binding.btnCloseOriginalVoice.setSelected(false);
                    binding.tvCloseVoiceDesc.setText(R.string.open_original_voice);
                } else {
                    binding.btnCloseOriginalVoice.setSelected(true);
                    binding.tvCloseVoiceDesc.setText(R.string.close_original_voice);
                }
            }
        });
    }

    //更新动画轨道
    private void setUpdateAnimationTrackViewLiveData() {
        // Pair of (show, isPip). For the main track, the modify adapter is refreshed,
        // re-highlighted and switched between mode 2 (show) and 0 (hide). For pip, the animation
        // range is drawn on the child track's drag view.
        mViewModel.updateModifyViewLiveData.observe((LifecycleOwner) getContext(), pair -> {
            boolean isShow = pair.first;
            boolean isPip = pair.second;
            if (!isPip) {
                refreshModifyAdapter();
                mEditorTimelineModifyAdapter.setSelect(mViewModel.getSelectVideoClipIndex());
                if (isShow) {
                    mEditorTimelineModifyAdapter.setMode(2);
                } else {
                    mEditorTimelineModifyAdapter.setMode(0);
                }
            } else {
                // pip修改动画
                BaseItemView dragView = binding.timeLineChildTrackLayout.getDragView();
                // If no child clip view is being dragged or selected, pip animation changes are
                // dropped.
                if (dragView == null) return;
                if (isShow) {
                    // 展示动画
                    Pair<Long, Long> pipAnimatorTrim = mViewModel.getPipAnimatorTrim();
                    // The ViewModel supplies the pip animation trim as a pair, passed on as the
                    // view's two range values.
                    dragView.addAnimationView(pipAnimatorTrim.first, pipAnimatorTrim.second);
                } else {
                    dragView.hideAnimationView();

                }

            }
        });
    }

    //显示或隐藏过渡轨道
    private void setTransitionVibilityLiveData() {
        // Hidden transitions use INVISIBLE, which keeps the strip's space in the layout, unlike
        // the GONE used for the other tracks.
        mViewModel.showTransitionViewLiveData.observe((LifecycleOwner) getContext(),
                isShow -> binding.rvEditorTransitionView.setVisibility(isShow ? VISIBLE : INVISIBLE));
    }

    //刷新过渡轨道数据
    private void setTransitionTrackViewLiveData() {
        // Each new transition list rebuilds the transition adapter's data and realigns it with the
        // strip.
        mViewModel.showTransitionTrackViewLiveData.observe(((LifecycleOwner) getContext()), datas -> {
            refreshTransitionAdapter(datas);
        });
    }

    //更新过渡轨道
    private void setUpdateTransitionTrackDataLiveData() {
        // A non-null pair refreshes one transition slot by index. The last argument is true only
        // for a real transition: non-null info whose name is not the "none" menu entry. A null
        // pair applies the current transition to all slots.
        mViewModel.updateTransitionLiveData.observe(((LifecycleOwner) getContext()), transitionsPair -> {
            if (transitionsPair != null) {
                Integer index = transitionsPair.first;
                IBaseInfo iBaseInfo = transitionsPair.second;
                if (mEditorTimelineTransitionAdapter != null) {
                    mEditorTimelineTransitionAdapter.refresh(iBaseInfo, index, iBaseInfo != null && !iBaseInfo.getName().equals(getResources().getString(R.string.top_menu_no)));
                }
            } else if (mEditorTimelineTransitionAdapter != null) {
                mEditorTimelineTransitionAdapter.applyAll();
            }
        });
    }


    private void refreshTransitionAdapter(ArrayList<Pair<MeicamTransition, BaseInfo>> datas) {
        // The adapter is created and attached once. The click listener is added only when
        // transition editing is allowed, so otherwise tapping a transition opens nothing.
        if (mEditorTimelineTransitionAdapter == null) {
            mEditorTimelineTransitionAdapter = new EditorTimelineTransitionAdapter(mContext);
            binding.rvEditorTransitionView.setAdapter(mEditorTimelineTransitionAdapter);
            if (FunctionControlConstants.ALLOW_EDIT_TRANSTION) {
                if (mEditorTimelineTransitionAdapter != null) {
                    mEditorTimelineTransitionAdapter.setOnClickTransitionListener(new EditorTimelineTransitionAdapter.OnClickTransitionListener() {
                        @Override
                        public void onClickTransition(int index, TransitionData data) {
                            mViewModel.setShowTransitionSelectOp(index, data);
                        }
                    });
                }
            }


        }
        if (mEditorTimelineTransitionAdapter == null) {
            throw new AssertionError();
        }
        // Data combines main clip beans, strip paddings, transition pairs and clip positions, so
        // item widths follow the thumbnails at the current scale.
        mEditorTimelineTransitionAdapter.setData(mViewModel.getMainVideoClipBeanList(), binding.mainMultiThumbnailSequenceView.getStartPadding(), binding.mainMultiThumbnailSequenceView.getEndPadding(), datas, mViewModel.getClipPosition());

        // Posted so the items are laid out before measuring. It then scrolls by the gap between
        // the strip's scrollX and the list's offset. Example: list offset 500, strip at 320 gives
        // scrollBy(-180), bringing the list to 320.
        binding.rvEditorTransitionView.post(() -> {
            binding.rvEditorTransitionView.scrollBy(-(getTransDistance() - binding.mainMultiThumbnailSequenceView.getScrollX()), 0);
        });

    }

    /**
     * Rebuilds the list's horizontal scroll offset: it adds the widths of all items before the
     * first visible one, then subtracts that item's left edge. Example: widths 200 and 300, first
     * visible item at index 2 with left -40, gives 500 + 40 = 540.
     */
    private int getTransDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvEditorTransitionView.getLayoutManager();
        int index = layoutManager.findFirstVisibleItemPosition();
        View child = layoutManager.findViewByPosition(index);

        int distance = 0;
        for (int i = 0; i < index; ++i) {
            distance += (mEditorTimelineTransitionAdapter.getItemData(i)).getLength();
        }
        // With no visible child (an empty list gives index -1, so the loop adds nothing), the sum
        // alone is returned, which is 0.
        if (child == null) {
            return distance;
        }
        return distance - child.getLeft();
    }

    /**
     * 更新图片和视频轨道的动画轨道
     */
    private void refreshModifyAdapter() {
        // The first call builds the adapter with paddings, clips, speed curves and the current
        // scale. Later calls reload the same instance through initData.
        if (mEditorTimelineModifyAdapter == null) {
            mEditorTimelineModifyAdapter = new EditorTimelineModifyAdapter(mContext, binding.mainMultiThumbnailSequenceView.getStartPadding(),
                    binding.mainMultiThumbnailSequenceView.getEndPadding(), mViewModel.getMainVideoClipBeanList(), mViewModel.getMainSpeedCurveList(),
                    PixelPerMicrosecondUtil.getPixelPerMicrosecond());
        } else {
            mEditorTimelineModifyAdapter.initData(binding.mainMultiThumbnailSequenceView.getStartPadding(), binding.mainMultiThumbnailSequenceView.getEndPadding(),
                    mViewModel.getMainVideoClipBeanList(), mViewModel.getMainSpeedCurveList(), PixelPerMicrosecondUtil.getPixelPerMicrosecond());
        }
        // The adapter is set again on every call and then scrolled by the strip's scrollX, so its
        // items line up under the thumbnails.
        binding.rvEditorModifyView.setAdapter(mEditorTimelineModifyAdapter);
        mEditorTimelineModifyAdapter.setMinThumbnailWidth(mViewModel.getMinClipShownWidth());
        binding.rvEditorModifyView.scrollBy(binding.mainMultiThumbnailSequenceView.getScrollX(), 0);
    }

    protected void showRvDragList(Integer clipIndex) {
        // Returns early if already showing, so a repeated long press does not reset the start and
        // pointer indices mid-drag.
        if (binding.rvDragList.isShowing()) {
            return;
        }
        // The pressed clip is both the starting slot and the slot under the finger.
        binding.rvDragList.setStartIndex(clipIndex);
        binding.rvDragList.setPointDownIndex(clipIndex);
        binding.rvDragList.refreshData(mViewModel.getThumbnailSequenceDescs());
        binding.rvDragList.show();
        binding.rvDragList.setOnChangeMainVideoIndexListener(new MediaTimelineDragLayout.IOnChangeMainVideoIndexListener() {

            @Override
            public void onChange(int from, int to) {
                // Each index change during the drag moves the main clip right away. Only
                // onDragFinish commits the final data and records an undo step.
                mViewModel.setMoveMainCLipOp(from, to);
            }

            @Override
            public void onDragOutSide() {
                // Dragging outside the list cancels the strip's pending long-press runnable.
                binding.mainMultiThumbnailSequenceView.removeLongRunnable();
            }

            @Override
            public void onDragFinish(int finalFrom, int finalTo) {
                mViewModel.setUpdateMainClipDataOp(true, finalFrom, finalTo);
                mViewModel.saveOperation("主轨道移动片段");
            }


        });
        // Voice and cover controls are hidden for the drag. The touch-up paths restore them.
        binding.rlCloseVoiceRoot.setVisibility(GONE);
        binding.rlSetCoverRoot.setVisibility(GONE);
    }

    private void addTimelineSelectSpanView(BaseVideoClipUIBean clipBean, boolean enableChangeClipPoints) {
        // Any previous span is removed first, so at most one trim span exists. It also stays
        // cleared when the index check below fails.
        binding.timelineSpanLayout.clearSelectSpan();

        //片段索引超出主轨道缩略图数量时不处理
        if (clipBean.getClipIndexInTrack() >= binding.mainMultiThumbnailSequenceView.getThumbnailSequenceDescArray().size()) {
            // A clip index at or past the descriptor count is skipped, so get() below stays in
            // range.
            return;
        }

        ThumbnailSequenceDescBean thumbnailSequenceDesc = binding.mainMultiThumbnailSequenceView.getThumbnailSequenceDescArray().get(clipBean.getClipIndexInTrack());
        // File duration and the clip's pixel position are looked up once here and captured by the
        // callback for every handle move and release.
        long fileInfoDuration = mViewModel.getMainClipFileDurationByIndex(clipBean.getClipIndexInTrack(), false);
        Pair<Integer, Integer> clipPositionByIndex = mViewModel.getClipPositionByIndex(clipBean.getClipIndexInTrack());
        binding.timelineSpanLayout.enableChangeClipPoints(enableChangeClipPoints);
        binding.timelineSpanLayout.addTimeSpan(clipBean, thumbnailSequenceDesc, fileInfoDuration, clipPositionByIndex, new TimelineSpanLayout.TimelineSpanLayoutCallback() {
            // Per-span state. It is overwritten on each hand-down and read on hand-up to work out
            // how far the clip's timeline length changed.
            long originalInPoint = 0;
            long originalOutPoint = 0;
            long changeOffset = 0;

            @Override
            public void onLeftHandDown() {
                originalInPoint = clipBean.getInPoint();
                originalOutPoint = clipBean.getOutPoint();
                // Original timeline length of the clip. Example: in 1,000,000 µs and out 3,000,000
                // µs give 2,000,000 µs.
                changeOffset = clipBean.getOutPoint() - clipBean.getInPoint();
                Log.i(TAG, "onLeftHandDown: inPoint " + originalInPoint + " outPoint " + originalOutPoint + " offset " + changeOffset);
                // The animation strip is hidden while trimming and shown again on hand-up.
                binding.rvEditorModifyView.setVisibility(GONE);
                TimelineSpanLayoutOnLeftHandDown();
            }

            @Override
            public ThumbnailSequenceDescBean onLeftHandMove(int dx, boolean inMiddle, boolean isLeftBorder) {
                Log.i(TAG, "mainClipMove left: dx：" + PixelPerMicrosecondUtil.lengthToDuration(dx) + " inMiddle: " + inMiddle + " clip: " + clipBean.getTrimIn());
                //主轨道调整头尾，同轨道有相同片段保持一致
                TrackChainOptHelper.updateLeftInPoint(dx);
                // Returns the updated descriptor for the span to redraw, or null when no main clip
                // is selected.
                return TimelineSpanLayoutOnLeftHandMove(dx, inMiddle, isLeftBorder, thumbnailSequenceDesc, fileInfoDuration, clipBean);
            }

            @Override
            public void onLeftHandUp() {
                Log.i(TAG, "mainClipMove onLeftHandUp: " + clipBean.getTrimIn());
                binding.rvEditorModifyView.setVisibility(VISIBLE);
                // Applies the trim first. Child clips linked through TrackChainOptHelper are then
                // batch-refreshed only if any overlay entries were collected during the move.
                TimelineSpanLyoutOnLeftHandUp(clipBean, originalInPoint, originalOutPoint, changeOffset);
                // 更新多轨道对应片段，注意此方法是同轨道片段
                if (!TrackChainOptHelper.getAllLeftOverlayData().isEmpty()) {
                    // true marks the left-side overlay list.
                    mViewModel.setBatchRefreshChildTrackOp(TrackChainOptHelper.getAllLeftOverlayData(), true);
                }
            }

            @Override
            public void onRightHandDown() {
                originalInPoint = clipBean.getInPoint();
                originalOutPoint = clipBean.getOutPoint();
                changeOffset = clipBean.getOutPoint() - clipBean.getInPoint();
                Log.i(TAG, "onRightHandDown: inPoint " + originalInPoint + " outPoint " + originalOutPoint + " offset " + changeOffset);
                binding.rvEditorModifyView.setVisibility(GONE);
                // Marks the strip as trimming until hand-up clears it.
                TimelineSpanLayoutOnRightHandDown();
            }

            @Override
            public void onRightHandUp() {
                Log.i(TAG, "mainClipMove onRightHandUp: " + clipBean.getTrimOut());
                binding.rvEditorModifyView.setVisibility(VISIBLE);
                // Commits the right trim using the file duration and the values captured at
                // hand-down.
                TimelineSpanLayoutOnRightHandUp(fileInfoDuration, originalInPoint, originalOutPoint, changeOffset);
                // 更新多轨道对应片段，注意此方法是同轨道片段
                if (!TrackChainOptHelper.getAllRightOverlayData().isEmpty()) {
                    // false marks the right-side overlay list.
                    mViewModel.setBatchRefreshChildTrackOp(TrackChainOptHelper.getAllRightOverlayData(), false);
                }

            }

            @Override
            public ThumbnailSequenceDescBean onRightHandMove(int dx, boolean inMiddle, boolean isRightBorder, boolean inMinDuration) {
                Log.i(TAG, "mainClipMove right: dx：" + PixelPerMicrosecondUtil.lengthToDuration(dx) + " inMiddle: " + inMiddle + " clip: " + clipBean.getTrimOut());
                // 更新主轨道，多轨道相同Clip的outPoint
                TrackChainOptHelper.updateRightOutPoint(dx);
                // Left and right moves both update TrackChainOptHelper before the strip, so
                // overlay data is current when the hand is released.
                return TimelineSpanLayoutOnRightHandMove(dx, inMiddle, isRightBorder, thumbnailSequenceDesc, fileInfoDuration, clipBean);


            }
        });
    }

    private ThumbnailSequenceDescBean TimelineSpanLayoutOnRightHandMove(int dx, boolean inMiddle, boolean isRightBorder, ThumbnailSequenceDescBean
            thumbnailSequenceDesc, long fileInfoDuration, BaseVideoClipUIBean clipBean) {
        // Without a selected main clip nothing is trimmed and null is returned.
        if (mViewModel.getSelectVideoClipIndex() == -1) {
            LogUtils.e("mSelectClipIndex==-1");
            return null;
        }
        long lastDuration = thumbnailSequenceDesc.outPoint - thumbnailSequenceDesc.inPoint;
        // dx is clamped before use, so it may be smaller than the finger's travel. See
        // checkRightHandDx.
        dx = checkRightHandDx(dx, fileInfoDuration, thumbnailSequenceDesc, clipBean);
        boolean isImageType = false;
        if (Objects.equals(clipBean.getType(), "image")) {
            isImageType = true;
        }
        // The strip is updated in microseconds; false marks a right-side trim.
        binding.mainMultiThumbnailSequenceView.updateNewThumbnailArray(clipBean, PixelPerMicrosecondUtil.lengthToDuration(dx), mViewModel.getSelectVideoClipIndex(), false, isImageType);
        if (inMiddle) {
            // With the span in its middle state, the end padding shrinks by the clamped dx, so a
            // clip that grows by dx takes that much from the padding.
            binding.mainMultiThumbnailSequenceView.setEndPadding(binding.mainMultiThumbnailSequenceView.getEndPadding() - dx);
        }
        ThumbnailSequenceDescBean newThumbnailSequenceDesc = binding.mainMultiThumbnailSequenceView.getThumbnailSequenceDescArray().get(clipBean.getClipIndexInTrack());
        // Re-applies the right limit using the updated descriptor, not the one captured at
        // hand-down.
        trimOutPointForClipOnThumbnailSequenceView(clipBean, newThumbnailSequenceDesc, fileInfoDuration, false);
        if (isRightBorder) {
            // At the right border, the strip scrolls by dx so the handle being dragged stays on
            // screen.
            binding.mainMultiThumbnailSequenceView.scrollTo(binding.mainMultiThumbnailSequenceView.getScrollX() + dx, 0);
        }
        return newThumbnailSequenceDesc;
    }

    private void TimelineSpanLayoutOnRightHandUp(long fileInfoDuration, long originalInPoint, long originalOutPoint, long changeOffset) {
        binding.mainMultiThumbnailSequenceView.setIsTriming(false);
        // Reads the descriptor of the selected clip, which is assumed to be the one being trimmed.
        ThumbnailSequenceDescBean newThumbnailSequenceDesc = binding.mainMultiThumbnailSequenceView.getThumbnailSequenceDescArray().get(mViewModel.getSelectVideoClipIndex());
        //如果出界以最后1帧处理
        if (newThumbnailSequenceDesc.trimOut > fileInfoDuration) {
            // A trimOut past the file's end is pulled back to the file duration minus one
            // microsecond, i.e. the last frame.
            newThumbnailSequenceDesc.trimOut = fileInfoDuration - 1;
        }

        long trimOut = newThumbnailSequenceDesc.trimOut;
        long outPoint = newThumbnailSequenceDesc.outPoint;
        Log.i("NewEditorEngine", "TimelineSpanLayoutOnRightHandUp: outPoint " + outPoint + "\n" +
                " originalStart " + originalInPoint + " originalEnd " + originalOutPoint + " offset " +
                changeOffset);

        // New length minus old length. Example: original in 1,000,000, length 2,000,000, new
        // outPoint 3,500,000 give an offset of 500,000 µs.
        long offset = outPoint - originalInPoint - changeOffset;
        // The engine adjusts the timeline from the original out point by that offset, before the
        // ViewModel commits the trim.
        EditorEngine.getInstance().timelineAddOrSubtract(originalOutPoint, offset);

        mViewModel.setChangeMainClipTimelineOp(false, trimOut);
        mViewModel.getAllMainClipPositionRq();
        // Positions are requested again, then the same clip is reselected; the right hand passes 2
        // and the left hand passes 1.
        mViewModel.setMainClipSelectRequestByClipIndexOp(mViewModel.getSelectVideoClipIndex(), true, 2);
    }

    private void TimelineSpanLayoutOnRightHandDown() {
        binding.mainMultiThumbnailSequenceView.setIsTriming(true);
    }

    private void TimelineSpanLayoutOnLeftHandDown() {
        // Marks the strip as trimming until hand-up clears it.
        binding.mainMultiThumbnailSequenceView.setIsTriming(true);
    }

    private void TimelineSpanLyoutOnLeftHandUp(BaseVideoClipUIBean clipBean, long originalInPoint, long originalOutPoint, long changeOffset) {
        binding.mainMultiThumbnailSequenceView.setIsTriming(false);

        long trimIn;
        // The selected clip's descriptor is read after trimming ends, so it holds the final values
        // from the last move.
        ThumbnailSequenceDescBean newThumbnailSequenceDesc = binding.mainMultiThumbnailSequenceView.getThumbnailSequenceDescArray().get(mViewModel.getSelectVideoClipIndex());
        //图片片段取trimOut，其他取trimIn
        if (Objects.equals(clipBean.getType(), "image")) {
            // Image clips store their left trim on the trimOut side, matching checkLeftHandDx
            // handing images to the right-hand rules.
            trimIn = newThumbnailSequenceDesc.trimOut;
        } else {
            trimIn = newThumbnailSequenceDesc.trimIn;
        }
        Log.i(TAG, "TimelineSpanLyoutOnLeftHandUp: originStart " + originalInPoint + " originEnd " + originalOutPoint + " offset " + changeOffset);
        // Uses the same length-change formula as the right hand. Example: original in 1,000,000,
        // length 2,000,000, new outPoint 2,500,000 give an offset of -500,000 µs.
        long offset = newThumbnailSequenceDesc.outPoint - originalInPoint - changeOffset;
        Log.i(TAG, "TimelineSpanLyoutOnLeftHandUp: after offset " + offset);
        EditorEngine.getInstance().timelineAddOrSubtract(originalOutPoint, offset);

        mViewModel.setChangeMainClipTimelineOp(true, trimIn);
        mViewModel.getAllMainClipPositionRq();
        mViewModel.setMainClipSelectRequestByClipIndexOp(mViewModel.getSelectVideoClipIndex(), true, 1);

    }

    private ThumbnailSequenceDescBean TimelineSpanLayoutOnLeftHandMove(int dx, boolean inMiddle, boolean isLeftBorder, ThumbnailSequenceDescBean thumbnailSequenceDesc, long fileInfoDuration, BaseVideoClipUIBean clipBean) {
        // Without a selected main clip nothing is trimmed and null is returned.
        if (mViewModel.getSelectVideoClipIndex() == -1) {
            LogUtils.e("mSelectClipIndex==-1");
            return null;
        }
        long lastDuration = thumbnailSequenceDesc.outPoint - thumbnailSequenceDesc.inPoint;
        // dx is clamped so trimIn stays at or above zero and the clip keeps at least 200,000 µs.
        dx = checkLeftHandDx(dx, fileInfoDuration, thumbnailSequenceDesc, clipBean);
        if (inMiddle) {
            // Mirror of the right handle: the start padding grows by the dx the clip loses on the
            // left. This uses the clamped dx.
            binding.mainMultiThumbnailSequenceView.setStartPadding(binding.mainMultiThumbnailSequenceView.getStartPadding() + dx);
        }
        // true marks a left-side update. Both branches below end up setting the span's left limit.
        boolean isImageType = Objects.equals(clipBean.getType(), "image");
        binding.mainMultiThumbnailSequenceView.updateNewThumbnailArray(clipBean, PixelPerMicrosecondUtil.lengthToDuration(dx), mViewModel.getSelectVideoClipIndex(), true, isImageType);
        if (isImageType) {
            trimOutPointForClipOnThumbnailSequenceView(clipBean, thumbnailSequenceDesc, fileInfoDuration, true);
        } else {
            trimInPointForClipOnThumbnailSequenceView(clipBean, thumbnailSequenceDesc, fileInfoDuration);
        }

        ThumbnailSequenceDescBean newThumbnailSequenceDesc = binding.mainMultiThumbnailSequenceView.getThumbnailSequenceDescArray().get(clipBean.getClipIndexInTrack());
        // Compares the clip's length before and after this step to find how far the strip must
        // scroll to keep the playhead steady.
        long currentDuration = newThumbnailSequenceDesc.outPoint - newThumbnailSequenceDesc.inPoint;
        int scrollDx = computeScrollDx(currentDuration, lastDuration);
        // The scroll step is added to the strip's running total for the current trim.
        binding.mainMultiThumbnailSequenceView.setTotalScrollDxWhenTriming(binding.mainMultiThumbnailSequenceView.mTotalScrollDxWhenTriming + scrollDx);

        //片段宽度变化时同步滚动主轨道
        if (!isLeftBorder && !inMiddle && (scrollDx < 0 || scrollDx > 0 && binding.timelineSpanLayout.getSelectSpanView().getRightHandX() != ScreenUtils.getScreenWidth()) && !binding.timelineSpanLayout.getSelectSpanView().isOnMiddleState()) {

            // The strip follows the trim only when the span is not at the left border and not in
            // its middle state, and the clip grew or shrank without the right handle sitting at
            // the screen edge. Example: scrollX 400 and a 30 px shrink give scrollTo(370).
            int newPadding = binding.mainMultiThumbnailSequenceView.getScrollX() - scrollDx;
            if (newPadding < 0) {
                newPadding = 0;
            }
            binding.mainMultiThumbnailSequenceView.scrollTo(newPadding, 0);
            // Once the strip hits the start, the preview seeks to the clip's new trimIn.
            if (newPadding == 0) {
                mViewModel.seekMainClipOp(newThumbnailSequenceDesc.trimIn);
            }
        }
        return newThumbnailSequenceDesc;
    }

    //时长变化对应的反向滚动距离，时长最小按300000计
    private int computeScrollDx(long currentDuration, long lastDuration) {
        // Both lengths are raised to at least 300,000 µs before subtracting, so changes below that
        // length cause no scroll. Example: 250,000 to 200,000 µs gives 0. Growth gives a negative
        // result, shrinking a positive one.
        return -PixelPerMicrosecondUtil.durationToLength((currentDuration < 300000 ? 300000 : currentDuration) - (lastDuration < 300000 ? 300000 : lastDuration));
    }

    private void trimInPointForClipOnThumbnailSequenceView(BaseClipUIBean baseClipUIBean, ThumbnailSequenceDescBean sequenceDesc, long fileInfoDuration) {
        // Left limit for video clips; images reach the same call through
        // trimOutPointForClipOnThumbnailSequenceView with true.
        binding.timelineSpanLayout.setMaxLeftValue(baseClipUIBean, sequenceDesc, fileInfoDuration);
    }

    private void trimOutPointForClipOnThumbnailSequenceView(BaseClipUIBean baseClipUIBean, ThumbnailSequenceDescBean sequenceDesc, long fileInfoDuration, boolean isImageClip) {
        if (isImageClip) {
            // Image clips get a left limit here even though they are trimmed through the trimOut
            // helper.
            binding.timelineSpanLayout.setMaxLeftValue(baseClipUIBean, sequenceDesc, fileInfoDuration);
        } else {
            binding.timelineSpanLayout.setMaxRightValue(baseClipUIBean, sequenceDesc, fileInfoDuration);
        }
    }

    /**
     * 左手修整片段时的dx校验
     * dx 偏移量
     */
    private int checkLeftHandDx(int dx, long fileInfoDuration, ThumbnailSequenceDescBean currentClipDesc, BaseVideoClipUIBean clipBean) {
        //图片片段按右手规则校验
        if (Objects.equals(clipBean.getType(), "image")) {
            // Image clips use the right-hand rules in full, including the 200,000 µs minimum
            // length and no file-length cap.
            return checkRightHandDx(dx, fileInfoDuration, currentClipDesc, clipBean);
        }


        // Pixel dx becomes microseconds. The trimIn check below multiplies by clip speed because
        // trim values are in source time.
        long lens = PixelPerMicrosecondUtil.lengthToDuration(dx);
        // 如果接下来trimIn小于0,lens=0-leftTrimVal
        if ((long) (currentClipDesc.trimIn + lens * clipBean.getSpeed()) < 0) {
            // Example: trimIn 400,000, speed 2, lens -300,000 gives 400,000 - 600,000 < 0, so the
            // dx for -200,000 µs is returned and trimIn lands at 0. This check runs first.
            return PixelPerMicrosecondUtil.durationToLength((long) ((0 - currentClipDesc.trimIn) / clipBean.getSpeed()));
        }
        //如果接下来outPoint - inPoint <200000，offset=outPoint - inPoint - 200000
        if ((currentClipDesc.outPoint - (currentClipDesc.inPoint + lens)) < 200000) {
            // Example: in 0, out 500,000, lens 400,000 would leave 100,000, so the dx for 300,000
            // µs is returned, leaving exactly 200,000.
            long offset = (currentClipDesc.outPoint - currentClipDesc.inPoint) - 200000;
            return PixelPerMicrosecondUtil.durationToLength(offset);
        }
        return dx;
    }

    /**
     * 右手修整片段时的dx校验
     * dx 偏移量
     */
    private int checkRightHandDx(int dx, long fileInfoDuration, ThumbnailSequenceDescBean currentClipDesc, BaseVideoClipUIBean clipBean) {
        // Pixel dx becomes microseconds. The minimum-length rule runs before the file-length rule,
        // so it wins when both would apply.
        long lens = PixelPerMicrosecondUtil.lengthToDuration(dx);
        // 如果接下来outPoint - inPoint <200000
        if ((currentClipDesc.outPoint + lens) - currentClipDesc.inPoint < 200000) {
            // Example: length 500,000 and lens -400,000 would leave 100,000, so the dx for
            // -300,000 µs is returned.
            long offset = 200000 - (currentClipDesc.outPoint - currentClipDesc.inPoint);
            return PixelPerMicrosecondUtil.durationToLength(offset);
        }
        //图片片段不受文件时长限制
        if (Objects.equals(clipBean.getType(), "image")) {
            // Images may be stretched past any file length, so only the minimum-length rule
            // applies to them.
            return dx;
        }
        // 如果接下来trimOut大于文件时长
        if ((long) (currentClipDesc.trimOut + lens * clipBean.getSpeed()) > fileInfoDuration) {
            // Example: file 5,000,000, trimOut 4,800,000, speed 1, lens 500,000 gives the dx for
            // 200,000 µs. With speed 2 it would be 100,000 µs.
            long offset = (long) ((fileInfoDuration - currentClipDesc.trimOut) / clipBean.getSpeed());
            return PixelPerMicrosecondUtil.durationToLength(offset);
        }
        return dx;
    }

    public void setVideoData() {
        // Asks the ViewModel to reload main clip data with no move (false, 0, 0). The views
        // themselves are rebuilt by the observers when the ViewModel publishes.
        mViewModel.setUpdateMainClipDataOp(false, 0, 0);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //此方法在intercept之后
        if (binding.rvDragList.isShowing()) {
            // While the reorder list is showing, no tap handling happens here.
            return false;
        }
        // getAction() is compared without masking, so ACTION_POINTER_DOWN/UP events match none of
        // the branches.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture resets the reference point and the moved distance.
            onTouchDownX = ev.getX();
            totalMoveXOnTouch = 0;
        } else if (action == MotionEvent.ACTION_MOVE) {
            //记录点击事件移动距离，超过10pix即认为开始滑动
            totalMoveXOnTouch += Math.abs(ev.getX() - onTouchDownX);
        } else if (action == MotionEvent.ACTION_UP) {
            //如果点击时有移动，立即return
            if (totalMoveXOnTouch > 10) {
                // More than 10 px of total movement counts as a scroll, not a tap.
                LogUtils.e("onTouchEvent: 移动返回");
                return false;
            }

            Log.i(TAG, "onTouchEvent: hasPipBitmapList");
            // When the material line holds pip bitmaps, a tap is hit-tested against them and
            // consumed, so the unselect click listener does not fire.
            if (binding.materialLineView.hasPipBitmapList()) {
                // Maps the tap into line-view content space: add the strip's horizontal scroll and
                // remove the timeline's top offset dimension.
                int realX = (int) ev.getX();
                int realY = (int) ev.getY();
                realX += binding.mainMultiThumbnailSequenceView.getScrollX();
                realY -= mContext.getResources().getDimensionPixelOffset(R.dimen.my_editor_timeline_residue_top);
                BaseClipUIBean baseUIClip = binding.materialLineView.clickPip(realX, realY);
                // The pip track is shown on any tap in this branch. A clip is selected, with
                // false, only if the hit test found one.
                mViewModel.showPipTrackOp();
                if (baseUIClip != null) {
                    mViewModel.selectChildClipOp(baseUIClip, false);
                }

                return true;
            }
        }
        // Short taps that reach here go through the normal RelativeLayout handling, which fires
        // the click listener set in initListener.
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //始终不拦截事件，只在抬起时处理点击选中
        boolean handle = false;
        // Down time is stamped on the strip for every gesture and cleared on every up.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            binding.mainMultiThumbnailSequenceView.setClickDownTime(System.currentTimeMillis());
        } else if (action == MotionEvent.ACTION_UP) {
            binding.mainMultiThumbnailSequenceView.resetClickDownTime();
            // Lifting the finger with the reorder list open ends the drag. All the views hidden
            // for it are restored and strip scrolling is enabled again, the same steps as
            // ThumbnailSequenceViewOnTouchUp.
            if (binding.rvDragList.isShowing()) {
                binding.rvDragList.hide();
                binding.timelineSpanLayout.setVisibility(VISIBLE);
                binding.mainMultiThumbnailSequenceView.setVisibility(VISIBLE);
                binding.rvEditorModifyView.setVisibility(VISIBLE);
                binding.mainMultiThumbnailSequenceView.removeLongRunnable();
                binding.mainMultiThumbnailSequenceView.setScrollEnabled(true);
                binding.rlCloseVoiceRoot.setVisibility(VISIBLE);
                binding.rlSetCoverRoot.setVisibility(VISIBLE);
            } else {
                //在添加按钮上松开时不处理
                int[] addClipLocation = new int[2];
                // Hit test in window coordinates with strict bounds, so a release on the button's
                // exact edge is not counted as on the button.
                binding.ivAddClip.getLocationInWindow(addClipLocation);
                if (binding.ivAddClip != null && ev.getRawX() > addClipLocation[0] && addClipLocation[0] + binding.ivAddClip.getWidth() > ev.getRawX() && ev.getRawY() > addClipLocation[1] && addClipLocation[1] + binding.ivAddClip.getHeight() > ev.getRawY()) {
                    LogUtils.d("按在添加按钮上！");
                    handle = false;
                } else if (mEditorTimelineTransitionAdapter != null && mEditorTimelineTransitionAdapter.isDownOnTrans()) {
                    //在转场上松开时不处理
                    Log.e(TAG, "按在转场上 ");
                    handle = false;
                } else {
                    // 只处理主轨道高度范围内的点击
                    int[] containerLocation = new int[2];
                    // Only releases between the span container's top and that top plus the strip
                    // height count as taps on the main track.
                    binding.timelineSpanLayout.getContainer().getLocationInWindow(containerLocation);
                    if (ev.getRawY() >= containerLocation[1] && containerLocation[1] + binding.mainMultiThumbnailSequenceView.getHeight() >= ev.getRawY()) {
                        // The first release after a pinch only clears the scaling state, so ending
                        // a zoom does not select a clip.
                        if (binding.mainMultiThumbnailSequenceView.isScaling()) {
                            handle = false;
                            binding.mainMultiThumbnailSequenceView.setScaling(false);
                        } else {
                            // Uses the raw X relative to the container's left edge to work out the
                            // tapped time, then asks the ViewModel to select the clip at that
                            // time.
                            mViewModel.setClipTimeStamp(ev.getRawX(), containerLocation[0]);
                            mViewModel.setMainClipSelectRequestByClickTimeStampOp();
                        }

                    }
                }
            }
        }
        // handle is only ever assigned false, so the event is never intercepted and children still
        // receive it.
        return handle;
    }

    /**
     * 长按主轨道时显示拖曳列表
     */
    private void ThumbnailSequenceViewOnLongClick() {
        // A long press during a pinch is ignored, so zooming cannot open the reorder list.
        if (binding.mainMultiThumbnailSequenceView.isScaling()) {
            return;
        }
        mViewModel.setShowDragVideoClipViewOp();
    }

    /**
     * 抬手时隐藏拖曳列表并恢复主轨道
     */
    private void ThumbnailSequenceViewOnTouchUp() {
        // Restores the same set of views as onInterceptTouchEvent's release branch, for releases
        // reported by the strip itself.
        if (binding.rvDragList.isShowing()) {
            binding.rvDragList.hide();
            binding.timelineSpanLayout.setVisibility(VISIBLE);
            binding.mainMultiThumbnailSequenceView.setVisibility(VISIBLE);
            binding.mainMultiThumbnailSequenceView.removeLongRunnable();
            binding.mainMultiThumbnailSequenceView.setScrollEnabled(true);
            binding.rvEditorModifyView.setVisibility(VISIBLE);
            binding.rlCloseVoiceRoot.setVisibility(VISIBLE);
            binding.rlSetCoverRoot.setVisibility(VISIBLE);
        }
    }

    private void ThumbnailSequenceViewOnTouchMove(MotionEvent event) {
        // While the reorder list is open, strip scrolling is turned off and finger movement drives
        // the list's drop position instead.
        if (binding.rvDragList.isShowing()) {
            binding.mainMultiThumbnailSequenceView.setScrollEnabled(false);
            binding.rvDragList.movePositionByClick(event.getRawX());
        }
    }

    private void ThumbnailSequenceViewOnTouchDown(MotionEvent event) {
        int[] containerLocation = new int[2];
        // The flag and pause are set before the scaling check, so a touch during a pinch still
        // marks the strip as the drag owner.
        mSeekFlag = FLAG_DRAG_MAIN_TRACK_VIEW;
        mViewModel.setVideoPauseOp(true);
        if (binding.mainMultiThumbnailSequenceView.isScaling()) {
            return;
        }
        Log.i(TAG, "onTouchDown: view");
        binding.timelineSpanLayout.getContainer().getLocationInWindow(containerLocation);
        // Records the pressed time and the raw X for the reorder list, in case a long press
        // follows.
        mViewModel.setClipTimeStamp(event.getRawX(), containerLocation[0]);
        binding.rvDragList.setClickDownRawPosition(event.getRawX());
    }

    /**
     * Zoom changes are ignored while reordering. Otherwise every scale-dependent view is rebuilt
     * from PixelPerMicrosecondUtil's current value, and positions and widths are recomputed for
     * the new pixels-per-microsecond.
     */
    @Override
    public void onPixelPerMicrosecondChange(double pixelPerMicrosecond, float scale) {
        if (binding.rvDragList.isShowing()) {
            return;
        }

        // Reads the scale back from the util instead of using the callback arguments.
        binding.mainMultiThumbnailSequenceView.setPixelPerMicrosecond(PixelPerMicrosecondUtil.getPixelPerMicrosecond());
        binding.rvEditMarkLine.setUnitDistance(mViewModel.getTimelineDuration());
        // The ruler's scroll is reset to match the strip, which returns to 0 at the end of this
        // method.
        binding.rvEditMarkLine.resetScroll();
        initModifyRecyclerView();
        mViewModel.getAllMainClipPositionRq();
        initTimeLineSpanLayout();
        if (mEditorTimelineTransitionAdapter != null) {
            mEditorTimelineTransitionAdapter.refreshTransition(mViewModel.getClipPosition());
        }
        if (mViewModel.getSelectVideoClipIndex() >= 0) {
            // A selected main clip gets its span redrawn at the new pixel position.
            binding.timelineSpanLayout.refreshSelectSpanView(mViewModel.getClipPositionByIndex(mViewModel.getSelectVideoClipIndex()));
        }

        binding.timeLineChildTrackLayout.initWidth(mViewModel.getTimelineDuration());
        // Child track data is reset only if a track is currently shown.
        if (binding.timeLineChildTrackLayout.isShowingTrack()) {
            binding.timeLineChildTrackLayout.resetData();
        }
        //关闭原声按钮居中设置
        initVoiceClose();
        //封面设置
        initCoverButton();

        if (FunctionControlConstants.SHOW_MATERIAL_LINE_VIEW) {
            initMaterialLineView();
        }

        // The strip goes back to the start. onScaleEnd then scrolls it to the playhead saved in
        // onScaleBegin.
        binding.mainMultiThumbnailSequenceView.scrollTo(0, 0);

    }

    /**
     * At pinch start the current playhead time is saved and the strip is marked as scaling, which
     * blocks long presses and the next release's tap.
     */
    @Override
    public void onScaleBegin() {
        if (binding.rvDragList.isShowing()) {
            return;
        }
        // Saved in microseconds so it can be converted again at the new scale.
        originTimeStamp = mViewModel.getTimelineCurrentPositionRq();
        binding.mainMultiThumbnailSequenceView.setScaling(true);
    }

    /**
     * At pinch end the saved time is converted at the new scale and the strip scrolls there. The
     * normal flag keeps that scroll from being reported back to the ViewModel.
     */
    @Override
    public void onScaleEnd() {
        if (binding.rvDragList.isShowing()) {
            return;
        }

        mSeekFlag = FLAG_NORMAL_SEEK;
        int newDx = PixelPerMicrosecondUtil.durationToLength(originTimeStamp);
        binding.mainMultiThumbnailSequenceView.scrollTo(newDx, 0);
    }


    /**
     * 外部调用方法
     */
    public void handleOp(Op op) {
        // Passes op to the ViewModel unchanged.
        mViewModel.handleOp(op);
    }

    public void handleSv(Sv sv) {
        // Passes sv to the ViewModel unchanged.
        mViewModel.handleSv(sv);
    }

    // 设置监听
    public void setCallback(IMediaLayoutCallback callback) {
        // The callback is stored in the ViewModel, not in this view.
        mViewModel.setRequestCallback(callback);
    }

    /**
     * 子轨道选中状态
     */
    private void setSelectChildClipLiveData() {
        // Triple of (showTrack, selectClip, clip). Hiding the track clears it. Showing it with no
        // selection unselects. A selection with a null clip changes nothing.
        mViewModel.selectChildClipLiveData.observe((LifecycleOwner) getContext(), triple -> {
            boolean isShowTrack = triple.getFirst();
            boolean isSelectClip = triple.getSecond();
            BaseClipUIBean uiClip = triple.getThird();
            if (!isShowTrack) {
                binding.timeLineChildTrackLayout.clear();
                return;
            }
            if (!isSelectClip) {
                binding.timeLineChildTrackLayout.unSelectClip();
                return;
            }
            if (uiClip != null) {
                binding.timeLineChildTrackLayout.setSelect(uiClip);
            }
        });
    }

    /**
     * 展示子轨道
     */
    private void setShowChildTrackViewLiveData() {
        // The type is stored even when the inner pair is null, so a later main clip selection uses
        // it for overlay data while the track content stays as it was.
        mViewModel.showChildTrackLive.observe((LifecycleOwner) getContext(), new Observer<Pair<String, Pair<HashMap<Integer, List<BaseClipUIBean>>, Long>>>() {
            @Override
            public void onChanged(Pair<String, Pair<HashMap<Integer, List<BaseClipUIBean>>, Long>> newPair) {
                mCurType = newPair.first;
                Pair<HashMap<Integer, List<BaseClipUIBean>>, Long> pair = newPair.second;
                if (pair != null) {
                    HashMap<Integer, List<BaseClipUIBean>> hashMap = pair.first;
                    mCurTimelineDur = pair.second;
                    binding.timeLineChildTrackLayout.setData(mCurType, hashMap, mCurTimelineDur);
                }
            }
        });
    }

    //显示音频剪辑功能
    private void setShowAudioClikLiveData() {
        // Showing the audio track adds wave views only if the ViewModel reports at least one audio
        // clip, and tells the layout whether audio content exists.
        mViewModel.showAudioClickLiveData.observe((LifecycleOwner) getContext(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                Log.i(TAG, "setShowAudioClikLiveData:isShow： " + isShow);
                if (isShow) {
                    binding.timeLineChildTrackLayout.showAudioClick();
                    int audioSize = mViewModel.getAudioSizeRq();
                    if (audioSize > 0) {
                        //给音乐片段控件生成音频波纹
                        binding.timeLineChildTrackLayout.generateAudioWaveView(mViewModel.getAudioInfo());
                        binding.timeLineChildTrackLayout.setAudioContent(true);
                    } else {
                        binding.timeLineChildTrackLayout.setAudioContent(false);
                    }

                } else {
                    binding.timeLineChildTrackLayout.hideAudioClick();
                }
            }
        });
    }

    private void setChangeChildAudioCLipLiveData() {
        mViewModel.changeChildAudioClipLiveData.observe((LifecycleOwner) getContext(), new Observer<Pair<Long, BaseClipUIBean>>() {
            @Override
            public void onChanged(Pair<Long, BaseClipUIBean> pair) {
                // A non-null pair scrolls the child track to the given time and refreshes the
                // selected audio clip. A null pair only clears the layout's view animation.
                if (pair != null) {
                    long newX = pair.first;
                    BaseClipUIBean baseClipUIBean = pair.second;
                    int length = PixelPerMicrosecondUtil.durationToLength(newX);
                    // Setting the child-drag flag makes the strip follow the child track's scroll
                    // through its scrollX listener and stops the strip from pushing back. It stays
                    // set until a later touch, hand release or scale end changes it.
                    mSeekFlag = FLAG_DRAG_CHILD_TRACK_VIEW;
                    binding.timeLineChildTrackLayout.smoothScrollView(length);
                    binding.timeLineChildTrackLayout.refreshAudioSelectView(baseClipUIBean);
                } else {
                    binding.timeLineChildTrackLayout.clearAnimation();
                }
            }
        });
    }

    // 素材线显示
    private void setShowMaterialLiveViewClipLiveData() {
        mViewModel.showLineViewCLipLiveData.observe((LifecycleOwner) getContext(), new Observer<Pair<Boolean, String>>() {
            @Override
            public void onChanged(Pair<Boolean, String> pair) {
                // The type must be non-null, since a switch on a null String throws
                // NullPointerException. Caption-like types pass isFilter with (true, false), video
                // passes isFilter with (false, true), the listed effect and audio types pass
                // (false, true, true), and anything else passes all true.
                boolean isFilter = pair.first;
                String type = pair.second;

                switch (type) {
                    case "caption":
                    case "sticker":
                    case "compound_caption":
                        binding.materialLineView.refresh(isFilter, true, false);
                        break;
                    case "video":
                        binding.materialLineView.refresh(isFilter, false, true);
                        break;
                    case "audio":
                    case "timelineVideoFx":
                    case "filter":
                    case "adjust":
                        binding.materialLineView.refresh(false, true, true);
                        break;
                    default:
                        binding.materialLineView.refresh(true, true, true);
                }
            }
        });
    }

}
