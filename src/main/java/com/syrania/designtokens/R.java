package com.syrania.designtokens;

public final class R {
}
