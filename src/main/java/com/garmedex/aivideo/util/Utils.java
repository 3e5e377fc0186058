/*
 * Collects UI and media helpers: click throttling on a shared timestamp, dp-to-pixel conversion
 * from the system display density, Glide image loading with a common placeholder, saving bitmaps
 * as PNG files, random ids, and reading a video's duration and orientation through MediaPlayer.
 * Each video helper prepares a new MediaPlayer synchronously and releases it in finally. When
 * preparation fails, it returns a default value.
 */
package com.garmedex.aivideo.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.garmedex.aivideo.R;
import com.galrarel.meishe.RoundCornersTransform;
import com.galrarel.meishe.base.utils.FileUtils;
import com.galrarel.meishe.base.utils.ImageUtils;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;
import java.util.UUID;

public class Utils {
    /**
     * Minimum gaps, in milliseconds, used by isFastClick and isFastClickLong.
     */
    private final static int MIN_CLICK_DELAY_TIME = 500;
    private final static int MIN_CLICK_DELAY_TIME_LONG = 1000;
    /**
     * Shared by both click checks, so a call to either one resets the gap measured by the other.
     */
    private static long lastClickTime;

    //判断是否快速点击
    public static boolean isFastClick() {
        // Returns true when at least 500 ms have passed since the previous call to either check.
        // For example, calls at t, t+300 and t+900 give true, false and true: the second gap is
        // only 300, and the third is 600, measured from the rejected call.
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The timestamp is updated even on a rejected call, so steady tapping faster than the gap
        // keeps being rejected.
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * Same as isFastClick but with a 1000 ms gap.
     */
    public static boolean isFastClickLong() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME_LONG) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    public static int dpToPx(int dp) {
        // Multiplies by the system display density and truncates toward zero. At density 2.75, 4
        // dp gives 11 px and 3 dp gives 8 px, because 8.25 is cut down.
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    /**
     * Float variant: at density 2.75, 1.5 dp gives 4.125, truncated to 4 px.
     */
    public static int dpToPx(float dp) {
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    public static void loadDraftImage(String path, ImageView imageView) {
        // All four corners are rounded with a 4 dp radius, converted through dpToPx.
        RoundCornersTransform transform = new RoundCornersTransform(dpToPx(4));
        transform.setCorner(true, true, true, true);
        Glide.with(imageView.getContext()).
                load(path)
                .placeholder(R.mipmap.placeholder_video)
                .error(R.mipmap.placeholder_video)
                .transform(transform).into(imageView);
    }

    public static void loadImage(String path, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(path)
                .skipMemoryCache(false)
                .placeholder(R.mipmap.placeholder_video)
                .error(R.mipmap.placeholder_video)
                .into(imageView);
    }

    private static String convertImageUrl(String path) {
        if (!path.startsWith("http")) {
            return "http://cdn.example/" + path;
        }
        return path;
    }

    /* 保存封面*/
    public static String saveCover(Bitmap coverBitmap, String coverDir, String coverName) {
        // The target file is cover_<coverName>.png inside coverDir.
        File coverFile = new File(coverDir + File.separator + "cover_" + coverName + ".png");
        List<File> files = FileUtils.listFilesInDir(coverFile.getParentFile());
        if (files != null && files.size() > 0) {
            // Every .png file in the directory is deleted before saving, not only an older cover
            // with the same name, so only PNGs whose delete failed remain beside the new cover.
            for (int i = 0; i < files.size(); i++) {
                File temp = files.get(i);
                if (temp.getName().endsWith(".png")) {
                    if (temp.delete()) {
                        // After a successful delete, the entry is removed and i is stepped back,
                        // so the next file, which has moved down to index i, is not skipped.
                        files.remove(i);
                        i--;
                    }
                }
            }
        }
        ImageUtils.save(coverBitmap, coverFile, Bitmap.CompressFormat.PNG);
        // The absolute path is returned whatever ImageUtils.save reports, since its result is not
        // checked.
        return coverFile.getAbsolutePath();
    }

    public static String getUUID() {
        // Yields a 32-character hex string: the random UUID with its four hyphens removed.
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * @param VideoPath 视频路径
     * @return 时长 秒
     */
    public static int getVideoDuration(String VideoPath) {
        int seconds = 0;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(VideoPath);
            mediaPlayer.prepare();
            // getDuration reports milliseconds and integer division truncates, so 2999 ms becomes
            // 2 seconds. On any failure the initial 0 is returned.
            seconds = mediaPlayer.getDuration() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not prepare succeeded, so the native player is freed on every path.
            mediaPlayer.release();//释放
        }
        return seconds;
    }

    public static long getVideoDurationMS(String VideoPath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        long seconds = 0;
        try {
            mediaPlayer.setDataSource(VideoPath);
            mediaPlayer.prepare();
            // The value is in milliseconds despite the variable name. It stays 0 when the source
            // cannot be prepared.
            seconds = mediaPlayer.getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();//释放
        }
        return seconds;
    }

    /**
     * @param VideoPath 视频路径
     * @return 是否为竖版视频
     */
    public static boolean isVerticalVideo(String VideoPath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        boolean isVertical = false;
        try {
            mediaPlayer.setDataSource(VideoPath);
            mediaPlayer.prepare();

            // Only a height strictly greater than the width counts as vertical. A square video
            // returns false, and so does any failure.
            if (mediaPlayer.getVideoHeight() > mediaPlayer.getVideoWidth()) {
                isVertical = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mediaPlayer.release();//释放
        }
        return isVertical;
    }

    public static String saveBitmap(Bitmap bitmap, String dir, String name, String type) {
        // The file is named <type>_<name>.png. As in saveCover, every other PNG in dir is deleted
        // first, and i is stepped back after each removal so no entry is skipped.
        File recordFile = new File(dir + File.separator + type + "_" + name + ".png");
        List<File> files = FileUtils.listFilesInDir(recordFile.getParentFile());
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                File temp = files.get(i);
                if (temp.getName().endsWith(".png")) {
                    if (temp.delete()) {
                        files.remove(i);
                        i--;
                    }
                }
            }
        }
        ImageUtils.save(bitmap, recordFile, Bitmap.CompressFormat.PNG);
        return recordFile.getAbsolutePath();
    }

}
