package lanrorex.fhl_library.camera_cv;

import lanrorex.fhl_library.camera_cv.beauty.RequestLicenseTask;
import lanrorex.fhl_library.camera_cv.beauty.UnzipTask;
import lanrorex.fhl_library.camera_cv.util.PropertiesUtil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Process-wide singleton. It creates the cache folders, starts resource unzipping followed by a
 * license request, and holds listeners shared by the camera screens.
 */
public class CVOptions {

    /**
     * Distinct request codes so the camera screen result and the permission result can be told
     * apart.
     */
    public static final int CameraRequestCode = 0x20;
    public static final int CV_PERMISSION_REQUEST_CODE = 0x21;
    public static final String Rotate = "rotate";
    public static final String PATH = "path";
    //拍摄返回类型 (图片、 视频)
    public static final String CAPTURE_RESULT_TYPE = "capture_result_type";
    public static final int CAPTURE_RESULT_TYPE_IMAGE = 1;
    public static final int CAPTURE_RESULT_TYPE_VIDEO = 2;

    /**
     * Created on the first call; later calls ignore their context argument.
     */
    public static CVOptions getInstance(Context context) {
        if (instance == null) {
            instance = new CVOptions(context);
        }
        return instance;
    }

    private static CVOptions instance;
    /**
     * Static and filled only by the constructor, so it stays empty until getInstance has run.
     * RecordBuilder.startToRecord reads it.
     */
    private static final List<String> CV_PERMISSION_LIST = new ArrayList<>();

    private CVOptions(Context context) {
        // Holding the application context keeps the singleton from retaining an Activity.
        mContext = context.getApplicationContext();
        // Only the first three are required to record. The bluetooth and location ones are asked
        // for, but startToRecord does not block on them after its first call.
        CV_PERMISSION_LIST.add(Manifest.permission.CAMERA);
        CV_PERMISSION_LIST.add(Manifest.permission.RECORD_AUDIO);
        CV_PERMISSION_LIST.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //蓝牙权限
        CV_PERMISSION_LIST.add(Manifest.permission.BLUETOOTH_CONNECT);
        CV_PERMISSION_LIST.add(Manifest.permission.BLUETOOTH_ADMIN);
        CV_PERMISSION_LIST.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        CV_PERMISSION_LIST.add(Manifest.permission.ACCESS_FINE_LOCATION);
        init();
    }

    private String RecordVideoPath = "";
    private boolean isInit = false;

    /**
     * Runs once; the constructor already calls it, so later calls return at once.
     */
    public void init() {
        if (isInit) {
            return;
        }
        checkResourceReady();
        String pathRoot = mContext.getExternalFilesDir(null).getPath();
        File cacheVideoPart = new File(pathRoot + "/cacheVideoPart");
        File cacheText = new File(pathRoot + "/cacheText");
        File[] files = {cacheVideoPart, cacheText};
        for (File f : files) {
            if (!f.exists()) {
                f.mkdirs();
            }
        }

        //设置本地缓存路径
        PropertiesUtil.setSavePath(cacheText.getAbsolutePath());
        // Stays empty until init has finished.
        RecordVideoPath = cacheVideoPart.getAbsolutePath();
        isInit = true;
    }

    public String getRecordVideoPath() {
        return RecordVideoPath;
    }

    /**
     * 检查资源是否就绪
     */
    @SuppressLint("StaticFieldLeak")
    private void checkResourceReady() {
        UnzipTask unzipTask = new UnzipTask(new UnzipTask.IUnzipViewCallback() {
            @Override
            public Context getContext() {
                return mContext.getApplicationContext();
            }

            @Override
            public void onStartTask() {

            }

            // The license check starts only after the unzip task reports its end, whatever its
            // result.
            @Override
            public void onEndTask(boolean result) {
                // 检查授权
                checkLicenseReady();
            }
        }) {
        };
        unzipTask.execute("resource");
    }

    @SuppressLint("StaticFieldLeak")
    private void checkLicenseReady() {
        RequestLicenseTask requestLicenseTask = new RequestLicenseTask(new RequestLicenseTask.ILicenseViewCallback() {
            @Override
            public Context getContext() {
                return mContext.getApplicationContext();
            }

            @Override
            public void onStartTask() {
            }

            @Override
            public void onEndTask(boolean result) {
            }
        }) {
        };
        requestLicenseTask.execute();
    }

    private final Context mContext;


    /**
     * The singleton holds this strongly, so a listener that references an Activity stays reachable
     * until it is replaced.
     */
    private JumpActivityLister mJumpActivityLister;

    public JumpActivityLister getmJumpActivityLister() {
        return mJumpActivityLister;
    }

    public void setmJumpActivityLister(JumpActivityLister mJumpActivityLister) {
        this.mJumpActivityLister = mJumpActivityLister;
    }

    public interface JumpActivityLister {
        void jumpActivity(boolean isFinish, boolean isFinishRight);
    }

    /**
     * 埋点
     */
    private AftTrackLister mAftTrackLister;

    public AftTrackLister getAftTrackLister() {
        return mAftTrackLister;
    }

    public void setAftTrackLister(AftTrackLister mAftTrackLister) {
        this.mAftTrackLister = mAftTrackLister;
    }

    public interface AftTrackLister {
        void track(String event, HashMap<String, Object> map);
    }


    /**
     * Collects the options for one recording and launches the camera screen once permissions
     * allow.
     */
    public static class RecordBuilder {
        private Activity activity;

        private CVCameraOptions cvCameraOptions;

        /**
         * The first startToRecord call always goes through the full permission check.
         */
        private boolean hasRequestNoForcePermission = false;//是否已经请求权限

        /**
         * duration may be null, since it is stored boxed.
         */
        public RecordBuilder(Activity activity, Long duration, String teachUrl) {
            this.activity = activity;
            cvCameraOptions = new CVCameraOptions();
            cvCameraOptions.setDuration(duration);
            cvCameraOptions.setTeachUrl(teachUrl);
        }

        public RecordBuilder setOpenVoice(boolean isOpenVoice){
            cvCameraOptions.setOpenVoice(isOpenVoice);
            return this;
        }
        public RecordBuilder setDuration(long duration) {
            cvCameraOptions.setDuration(duration);
            return this;
        }

        public RecordBuilder setIsOnlyVideo(boolean isOnlyVideo) {
            cvCameraOptions.setOnlyVideo(isOnlyVideo);
            return this;
        }


        public RecordBuilder setModuleName(String moduleName) {
            cvCameraOptions.setModuleName(moduleName);
            return this;
        }

        public RecordBuilder setChipId(String chipId) {
            cvCameraOptions.setChipId(chipId);
            return this;
        }

        public RecordBuilder setCancelGuide(boolean isCanel) {
            cvCameraOptions.setCancelGuide(isCanel);
            return this;
        }
        public RecordBuilder setMaxDuration(long maxDuration) {
            cvCameraOptions.setMaxDuration(maxDuration);
            return this;
        }
        public RecordBuilder setCancelInitDuration(boolean isCancelInitDuration) {
            cvCameraOptions.setCancelInitDuration(isCancelInitDuration);
            return this;
        }
        public RecordBuilder setToastTextList(List<CVCameraOptions.ToastBean> list) {
            cvCameraOptions.setToastTextList(list);
            return this;
        }

        public RecordBuilder setTeachUrl(String teachUrl) {
            cvCameraOptions.setTeachUrl(teachUrl);
            return this;
        }

        /**
         * Can only turn muting on; the default is off.
         */
        public RecordBuilder setVideoMute() {
            cvCameraOptions.setVideoMute(true);
            return this;
        }

        public RecordBuilder setTips(String tips) {
            cvCameraOptions.setTips(tips);
            return this;
        }

        public RecordBuilder setTeach(Boolean isTeach) {
            cvCameraOptions.setTeach(isTeach);
            return this;
        }

        public RecordBuilder setMusicUrl(String musicUrl) {
            cvCameraOptions.setMusicUrl(musicUrl);
            return this;
        }

        public RecordBuilder setMusicUrlUUID(String musicUrlUUID) {
            cvCameraOptions.setMusicUrlUUID(musicUrlUUID);
            return this;
        }

        public RecordBuilder setMusicStartTime(long musicStartTime) {
            cvCameraOptions.setMusicStartTime(musicStartTime);
            return this;
        }

        public RecordBuilder setMusicEndTime(long musicEndTime) {
            cvCameraOptions.setMusicEndTime(musicEndTime);
            return this;
        }

        public RecordBuilder setModuleId(String moduleId) {
            cvCameraOptions.setModuleId(moduleId);
            return this;
        }

        /**
         * size must not be null.
         */
        public RecordBuilder setVideoOutSize(Size size) {
            cvCameraOptions.setVideoOutWidth(size.getWidth());
            cvCameraOptions.setVideoOutHeight(size.getHeight());
            return this;
        }

        /**
         * Later calls need only camera, audio and storage, so a denied bluetooth or location
         * permission no longer blocks launching.
         */
        public void startToRecord() {
            if (activity == null) {
                return;
            }
            boolean hasPermission = false;
            List<String> noPermissionList = new ArrayList<>();
            if (hasRequestNoForcePermission) {//已经请求过权限.放行
                if (activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                        activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ||
                                activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                ) {
                    hasPermission = true;
                }
            }
            if (hasPermission) {
                CameraCVActivity.launch(activity, cvCameraOptions);
            } else {
                hasRequestNoForcePermission = true;
                // If getInstance has never run, this list is empty and the screen launches without
                // any request.
                for (int i = 0; i < CV_PERMISSION_LIST.size(); i++) {
                    if (activity.checkSelfPermission(CV_PERMISSION_LIST.get(i)) != PackageManager.PERMISSION_GRANTED) {
                        noPermissionList.add(CV_PERMISSION_LIST.get(i));
                    }
                }
                if (noPermissionList.size() > 0) {
                    // Nothing is launched here. The result arrives at the activity with
                    // CV_PERMISSION_REQUEST_CODE, and startToRecord must be called again.
                    activity.requestPermissions(noPermissionList.toArray(new String[noPermissionList.size()]), CV_PERMISSION_REQUEST_CODE);
                } else {
                    CameraCVActivity.launch(activity, cvCameraOptions);
                }
            }
        }

        /**
         * Checks only the three required permissions. activity must be non-null here, because this
         * method does not check it the way startToRecord does.
         */
        public List<String> checkNoPermission() {
            List<String> noPermissionList = new ArrayList<>();
            if (activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                noPermissionList.add(Manifest.permission.CAMERA);
            }
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                noPermissionList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R &&
                    activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                noPermissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            return noPermissionList;
        }

        public RecordBuilder setVideoStartTime(long videoStartTime) {
            cvCameraOptions.setVideoStartTime(videoStartTime);
            return this;
        }

        public RecordBuilder setVideoEndTime(long videoEndTime) {
            cvCameraOptions.setVideoEndTime(videoEndTime);
            return this;
        }


        public RecordBuilder setCaptureModel(CaptureModel captureModel) {
            cvCameraOptions.setCaptureModel(captureModel);
            return this;
        }

    }
}
