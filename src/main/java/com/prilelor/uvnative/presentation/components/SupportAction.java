/*
 * Context-bound callback with four behaviours chosen by an int variant: compose a support email,
 * start LogcatActivity, hand off to openPlayStoreSubscription, or return the cache directory. The
 * first three return Unit and the last returns a File, which is why the result type is Object.
 */
package com.prilelor.uvnative.presentation.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.soltarel.R;
import com.prilelor.uvnative.util.LogcatActivity;
import com.prilelor.uvnative.util.OpenPlayStoreSubscriptionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SupportAction implements Function0<Object> {
    public final int variant;
    public final Context $context;

    public SupportAction(Context context, int variant) {
        this.variant = variant;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                Context context = this.$context;
                // The recipient comes from a string resource and is wrapped in a one-element
                // array, as the EMAIL extra expects.
                intent.putExtra("android.intent.extra.EMAIL", new String[]{context.getString(R.string.maintenance_detail_link)});
                intent.putExtra("android.intent.extra.SUBJECT", "Support Request");
                try {
                    // Any failure to start the chooser is caught and reported in a toast, with 0
                    // passed as the toast duration.
                    context.startActivity(Intent.createChooser(intent, "Send email via..."));
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.no_email_app_found), 0).show();
                }
                return Unit.INSTANCE;
            case 1:
                Context ctx = this.$context;
                ctx.startActivity(new Intent(ctx, LogcatActivity.class));
                return Unit.INSTANCE;
            case 2:
                OpenPlayStoreSubscriptionKt.openPlayStoreSubscription(this.$context);
                return Unit.INSTANCE;
            default:
                // Every variant other than 0, 1 and 2 ends here.
                return this.$context.getCacheDir();
        }
    }
}
