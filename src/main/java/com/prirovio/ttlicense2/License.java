package com.prirovio.ttlicense2;

import java.util.List;

/** A loaded licence: its id, package, type, version and the modules it grants. */
public class License {
    private String id;
    private String packageName;
    private String type;
    private String version;
    private List<Module> modules;

    public String getId() {
        return id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public List<Module> getModules() {
        return modules;
    }

    public static class Module {
        private String name;
        private long startTime;
        private long expireTime;

        public String getName() {
            return name;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getExpireTime() {
            return expireTime;
        }
    }
}
