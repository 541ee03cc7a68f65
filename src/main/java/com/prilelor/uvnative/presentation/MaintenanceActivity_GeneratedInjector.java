package com.prilelor.uvnative.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that MaintenanceActivity's generated component implements. inject() casts the
 * component to this type.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = MaintenanceActivity.class)
@GeneratedEntryPoint
public interface MaintenanceActivity_GeneratedInjector {
    void injectMaintenanceActivity(MaintenanceActivity mainActivity);
}
