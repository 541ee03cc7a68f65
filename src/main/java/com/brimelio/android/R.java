package com.brimelio.android;

public final class R {

    public static final class id {
    }
}
