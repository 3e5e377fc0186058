package com.galrarel.meishe.music;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.galrarel.meishe.base.utils.FormatUtils;
import com.galrarel.meishe.base.utils.ThreadUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sdk.business.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply onDeleteMusic and onDownLoadCompelete; release frees the player, so it belongs
 * in the owner's teardown.
 */
public abstract class MusicHelperFx implements View.OnClickListener {
    /**
     * Bundle key under which addFragments hands each fragment its MusicType.
     */
    public static final String MUSIC_TYPE = "music_type";
    /**
     * What code for a finished download; the handler treats any message that is neither
     * AddFragment nor HotMusic as one.
     */
    public static final int toDo = 8;
    public static final int Delete = 16;
    /**
     * On this what code the handler builds the tabs from listMusicType through addFragments.
     */
    public static final int AddFragment = 32;
    /**
     * On this what code the handler re-applies the stored mHotMusic through setHotMusic.
     */
    public static final int HotMusic = 64;
    private BottomSheetDialog dialog;
    private final AppCompatActivity mActivity;
    /**
     * One player shared by list previews, hot-music previews and the floating bar; playMusic
     * resets it before each track, so only one track sounds at a time.
     */
    private final MediaPlayer player = new MediaPlayer();
    private final List<MusicFragmentFx> listFragments = new ArrayList<>();
    private final List<MusicType> listMusicType = new ArrayList<>();

    private MusicFragmentFx.OnItemClickLister onItemClickLister;
    /**
     * Track chosen for use, shown in the floating bar and drawn by updateUIUse.
     */
    private MusicBean.Music current_music_use;
    /**
     * Track loaded or loading in the player; beforePlayMusicDo compares against it to tell a
     * play/pause toggle from a switch to another track.
     */
    private MusicBean.Music current_music_play;
    /**
     * Branch the next download belongs to; downloadMusic copies it when the download starts.
     */
    private boolean mCurrentTagIsUse;
    private final View fl_use;
    private final View fl_hot;
    private MusicBean.Music mHotMusic;

    /**
     * 被外界类重写 其中不要处理UI 只需要删除业务上对应的字段  UI相关的都在这里实现
     */
    public abstract void onDeleteMusic(MusicBean.Music item);

    /**
     * Called on the main thread after the sheet has been dismissed, with the item's save_name
     * already set by the download.
     */
    public abstract void onDownLoadCompelete(MusicBean.Music music);

    public void getMusicType() {

    }

    /**
     * Empty by default; initLister calls it once, after the handler has been created.
     */
    public void getHotMusic() {

    }

    public MusicHelperFx(AppCompatActivity activity) {
        mActivity = activity;
        dialog = new BottomSheetDialog(activity, R.style.cut_BottomSheetDialog);
        // Dragging is turned off, so the sheet closes only through dismiss calls or the dialog's
        // own cancel handling.
        dialog.getBehavior().setDraggable(false);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_music_bgm_fx, null);
        fl_use = view.findViewById(R.id.fl_use);
        fl_hot = view.findViewById(R.id.fl_hot);
        dialog.setContentView(view);
        initLister(view);
    }


    /**
     * 设置监听器
     */
    private void initLister(View view) {

        fl_use.setOnClickListener(this);
        view.findViewById(R.id.btn_use).setOnClickListener(this);
        View iv_delete = view.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(this);
        // Closing the sheet by any route stops playback and returns every tracked item to idle, so
        // no list row or bar keeps showing a playing or loading state.
        dialog.setOnDismissListener(dialog -> {
            player.stop();
            if (current_music_use != null) {
                current_music_use.state = 0;
                updateUI(current_music_use);
            }
            if (current_music_play != null) {
                current_music_play.state = 0;
                updateUI(current_music_play);
            }
            if (mHotMusic != null) {
                mHotMusic.state = 0;
                updateUI(mHotMusic);
            }

        });


        // Shared by every tab fragment: a use tap downloads straight into the use branch, while a
        // preview tap goes through beforePlayMusicDo for toggle or switch handling.
        onItemClickLister = (item, isUse) -> {
            mCurrentTagIsUse = isUse;
            if (isUse) {
                current_music_use = item;
                downloadMusic(item);
            } else {
                //说明选择的是非使用的
                beforePlayMusicDo(item);
            }
        };
        handler = new Handler(mActivity.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == AddFragment) {
                    addFragments();
                    return;
                }
                if (msg.what == HotMusic) {
                    setHotMusic(mHotMusic);
                    return;
                }

                // The flag is captured when the download starts and travels with the message, so
                // each finished download keeps the branch it was started for.
                boolean isUse = msg.arg1 == 1;
                MusicBean.Music item = isUse ? current_music_use : current_music_play;
                // A result for an item the user has already replaced is dropped. Example: preview
                // A, then B; A's message arrives with obj A while current_music_play is B, so only
                // B's later message plays.
                if (item != null && msg.obj != item) {
                    return;
                }

                //合法性判断  并且具有悬浮view ui
                if (item == null || TextUtils.isEmpty(item.save_name)) {
                    // A null item or an empty save_name means the download gave nothing back; the
                    // item returns to idle so its row stops showing loading.
                    Toast.makeText(mActivity, "获取音乐失败", Toast.LENGTH_LONG).show();
                    if (item != null) {
                        item.state = 0;
                        updateUI(item);
                    }
                    return;
                }
                // For use, the dismiss runs the dismiss listener, which stops the player and
                // resets states, before the subclass is told of the finished download.
                if (isUse) {
                    fl_use.setVisibility(View.VISIBLE);
                    TextView tv_title = (TextView) fl_use.findViewById(R.id.tv_title);
                    TextView tv_name_and_time = (TextView) fl_use.findViewById(R.id.tv_name_and_time);
                    tv_title.setText(item.music_name);
                    tv_name_and_time.setText(FormatUtils.sec2Time(item.time_length));
                    //删除dialog
                    dialog.dismiss();
                    onDownLoadCompelete(item);
                } else {
                    playMusic(item);
                }
            }
        };
        getHotMusic();
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Appends one fragment per type in order and numbers sort 0, 1, 2…, so while listFragments
     * starts empty, position i in both lists is the same type, which the tab titles and updateUI's
     * typeIndex lookup depend on.
     */
    private void addFragments() {
        List<MusicType> listMusicType = this.listMusicType;
        int i = 0;
        for (MusicType musicType : listMusicType) {
            musicType.sort = i++;
            MusicFragmentFx musicFragment = new MusicFragmentFx();
            musicFragment.setItemClickLister(onItemClickLister);
            Bundle bundle = new Bundle();
            bundle.putParcelable(MUSIC_TYPE, musicType);
            musicFragment.setArguments(bundle);
            listFragments.add(musicFragment);
        }
        // The views are looked up through the dialog because they live in the inflated sheet
        // layout.
        ViewPager2 viewPager2 = dialog.findViewById(R.id.viewPager);
        TabLayout tabLayout = dialog.findViewById(R.id.tabLayout);
        viewPager2.setAdapter(new MyFragmentStateAdapter(mActivity));
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) ->
                tab.setText(listMusicType.get(position).category_name)
        ).attach();
    }

    /**
     * Dismissing here runs the dismiss listener, so playback stops and the UI returns to idle when
     * the host pauses.
     */
    public void onPause() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Same track: toggles pause/play once it has downloaded. Other track: stops the player, marks
     * the new one loading (2), resets the old one and starts its download. Example: first tap on A
     * gives state 2, then 1 once prepared; the next tap pauses it to 0.
     */
    public void beforePlayMusicDo(MusicBean.Music music) {
        if (music.equals(current_music_play)) {
            // An empty save_name means this track's download has not finished yet, so a repeated
            // tap does nothing.
            if (TextUtils.isEmpty(music.save_name))
                return;
            if (player.isPlaying()) {
                player.pause();
                music.state = 0;
            } else {
                // playMusic resets the player, so resuming starts the track again from the
                // beginning.
                playMusic(music);
                music.state = 1;
            }
            updateUI(music);
        } else {
            //说明暂停之前的音乐 播放当前的
            player.stop();//先暂停播放
            //对应的专辑UI处于加载状态
            music.state = 2;
            updateUI(music);
            if (current_music_play != null) {
                current_music_play.state = 0;
                updateUI(current_music_play);
            }
            // Recorded before the download starts, so the handler's stale check accepts only this
            // track's result.
            current_music_play = music;
            downloadMusic(music);
        }
    }

    /**
     * Player, lists and dialog are not usable after this.
     */
    public void release() {
        player.stop();
        player.release();
        listMusicType.clear();
        listFragments.clear();
        if (dialog != null && dialog.isShowing()) {
            // The listener is removed first so dismissing does not call stop on the player that
            // was just released.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Bound to the main looper, so download results are handled on the UI thread.
     */
    private Handler handler;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_delete) {
            //如果fl_use不显示 则无所谓播放 只需要播放列表中的
            if (fl_use.getVisibility() == View.VISIBLE) {
                fl_use.setVisibility(View.GONE);
            }
            //先停止悬浮窗的音乐
            if (player.isPlaying()) {
                player.stop();
            }
            // Needs current_music_use to be set; only the floating bar is redrawn here before the
            // subclass clears its own record.
            current_music_use.state = 0;
            updateUIUse();
            onDeleteMusic(current_music_use);
        } else if (v.getId() == R.id.fl_use) {
            onFloatClick();
        }
    }

    /**
     * Taps on the floating bar play or stop the used track as a preview, so the list's playing row
     * goes idle first.
     */
    private void onFloatClick() {
        if (current_music_play != null) {
            current_music_play.state = 0;
            updateUI(current_music_play);
        }
        //如果是播放列表的item是 统一非使用状态
        mCurrentTagIsUse = false;
        // When the bar's track is already the player's track this is a toggle; otherwise the bar's
        // track is downloaded (or reused if cached) and played through the handler's preview
        // branch.
        if (current_music_play == current_music_use) {
            if (player.isPlaying()) {
                current_music_use.state = 0;
                player.stop();
            } else {
                //改变状态为播放
                current_music_use.state = 1;
                playMusic(current_music_use);
            }
        } else {
            player.stop();
            current_music_play = current_music_use;
            current_music_play.state = 1;
            downloadMusic(current_music_play);
        }
        updateUI(current_music_use);
    }

    /**
     * Runs on a single-thread pool, so downloads finish one at a time in the order they were
     * requested.
     */
    private void downloadMusic(MusicBean.Music bean) {
        final boolean isUse = mCurrentTagIsUse;
        // save_name is written on the worker thread and read only after the message reaches the
        // main thread.
        ThreadUtils.getSinglePool().execute(() -> {
            bean.save_name = DownloadUtil.downLoadMusic(bean.id, bean.music_url);
            handler.sendMessage(handler.obtainMessage(toDo, isUse ? 1 : 0, 0, bean));
        });
    }

    private void playMusic(MusicBean.Music music) {
        try {
            // reset is needed before setDataSource, whatever state the player was left in.
            player.reset();
            player.setDataSource(music.save_name);
            player.setLooping(true);
            // prepareAsync keeps the UI thread free; the item turns to playing only once the
            // source is ready.
            player.setOnPreparedListener(mp -> {
                player.start();
                music.state = 1;
                updateUI(music);
            });
            // Returning true marks the error as handled, and the item goes back to idle.
            player.setOnErrorListener((mp, what, extra) -> {
                music.state = 0;
                updateUI(music);
                return true;
            });
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            music.state = 0;
            updateUI(music);
            Toast.makeText(mActivity, "获取音乐失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * item must not be null. video_play_view reads the mHotMusic field when tapped, while rl_play
     * and btn_use use the item given here.
     */
    public void setHotMusic(MusicBean.Music item) {
        this.mHotMusic = item;
        TextView tv_title = (TextView) fl_hot.findViewById(R.id.tv_title);
        TextView tv_name_and_time = (TextView) fl_hot.findViewById(R.id.tv_name_and_time);

        tv_title.setText(item.music_name);
        tv_name_and_time.setText(FormatUtils.sec2Time(item.time_length));

        fl_hot.findViewById(R.id.video_play_view).setOnClickListener(v -> {
            mCurrentTagIsUse = false;
            beforePlayMusicDo(mHotMusic);
        });
        fl_hot.findViewById(R.id.rl_play).setOnClickListener(v -> {
            mCurrentTagIsUse = false;
            beforePlayMusicDo(item);
        });
        // A use tap on the hot bar goes through the same download and handler path as a use tap in
        // a list.
        fl_hot.findViewById(R.id.btn_use).setOnClickListener(v -> {
            mCurrentTagIsUse = true;
            current_music_use = item;
            downloadMusic(item);
        });
    }

    /**
     * Marks the track for use and then treats it like a preview tap: a new track is downloaded
     * and, through the use branch, lands in the floating bar; the track already in the player is
     * only toggled.
     */
    public void setCurrentUseMusic(MusicBean.Music item) {
        mCurrentTagIsUse = true;
        current_music_use = item;
        beforePlayMusicDo(item);
    }

    /**
     * Maps state 0, 1 and 2 to the idle, playing and loading look of the hot bar; other values
     * leave it unchanged.
     */
    private void updateUIHot(MusicBean.Music item) {
        View iv_bg = fl_hot.findViewById(R.id.iv_bg);
        View pb = fl_hot.findViewById(R.id.pb);
        View btn_use = fl_hot.findViewById(R.id.btn_use);
        PlayMusicAnim iv_playing = (PlayMusicAnim) fl_hot.findViewById(R.id.iv_playing);

        //0 正常 1 播放中 2 加载中
        switch (item.state) {
            case 0:
                //专辑状态
                iv_bg.setVisibility(View.VISIBLE);
                //记载中
                pb.setVisibility(View.INVISIBLE);
                //使用按钮
                btn_use.setVisibility(View.VISIBLE);
                //播放动画
                iv_playing.stop();
                iv_playing.setVisibility(View.INVISIBLE);
                break;
            case 1:
                //专辑状态
                iv_bg.setVisibility(View.INVISIBLE);
                //记载中
                pb.setVisibility(View.INVISIBLE);
                //使用按钮
                btn_use.setVisibility(View.VISIBLE);
                //播放动画
                iv_playing.start();
                iv_playing.setVisibility(View.VISIBLE);
                break;
            case 2:
                //专辑状态
                iv_bg.setVisibility(View.INVISIBLE);
                //记载中
                pb.setVisibility(View.VISIBLE);
                //使用按钮
                btn_use.setVisibility(View.INVISIBLE);
                //播放动画
                iv_playing.stop();
                iv_playing.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    private void HotNormalUI() {
        View iv_bg = fl_hot.findViewById(R.id.iv_bg);
        View pb = fl_hot.findViewById(R.id.pb);
        View btn_use = fl_hot.findViewById(R.id.btn_use);
        PlayMusicAnim iv_playing = (PlayMusicAnim) fl_hot.findViewById(R.id.iv_playing);
        //专辑状态
        iv_bg.setVisibility(View.VISIBLE);
        //记载中
        pb.setVisibility(View.INVISIBLE);
        //使用按钮
        btn_use.setVisibility(View.VISIBLE);
        //播放动画
        iv_playing.stop();
        iv_playing.setVisibility(View.INVISIBLE);
    }

    private void updateUIUse() {
        if (current_music_use == null) {
            return;
        }
        View iv_bg = fl_use.findViewById(R.id.iv_bg);
        PlayMusicAnim iv_playing = (PlayMusicAnim) fl_use.findViewById(R.id.iv_playing);

        // Only idle and playing are drawn here; a loading state (2) leaves the bar as it was.
        switch (current_music_use.state) {
            case 0:
                iv_bg.setVisibility(View.VISIBLE);
                iv_playing.stop();
                iv_playing.setVisibility(View.INVISIBLE);
                break;
            case 1:
                iv_bg.setVisibility(View.INVISIBLE);
                iv_playing.start();
                iv_playing.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void updateUI(MusicBean.Music item) {
        // typeIndex is checked against listFragments. That list is filled only by addFragments,
        // so before the AddFragment message has been handled only the floating bar is redrawn.
        if (item.typeIndex >= 0 && item.typeIndex < listFragments.size()) {
            MusicFragmentFx musicFragment = listFragments.get(item.typeIndex);
            musicFragment.updateAdapter(item);
        }
        // The floating bar is always redrawn from current_music_use, whichever item was passed.
        updateUIUse();
    }

    /**
     * Hands the ready-made fragments to ViewPager2 by position instead of creating new ones.
     */
    class MyFragmentStateAdapter extends FragmentStateAdapter {

        public MyFragmentStateAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return listFragments.get(position);
        }

        @Override
        public int getItemCount() {
            return listFragments.size();
        }
    }
}
