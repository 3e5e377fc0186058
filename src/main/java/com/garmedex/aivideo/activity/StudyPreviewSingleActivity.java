/*
 * Shows a shooting course's videos in a tabbed pager and, on request, starts camera recording for
 * it. getData fetches the course by id. A successful load builds the tabs through initUI and
 * getList and logs a view event, while a failure or empty result shows a maintenance dialog. The
 * start button checks for an earlier stored recording, then for camera and microphone permissions,
 * and jumpActivity then configures a shared CVOptions.RecordBuilder and records. Later steps reuse
 * mData and cvOptions, including onActivityResult, which routes returned clip paths onward or
 * retries recording after a delay.
 */
package com.garmedex.aivideo.activity;

import lanrorex.fhl_library.camera_cv.CVOptions;
import lanrorex.fhl_library.camera_cv.CaptureModel;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import cn.hutool.core.date.DateUtil;

import com.garmedex.aivideo.R;
import com.garmedex.aivideo.bean.rebuild.TeachBean;
import com.garmedex.aivideo.http.ApiService;
import com.garmedex.aivideo.util.PropertiesUtil;
import com.garmedex.aivideo.util.Utils;
import com.garmedex.common.dialog.CommonDialog;
import com.garmedex.common.rx_bus.RxBean;
import com.garmedex.common.rx_bus.RxBus;
import com.garmedex.common.utils.AftTrackUtil;
import com.garmedex.common.viewpager.MediaBean;
import com.garmedex.common.viewpager.VideoViewPager;
import com.garmedex.network.NetworkApi;
import com.garmedex.network.VideoUrlUtils;
import com.garmedex.network.bean.BaseResponse;
import com.garmedex.network.observer.BaseObserver;
import com.pelnedex.business.cut_video.TopProgressPop;
import com.pelnedex.business.cut_video.VideoCutStudyActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class StudyPreviewSingleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Tab titles, kept index-aligned with the media list from getList so that tabs.get(position)
     * labels the page at that position.
     */
    private final List<String> tabs = new ArrayList<>();
    private final List<Fragment> fragmentSet = new ArrayList<>();
    private final int currentPosition = -1;
    private final int lastPosition = -1;
    /**
     * Course data: first taken from the DATA extra, then replaced by the server response; the
     * click, recording and result handlers all read it from here.
     */
    private TeachBean mData;
    /**
     * Recording options, built once in jumpActivity and reused by the permission and
     * activity-result handlers to restart recording.
     */
    private CVOptions.RecordBuilder cvOptions;
    /**
     * Both dialogs are created lazily on first use and shown again on later calls instead of being
     * rebuilt.
     */
    private CommonDialog dialog;
    private CommonDialog dialogHalt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕唤醒
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        resetImmersionBar(R.color.color_171722, false);
        setContentView(R.layout.activity_study_preview2_single);
        init();
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A fresh intent delivered to an existing instance closes the screen instead of reloading
        // the course for the new extras.
        finish();
    }

    private void init() {
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.fl_back).setOnClickListener(this);
    }


    private void getData() {
        // FROM defaults to 0, which convertFrom maps to homePage.
        int from = getIntent().getIntExtra("FROM", 0);
        mData = getIntent().getParcelableExtra("DATA");
        String id = getIntent().getStringExtra("id");
        // The id extra wins; the parcelled bean's id is only a fallback when the extra is null or
        // empty, and if both are absent getTeachInfo is still called with a null id.
        if (TextUtils.isEmpty(id) && (mData != null)) {
            id = mData.getId();
        }
        isShowLoading(true);
        NetworkApi.Companion.getRetrofit(ApiService.class)
                .getTeachInfo(id)
                .compose(NetworkApi.Companion.getInstance().applySchedulers(this, new BaseObserver<BaseResponse<TeachBean>>() {
                    @Override
                    public void onFailure(Throwable e) {
                        isShowLoading(false);
                        // A failure whose message is exactly "50001" shows the maintenance dialog
                        // and posts a plan_item_open_lock event on RxBus; any other failure
                        // message is shown as a toast.
                        if ("50001".equals(e.getMessage())) {
                            showTipsHalt();
                            RxBus.getIntanceBus().post(new RxBean("plan_item_open_lock"));
                        } else {
                            toast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseResponse<TeachBean> teachBeanBaseResponse) {
                        isShowLoading(false);
                        mData = teachBeanBaseResponse.getData();
                        // A successful response with no data shows the same maintenance dialog as
                        // the special failure code.
                        if (mData == null) {
                            //教程不存在
                            showTipsHalt();
                        } else {
                            initUI();
                            HashMap<String, Object> map = new HashMap<>();
                            // from is captured from the enclosing method, so the source reported
                            // is the one this activity was opened with.
                            String convertFrom = convertFrom(from);
                            map.put("source", convertFrom);
                            map.put("shootingCourseID", mData.getId());
                            map.put("shootingCourseName", mData.getSkillName());
                            AftTrackUtil.INSTANCE.track("ShootingCourse_View", map);
                        }

                    }
                }, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Maps the FROM code to an analytics source name, e.g. 3 gives plan and 14 gives
     * shootingCourse100; any unlisted code, including the default 0, gives homePage.
     */
    private String convertFrom(int from) {
        String convertFrom = "";
        // Side effect: the raw code is also stored on StudyCompleteActivity before mapping, so
        // each call records the origin for that screen too.
        StudyCompleteActivity.Companion.setFormActivity(from);
        switch (from) {
            case 9:
                convertFrom = "cipher";
                break;
            case 8:
                convertFrom = "scan";
                break;
            case 3:
                convertFrom = "plan";
                break;
            case 4:
                convertFrom = "guide_task";
                break;
            case 2:
                convertFrom = "shortVideoContest";
                break;
            case 5:
                convertFrom = "trainingVideoExams";
                break;
            case 10:
                convertFrom = "creation";
                break;
            case 11:
                convertFrom = "community";
                break;
            case 12:
                convertFrom = "trainingPreview";
                break;
            case 14:
                convertFrom = "shootingCourse100";
                break;
            default:
                convertFrom = "homePage";
        }
        return convertFrom;
    }

    private void initUI() {
        if (mData == null) {
            return;
        }

        VideoViewPager viewPager2 = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        // The pager is registered as an observer so it receives this activity's lifecycle events.
        getLifecycle().addObserver(viewPager2);
        // getList fills tabs as a side effect, so it must run before the mediator reads
        // tabs.get(position).
        ArrayList<MediaBean> mArrayList = getList();
        viewPager2.setData(mArrayList);
        // attach() creates one tab per pager page and names each from the matching tabs entry.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2.getViewPager(), (tab, position) -> tab.setText(tabs.get(position)));
        //绑定调用attach方法
        mediator.attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a new 16sp white centred TextView each time;
                // onTabUnselected clears it so the tab falls back to its default look.
                TextView textView = new TextView(getApplicationContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setText(tab.getText());
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Builds up to two pages, the finished-product video first and then the teaching video,
     * skipping any empty URL and appending the matching title to tabs. For example, with only a
     * teaching URL the result has one page and tabs holds just its title at index 0. Both pages
     * use the same cover.
     */
    private ArrayList<MediaBean> getList() {
        ArrayList<MediaBean> mArrayList = new ArrayList<>();
        if (!TextUtils.isEmpty(mData.getFinished_productUrl())) {
            tabs.add("讲解");
            MediaBean bean1 = VideoViewPager.assembleBean(
                    mData.getFinished_productUrl() == null ? "" : mData.getFinished_productUrl()
                    , mData.getCover(), null, null);
            mArrayList.add(bean1);
        }

        if (!TextUtils.isEmpty(mData.getTeachingUrl())) {
            tabs.add("样片");
            MediaBean bean2 = VideoViewPager.assembleBean(
                    mData.getTeachingUrl() == null ? "" : mData.getTeachingUrl()
                    , mData.getCover(), null, null);
            mArrayList.add(bean2);
        }

        return mArrayList;
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Handling continues only when Utils.isFastClick() returns true; otherwise the click is
        // dropped.
        if (!Utils.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.btn_start) {
            // Without a loaded course id the start button does nothing.
            if (mData != null && !TextUtils.isEmpty(mData.getId())) {
                // PropertiesUtil holds a file path per course id; if that file exists the user
                // must confirm first, while a missing entry or a stored path whose file is gone
                // goes straight to the permission check.
                String path = PropertiesUtil.getValue(mData.getId());
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    showTips();
                } else {
                    startToActivity();
                }
            }
        } else if (id == R.id.fl_back) {
            finish();
        }
    }

    /**
     * EasyPermissions calls this method again once every permission from request code 1 is
     * granted, so jumpActivity then runs without another tap.
     */
    @AfterPermissionGranted(1)
    private void startToActivity() {
        String[] permissions = new String[]{Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            jumpActivity();
        } else {
            // Request code 1 must match the @AfterPermissionGranted value for that re-invocation
            // to happen.
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(this, 1, permissions)
                            .setRationale("拍摄需要获取相机、录音")
                            .build());
        }
    }

    /**
     * 提示。你已经学过某某教程
     */
    private void showTips() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setDialogContext("你已经学过该技巧教拍，确定要继续吗？");
        builder.setCancelBtnText("取消拍摄");
        builder.setSureBtnText("继续拍摄");
        builder.setCancelBtnClickListener(() -> {
            dialog.dismiss();
            return null;
        });

        // Confirming runs the permission check and recording path; this handler does not dismiss
        // the dialog.
        builder.setSureBtnClickListener(() -> {
            startToActivity();
            return null;
        });
        dialog = builder.build(false);
        dialog.show();
    }

    private void jumpActivity() {
        if (mData == null) {
            toast("数据异常");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("shootingCourseID", mData.getId());
        map.put("shootingCourseName", mData.getSkillName());
        AftTrackUtil.INSTANCE.track("ShootingCourse_StartShooting", map);
        // Course details are pushed into StudyCompleteActivity's shared static state before
        // recording; a categoryId of 1 sets the shooting-store flag to true, any other value
        // false.
        StudyCompleteActivity.Companion.setShootingStore(mData.getCategoryId() == 1 ? true : false);
        StudyCompleteActivity.Companion.setTeachId(mData.getId());
        StudyCompleteActivity.Companion.setTeachName(mData.getSkillName());
        String materialCode = mData.getMaterialCode();
        // Null material code and tag ids are stored as empty strings.
        if (materialCode == null) {
            materialCode = "";
        }
        String tagIds = mData.getTagIds();
        if (tagIds == null) {
            tagIds = "";
        }
        StudyCompleteActivity.Companion.setMaterialCode(materialCode);
        StudyCompleteActivity.Companion.setTagIds(tagIds);

        // The skill duration in milliseconds is read through intValue() and widened to long.
        long duration = mData.getSkillDurationMs().intValue();
        // The teaching URL goes through convertAuthVideoUrl with a time one hour after now; an
        // empty teaching URL gives an empty path.
        String path = TextUtils.isEmpty(mData.getTeachingUrl()) ? "" : VideoUrlUtils.INSTANCE.convertAuthVideoUrl(mData.getTeachingUrl(), DateUtil.offsetHour(new Date(), 1));
        // The builder is created only on the first call. Later calls reuse it with the duration
        // and tips captured then; the teaching URL is set again each time so its authorisation is
        // current.
        if (cvOptions == null) {
            cvOptions = new CVOptions.RecordBuilder(this, duration, path)
                    .setTeach(true)
                    .setOpenVoice(false)
                    .setIsOnlyVideo(true)
                    .setMusicUrl(null)
                    .setVideoStartTime(0)
                    .setVideoEndTime(0)
                    .setCaptureModel(CaptureModel.CAPTURE_MODEL_VIDEO)
                    .setTips(mData.getTips());
        }
        cvOptions.setTeachUrl(path);
        cvOptions.startToRecord();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what lets it re-invoke startToActivity for request code
        // 1.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, StudyPreviewSingleActivity.this);
        // For request code 33, cvOptions reports missing permissions: with none missing recording
        // restarts; otherwise only the first missing one is reported, and only when it is the
        // camera or microphone.
        if (requestCode == 33) {
            if (cvOptions != null) {
                List<String> noPermissions = cvOptions.checkNoPermission();
                if (noPermissions.isEmpty()) {
                    cvOptions.startToRecord();
                } else {
                    if (noPermissions.get(0).equals(Manifest.permission.CAMERA)) {
                        toast("请打开相机权限");
                    } else if (noPermissions.get(0).equals(Manifest.permission.RECORD_AUDIO)) {
                        toast("请打开录音权限");
                    }
                }
            }
        }
    }

    private void showTipsHalt() {
        if (dialogHalt != null) {
            dialogHalt.show();
            return;
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setDialogContext("正在维护中");
        // The halt dialog uses an empty cancel label; confirming closes the whole activity, while
        // cancel only dismisses the dialog.
        builder.setCancelBtnText("");
        builder.setSureBtnText("我知道了");
        builder.setCancelBtnClickListener(() -> {
            dialogHalt.dismiss();
            return null;
        });
        builder.setSureBtnClickListener(() -> {
            finish();
            return null;
        });
        dialogHalt = builder.build(false);
        dialogHalt.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // For request 32 a returned clip path opens VideoCutStudyActivity with a freshly
            // authorised teaching URL, the skill duration and the cover from mData.
            if (requestCode == 32) {
                if (data == null) {
                    return;
                }
                if (data.hasExtra("path")) {
                    String path = data.getStringExtra("path");
                    long duration = mData.getSkillDurationMs().intValue();
                    VideoCutStudyActivity.Companion.launch(this, path,
                            TextUtils.isEmpty(mData.getTeachingUrl()) ? "" : VideoUrlUtils.INSTANCE.convertAuthVideoUrl(mData.getTeachingUrl(), DateUtil.offsetHour(new Date(), 1)),
                            duration, mData.getCover());
                }
            } else if (requestCode == 102) {
                if (data == null) {
                    return;
                }
                if (data.hasExtra("path")) {
                    String path = data.getStringExtra("path");
                    // For request 102 the returned path is forwarded to whatever activity handles
                    // this action string.
                    Intent intent = new Intent("com.lanrorex.car.StudyChooseCarActivity");
                    intent.putExtra("path", path);
                    startActivity(intent);
                }
            }
        } else if (resultCode == 103) {
            // Result code 103 blocks touches on the window, shows a progress popup at the top of
            // the tab bar, restarts recording after 1500 ms and restores touches after 3000 ms, so
            // input stays blocked for about 1.5 s after recording is asked to start.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            TopProgressPop topProgressPop = new TopProgressPop(this, "请稍等，正在启动相机中...");
            topProgressPop.setOutsideTouchable(false);
            TabLayout tabLayout = findViewById(R.id.tabLayout);
            topProgressPop.showAtLocation(tabLayout, Gravity.TOP, 0, 0);
            new Handler(getMainLooper()).postDelayed(() -> {
                topProgressPop.dismiss();
                // The popup is dismissed and released before recording restarts; recording is
                // skipped if cvOptions was never built.
                topProgressPop.realse();
                if (cvOptions != null) {
                    cvOptions.startToRecord();
                }
            }, 1500);
            new Handler(getMainLooper()).postDelayed(() -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE), 3000);
        }
    }
}
