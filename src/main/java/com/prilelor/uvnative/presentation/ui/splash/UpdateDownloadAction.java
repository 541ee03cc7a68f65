/*
 * Click callback for the update prompts. It logs an analytics event and then opens the update's
 * download URL with an ACTION_VIEW intent started from the captured context. Variant 0 logs
 * ForceUpdateClick and any other value logs SoftUpdateClick. The intent is built and started the
 * same way in both branches.
 */
package com.prilelor.uvnative.presentation.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.prilelor.analytics.AnalyticsHelper;
import com.prilelor.uvnative.data.entity.splash.UpdateInfo;

import io.soltarel.analytics.events.ForceUpdateClick;
import io.soltarel.analytics.events.SoftUpdateClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateDownloadAction implements Function0 {
    public final AnalyticsHelper analytics;
    public final Context context;
    public final UpdateInfo info;
    public final int variant;

    public UpdateDownloadAction(AnalyticsHelper analyticsHelper, UpdateInfo updateInfo, Context context, int i) {
        this.variant = i;
        this.analytics = analyticsHelper;
        this.info = updateInfo;
        this.context = context;
    }

    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The event is tracked before the intent starts, so the click is recorded even
                // when startActivity throws because no installed activity can handle the URL.
                this.analytics.trackEvent(ForceUpdateClick.INSTANCE);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(this.info.getDownloadUrl()));
                this.context.startActivity(intent);
                break;
            default:
                this.analytics.trackEvent(SoftUpdateClick.INSTANCE);
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(this.info.getDownloadUrl()));
                this.context.startActivity(intent2);
                break;
        }
        return Unit.INSTANCE;
    }
}
