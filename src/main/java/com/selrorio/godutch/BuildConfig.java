package com.selrorio.godutch;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.selrorio.godutch";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 258;
    public static final String VERSION_NAME = "258";
}
