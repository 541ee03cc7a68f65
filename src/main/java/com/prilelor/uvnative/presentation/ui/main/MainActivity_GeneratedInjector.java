/*
 * Hilt entry point installed in the activity component. Hilt_MainActivity casts its component to
 * this type and calls injectMainActivity to fill MainActivity's fields.
 */
package com.prilelor.uvnative.presentation.ui.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
