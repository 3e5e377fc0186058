/*
 * Lets the user pick a track from one of two MusicFragment tabs, preview it through the shared
 * AudioPlayer instance, trim it with a CutMusicView, and return it to the caller. Tab callbacks
 * reach mListener, which stores the chosen AudioMusicInfo and sets isPlaying. dealMusicPlay then
 * shows or hides the selected-track panel and starts or stops playback. Cut-view releases write
 * trim in and out back into that same AudioMusicInfo. The player's position callback drives the
 * cut view's indicator and the time label, so mMusicInfo is the state every listener shares.
 */
package com.pelnedex.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelnedex.business.audio.AudioPlayer;
import com.pelnedex.business.bean.function.AudioMusicInfo;
import com.pelnedex.business.view.CutMusicView;
import com.sdk.business.R;
import com.sdk.common.Base2Activity;
import com.sdk.common.adapter.CommonFragmentAdapter;
import com.sdk.common.ui.SlidingTabLayout;
import com.sdk.meishesdk.utils.FormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectMusicActivity extends Base2Activity implements MusicFragment.EventListener {
    private List<Fragment> mFragmentList;
    private RelativeLayout mRlSelectedMusic;
    private TextView mTvSelectedMusicName;
    private TextView mTvAuthor;
    private TextView mTvMusicTime;
    private CutMusicView mCutMusicView;
    private Button mBtUseMusic;
    private ImageView mIvBack;
    /**
     * Track currently selected in either tab, or null; it also carries the trim points returned to
     * the caller.
     */
    private AudioMusicInfo mMusicInfo;
    /**
     * Set only by the tab callbacks: true after a selection, false after an unselection; onResume
     * and onStop use it to restart or stop the preview.
     */
    private boolean isPlaying;

    @Override
    protected void onResume() {
        super.onResume();
        if (mMusicInfo != null && isPlaying) {
            AudioPlayer.getInstance().startPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mMusicInfo != null && isPlaying) {
            AudioPlayer.getInstance().stopPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared before the shared player is destroyed, so its position callbacks
        // no longer reach this activity's views.
        AudioPlayer.getInstance().setPlayListener(null);
        AudioPlayer.getInstance().destroyPlayer();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_select_music;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mListener is already non-null here because instance field initializers run during
        // construction, before this lifecycle callback.
        mFragmentList = new ArrayList<>(3);
        mFragmentList.add(MusicFragment.create(false, mListener));
        mFragmentList.add(MusicFragment.create(true, mListener));
    }

    @Override
    protected void initView() {
        SlidingTabLayout mTabLayout = findViewById(R.id.tab_layout);
        ViewPager mViewPager = findViewById(R.id.select_music_viewpager);
        mRlSelectedMusic = findViewById(R.id.rl_selected_music_parent);
        mTvSelectedMusicName = findViewById(R.id.tv_music_name);
        mTvAuthor = findViewById(R.id.tv_music_author);
        mTvMusicTime = findViewById(R.id.tv_music_time);
        mCutMusicView = findViewById(R.id.select_music_cut_view);
        mBtUseMusic = findViewById(R.id.bt_use_music);
        mIvBack = findViewById(R.id.iv_back);
        mViewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), mFragmentList));
        // Titles come from a string array and are matched to the pages by position, so the array
        // must list them in the same order as mFragmentList.
        mTabLayout.setViewPager(mViewPager, Arrays.asList(getResources().getStringArray(R.array.music_fragment_title)));
        initListener();
    }

    private void initListener() {
        mBtUseMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // With no selection the result is still RESULT_OK, but it carries no bundle.data
                // extra, so the caller must check for it.
                if (mMusicInfo != null) {
                    intent.putExtra("bundle.data", mMusicInfo);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mCutMusicView.setOnSeekBarChangedListener(new CutMusicView.OnSeekBarChanged() {
            @Override
            public void onLeftValueChange(long leftValue) {
                if (mMusicInfo != null) {
                    // While the left handle is dragged, the label shows the dragged value over the
                    // stored trim out; the stored trims change only on release, in onUpTouched.
                    String duration = FormatUtils.microsecond2Time(leftValue) + "/" + FormatUtils.microsecond2Time(mMusicInfo.getTrimOut());
                    mTvMusicTime.setText(duration);
                }
            }

            @Override
            public void onRightValueChange(long rightValue) {
                if (mMusicInfo != null) {
                    String duration = FormatUtils.microsecond2Time(mMusicInfo.getTrimIn()) + "/" + FormatUtils.microsecond2Time(rightValue);
                    mTvMusicTime.setText(duration);
                }
            }

            @Override
            public void onCenterTouched(long in, long out) {

            }

            @Override
            public void onUpTouched(boolean isTouchLeft, long in, long out) {
                if (mMusicInfo == null) {
                    return;
                }
                // Trims are committed on release. Only a left-handle release moves the indicator
                // and, if playing, seeks the player to the new in point; a right release just
                // updates the stored out point.
                mMusicInfo.setTrimIn(in);
                mMusicInfo.setTrimOut(out);
                if (isTouchLeft) {
                    if (isPlaying){
                        AudioPlayer.getInstance().seekPosition(in);
                    }
                    mCutMusicView.setIndicator(in);
                }
            }
        });
        AudioPlayer.getInstance().setPlayListener(new AudioPlayer.OnPlayListener() {
            @Override
            public void onMusicPlay() {

            }

            @Override
            public void onGetCurrentPos(int currentPos) {
                // Position updates are ignored once the track is unselected, because mMusicInfo is
                // then null.
                if (mMusicInfo != null) {
                    mCutMusicView.setIndicator(currentPos);
                    mTvMusicTime.setText(String.format("%s/%s",
                            FormatUtils.microsecond2Time(currentPos),
                            FormatUtils.microsecond2Time(mMusicInfo.getTrimOut())));
                }
            }

            @Override
            public void onMusicStop() {

            }
        });
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // A tab restored by the framework after a re-creation finds its listener through the activity.
    @Override
    public void onMusicSelected(AudioMusicInfo musicInfo, boolean isMine) {
        mListener.onMusicSelected(musicInfo, isMine);
    }

    @Override
    public void onMusicUnselected(boolean isMine) {
        mListener.onMusicUnselected(isMine);
    }

    private MusicFragment.EventListener mListener = new MusicFragment.EventListener() {
        @Override
        public void onMusicSelected(AudioMusicInfo musicInfo, boolean isMine) {
            mMusicInfo = musicInfo;
            isPlaying = true;
            dealMusicPlay();
        }

        @Override
        public void onMusicUnselected(boolean isMine) {
            // dealMusicPlay must run before mMusicInfo is cleared: it returns early on null, so
            // reversing the order would leave the panel visible and the player running.
            isPlaying = false;
            dealMusicPlay();
            mMusicInfo = null;
        }
    };

    public void dealMusicPlay() {
        if (mMusicInfo == null) {
            return;
        }
        if (isPlaying) {
            if (mRlSelectedMusic.getVisibility() != View.VISIBLE) {
                mRlSelectedMusic.setVisibility(View.VISIBLE);
            }
            mTvSelectedMusicName.setText(mMusicInfo.getTitle());
            mTvAuthor.setText(mMusicInfo.getArtist());
            // The cut view is reset to the whole track on every selection, with a minimum span of
            // 1000000 in the units getDuration uses, and the center of the range cannot be
            // dragged.
            mCutMusicView.setMinDuration(1000000);
            mCutMusicView.setCanTouchCenterMove(false);
            mCutMusicView.setMaxDuration(mMusicInfo.getDuration());
            mCutMusicView.setInPoint(0);
            mCutMusicView.setOutPoint(mMusicInfo.getDuration());
            // The width is read 100 ms later because the panel may have only just been made
            // VISIBLE above and not yet laid out, which would leave getWidth at 0.
            mCutMusicView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCutMusicView.setCutLayoutWidth(mCutMusicView.getWidth());
                    mCutMusicView.reLayout();
                }
            }, 100);
            // Any earlier trim on this track object is discarded: trim in and out are reset to 0
            // and the full duration before the player is given the track.
            mMusicInfo.setTrimIn(0);
            mMusicInfo.setTrimOut(mMusicInfo.getDuration());
            AudioPlayer.getInstance().setCurrentMusic(mMusicInfo, true);
            AudioPlayer.getInstance().startPlay();
        }else{
            // Unselecting hides the panel and stops the player; the trims already written to
            // mMusicInfo stay on that object.
            if (mRlSelectedMusic.getVisibility() == View.VISIBLE){
                mRlSelectedMusic.setVisibility(View.GONE);
            }
            AudioPlayer.getInstance().stopPlay();
        }
    }

}
