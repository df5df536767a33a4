package com.obvovan.profile;

public final class BuildConfig {
    public static final boolean ONLINE = false;
}
