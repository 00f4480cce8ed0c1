package com.talrevo.korean;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.talrevo.korean";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "yingyongbao";
    public static final int VERSION_CODE = 38;
    public static final String VERSION_NAME = "1.3.6";
    public static final String ENVIRONMENT = "test";
}
