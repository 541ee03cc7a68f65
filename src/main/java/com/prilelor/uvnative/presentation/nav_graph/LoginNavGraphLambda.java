/*
 * Renders one destination of the login navigation graph as a Function4 whose third argument is the
 * composer; the first, second and fourth arguments are not read. Variant 0 shows the email
 * verification screen fed by three view model values, and any other variant shows the invitation
 * code screen. Each branch builds or reuses an onEvent reference to
 * LoginRegisterViewModel.onEvent, calls the screen, then calls onDone with a title string and
 * false.
 */
package com.prilelor.uvnative.presentation.nav_graph;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.prilelor.uvnative.presentation.ui.login_register.LoginRegisterViewModel;
import com.prilelor.uvnative.presentation.ui.login_register.register.InvitationCodeScreenKt;
import com.prilelor.uvnative.presentation.ui.login_register.register.VerifyEmailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

import androidx.compose.material3.carousel.b_2;

public final class LoginNavGraphLambda implements Function4 {
    public final NavHostController navController;
    public final b_2 onDone;
    public final LoginRegisterViewModel viewModel;
    // Selects which destination this instance renders.
    public final int variant;

    /**
     * variant is stored unchecked. 0 selects VerifyEmailScreen and every other value selects
     * InvitationCodeScreen.
     */
    public LoginNavGraphLambda(LoginRegisterViewModel viewModel, NavHostController navController, b_2 onDone, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.navController = navController;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composerObj, Object changed) {
        int selected = this.variant;
        switch (selected) {
            case 0: {
                Composer composer = (Composer) composerObj;
                LoginRegisterViewModel model = this.viewModel;
                // countdownSecondsFlow and resendEnabledFlow are each passed through
                // SnapshotStateKt.a on every invocation. The results go to the screen alongside
                // verifyEmailState.
                MutableState countdownSeconds = SnapshotStateKt.a(model.countdownSecondsFlow, composer, 0);
                MutableState resendEnabled = SnapshotStateKt.a(model.resendEnabledFlow, composer, 0);
                State verifyEmailState = model.verifyEmailState;
                boolean changedInstance = composer.A(model);
                Object cached = composer.y();
                // A new reference is built and handed to composer.r when composer.A(model) is true
                // or composer.y() returns Composer.Companion.a. Otherwise the object from
                // composer.y() is reused.
                if (changedInstance || cached == Composer.Companion.a) {
                    LoginGraphKt$loginNavGraph$1$2$1$1 reference = new LoginGraphKt$loginNavGraph$1$2$1$1(1, model,
                            LoginRegisterViewModel.class, "onEvent",
                            "onEvent(Lcom/prilelor/uvnative/presentation/ui/login_register/LoginRegisterEvent;)V", 0);
                    composer.r(reference);
                    cached = reference;
                }

                // The cast goes through KFunction to Function1, so the reused object must
                // implement both interfaces or a ClassCastException is thrown.
                Function1 onEvent = (Function1) (KFunction) cached;
                VerifyEmailScreenKt.VerifyEmailScreen(0, composer, verifyEmailState, countdownSeconds, resendEnabled, this.navController, onEvent);
                // Runs after VerifyEmailScreen on every invocation, not just the first, always
                // with the literal title and false.
                this.onDone.invoke("Verify Otp", Boolean.FALSE);
                break;
            }
            default: {
                Composer composer = (Composer) composerObj;
                LoginRegisterViewModel model = this.viewModel;
                State invitationState = model.invitationState;
                boolean changedInstance = composer.A(model);
                Object cached = composer.y();
                if (changedInstance || cached == Composer.Companion.a) {
                    LoginGraphKt$loginNavGraph$1$3$1$1 reference = new LoginGraphKt$loginNavGraph$1$3$1$1(1, model,
                            LoginRegisterViewModel.class, "onEvent",
                            "onEvent(Lcom/prilelor/uvnative/presentation/ui/login_register/LoginRegisterEvent;)V", 0);
                    composer.r(reference);
                    cached = reference;
                }

                // Unlike variant 0, this screen gets only invitationState and no flow-derived
                // values.
                InvitationCodeScreenKt.InvitationCodeScreen(invitationState, (Function1) (KFunction) cached, this.navController, composer, 0);
                this.onDone.invoke("Register", Boolean.FALSE);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
