package app.share

import android.content.Context
import android.content.Intent
import com.prilelor.analytics.AnalyticsHelper
import io.soltarel.analytics.events.ReferralCodeShare

/**
 * Click action of the refer-and-earn share button: tracks the share of [referralCode], then offers
 * the code as plain text to any app that accepts shared text, through the app picker.
 */
class ShareAction(
    val analyticsHelper: AnalyticsHelper,
    val referralCode: String,
    val context: Context
) : Function0<Unit> {

    override fun invoke() {
        analyticsHelper.trackEvent(ReferralCodeShare(referralCode))
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, referralCode)
        }
        context.startActivity(Intent.createChooser(shareIntent, null))
    }
}
