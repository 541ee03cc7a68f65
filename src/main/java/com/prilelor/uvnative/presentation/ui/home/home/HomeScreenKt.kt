/*
 * Builds the app's home screen and the animated connection backdrop behind it. HomeScreen holds
 * the side effects: haptic pulses on connect and on toasts, navigation once a rewarded ad reaches
 * Loaded, and an OnViewResumed event each time the lifecycle enters RESUMED. It also owns whether
 * the server bottom sheet is shown. It turns navigation and VPN button clicks into callbacks for
 * the stateless HomeScreenContent, which adds a cooldown-driven int animation and passes
 * everything on to HomeScreenBody. LottieSegmentedAnimation plays one fixed frame range of a raw
 * Lottie file once and recolours its layers, fading between a palette for each HomeAnimation state
 * and theme.
 */
@file:JvmName("HomeScreenKt")

package com.prilelor.uvnative.presentation.ui.home.home

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.LocalAnalyticsHelper
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.ads.RewardedAdState
import com.prilelor.uvnative.util.openPlayStoreSubscription
import io.soltarel.analytics.events.SyraniaScreen
import io.soltarel.analytics.events.VpnButtonClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Takes the state as a State holder rather than a plain value, so the click lambdas below read
 * state.value when they run and see the latest flags, not a snapshot from an earlier composition.
 */
@Composable
fun HomeScreen(
    state: androidx.compose.runtime.State<HomeScreenState>,
    onEvent: (HomeEvent) -> Unit,
    navController: NavController,
    rewardedAdState: StateFlow<RewardedAdState> = MutableStateFlow(RewardedAdState.Idle),
    onNavigateToVpnResult: (activity: Activity) -> Unit = {},
) {
    val hapticFeedback = LocalHapticFeedback.current
    // LocalActivity can be null, for example in a preview, so every use below goes through a null
    // check.
    val activity = LocalActivity.current
    val eventTracker = LocalAnalyticsHelper.current
    // Haptic feedback on vpn connection
    LaunchedEffect(state.value.isConnected) {
        // The effect restarts only when isConnected flips, and the check inside means only a
        // change to true vibrates. Being connected already on first composition also vibrates
        // once.
        if (state.value.isConnected) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    // Haptic feedback on toast notification
    LaunchedEffect(state.value.toast) {
        // Gives two long-press pulses 200 ms apart for each new non-null toast. If the toast
        // changes during the delay, the effect is cancelled and restarted, so the second pulse of
        // the first toast is dropped.
        if (state.value.toast != null) {
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            delay(200)
            hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    // Turns the ad flow into Compose state; with the default Idle flow this never reaches Loaded,
    // so the callback below never fires.
    val adState = rewardedAdState.collectAsState()
    // Inspection mode (previews) skips this effect entirely, so a preview never tries to navigate.
    if (!LocalInspectionMode.current) {
        LaunchedEffect(adState.value) {
            if (adState.value is RewardedAdState.Loaded) {
                // Runs once each time the collected value changes to a Loaded instance. It does
                // nothing when there is no activity, because the callback needs a real Activity.
                activity?.let { onNavigateToVpnResult(activity as Activity) }
            }
        }
    }
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.HOME_PAGE))
    val lifecycleOwner = LocalLifecycleOwner.current
    // Collecting the lifecycle state as Compose state recomposes the screen on every lifecycle
    // transition, and that is what drives the effect below.
    val currentLifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState().value
    LaunchedEffect(currentLifecycleState) {
        // Fires on the first composition if the screen is already resumed, and again after each
        // return from background, for example after going to settings and coming back.
        if (currentLifecycleState == Lifecycle.State.RESUMED) {
            onEvent(HomeEvent.OnViewResumed)
        }
    }
    val sheetState = rememberModalBottomSheetState()
    // Held with plain remember, so the sheet's visibility is lost when the activity is recreated.
    val isSheetVisible = remember { mutableStateOf(false) }

    // The sheet is composed only while the flag is true. Setting it false on dismiss removes the
    // sheet from the composition.
    if (isSheetVisible.value) {
        ModalBottomSheet(
            onDismissRequest = { isSheetVisible.value = false },
            sheetState = sheetState,
            containerColor = AppTheme.colors.background,
            scrimColor = AppTheme.colors.primary.copy(
                alpha = 0.4f
            ),
            dragHandle = {},
        ) {

            // The visibility flag is handed down so the sheet's own content can close it after an
            // action.
            VpnDetailSheetBody(state, navController, eventTracker, onEvent, isSheetVisible)

        }
    }

    // Settings, plans and banner navigation go through HomeActionCallback route constants. Both
    // the plans and upgrade callbacks open the same PLANS route, and the Play Store link does
    // nothing when there is no activity.
    HomeScreenContent(
        state = state.value,
        onEvent = onEvent,
        onNavigateToSettings = { navController.navigate(HomeActionCallback.SETTINGS) },
        onNavigateToPlans = { navController.navigate(HomeActionCallback.PLANS) },
        onVpnButtonClick = {
            // What HomeActionInvoker mode 1 does: a running, starting or verifying session stops,
            // an idle one asks for a config.
            val homeState = state.value
            eventTracker.trackEvent(VpnButtonClick(homeState.selectedLocation.resolveId(), "Android"))
            if (homeState.isConnecting || homeState.isConnected || homeState.isVerifying) {
                // The click is tracked with the resolved location id before either branch runs, so
                // analytics records both stop and start presses. For example, isVerifying true
                // with the other two flags false still sends OnStopVpn.
                onEvent(HomeEvent.OnStopVpn)
            } else {
                onEvent(HomeEvent.OnGetConfig)
            }
        },
        onServerCardClick = { isSheetVisible.value = true },
        onUpgradeClick = { navController.navigate(HomeActionCallback.PLANS) },
        onBannerNavigationClick = { navController.navigate(HomeActionCallback.BANNER) },
        onBannerOpenPlayStore = { activity?.let { openPlayStoreSubscription(it) } },
    )
}

/**
 * Stateless and takes a plain HomeScreenState, so it can be driven directly with fixed values and
 * callbacks, without a NavController or flows.
 */
@Composable
fun HomeScreenContent(
    state: HomeScreenState,
    onEvent: (HomeEvent) -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToPlans: () -> Unit,
    onVpnButtonClick: () -> Unit,
    onServerCardClick: () -> Unit,
    onUpgradeClick: () -> Unit,
    onBannerNavigationClick: () -> Unit,
    onBannerOpenPlayStore: () -> Unit,
) {
    // Moves between 130 and 204 over 400 ms whenever isCooldownActive changes. For example,
    // cooldown starting makes the value climb from 130 to 204, and a flip back mid-way reverses
    // from the current value. Reading .value here recomposes this function on every animation
    // frame.
    val rotationProgress = animateIntAsState(
        targetValue = if (state.isCooldownActive) 204 else 130,
        animationSpec = tween(
            durationMillis = 400,
            easing = FastOutSlowInEasing,
        ),
    )
    Scaffold(
        containerColor = AppTheme.colors.background,
    ) {
        // Arguments are positional, so their order must match HomeScreenBody's parameter list
        // exactly; swapping two lambdas of the same type would still compile.
        HomeScreenBody(
            state,
            onBannerNavigationClick,
            onBannerOpenPlayStore,
            onEvent,
            rotationProgress.value,
            onNavigateToPlans,
            onNavigateToSettings,
            onVpnButtonClick,
            onUpgradeClick,
            onServerCardClick,
        )
    }
}

/**
 * The colour changes and the frame playback are independent: a change of animationState only fades
 * the colours and never restarts or seeks the frames.
 */
@Composable
fun LottieSegmentedAnimation(
    animationState: HomeAnimation,
    isDarkTheme: Boolean,
) {
    val startFrame = 0
    // Playback is clipped to frames 0 through 299 inclusive, whatever frame count the composition
    // actually has.
    val endFrame = 299
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.connection_state))
    val animatable = rememberLottieAnimatable()
    // The composition is null until the raw resource loads. The effect then restarts with the
    // loaded value and plays the clip once, since animate runs a single iteration by default.
    LaunchedEffect(composition) {
        composition?.let {
            animatable.animate(
                composition = it,
                clipSpec = LottieClipSpec.Frame(startFrame, endFrame),
            )
        }
    }
    // Layer colours per connection state, with separate dark and light variants
    val targetPalette = when (animationState) {
        HomeAnimation.NotConnected -> if (isDarkTheme) {
            HomeAnimationPalette(
                fill1 = Color(0.9294f, 0.7647f, 0.549f),
                fill2 = Color(0.8706f, 0.6431f, 0.3255f),
                fill3 = Color(0.149f, 0.0667f, 0.0f),
                fill4 = Color(0.149f, 0.0667f, 0.0f),
                background = Color(0xFFA17338),
            )
        } else {
            HomeAnimationPalette(
                fill1 = Color(0.9412f, 0.6588f, 0.2902f),
                fill2 = Color(0.949f, 0.7529f, 0.4745f),
                fill3 = Color(1.0f, 0.9137f, 0.8f),
                fill4 = Color(1.0f, 0.9569f, 0.902f),
                background = Color(1.0f, 0.9569f, 0.902f),
            )
        }
        HomeAnimation.Loading -> if (isDarkTheme) {
            HomeAnimationPalette(
                fill1 = Color(0.4471f, 0.6392f, 0.8627f),
                fill2 = Color(0.5843f, 0.698f, 0.8706f),
                fill3 = Color(0.0f, 0.0f, 0.098f),
                fill4 = Color(0.0f, 0.0f, 0.098f),
                background = Color(0xFF425071),
            )
        } else {
            HomeAnimationPalette(
                fill1 = Color(0.4471f, 0.6392f, 0.8627f),
                fill2 = Color(0.5843f, 0.698f, 0.8706f),
                fill3 = Color(0.8353f, 0.8784f, 0.9216f),
                fill4 = Color(0.8353f, 0.8784f, 0.9216f),
                background = Color(0.8353f, 0.8784f, 0.9216f),
            )
        }
        HomeAnimation.Connected -> if (isDarkTheme) {
            HomeAnimationPalette(
                fill1 = Color(0.4667f, 0.7882f, 0.5922f),
                fill2 = Color(0.5882f, 0.851f, 0.7059f),
                fill3 = Color(0.0f, 0.098f, 0.051f),
                fill4 = Color(0.0f, 0.098f, 0.051f),
                background = Color(0xFF1E3F2E),
            )
        } else {
            HomeAnimationPalette(
                fill1 = Color(0.4667f, 0.7882f, 0.5922f),
                fill2 = Color(0.5882f, 0.851f, 0.7059f),
                fill3 = Color(0.8196f, 0.9098f, 0.851f),
                fill4 = Color(0.8353f, 0.9216f, 0.8667f),
                background = Color(0.8353f, 0.9216f, 0.8667f),
            )
        }
        HomeAnimation.Error -> if (isDarkTheme) {
            HomeAnimationPalette(
                fill1 = Color(0.9412f, 0.4157f, 0.5294f),
                fill2 = Color(1.0f, 0.5608f, 0.6314f),
                fill3 = Color(0.098f, 0.0392f, 0.0f),
                fill4 = Color(0.098f, 0.0392f, 0.0f),
                background = Color(0xFF7A4344),
            )
        } else {
            HomeAnimationPalette(
                fill1 = Color(0.9412f, 0.4784f, 0.5804f),
                fill2 = Color(0.949f, 0.6275f, 0.6784f),
                fill3 = Color(1.0f, 0.8588f, 0.8902f),
                fill4 = Color(1.0f, 0.8784f, 0.9098f),
                background = Color(1.0f, 0.8784f, 0.9098f),
            )
        }
        is HomeAnimation.Cooldown -> if (isDarkTheme) {
            // Cooldown is matched by type, so any Cooldown instance, whatever its data, gets the
            // same grey ramp. In dark mode, all four fills share one grey over a darker
            // background.
            HomeAnimationPalette(
                fill1 = Color(0.228f, 0.228f, 0.228f),
                fill2 = Color(0.228f, 0.228f, 0.228f),
                fill3 = Color(0.228f, 0.228f, 0.228f),
                fill4 = Color(0.228f, 0.228f, 0.228f),
                background = Color(0.1255f, 0.1255f, 0.1255f),
            )
        } else {
            HomeAnimationPalette(
                fill1 = Color(0.78f, 0.78f, 0.78f),
                fill2 = Color(0.84f, 0.84f, 0.84f),
                fill3 = Color(0.88f, 0.88f, 0.88f),
                fill4 = Color(0.905f, 0.905f, 0.905f),
                background = Color(0.905f, 0.905f, 0.905f),
            )
        }
    }
    // All five colours share this 450 ms spec, so they fade in step. A state change mid-fade
    // retargets from the current colour, not from the previous palette.
    val animationSpec = tween<Color>(durationMillis = 450, easing = FastOutSlowInEasing)
    val animatedFill1 = animateColorAsState(
        targetValue = targetPalette.fill1,
        animationSpec = animationSpec,
        label = "fill1",
    )
    val animatedFill2 = animateColorAsState(
        targetValue = targetPalette.fill2,
        animationSpec = animationSpec,
        label = "fill2",
    )
    val animatedFill3 = animateColorAsState(
        targetValue = targetPalette.fill3,
        animationSpec = animationSpec,
        label = "fill3",
    )
    val animatedFill4 = animateColorAsState(
        targetValue = targetPalette.fill4,
        animationSpec = animationSpec,
        label = "fill4",
    )
    val animatedBackground = animateColorAsState(
        targetValue = targetPalette.background,
        animationSpec = animationSpec,
        label = "bg",
    )
    // Read fresh on each composition and not animated, so a theme switch changes the inner shapes
    // at once while the rings fade. In the key paths below, the first name matches a top-level
    // layer ("gray" or "Shape Layer 2") and the rest walk down to a fill or stroke inside it.
    val backgroundArgb = AppTheme.colors.background.toArgb()
    // Recolours the animated rings and paints the inner shapes with the theme background
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = animatedFill1.value.toArgb(),
            "gray", "Shape Layer 5", "Ellipse 1", "Fill 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = animatedFill2.value.toArgb(),
            "gray", "Shape Layer 2", "Ellipse 1", "Fill 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = animatedFill3.value.toArgb(),
            "gray", "Shape Layer 3", "Ellipse 1", "Fill 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = animatedFill4.value.toArgb(),
            "gray", "Shape Layer 4", "Ellipse 1", "Fill 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = animatedBackground.value.toArgb(),
            "gray", "Light Gray Solid 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = backgroundArgb,
            "Shape Layer 2", "Rectangle 1", "Fill 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = backgroundArgb,
            "Shape Layer 2", "Rectangle 1", "Stroke 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = backgroundArgb,
            "Shape Layer 2", "Ellipse 1", "Fill 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = backgroundArgb,
            "Shape Layer 2", "Ellipse 1", "Stroke 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = backgroundArgb,
            "Shape Layer 2", "Ellipse 2", "Fill 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = backgroundArgb,
            "Shape Layer 2", "Ellipse 2", "Stroke 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = backgroundArgb,
            "Shape Layer 2", "Ellipse 3", "Fill 1",
        ),
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR,
            value = backgroundArgb,
            "Shape Layer 2", "Ellipse 3", "Stroke 1",
        ),
    )

    // Progress is passed as a lambda, so frame updates are read while drawing instead of
    // recomposing this function. The 50 dp blur and Crop scaling make the animation a soft
    // full-bleed backdrop.
    LottieAnimation(
        composition = composition,
        progress = { animatable.progress },
        modifier = Modifier.fillMaxSize().blur(50.dp),
        dynamicProperties = dynamicProperties,
        contentScale = ContentScale.Crop,
    )

}
