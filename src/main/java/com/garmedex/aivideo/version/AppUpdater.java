/*
 * Holds one shared AppUpdater and a static INetManager, a VersionNetManager at first.
 * setINetManager replaces it for every instance at once, because the field is static.
 */
package com.garmedex.aivideo.version;

public class AppUpdater {
    private static AppUpdater sInstance = new AppUpdater();
    private static INetManager sINetManager = new VersionNetManager();

    public AppUpdater() {
    }

    public static AppUpdater getInstance() {
        return sInstance;
    }

    public INetManager getINetManager() {
        return sINetManager;
    }

    public void setINetManager(INetManager INetManager) {
        sINetManager = INetManager;
    }
}
