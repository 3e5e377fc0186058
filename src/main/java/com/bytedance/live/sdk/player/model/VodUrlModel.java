/*
 * Parses a VOD play-info JSON object into status, poster, an original rendition and per-resolution
 * renditions, and answers lookups by resolution class. buildFromJson drops null or invalid
 * entries; setVideoInfos then keeps the first entry per resolution class and rebuilds the
 * supported-resolution list from the result. isValid requires status 10 and at least one supported
 * resolution. bestVideoResolution and the lookup methods read these lists without null checks, so
 * callers should check isValid first.
 */
package com.bytedance.live.sdk.player.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VodUrlModel {
    private int mStatus;
    private String mMessage;
    private String mMediaType;
    private String mPosterUrl;
    private VodVideoInfoModel mOriginalVideoInfo;

    private ArrayList<VodVideoInfoModel> mVideoInfos;

    private String mVid;

    private ArrayList<String> mSupportedVideoResolutions;

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMediaType(String mediaType) {
        this.mMediaType = mediaType;
    }

    public String getMediaType() {
        return mMediaType;
    }

    public void setPosterUrl(String posterUrl) {
        this.mPosterUrl = posterUrl;
    }

    public String getPosterUrl() {
        return mPosterUrl;
    }

    public void setOriginalVideoInfo(VodVideoInfoModel originalVideoInfo) {
        this.mOriginalVideoInfo = originalVideoInfo;
    }

    public VodVideoInfoModel getOriginalVideoInfo() {
        return mOriginalVideoInfo;
    }

    public void setVideoInfos(ArrayList<VodVideoInfoModel> videoInfos) {
        this.mVideoInfos = videoInfos;
        // Every set runs the dedupe, which replaces the stored reference with a new list and
        // leaves the caller's list unmodified.
        keepSupportedVideoInfos();
    }

    public ArrayList<VodVideoInfoModel> getVideoInfos() {
        return mVideoInfos;
    }

    public void setVid(String vid) {
        this.mVid = vid;
    }

    public String getVid() {
        return mVid;
    }

    public void setSupportedVideoResolutions(ArrayList<String> supportedVideoResolutions) {
        this.mSupportedVideoResolutions = supportedVideoResolutions;
    }

    public ArrayList<String> getSupportedVideoResolutions() {
        return mSupportedVideoResolutions;
    }

    /**
     * Returns null only for null input; missing string fields become "" and missing ints 0 through
     * the opt getters.
     */
    static VodUrlModel buildFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        VodUrlModel model = new VodUrlModel();
        model.setStatus(jsonObject.optInt("Status"));
        model.setMessage(jsonObject.optString("Message"));
        model.setMediaType(jsonObject.optString("MediaType"));
        model.setPosterUrl(jsonObject.optString("PosterUrl"));

        JSONObject originalVideoInfoObject = jsonObject.optJSONObject("OriginalVideoInfo");
        model.setOriginalVideoInfo(VodVideoInfoModel.buildFromJson(originalVideoInfoObject));

        JSONArray videoInfosObject = jsonObject.optJSONArray("VideoInfos");
        // A missing or empty array gives a null list, which isValid rejects.
        if (videoInfosObject == null) {
            model.setVideoInfos(null);
            return model;
        }

        int len = videoInfosObject.length();
        if (len <= 0) {
            model.setVideoInfos(null);
            return model;
        }

        ArrayList<VodVideoInfoModel> videoInfos = new ArrayList<>();
        for (int i = 0; i < len; ++i) {
            VodVideoInfoModel videoInfo = VodVideoInfoModel.buildFromJson(videoInfosObject.optJSONObject(i));
            if (videoInfo == null) {
                continue;
            }
            // Entry validity guarantees a non-null meta with a resolution class, which the dedupe
            // loop dereferences without checks.
            if (!videoInfo.isValid()) {
                continue;
            }
            videoInfos.add(videoInfo);
        }
        // If every entry was dropped, the empty list yields an empty supported list and isValid
        // fails.
        model.setVideoInfos(videoInfos);
        return model;
    }

    // Keeps only the first video info per resolution and collects the supported resolutions
    private void keepSupportedVideoInfos() {
        if(mVideoInfos == null) {
            mSupportedVideoResolutions = null;
            return;
        }
        ArrayList<VodVideoInfoModel> videoInfos = new ArrayList<>();
        for (int i = 0; i < mVideoInfos.size(); ++i) {
            VodVideoInfoModel videoInfo = mVideoInfos.get(i);
            boolean isUnique = true;
            // Compares against the kept entries only: definitions 720p, 1080p, 700p map to hd,
            // uhd, hd, so the third is dropped and the supported list is [hd, uhd].
            for (int j = 0; j < videoInfos.size(); ++j) {
                VodVideoInfoModel obj = videoInfos.get(j);
                if (obj.getVodVideoMetaModel().getVideoResolution().equals(videoInfo.getVodVideoMetaModel().getVideoResolution())) {
                    isUnique = false;
                    break;
                }
            }
            if (isUnique) {
                videoInfos.add(videoInfo);
            }
        }

        mVideoInfos = videoInfos;
        mSupportedVideoResolutions = new ArrayList<>();
        for (int i = 0; i < mVideoInfos.size(); ++i) {
            mSupportedVideoResolutions.add(mVideoInfos.get(i).getVodVideoMetaModel().getVideoResolution());
        }
    }

    public boolean isValid() {
        // Only status 10 is accepted.
        if (mStatus != 10) {
            return false;
        }

        if (mVideoInfos == null) {
            return false;
        }

        if (mVideoInfos.size() <= 0) {
            return false;
        }

        if (mSupportedVideoResolutions == null) {
            return false;
        }

        if (mSupportedVideoResolutions.size() <= 0) {
            return false;
        }

        return true;
    }

    public String bestVideoResolution() {
        // from large
        String[] videoResolutions = {"bd", "uhd", "hd", "sd", "ld"};

        String bestVideoResolution = null;
        // "origin" survives only when none of the five classes is supported; any match in the loop
        // overrides it.
        if (mOriginalVideoInfo != null && mOriginalVideoInfo.isValid()) {
            bestVideoResolution = "origin";
        }
        for (String videoResolution : videoResolutions) {
            if (mSupportedVideoResolutions.contains(videoResolution)) {
                bestVideoResolution = videoResolution;
                break;
            }
        }
        return bestVideoResolution;
    }

    public VodVideoInfoModel videoInfoModelWithVideoResolution(String videoResolution) {
        // Returns the first entry whose class matches, or null when none does; mVideoInfos must be
        // non-null here.
        for (VodVideoInfoModel videoInfoModel : mVideoInfos) {
            if (videoInfoModel.getVodVideoMetaModel().getVideoResolution().equals(videoResolution)) {
                return videoInfoModel;
            }
        }
        return null;
    }

    public String videoUrlWithVideoResolution(String videoResolution) {
        VodVideoInfoModel videoInfoModel = videoInfoModelWithVideoResolution(videoResolution);
        if (videoInfoModel == null) {
            return null;
        }
        return videoInfoModel.getMainUrl();
    }

    public String videoKeyWithVideoResolution(String videoResolution) {

        VodVideoInfoModel videoInfoModel = videoInfoModelWithVideoResolution(videoResolution);
        if (videoInfoModel == null) {
            return null;
        }

        // Falls back from file id to file hash to vid
        String videoKey = videoInfoModel.getFileId();
        if (videoKey == null || videoKey.isEmpty()) {
            videoKey = videoInfoModel.getVodVideoMetaModel().getFileHash();
            if (videoKey == null || videoKey.isEmpty()) {
                videoKey = mVid;
            }
        }
        return videoKey;
    }
}
