/*
 * Parses a dotted version string into major, minor and revision numbers plus an optional fourth
 * build part, and orders versions by those three numbers.
 */
package com.lanrorex.aevideo.model;

public class Version implements Comparable<Version>{
    private int mMajorVersion;
    private int mMinorVersion;
    private int mRevisionVersion;
    private String mBuildType;

    /**
     * 形如 1.2.3
     * @param versionName 版本字符串
     */
    public Version(String versionName){
        // Each pass cuts the part before the next '.', and state counts the parts; for example,
        // "1.2.3.beta" gives 1, 2, 3 and "beta".
        int start = 0;
        int index = 0;
        int state = 0;
        boolean done = false;
        while(!done){
            index = versionName.indexOf('.', start);
            done = index < 0;
            String numberStr = versionName.substring(start, done ? versionName.length() : index);
            // Parts after the fourth are ignored, and missing parts stay 0 or null; an empty or
            // non-numeric part among the first three throws NumberFormatException.
            switch (state){
                case 0:
                    mMajorVersion = Integer.parseInt(numberStr);
                    break;
                case 1:
                    mMinorVersion = Integer.parseInt(numberStr);
                    break;
                case 2:
                    mRevisionVersion = Integer.parseInt(numberStr);
                    break;
                case 3:
                    mBuildType = numberStr;
                    break;
            }
            state++;
            // On the last part index is -1, so start goes back to 0, but done has already ended
            // the loop.
            start = index+1;
        }

    }

    public int getMajorVersion() {
        return mMajorVersion;
    }

    public int getMinorVersion() {
        return mMinorVersion;
    }

    public int getRevisionVersion() {
        return mRevisionVersion;
    }

    public String getBuildType() {
        return mBuildType;
    }

    @Override
    public int compareTo(Version other) {
        if(mMajorVersion < other.mMajorVersion){
            return-1;
        }else if(mMajorVersion > other.mMajorVersion){
            return 1;
        }
        if(mMinorVersion < other.mMinorVersion){
            return-1;
        }else if(mMinorVersion > other.mMinorVersion){
            return 1;
        }

        if(mRevisionVersion < other.mRevisionVersion){
            return-1;
        }else if(mRevisionVersion > other.mRevisionVersion){
            return 1;
        }

        return 0;
    }
}
