package com.syrania.library.network;

public final class R {
}
