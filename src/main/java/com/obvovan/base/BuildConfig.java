package com.obvovan.base;

public final class BuildConfig {
    public static final boolean logEnable = true;
}
