/*
 * Draws one of three Compose layouts from a single callable object, chosen by an integer fixed at
 * construction. Each public constructor sets that integer and stores its own value and callback in
 * untyped fields, and invoke casts them back. invoke also casts its receiver argument, so a caller
 * must pass the type the chosen layout expects or the cast throws ClassCastException. The success
 * layout reads a duration string, a start callback and scaffold padding. The sheet layout runs a
 * remembered action after composition and then composes its content. The list layout renders one
 * item that reports selection through a string callback.
 */
package app.share

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.oblenor.library.designsystem.theme.drawBackground
import com.oblenor.library.designsystem.theme.drawLogo
import com.syrania.library.designsystem.theme.AppTheme
import com.soltarel.R
import com.prilelor.uvnative.presentation.components.SecondaryCustomButton
import com.prilelor.uvnative.presentation.components.SystemBarsVisibilityAction
import com.prilelor.uvnative.presentation.ui.home.locations.SmartLocationItem

/**
 * Composable content shared by three places; [mode] selects which one is drawn:
 * 0 the purchase success screen, 1 a bottom sheet body, 2 the smart server list item.
 */
@Suppress("UNCHECKED_CAST")
class PurchaseLambda private constructor(
    private val mode: Int,
    private val value: Any,
    private val flag: Boolean,
    private val callback: Function<*>,
) {
    /**
     * The public constructors are told apart only by the types and order of their parameters, here
     * with Context first. This one selects mode 1 and keeps the context in value and the
     * composable content in callback.
     */
    constructor(context: Context, flag: Boolean, content: @Composable () -> Unit) :
        this(1, context, flag, content)

    /**
     * A String first with a no-argument callback selects mode 0. Here value carries the duration
     * text and flag picks the trial wording.
     */
    constructor(value: String, onStart: () -> Unit, flag: Boolean) :
        this(0, value, flag, onStart)

    /**
     * A Boolean first selects mode 2, where value holds the currently selected key and callback
     * receives selections.
     */
    constructor(flag: Boolean, value: String, callback: (String) -> Unit) :
        this(2, value, flag, callback)

    /**
     * The receiver must be PaddingValues for mode 0; the other branches never read it, so any
     * object works there.
     */
    @Composable
    operator fun invoke(receiver: Any) {
        // Any mode other than 0 or 1 falls to the list-item branch, although the constructors only
        // ever produce 0, 1 or 2.
        when (mode) {
            0 -> {
                val duration = value as String
                val onStart = callback as () -> Unit
                // This is a checked cast, so it throws at once if the caller passes anything other
                // than PaddingValues.
                val padding = receiver as PaddingValues
                // Box draws its children in order, so the background and logo are painted first
                // and the column below lies on top of them.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    drawBackground()
                    drawLogo(Modifier)
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Spacer(modifier = Modifier.height(150.dp))
                        Image(
                            painter = painterResource(R.drawable.payment_success),
                            contentDescription = stringResource(R.string.see_more),
                            modifier = Modifier.size(165.dp),
                        )
                        Spacer(modifier = Modifier.height(120.dp))
                        // weight(1f) gives this card all the height left after the 435 dp taken
                        // above (150 + 165 + 120), so the card absorbs screen-size differences.
                        // The outer 8 dp padding sits outside the rounded background and the inner
                        // 16 dp sits inside it, which insets the text 24 dp from each screen edge.
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp)
                                .background(
                                    AppTheme.colors.surface,
                                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                                )
                                .padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.height(40.dp))
                            Text(
                                text = stringResource(R.string.welcome_to),
                                color = AppTheme.colors.textPrimary,
                                style = AppTheme.typography.title,
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Row {
                                Text(
                                    text = stringResource(R.string.syrania_vpn),
                                    color = AppTheme.colors.textPrimary,
                                    style = AppTheme.typography.title,
                                )
                                Text(
                                    text = stringResource(R.string.premium_status),
                                    color = AppTheme.colors.accent,
                                    style = AppTheme.typography.title,
                                )
                            }
                            Spacer(modifier = Modifier.height(16.dp))
                            // flag chooses the trial or regular message, and either one is
                            // formatted with duration as its argument.
                            Text(
                                text = stringResource(
                                    if (flag) R.string.purchase_success_trial else R.string.purchase_success,
                                    duration,
                                ),
                                color = AppTheme.colors.textSecondary,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.body,
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(AppTheme.colors.cardBackground, RoundedCornerShape(18.dp))
                                    .padding(16.dp),
                            ) {
                                Row {
                                    Text(
                                        text = stringResource(R.string.subscription_plans_text_status),
                                        color = AppTheme.colors.textSecondary,
                                        textAlign = TextAlign.Center,
                                        style = AppTheme.typography.body,
                                    )
                                    // The weighted spacer pushes the status value to the right end
                                    // of the row.
                                    Spacer(modifier = Modifier.weight(1f))
                                    Text(
                                        text = stringResource(R.string.premium_status),
                                        color = AppTheme.colors.positive,
                                        textAlign = TextAlign.Center,
                                        style = AppTheme.typography.body,
                                    )
                                }
                                Spacer(modifier = Modifier.height(16.dp))
                                HorizontalDivider(color = AppTheme.colors.divider)
                                Spacer(modifier = Modifier.height(16.dp))
                                Row {
                                    Text(
                                        text = stringResource(R.string.subscription_plans_text_subscription_duration),
                                        color = AppTheme.colors.textSecondary,
                                        textAlign = TextAlign.Center,
                                        style = AppTheme.typography.body,
                                    )
                                    Spacer(modifier = Modifier.weight(1f))
                                    // The same duration string used in the message above is shown
                                    // here as the plain plan length.
                                    Text(
                                        text = duration,
                                        color = AppTheme.colors.textPrimary,
                                        textAlign = TextAlign.Center,
                                        style = AppTheme.typography.body,
                                    )
                                }
                            }
                            // This spacer takes whatever height remains inside the card, which
                            // pins the button toward the card's bottom.
                            Spacer(modifier = Modifier.weight(1f))
                            SecondaryCustomButton(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(R.string.subscription_plans_cta_start_private_browsing),
                                enabled = true,
                                isLoading = false,
                                backgroundColor = AppTheme.colors.accent,
                                contentColor = AppTheme.colors.onAccent,
                                onClick = { onStart() },
                            )
                            // Adds the scaffold's bottom padding to a fixed 21 dp; for example, a
                            // 24 dp bottom padding gives a 45 dp spacer, keeping the button clear
                            // of that area.
                            Spacer(modifier = Modifier.height(padding.calculateBottomPadding() + 21.dp))
                        }
                    }
                }
            }
            1 -> {
                // Casts back the context and content stored by the Context-first constructor; the
                // receiver is ignored in this branch.
                val context = value as Context
                val content = callback as @Composable () -> Unit
                // SideEffect runs the remembered action after every successful composition of this
                // branch. Keying remember on context and flag means a new action object is built
                // only when one of them changes, so a changed flag is applied on the next
                // composition.
                SideEffect(remember(context, flag) { SystemBarsVisibilityAction(context, flag) })
                // The content is composed in the same pass, while the effect above runs only after
                // that composition has been applied.
                content()
            }
            else -> {
                // The selected key and the selection callback come from the Boolean-first
                // constructor.
                val selected = value as String
                val onSelect = callback as (String) -> Unit
                Column {
                    Spacer(modifier = Modifier.height(24.dp))
                    // flag is passed straight through and also picks the label, choosing between
                    // the fastest-server text and the general smart-server text. The third
                    // argument is true only when the selected key equals "AUTO" exactly, since
                    // String equality here is case-sensitive.
                    SmartLocationItem(
                        flag,
                        stringResource(
                            if (flag) R.string.servers_connected_text_fastest_server
                            else R.string.servers_general_text_smart_server
                        ),
                        selected == "AUTO",
                        Modifier,
                        onSelect,
                    )
                }
            }
        }
    }
}
