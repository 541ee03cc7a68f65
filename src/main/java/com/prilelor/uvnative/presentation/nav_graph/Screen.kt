/*
 * Lists the app's navigation destinations as @Serializable subclasses of one sealed class, so they
 * can be encoded with kotlinx.serialization and matched exhaustively in when expressions. Most
 * destinations are classes with no arguments, while seven are singleton objects.
 */
package com.prilelor.uvnative.presentation.nav_graph

import kotlinx.serialization.Serializable

sealed class Screen {

    /**
     * These classes have empty constructors and no equals override, so two instances of the same
     * destination compare unequal, unlike the object destinations.
     */
    @Serializable
    class HomeScreen() : Screen()
    @Serializable
    class AccountScreen() : Screen()
    @Serializable
    class PlansScreen() : Screen()
    @Serializable
    class LoginRegister() : Screen()

    @Serializable
    class SplitTunnelingScreen() : Screen()

    @Serializable
    class InterceptorScreen() : Screen()

    @Serializable
    class EmailScreen() : Screen()

    @Serializable
    class SubscriptionsScreen() : Screen()

    @Serializable
    class VerifyEmailScreen() : Screen()

    @Serializable
    class PaywallScreen() : Screen()

    @Serializable
    class SpecialOfferScreen() : Screen()

    @Serializable
    class SubscriptionDetailScreen() : Screen()

    @Serializable
    class InvitationCodeScreen() : Screen()

    @Serializable
    class FreemiumNotifClickScreen() : Screen()

    @Serializable
    class ShareInviteCodeScreen() : Screen()

    @Serializable
    class SplitTunnelingSearchScreen() : Screen()

    @Serializable
    class MyConfigsScreen() : Screen()

    @Serializable
    class VpnSettingsScreen() : Screen()

    /**
     * Object destinations are single instances, so both equality and identity checks against them
     * succeed.
     */
    @Serializable
    object StatisticsScreen : Screen()

    @Serializable
    object ProtocolsScreen : Screen()

    @Serializable
    object HelpScreen : Screen()

    @Serializable
    object PairTvScreen : Screen()

    @Serializable
    object ThemeScreen : Screen() // Define the Theme Screen

    @Serializable
    object SettingScreen : Screen() // Define the Settings Screen
    @Serializable
    object LanguageSelectionScreen : Screen()

    @Serializable
    class DeleteAccount() : Screen()

    @Serializable
    class FinishDeleteAccount() : Screen()

    @Serializable
    class VerifyDeleteAccount() : Screen()

    @Serializable
    class NotificationPermissionScreen() : Screen()


}
