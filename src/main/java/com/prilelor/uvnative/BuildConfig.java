package com.prilelor.uvnative;

public final class BuildConfig {
}
