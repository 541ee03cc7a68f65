/*
 * Builds and injects MaintenanceActivity through its Hilt activity component. Both constructors
 * register a context-available listener that calls inject(), which gets the component from
 * componentManager(), casts it to MaintenanceActivity_GeneratedInjector and fills the activity's
 * fields. onCreate then takes the SavedStateHandleHolder from the same manager, and onDestroy
 * clears it.
 */
package com.prilelor.uvnative.presentation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class for MaintenanceActivity. It creates the component manager lazily and injects the
 * activity once its context becomes available.
 */
public abstract class Hilt_MaintenanceActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a thread passing the unlocked check in componentManager() sees a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Makes inject() run its injection at most once, even if the context-available callback fires
     * again; access to it is not synchronized.
     */
    private boolean injected;
    private SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MaintenanceActivity() {
        this.componentManagerLock = new Object();
        this.injected = false;
        // ComponentActivity dispatches context availability inside its onCreate, so the fields are
        // injected before any subclass code after super.onCreate runs.
        _initHiltInternal();
    }

    public Hilt_MaintenanceActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_MaintenanceActivity.this.inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        // An invalid holder gets this activity's default view model creation extras.
        if (savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager, dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed into Hilt's activity factory, which is what
        // this activity hands to view model lookups.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before the injection call, so a call re-entering during injection does nothing.
            this.injected = true;
            ((MaintenanceActivity_GeneratedInjector) generatedComponent()).injectMaintenanceActivity((MaintenanceActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.activity.ComponentActivity, android.app.Activity
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so injection has already happened and the holder is ready
        // before view models are requested.
        initSavedStateHandleHolder();
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // The field stays null if onCreate never reached initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked: the unlocked test skips the lock once the manager exists, and the locked
        // test ensures that only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
