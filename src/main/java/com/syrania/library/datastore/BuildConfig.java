package com.syrania.library.datastore;

public final class BuildConfig {
}
