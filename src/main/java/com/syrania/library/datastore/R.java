package com.syrania.library.datastore;

public final class R {
}
