/*
 * Wraps a Kotlin block as a Function0 whose behaviour is picked by kind. Kinds 0 and 1 run the
 * block and return Unit. Any other kind returns the block's result as a List, or the empty list
 * when the block throws SSLPeerUnverifiedException.
 */
package com.prilelor.uvnative.util;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class HandshakePeersSafeCall implements Function0 {
    public final int kind;
    public final Function0 block;

    public HandshakePeersSafeCall(Function0 block, int kind) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 block = this.block;
        // Any kind other than 0 or 1, for example 2, takes the list path below.
        switch (kind) {
            case 0:
                block.invoke();
                return unit;
            default:
                if (kind == 1) {
                    block.invoke();
                    return unit;
                }
                Handshake.Companion companion = Handshake.Companion;
                try {
                    // The Kotlin block may throw this checked exception without declaring it.
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // A block on this path must return a List; any other result fails the cast
                    // with ClassCastException. Other exceptions pass through to the caller.
                    return (List) block.invoke();
                } catch (SSLPeerUnverifiedException e) {
                    return EmptyList.INSTANCE;
                }
        }
    }
}
