/*
 * Renders settings-area navigation destinations as a Function4 whose third argument is the
 * composer. Variants 0 and 1 run identical code: they obtain a SettingsViewModel through a Hilt
 * factory from the current LocalViewModelStoreOwner, remember an event function bound to it, and
 * show SettingsScreen with the theme state read from MainViewModel. Any other variant shows
 * ThemeScreen wired to MainViewModel events. Every branch ends by calling onDone with an empty
 * title and true.
 */
package com.prilelor.uvnative.presentation.nav_graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavHostController;

import com.prilelor.uvnative.presentation.ui.main.MainState;
import com.prilelor.uvnative.presentation.ui.main.MainViewModel;
import com.prilelor.uvnative.presentation.ui.settings.settings_main.SettingsScreenKt;
import com.prilelor.uvnative.presentation.ui.settings.settings_main.SettingsViewModel;
import com.prilelor.uvnative.presentation.ui.settings.theme.ThemeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class SettingsNavGraphLambda implements Function4 {
    // Selects which destination this instance renders.
    public final int variant;
    public final NavHostController navController;
    public final MainViewModel mainViewModel;
    /**
     * Called once per invocation of this object, after the screen call, always with an empty
     * string and true.
     */
    public final Function2 onDone;

    /**
     * This form always selects variant 2, which reaches the default branch and renders
     * ThemeScreen.
     */
    public SettingsNavGraphLambda(NavHostController navController, MainViewModel mainViewModel, Function2 onDone) {
        this.variant = 2;
        this.navController = navController;
        this.mainViewModel = mainViewModel;
        this.onDone = onDone;
    }

    /**
     * variant is not checked. 0 and 1 both render SettingsScreen, and every other value renders
     * ThemeScreen.
     */
    public SettingsNavGraphLambda(MainViewModel mainViewModel, NavHostController navController, Function2 onDone, int variant) {
        this.variant = variant;
        this.mainViewModel = mainViewModel;
        this.navController = navController;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerObj, Object changed) {
        int selected = this.variant;
        switch (selected) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // Opens the outer of two nested replaceable groups. The inner one is opened below,
                // and the two endReplaceableGroup calls after viewModel close them inner first, so
                // the group structure is the same on every pass.
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                // Without an owner the branch throws IllegalStateException before any screen is
                // rendered or onDone is called.
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
                composer.startReplaceableGroup(1729797275);
                // Owners that supply default creation extras pass them on to the factory. All
                // other owners get CreationExtras.Empty.INSTANCE, so the view model is created without
                // extras.
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                // With a null key, the view model is looked up in the owner's store under its
                // default key. Repeated passes with the same owner therefore get the same
                // instance, and the factory creates it only when the store has none.
                ViewModel viewModel = ViewModelKt.viewModel(SettingsViewModel.class, owner, null, factory, extras, composer, 0, 0);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel;
                // The ui state object is fetched again on each pass and handed to the screen as
                // is.
                State state = settingsViewModel.getUiState();
                boolean changedInstance = composer.changedInstance(settingsViewModel);
                Object cached = composer.rememberedValue();
                // The SettingsEventFunction is rebuilt only when the settings view model instance
                // differs from the last pass or nothing has been remembered yet. Otherwise the
                // remembered one is passed, which keeps the callback identity stable.
                if (changedInstance || cached == Composer.Companion.getEmpty()) {
                    SettingsEventFunction reference = new SettingsEventFunction(settingsViewModel);
                    composer.updateRememberedValue(reference);
                    cached = reference;
                }
                // Theme state is read from MainViewModel's current main state at call time rather
                // than remembered, so each pass hands on whatever value it holds then.
                SettingsScreenKt.SettingsScreen(state, (Function1) cached,
                        this.mainViewModel.getMainState().getValue().getThemeState(),
                        this.navController, composer, 0);
                this.onDone.invoke("", Boolean.TRUE);
                break;
            }
            // Step for step the same as variant 0, including the group keys. A change to one
            // branch has to be copied to the other to keep them in line.
            case 1: {
                Composer composer = (Composer) composerObj;
                composer.startReplaceableGroup(1890788296);
                ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
                composer.startReplaceableGroup(1729797275);
                CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
                ViewModel viewModel = ViewModelKt.viewModel(SettingsViewModel.class, owner, null, factory, extras, composer, 0, 0);
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                SettingsViewModel settingsViewModel = (SettingsViewModel) viewModel;
                State state = settingsViewModel.getUiState();
                boolean changedInstance = composer.changedInstance(settingsViewModel);
                Object cached = composer.rememberedValue();
                if (changedInstance || cached == Composer.Companion.getEmpty()) {
                    SettingsEventFunction reference = new SettingsEventFunction(settingsViewModel);
                    composer.updateRememberedValue(reference);
                    cached = reference;
                }
                SettingsScreenKt.SettingsScreen(state, (Function1) cached,
                        this.mainViewModel.getMainState().getValue().getThemeState(),
                        this.navController, composer, 0);
                this.onDone.invoke("", Boolean.TRUE);
                break;
            }
            default: {
                Composer composer = (Composer) composerObj;
                MainViewModel viewModel = this.mainViewModel;
                // The theme value is read from the current main state on each pass, as in the
                // settings branches.
                Boolean themeState = viewModel.getMainState().getValue().getThemeState();
                boolean changedInstance = composer.changedInstance(viewModel);
                Object cached = composer.rememberedValue();
                // Same reuse rule as above, keyed on the MainViewModel instance: a new
                // MainEventFunction is built only when that instance changes or nothing is stored.
                if (changedInstance || cached == Composer.Companion.getEmpty()) {
                    MainEventFunction reference = new MainEventFunction(viewModel);
                    composer.updateRememberedValue(reference);
                    cached = reference;
                }
                Function1 onEvent = (Function1) cached;
                ThemeScreenKt.ThemeScreen(this.navController, themeState, onEvent, null, composer, 0, 8);
                this.onDone.invoke("", Boolean.TRUE);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
