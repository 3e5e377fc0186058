/*
 * Carries the settings the SDK environment needs at startup: the application context, the app
 * identity strings and region, the license locations and a license callback. Instances come only
 * from the nested Builder. Its build() checks the required values and then hands itself to the
 * private constructor, which copies every field. After that, the public setters can change any
 * field without running those checks again.
 */
package com.bytedance.live.common.env;

import android.content.Context;
import android.text.TextUtils;

import com.prirovio.ttlicense2.LicenseManager;

public class BDLiveConfig {

    private Context applicationContext;
    private String appId;
    private String appName;
    private String appVersion;
    private String appChannel;
    private String appRegion;
    private String vodLicenseUri;
    private String liveLicenseUri;
    private LicenseManager.Callback licenseCallback;
    /**
     * Copies references out of the builder, so setter calls on the builder after build() don't
     * change this config.
     */
    private BDLiveConfig(Builder builder) {
        applicationContext = builder.applicationContext;
        appId = builder.appId;
        appName = builder.appName;
        appVersion = builder.appVersion;
        appChannel = builder.appChannel;
        appRegion = builder.appRegion;
        vodLicenseUri = builder.vodLicenseUri;
        liveLicenseUri = builder.liveLicenseUri;
        licenseCallback = builder.licenseCallback;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * These setters skip build()'s validation, so a null or empty value set after construction is
     * stored as it is.
     */
    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public String getAppRegion() {
        return appRegion;
    }

    public void setAppRegion(String appRegion) {
        this.appRegion = appRegion;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getVodLicenseUri() {
        return vodLicenseUri;
    }

    public void setVodLicenseUri(String licenseUri) {
        this.vodLicenseUri = licenseUri;
    }

    public String getLiveLicenseUri() {
        return liveLicenseUri;
    }

    public void setLiveLicenseUri(String liveLicenseUri) {
        this.liveLicenseUri = liveLicenseUri;
    }

    public LicenseManager.Callback getLicenseCallback() {
        return licenseCallback;
    }

    public void setLicenseCallback(LicenseManager.Callback licenseCallback) {
        this.licenseCallback = licenseCallback;
    }

    /**
     * Collects values through chained setters that each return this. Every field stays null until
     * it is set.
     */
    public static class Builder {
        private Context applicationContext;
        private String appId;
        private String appName;
        private String appVersion;
        private String appChannel;
        private String appRegion;
        private String vodLicenseUri;
        private String liveLicenseUri;
        private LicenseManager.Callback licenseCallback;

        public Builder() {
        }

        /**
         * The checks run in the order shown and the first failure throws, so a builder missing
         * both the context and appId reports only the context. TextUtils.isEmpty treats null and
         * "" alike, and each failure is thrown as a NullPointerException, even for an empty
         * string. appName, appVersion and the license callback are not checked and may stay null.
         */
        public BDLiveConfig build() {
            if (applicationContext == null) {
                throw new NullPointerException("applicationContext is null");
            }

            if (TextUtils.isEmpty(appId)) {
                throw new NullPointerException("appID is null");
            }

            if (TextUtils.isEmpty(appChannel)) {
                throw new NullPointerException("appChannel is null");
            }

            if (TextUtils.isEmpty(appRegion)) {
                throw new NullPointerException("appRegion is null");
            }

            // Only one license location is required: vod "x" with live null passes, while both
            // null or empty throws.
            if (TextUtils.isEmpty(vodLicenseUri) && TextUtils.isEmpty(liveLicenseUri)) {
                throw new NullPointerException("vodLicenseUri is null or liveLicenseUri is null");
            }

            return new BDLiveConfig(this);
        }

        public Builder setApplicationContext(Context applicationContext) {
            this.applicationContext = applicationContext;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public Builder setAppRegion(String appRegion) {
            this.appRegion = appRegion;
            return this;
        }

        public Builder setVodLicenseUri(String licenseUri) {
            this.vodLicenseUri = licenseUri;
            return this;
        }

        public Builder setLiveLicenseUri(String liveLicenseUri) {
            this.liveLicenseUri = liveLicenseUri;
            return this;
        }

        /**
         * Stored as given, null included. BDLiveEnv.init passes this same callback with each
         * license it adds.
         */
        public Builder setLicenseCallback(LicenseManager.Callback licenseCallback) {
            this.licenseCallback = licenseCallback;
            return this;
        }
    }
}
