package com.prirovio.common.env.config;

import android.content.Context;

import com.prirovio.common.applog.IAppLogEngine;

public class Config {
    private final Context applicationContext;
    private final String appID;
    private final String appName;
    private final String appVersion;
    private final String appChannel;
    private final IAppLogEngine appLogClient;

    private Config(Builder builder) {
        applicationContext = builder.applicationContext;
        appID = builder.appID;
        appName = builder.appName;
        appVersion = builder.appVersion;
        appChannel = builder.appChannel;
        appLogClient = builder.appLogClient;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getAppID() {
        return appID;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public IAppLogEngine getAppLogClient() {
        return appLogClient;
    }

    public static class Builder {
        private Context applicationContext;
        private String appID;
        private String appName;
        private String appVersion;
        private String appChannel;
        private IAppLogEngine appLogClient;

        public Builder setApplicationContext(Context context) {
            applicationContext = context;
            return this;
        }

        public Builder setAppID(String appID) {
            this.appID = appID;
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

        public Builder setAppLogClient(IAppLogEngine appLogClient) {
            this.appLogClient = appLogClient;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
