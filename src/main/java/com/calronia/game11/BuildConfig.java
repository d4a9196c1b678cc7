package com.calronia.game11;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
