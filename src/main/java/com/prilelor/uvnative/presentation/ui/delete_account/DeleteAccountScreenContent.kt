package com.prilelor.uvnative.presentation.ui.delete_account

import app.nav.actions.NavigateAction
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.oblenor.library.designsystem.theme.SyraniaBackgroundKt
import com.oblenor.library.designsystem.theme.SyraniaLogoKt
import com.syrania.library.designsystem.theme.AppTheme
import com.prilelor.uvnative.presentation.components.CustomButtonKt
import com.prilelor.uvnative.util.BackButtonKt
import unnamed.Helpers

/**
 * Scaffold content of the delete-account screens.
 * Mode 0 shows the intro screen with the delete confirmation, any other mode the "account deleted" screen.
 */
class DeleteAccountScreenContent(@JvmField val navController: NavController, @JvmField val mode: Int) :
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * Both branches read padding as PaddingValues, composerArg as Composer and changedArg as Int,
     * and return Unit; any other argument types fail with ClassCastException at these casts.
     */
    override fun invoke(padding: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (mode) {
            0 -> {
                val values = padding as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                // When the caller leaves the bits under mask 6 unset, they are filled in here: 4
                // when composer.M(values) is true, otherwise 2. The check below reads the result.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(values)) 4 else 2)
                }
                // The body is skipped, and the else branch runs instead, only when changed and
                // 0x13 (19) is exactly 18. For example, changed 18 or 50 skips, while 19 or 20
                // runs the body.
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    // Full-screen box with the themed background
                    val fillMaxSize: FillElement = SizeKt.c
                    val boxModifier: Modifier =
                        BackgroundKt.b(fillMaxSize, AppTheme.getColors(composer).background, RectangleShapeKt.a)
                    val boxPolicy: MeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val boxKeyHash = composer.I()
                    val boxLocals: PersistentCompositionLocalMap = composer.o()
                    val boxMaterialized: Modifier = ComposedModifierKt.d(composer, boxModifier)
                    val constructor = ComposeUiNode.Companion.b
                    // A null composer.j() is always fatal. The NullPointerException is thrown even
                    // if ComposablesKt.b() returns normally.
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.a(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.a(composer, boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    // composeWithKey runs only when composer.f() is true or the stored value
                    // differs from boxKeyHash. Otherwise the key hash step is skipped.
                    if (composer.f() || composer.y() != boxKeyHash) {
                        Helpers.composeWithKey(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, boxMaterialized, setModifier)
                    // The background is emitted as the first child of the box, so the column that
                    // follows is drawn over it.
                    SyraniaBackgroundKt.drawBackground(6, composer)

                    // Main column
                    val verticalArrangement: Arrangement.Vertical = Arrangement.c
                    val horizontalAlignment: BiasAlignment.Horizontal = Alignment.Companion.n
                    val columnPolicy: ColumnMeasurePolicy =
                        ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val columnKeyHash = composer.I()
                    val columnLocals: PersistentCompositionLocalMap = composer.o()
                    val columnMaterialized: Modifier = ComposedModifierKt.d(composer, fillMaxSize)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    Updater.a(composer, columnLocals, setLocals)
                    if (composer.f() || composer.y() != columnKeyHash) {
                        Helpers.composeWithKey(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.a(composer, columnMaterialized, setModifier)
                    val spacingLarge = 40f
                    val base: Modifier.Companion = Modifier.Companion.a
                    SpacerKt.a(composer, SizeKt.h(base, spacingLarge))

                    // Toolbar row: back button and title
                    val spacingMedium = 16f
                    val rowModifier: Modifier = PaddingKt.h(base, spacingMedium, 0.0f, 2)
                    val rowPolicy: RowMeasurePolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
                    val rowKeyHash = composer.I()
                    val rowLocals: PersistentCompositionLocalMap = composer.o()
                    val rowMaterialized: Modifier = ComposedModifierKt.d(composer, rowModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, rowPolicy, setMeasurePolicy)
                    Updater.a(composer, rowLocals, setLocals)
                    if (composer.f() || composer.y() != rowKeyHash) {
                        Helpers.composeWithKey(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    Updater.a(composer, rowMaterialized, setModifier)
                    val iconTint = AppTheme.getColors(composer).iconTint
                    // A single controller value feeds the change checks and the NavigateAction of
                    // all three buttons in this card.
                    val controller = this.navController
                    // The back callback is rebuilt only when backChanged is true or the slot holds
                    // empty. Otherwise the stored NavigateAction is reused, so BackButton gets the
                    // same instance across recompositions.
                    val backChanged = composer.A(controller)
                    var onBack = composer.y()
                    // The same empty marker is compared again for the delete and secondary
                    // callbacks below.
                    val empty = Composer.Companion.a
                    if (backChanged || onBack === empty) {
                        // Action number 5 is the back action. Each button here uses its own number
                        // (5, 6, 7), so they must not be swapped.
                        onBack = NavigateAction(controller, 5)
                        composer.r(onBack)
                    }
                    BackButtonKt.BackButton(base, iconTint, 0L, onBack as Function0<*>, composer, 6, 4)
                    val titleModifier: Modifier =
                        PaddingKt.j(SizeKt.f(base, 1.0f), 0.0f, 0.0f, spacingLarge, 0.0f, 11)
                    val title = StringResources_androidKt.a(
                        com.soltarel.R.string.settings_general_cta_delete_account,
                        composer
                    )
                    val titleStyle: TextStyle = AppTheme.getAppTypography(composer).title
                    TextKt.b(
                        title, titleModifier, AppTheme.getColors(composer).textPrimary, 0L, null, 0L, null,
                        TextAlign(3), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130040
                    )
                    composer.s()

                    val bannerModifier: Modifier = SizeKt.p(base, 165f)
                    ImageKt.a(
                        PainterResources_androidKt.a(com.soltarel.R.drawable.delete_account_banner, 0, composer),
                        StringResources_androidKt.a(com.soltarel.R.string.see_more, composer),
                        bannerModifier, null, null, 0.0f, null, composer, 384, 120
                    )
                    SpacerKt.a(composer, SizeKt.h(base, 20f))

                    // Rounded card with the confirmation text and buttons
                    val cardWidth: Modifier = SizeKt.f(ColumnScope.a(base, 1.0f), 1.0f)
                    val spacingSmall = 8f
                    // The card colour comes from the theme background, with 12 corner rounding.
                    // The padding argument built from values.a() + spacingSmall is, for example,
                    // 24 + 8 = 32.
                    val cardModifier: Modifier = PaddingKt.h(
                        BackgroundKt.b(
                            PaddingKt.j(cardWidth, spacingSmall, 0.0f, spacingSmall, values.a() + spacingSmall, 2),
                            AppTheme.getColors(composer).background,
                            RoundedCornerShapeKt.b(12f)
                        ),
                        spacingMedium, 0.0f, 2
                    )
                    val cardPolicy: ColumnMeasurePolicy =
                        ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val cardKeyHash = composer.I()
                    val cardLocals: PersistentCompositionLocalMap = composer.o()
                    val cardMaterialized: Modifier = ComposedModifierKt.d(composer, cardModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, cardPolicy, setMeasurePolicy)
                    Updater.a(composer, cardLocals, setLocals)
                    if (composer.f() || composer.y() != cardKeyHash) {
                        Helpers.composeWithKey(cardKeyHash, composer, cardKeyHash, setKeyHash)
                    }
                    Updater.a(composer, cardMaterialized, setModifier)
                    val question = com.google.android.gms.internal.ads.b_2.k(
                        base, spacingLarge, composer,
                        com.soltarel.R.string.are_you_sure_want_to_delete_your_account, composer
                    )
                    val headingStyle: TextStyle = AppTheme.getAppTypography(composer).heading
                    TextKt.b(
                        question, null, AppTheme.getColors(composer).textPrimary, 0L, null, 0L, null,
                        TextAlign(3), 0L, 0, false, 0, 0, headingStyle, composer, 0, 0, 130042
                    )
                    val description = com.google.android.gms.internal.ads.b_2.k(
                        base, spacingMedium, composer,
                        com.soltarel.R.string.delete_account_description, composer
                    )
                    val bodyStyle: TextStyle = AppTheme.getAppTypography(composer).body
                    TextKt.b(
                        description, null, AppTheme.getColors(composer).textSecondary, 0L, null, 0L, null,
                        TextAlign(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042
                    )
                    SpacerKt.a(composer, ColumnScope.a(base, 0.7f))
                    val deleteModifier: Modifier = SizeKt.f(base, 1.0f)
                    val deleteLabel = StringResources_androidKt.a(
                        com.soltarel.R.string.settings_general_cta_permanently_delete,
                        composer
                    )
                    val containerColor = AppTheme.getColors(composer).buttonContainer
                    // A cast failure throws here if buttonContentState is not a
                    // SnapshotMutableStateImpl or its value is not a Color. The colour is passed
                    // on as its raw Long value.
                    val contentColor =
                        ((AppTheme.getColors(composer).buttonContentState as SnapshotMutableStateImpl<*>).value as Color).value
                    val deleteChanged = composer.A(controller)
                    var onDelete = composer.y()
                    // This uses the same caching rule as the back callback. It is rebuilt only
                    // when deleteChanged is true or the slot is empty, and action number 6 is
                    // used.
                    if (deleteChanged || onDelete === empty) {
                        onDelete = NavigateAction(controller, 6)
                        composer.r(onDelete)
                    }
                    CustomButtonKt.CustomButton(
                        deleteModifier, deleteLabel, true, false, 0, containerColor, contentColor,
                        onDelete as Function0<*>, composer, 3462, 16
                    )
                    val secondaryModifier: Modifier =
                        com.google.android.gms.internal.ads.b_2.e(base, spacingMedium, composer, base, 1.0f)
                    val secondaryChanged = composer.A(controller)
                    var onSecondaryClick = composer.y()
                    // This uses the same caching rule with action number 7. The button content
                    // comes from the shared ComposableSingletons instance, not from a new lambda.
                    if (secondaryChanged || onSecondaryClick === empty) {
                        onSecondaryClick = NavigateAction(controller, 7)
                        composer.r(onSecondaryClick)
                    }
                    ButtonKt.b(
                        onSecondaryClick as Function0<*>, secondaryModifier, true, null, null, null,
                        `ComposableSingletons$DeleteAccountIntroScreenKt`.a, composer, 805306800, 504
                    )
                    // The bottom spacer height grows with values.a(). For example, 24 + 40 gives
                    // 64.
                    SpacerKt.a(composer, SizeKt.h(base, values.a() + spacingLarge))
                    composer.s()
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
            else -> {
                val values = padding as PaddingValues
                val composer = composerArg as Composer
                var changed = changedArg as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.M(values)) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    // Full-screen box with background and logo
                    val fillMaxSize: FillElement = SizeKt.c
                    val boxPolicy: MeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val boxKeyHash = composer.I()
                    val boxLocals: PersistentCompositionLocalMap = composer.o()
                    val boxMaterialized: Modifier = ComposedModifierKt.d(composer, fillMaxSize)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.a(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.a(composer, boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    if (composer.f() || composer.y() != boxKeyHash) {
                        Helpers.composeWithKey(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, boxMaterialized, setModifier)
                    SyraniaBackgroundKt.drawBackground(6, composer)
                    // The logo is emitted after the background and before the column, so it sits
                    // above the background and under the card content.
                    SyraniaLogoKt.drawLogo(null, composer, 6)

                    // Main column
                    val verticalArrangement: Arrangement.Vertical = Arrangement.c
                    val horizontalAlignment: BiasAlignment.Horizontal = Alignment.Companion.n
                    val columnPolicy: ColumnMeasurePolicy =
                        ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val columnKeyHash = composer.I()
                    val columnLocals: PersistentCompositionLocalMap = composer.o()
                    val columnMaterialized: Modifier = ComposedModifierKt.d(composer, fillMaxSize)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    Updater.a(composer, columnLocals, setLocals)
                    if (composer.f() || composer.y() != columnKeyHash) {
                        Helpers.composeWithKey(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.a(composer, columnMaterialized, setModifier)
                    val base: Modifier.Companion = Modifier.Companion.a
                    // The spacers here (150 and 120) differ from the intro branch's 40 and 20.
                    SpacerKt.a(composer, SizeKt.h(base, 150f))
                    val plateModifier: Modifier = SizeKt.p(base, 165f)
                    ImageKt.a(
                        PainterResources_androidKt.a(com.soltarel.R.drawable.success_plate, 0, composer),
                        StringResources_androidKt.a(com.soltarel.R.string.see_more, composer), plateModifier, null,
                        null, 0.0f, null, composer, 384, 120
                    )
                    SpacerKt.a(composer, SizeKt.h(base, 120f))

                    // Rounded card with the confirmation text and the done button
                    val cardWidth: Modifier = SizeKt.f(ColumnScope.a(base, 1.0f), 1.0f)
                    val spacingSmall = 8f
                    // This card modifier is built the same way as the intro card, with 16 written
                    // inline instead of spacingMedium. The values.a() + spacingSmall argument
                    // gives, for example, 24 + 8 = 32.
                    val cardModifier: Modifier = PaddingKt.h(
                        BackgroundKt.b(
                            PaddingKt.j(cardWidth, spacingSmall, 0.0f, spacingSmall, values.a() + spacingSmall, 2),
                            AppTheme.getColors(composer).background,
                            RoundedCornerShapeKt.b(12f)
                        ),
                        16f, 0.0f, 2
                    )
                    val cardPolicy: ColumnMeasurePolicy =
                        ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 48)
                    val cardKeyHash = composer.I()
                    val cardLocals: PersistentCompositionLocalMap = composer.o()
                    val cardMaterialized: Modifier = ComposedModifierKt.d(composer, cardModifier)
                    if (composer.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(constructor)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, cardPolicy, setMeasurePolicy)
                    Updater.a(composer, cardLocals, setLocals)
                    if (composer.f() || composer.y() != cardKeyHash) {
                        Helpers.composeWithKey(cardKeyHash, composer, cardKeyHash, setKeyHash)
                    }
                    Updater.a(composer, cardMaterialized, setModifier)
                    val spacingLarge = 40f
                    val title = com.google.android.gms.internal.ads.b_2.k(
                        base, spacingLarge, composer,
                        com.soltarel.R.string.settings_general_text_account_deleted, composer
                    )
                    val headingStyle: TextStyle = AppTheme.getAppTypography(composer).heading
                    TextKt.b(
                        title, null, AppTheme.getColors(composer).textPrimary, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, headingStyle, composer, 0, 0, 131066
                    )
                    // The message joins two strings: the one returned by b_2.k with 24 and the
                    // second string resource. Their order sets the display order.
                    val message = Helpers.concat(
                        com.google.android.gms.internal.ads.b_2.k(
                            base, 24f, composer,
                            com.soltarel.R.string.your_account_has_been_successfully_deleted, composer
                        ),
                        StringResources_androidKt.a(com.soltarel.R.string.we_re_sad_to_see_you_go, composer)
                    )
                    val bodyStyle: TextStyle = AppTheme.getAppTypography(composer).body
                    TextKt.b(
                        message, null, AppTheme.getColors(composer).textSecondary, 0L, null, 0L, null, TextAlign(3),
                        0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042
                    )
                    SpacerKt.a(composer, ColumnScope.a(base, 1.0f))
                    val doneLabel = StringResources_androidKt.a(com.soltarel.R.string.settings_general_cta_done, composer)
                    val doneModifier: Modifier = SizeKt.f(base, 1.0f)
                    val controller = this.navController
                    val doneChanged = composer.A(controller)
                    var onDone = composer.y()
                    // The done callback is rebuilt only when doneChanged is true or the slot holds
                    // Composer.Companion.a, and it uses action number 8.
                    if (doneChanged || onDone === Composer.Companion.a) {
                        onDone = NavigateAction(controller, 8)
                        composer.r(onDone)
                    }
                    // Unlike the delete button, this button passes 0L for both colours and uses
                    // 112 as the last argument.
                    CustomButtonKt.CustomButton(
                        doneModifier, doneLabel, true, false, 0, 0L, 0L, onDone as Function0<*>, composer, 3462, 112
                    )
                    // The spacer height is values.a() + 40. For example, 24 + 40 = 64.
                    SpacerKt.a(composer, SizeKt.h(base, values.a() + spacingLarge))
                    composer.s()
                    composer.s()
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
        }
    }
}
