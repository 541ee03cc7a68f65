package com.prilelor.uvnative.presentation.ui.pairtv;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type for PairTvViewModel; get() raises a NullPointerException, since throwing
 * null does so.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PairTvViewModel_Factory implements Factory<PairTvViewModel> {
    @Override
    public final PairTvViewModel get() {
        // Always throws; no instance is supplied through this factory.
        throw null;
    }
}
