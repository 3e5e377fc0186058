/*
 * Bundles a request id, action, version, service, region and a long SystemTime in fields with
 * plain getters and setters and no checks.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class ResponseMetadata {

    private String RequestId;
    private String Action;
    private String Version;
    private String Service;
    private String Region;
    /**
     * SystemTime is the only numeric field and is a long; no unit is fixed here, so callers must
     * agree on one.
     */
    private long SystemTime;

    public void setRequestId(String RequestId) {
        this.RequestId = RequestId;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setAction(String Action) {
        this.Action = Action;
    }

    public String getAction() {
        return Action;
    }

    public void setVersion(String Version) {
        this.Version = Version;
    }

    public String getVersion() {
        return Version;
    }

    public void setService(String Service) {
        this.Service = Service;
    }

    public String getService() {
        return Service;
    }

    public void setRegion(String Region) {
        this.Region = Region;
    }

    public String getRegion() {
        return Region;
    }

    public void setSystemTime(long SystemTime) {
        this.SystemTime = SystemTime;
    }

    public long getSystemTime() {
        return SystemTime;
    }

}
