package com.example.xindf;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
