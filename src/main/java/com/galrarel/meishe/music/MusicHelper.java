package com.galrarel.meishe.music;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.galrarel.meishe.base.utils.FormatUtils;
import com.galrarel.meishe.base.utils.ThreadUtils;
import com.galrarel.meishe.base.utils.Utils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sdk.business.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 音乐助手
 * 1.依赖于BottomSheetDialog。
 * 2. 外部实现表现形式抽象方法: onDeleteMusic、onDownLoadCompelete。
 * 3. 写好XML界面。
 * 4. 音乐信息分三种，热歌、列表（不包括热歌）、选中的。
 */
public abstract class MusicHelper implements View.OnClickListener {
    /**
     * Bundle key under which addFragments stores each fragment's MusicType.
     */
    public static final String MUSIC_TYPE = "music_type";//音乐分类的key

    /**
     * One player is shared by every preview. playMusic resets it before each new source, and it
     * must not be used after release.
     */
    private final MediaPlayer player = new MediaPlayer();//用于播放歌曲
    private final List<MusicFragment> listFragments = new ArrayList<>();//存放Fragment集合
    private final List<MusicType> listMusicType = new ArrayList<>();//存放音乐分类集合
    /**
     * The track being previewed. beforePlayMusicDo compares it by equals (id), while onFloatClick
     * compares it by reference.
     */
    private MusicBean.Music current_music_play;//更新状态的
    /**
     * Picks which track the handler treats as the awaited download, and whether success plays it
     * or applies it.
     */
    private boolean mCurrentTagIsUse;//当前界面状态的。 两种，true 选中tab，false 试听tab
    private MusicFragment.OnItemClickLister onItemClickLister;//监听回调，分为选中和试听操作

    //视图
    private BottomSheetDialog dialog;
    private AppCompatActivity mActivity;
    private final View fl_use;//选中控件
    private final View fl_hot;//热歌控件

    //处理逻辑
    private Handler handler;

    public static final int toDo = 8;
    public static final int Delete = 16;
    public static final int AddFragment = 32;
    public static final int HotMusic = 64;

    /**
     * Builds and wires the dialog at once. Through initLister, this also calls getHotMusic.
     */
    public MusicHelper(AppCompatActivity activity) {
        mActivity = activity;
        dialog = new BottomSheetDialog(mActivity, R.style.cut_BottomSheetDialog);
        dialog.getBehavior().setDraggable(false);
        View view = mActivity.getLayoutInflater().inflate(R.layout.dialog_music_bgm, null);

        fl_use = view.findViewById(R.id.fl_use);
        fl_hot = view.findViewById(R.id.fl_hot);

        dialog.setContentView(view);

        initLister(view);//初始化监听
    }


    private void initLister(View view) {
        fl_use.setOnClickListener(this);
        view.findViewById(R.id.btn_use).setOnClickListener(this);
        view.findViewById(R.id.iv_delete).setOnClickListener(this);

        // Dismissing stops playback and sets all three tracked songs back to Normal, so no icon
        // stays in Playing or Downloading.
        dialog.setOnDismissListener(dialog -> {
            player.stop();
            if (current_music_use != null) {
                current_music_use.state = MusicBean.Normal;
                updateUI(current_music_use);
            }
            if (current_music_play != null) {
                current_music_play.state = MusicBean.Normal;
                updateUI(current_music_play);
            }
            if (mHotMusic != null) {
                mHotMusic.state = MusicBean.Normal;
                updateUI(mHotMusic);
            }
        });

        // A tap is handled only when Utils.isFastClick() returns true.
        onItemClickLister = (item, isUse) -> {
            if (!Utils.isFastClick())
                return;
            mCurrentTagIsUse = isUse;
            if (isUse) {
                current_music_use = item;
                downloadMusic(item);
            } else {
                beforePlayMusicDo(item);
            }
        };

        // Bound to the main looper, so the results from pool-thread downloads update views and
        // show toasts on the UI thread.
        handler = new Handler(mActivity.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == AddFragment) {
                    addFragments();
                    return;
                }
                if (msg.what == HotMusic) {
                    setHotMusic(mHotMusic);
                    return;
                }
                // Drops stale downloads. Say the user previews A and then B before A finishes: A's
                // message arrives while current_music_play is B, so it is ignored.
                MusicBean.Music music = mCurrentTagIsUse ? current_music_use : current_music_play;
                if (music == null || msg.obj != music) {
                    return;
                }
                //下载完成做的事
                if (TextUtils.isEmpty(music.save_name)) {
                    Toast.makeText(mActivity, "获取音乐失败", Toast.LENGTH_LONG).show();
                    music.state = MusicBean.Normal;
                    updateUI(music);
                } else {//存在
                    if (mCurrentTagIsUse) {//选中操作才显示fl_use和添加背景音

                        fl_use.setVisibility(View.VISIBLE);
                        TextView tvTitle = fl_use.findViewById(R.id.tv_title);
                        TextView tv_name_and_time = fl_use.findViewById(R.id.tv_name_and_time);
                        tvTitle.setText(music.music_name);
                        tv_name_and_time.setText(FormatUtils.sec2Time(music.time_length));

                        // Dismissing runs the dismiss listener, which stops the player and sets
                        // this track's state back to Normal.
                        dialog.dismiss();

                        onDownLoadCompelete(music);

                    } else {
                        //播放歌曲
                        playMusic(music);
                    }
                }
            }
        };

        getHotMusic();
    }

    //显示选择音乐器
    public void showDialog() {
        dialog.show();
    }

    public void getMusicType() {

    }

    public void getHotMusic() {

    }

    /**
     * Overwrites each MusicType.sort with its position (0, 1, 2...). A Music's typeIndex must
     * equal this position, because updateUI uses it to index listFragments.
     */
    private void addFragments() {
        int i = 0;
        for (MusicType musicType : listMusicType) {
            musicType.sort = i++;
            MusicFragment fragment = new MusicFragment();
            fragment.setItemClickLister(onItemClickLister);
            Bundle bundle = new Bundle();
            bundle.putParcelable(MUSIC_TYPE, musicType);
            fragment.setArguments(bundle);
            listFragments.add(fragment);
        }
        //生成标签头
        ViewPager2 viewPager2 = dialog.findViewById(R.id.viewPager);
        TabLayout tabLayout = dialog.findViewById(R.id.tabLayout);

        // The adapter reads listFragments directly, so the list is filled before it is attached.
        viewPager2.setAdapter(new MyFragmentStateAdapter(mActivity));
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) ->
                tab.setText(listMusicType.get(position).category_name)).attach();
    }


    /**
     * Dismissing here also stops playback through the dismiss listener.
     */
    public void onPause() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Tapping the same track by id toggles pause or play. A different track stops the old one,
     * sets the new one to Downloading, sets the old one back to Normal, and downloads the new one.
     * Its state becomes Playing only when the player is prepared.
     */
    public void beforePlayMusicDo(MusicBean.Music music) {
        if (music.equals(current_music_play)) {//判断是否为同一首歌
            // A repeated tap on a track with no downloaded file is ignored.
            if (TextUtils.isEmpty(music.save_name))
                return;
            if (player.isPlaying()) {
                player.pause();
                music.state = MusicBean.Normal;//停止播放
            } else {
                // playMusic resets and re-prepares the player, so resuming starts from the
                // beginning, not from where it paused.
                playMusic(music);
                music.state = MusicBean.Playing;//开始播放
            }
            updateUI(music);
        } else {
            player.stop();//停止上一首歌播放
            music.state = MusicBean.Downloading;//下载歌曲
            updateUI(music);//更新当前点击歌曲的状态
            if (current_music_play != null) {//更新上一首歌的状态
                current_music_play.state = MusicBean.Normal;
                updateUI(current_music_play);//更新上一首歌的图标状态
            }
            current_music_play = music;//赋值接下来播放的歌曲
            downloadMusic(music);//后台下载与播放歌曲
        }
    }

    /**
     * After this call the helper must not be used, since the player is released and mActivity is
     * null.
     */
    public void release() {
        player.stop();//停止音频播放
        player.release();//释放音频资源
        listMusicType.clear();
        listFragments.clear();
        if (dialog != null && dialog.isShowing()) {
            // The listener is removed first so dismissing does not call stop on the already
            // released player.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        mActivity = null;
    }

    public abstract void onDeleteMusic(MusicBean.Music music);//用于外部删除操作

    public abstract void onDownLoadCompelete(MusicBean.Music music);//用于外部应用添加音效

    @Override
    public void onClick(View v) {
        // Relies on current_music_use having been set by an earlier choice.
        if (v.getId() == R.id.iv_delete) {//点击删除一定是选中歌曲
            if (fl_use.getVisibility() == View.VISIBLE)
                fl_use.setVisibility(View.GONE);
            if (player.isPlaying())
                player.stop();
            current_music_use.state = MusicBean.Normal;
            updateUIUse();
            onDeleteMusic(current_music_use);
        } else if (v.getId() == R.id.fl_use)
            onFloatClick();
    }

    /**
     * Previews the chosen track in preview mode. Because the comparison is by reference, a
     * different instance triggers a fresh download, and the handler then plays it.
     */
    private void onFloatClick() {
        //点击前先将原来的状态去掉，如果试听列表有选中的。
        if (current_music_play != null) {
            current_music_play.state = MusicBean.Normal;
            updateUI(current_music_play);
        }

        this.mCurrentTagIsUse = false;//设置为试听状态，试听的是选中的歌曲

        //对选中的歌曲进行播放与暂停
        if (current_music_play == current_music_use) {//是否为同一首歌曲
            if (player.isPlaying()) {
                current_music_use.state = MusicBean.Normal;
                player.stop();
            } else {
                current_music_use.state = MusicBean.Playing;
                playMusic(current_music_use);
            }
        } else {
            player.stop();//停止上一首歌播放
            current_music_play = current_music_use;//赋值接下来播放的歌曲
            current_music_play.state = MusicBean.Playing;
            downloadMusic(current_music_play);//后台下载与播放歌曲
        }
        updateUI(current_music_use);
    }

    //下载音乐后播放
    private void downloadMusic(MusicBean.Music bean) {
        // The single-thread pool runs downloads one at a time in order. save_name is written here
        // and read on the main thread after the message arrives.
        ThreadUtils.getSinglePool().execute(() -> {
            bean.save_name = DownloadUtil.downLoadMusic(bean.id, bean.music_url);
            handler.sendMessage(handler.obtainMessage(toDo, bean));
        });
    }

    /**
     * Prepares asynchronously and loops. The listeners capture bean, so state changes apply to
     * that track even if another track is tapped later.
     */
    private void playMusic(MusicBean.Music bean) {
        try {
            player.reset();//重置播放器
            player.setDataSource(bean.save_name);//设置数据源
            player.setLooping(true);//设置循环播放
            player.setOnPreparedListener(mediaPlayer -> {
                player.start();//播放
                bean.state = MusicBean.Playing;
                updateUI(bean);//更新当前播放状态
            });
            player.setOnErrorListener((mediaPlayer, i, i1) -> {
                //当请求到不能播放的文件时。
                bean.state = MusicBean.Normal;
                updateUI(bean);
                return true;
            });
            player.prepareAsync();//开始准备
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mActivity, "获取音乐失败", Toast.LENGTH_LONG).show();
            bean.state = MusicBean.Normal;
            updateUI(bean);
        }
    }

    private MusicBean.Music current_music_use;
    private MusicBean.Music mHotMusic;

    /**
     * 设置热歌
     */
    public void setHotMusic(MusicBean.Music hotMusic) {
        mHotMusic = hotMusic;
        TextView tvTitle = fl_hot.findViewById(R.id.tv_title);
        TextView tv_name_and_time = fl_hot.findViewById(R.id.tv_name_and_time);
        tvTitle.setText(hotMusic.music_name);
        tv_name_and_time.setText(FormatUtils.sec2Time(hotMusic.time_length));
        //视频
        fl_hot.findViewById(R.id.video_play_view).setOnClickListener(v -> {
            mCurrentTagIsUse = false;
            beforePlayMusicDo(mHotMusic);
        });
        //播放音乐
        fl_hot.findViewById(R.id.rl_play).setOnClickListener(v -> {
            mCurrentTagIsUse = false;
            beforePlayMusicDo(mHotMusic);
        });
        //使用
        fl_hot.findViewById(R.id.btn_use).setOnClickListener(v -> {
            mCurrentTagIsUse = true;
            current_music_use = hotMusic;
            downloadMusic(hotMusic);
        });
    }

    /**
     * 设置当前使用的音乐
     */
    public void setCurrentUseMusic(MusicBean.Music music) {
        // Sets apply mode, then goes through the preview path beforePlayMusicDo.
        mCurrentTagIsUse = true;
        beforePlayMusicDo(music);
    }

    /**
     * 令热门使用状态改变
     */
    private void updateUIHot(MusicBean.Music item) {
        View iv_bg = fl_hot.findViewById(R.id.iv_bg);
        View pb = fl_hot.findViewById(R.id.pb);
        View btn_use = fl_hot.findViewById(R.id.btn_use);
        PlayMusicAnim iv_playing = fl_hot.findViewById(R.id.iv_playing);
        switch (item.state) {
            case MusicBean.Normal:
                iv_bg.setVisibility(View.VISIBLE);
                pb.setVisibility(View.INVISIBLE);
                btn_use.setVisibility(View.VISIBLE);

                iv_playing.stop();
                iv_playing.setVisibility(View.INVISIBLE);
                break;
            case MusicBean.Playing:
                //这里的playing是手动试听播放，未选中才能播放
                iv_bg.setVisibility(View.INVISIBLE);
                pb.setVisibility(View.INVISIBLE);
                btn_use.setVisibility(View.VISIBLE);

                iv_playing.start();
                iv_playing.setVisibility(View.VISIBLE);
                break;
            case MusicBean.Downloading:
                iv_bg.setVisibility(View.INVISIBLE);
                pb.setVisibility(View.VISIBLE);
                btn_use.setVisibility(View.INVISIBLE);

                iv_playing.stop();
                iv_playing.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * In Downloading state nothing changes, so fl_use keeps its previous icons during a download.
     */
    private void updateUIUse() {
        if (current_music_use == null)
            return;

        //更新使用图标
        View iv_bg = fl_use.findViewById(R.id.iv_bg);
        PlayMusicAnim iv_playing = fl_use.findViewById(R.id.iv_playing);
        switch (current_music_use.state) {
            case MusicBean.Normal:
                //有音效，没播放
                iv_bg.setVisibility(View.VISIBLE);
                iv_playing.stop();
                iv_playing.setVisibility(View.INVISIBLE);
                break;
            case MusicBean.Playing:
                //有音效，正在播放
                iv_bg.setVisibility(View.INVISIBLE);
                iv_playing.start();
                iv_playing.setVisibility(View.VISIBLE);
                break;
            case MusicBean.Downloading:
                //下载中情况忽略
                break;
        }
    }

    private void updateUI(MusicBean.Music music) {
        // For typeIndex -1 this redraws the hot panel from mHotMusic, whatever track was passed.
        // Otherwise typeIndex picks the fragment, so typeIndex 2 updates the third tab, and it
        // must be within listFragments. fl_use is refreshed in both cases.
        if (music.typeIndex == -1)//说明为热门
            updateUIHot(mHotMusic);
        else
            listFragments.get(music.typeIndex).updateAdapter(music);
        updateUIUse();
    }

    /**
     * Returns the prebuilt instances from listFragments instead of creating new fragments.
     */
    class MyFragmentStateAdapter extends FragmentStateAdapter {//继承FragmentStateAdapter
        public MyFragmentStateAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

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
