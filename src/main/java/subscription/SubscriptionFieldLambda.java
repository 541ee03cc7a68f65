/*
 * Formats one date of a subscription detail as an ISO date string when invoked; the kind given at
 * construction picks the date.
 */
package subscription;

import com.prilelor.uvnative.data.entity.subscription.SubscriptionDetail;
import com.prilelor.uvnative.data.entity.subscription.SubscriptionsKt;

import kotlin.jvm.functions.Function0;

public final class SubscriptionFieldLambda implements Function0 {
    public final int kind;
    public final SubscriptionDetail detail;

    public SubscriptionFieldLambda(SubscriptionDetail detail, int kind) { this.kind = kind; this.detail = detail; }

    @Override
    public final Object invoke() {
        // Kind 0 gives the first payment date, and every other kind falls to the expiry date.
        switch (kind) {
            case 0: return SubscriptionsKt.formatIsoDate(detail.getFirstPaymentDate());
            default: return SubscriptionsKt.formatIsoDate(detail.getExpiresAt());
        }
    }
}
