package com.selvidor.letter;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
