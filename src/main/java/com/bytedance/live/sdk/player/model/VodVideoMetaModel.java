/*
 * Holds video metadata for one rendition, and derives from its definition string a resolution
 * class of ld, sd, hd, uhd or bd. setDefinition resets both values and then chooses the class from
 * the string's last character. isValid only checks that a class is present. buildFromJson fills
 * every field through the opt getters, so missing keys get defaults rather than failures.
 */
package com.bytedance.live.sdk.player.model;

import org.json.JSONObject;

public class VodVideoMetaModel {
    private int mWidth;
    private int mHeight;
    private String mFormat;
    private String mDefinition;
    private String mVideoQuality;
    private double mDuration;
    private String mFileHash;

    private String mVideoResolution;


    public void setWidth(int width) {
        this.mWidth = width;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setHeight(int height) {
        this.mHeight = height;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setFormat(String format) {
        this.mFormat = format;
    }

    public String getFormat() {
        return mFormat;
    }

    // Also derives the resolution class from a definition such as "720p"
    public void setDefinition(String definition) {
        // Clearing first means a null, empty or unrecognized definition leaves no class from an
        // earlier call.
        this.mDefinition = null;
        this.mVideoResolution = null;

        if (definition == null) {
            return;
        }

        this.mDefinition = definition;

        int len = definition.length();
        if (len <= 0) {
            return;
        }

        char lastChar = definition.charAt(len - 1);
        if (lastChar == 'p') {
            // A non-numeric prefix, as in "p" alone, makes Integer.parseInt throw
            // NumberFormatException out to the caller.
            int resolution = Integer.parseInt(definition.substring(0, len - 1));
            // Traced: 480p gives ld, 540p sd, 720p hd, 1080p uhd, 1440p bd; 541 through 720 all
            // count as hd.
            if (resolution < 540) {
                this.mVideoResolution = "ld";
            } else if (540 == resolution) {
                this.mVideoResolution = "sd";
            } else if (resolution > 540 && resolution <= 720) {
                this.mVideoResolution = "hd";
            } else if (resolution > 720 && resolution <= 1080) {
                this.mVideoResolution = "uhd";
            } else if (resolution > 1080) {
                this.mVideoResolution = "bd";
            }
        } else if (lastChar == 'k') {
            this.mVideoResolution = "bd";
        } else if (lastChar == 'r') {
            this.mVideoResolution = "bd";
        }
    }

    public String getDefinition() {
        return mDefinition;
    }

    public void setVideoQuality(String videoQuality) {
        this.mVideoQuality = videoQuality;
    }

    public String getVideoQuality() {
        return mVideoQuality;
    }

    public void setDuration(double duration) {
        this.mDuration = duration;
    }

    public double getDuration() {
        return mDuration;
    }

    public void setFileHash(String fileHash) {
        this.mFileHash = fileHash;
    }

    public String getFileHash() {
        return mFileHash;
    }

    /**
     * Overrides the derived class; a later setDefinition call resets it again, so call order
     * matters.
     */
    public void setVideoResolution(String videoResolution) {
        this.mVideoResolution = videoResolution;
    }

    public String getVideoResolution() {
        return mVideoResolution;
    }

    public boolean isValid() {
        if (mVideoResolution == null) {
            return false;
        }

        if (mVideoResolution.isEmpty()) {
            return false;
        }

        return true;
    }

    static VodVideoMetaModel buildFromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        VodVideoMetaModel model = new VodVideoMetaModel();
        model.setWidth(jsonObject.optInt("Width"));
        model.setHeight(jsonObject.optInt("Height"));
        model.setFormat(jsonObject.optString("Format"));
        // A missing Definition arrives as "", which returns early with no class.
        model.setDefinition(jsonObject.optString("Definition"));
        model.setVideoQuality(jsonObject.optString("VideoQuality"));
        // optDouble gives NaN when Duration is missing.
        model.setDuration(jsonObject.optDouble("Duration"));
        model.setFileHash(jsonObject.optString("FileHash"));
        return model;
    }
}
