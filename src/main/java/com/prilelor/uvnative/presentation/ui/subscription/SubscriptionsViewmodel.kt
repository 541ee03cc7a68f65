/*
 * Holds the subscription screen's state as Compose state and loads it from the repository. It
 * loads once on creation, then loads again each time loginManager.loginEvents emits. In guess mode
 * fetchItems does not call the repository: it sets an error and raises the login sheet flag.
 * Otherwise it marks loading, awaits the repository, and copies either the page or the error
 * message into the state. The UI reads uiState, a read-only view of the same holder that
 * fetchItems writes.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblenor.library.network.utils.LoginManager
import com.syrania.library.network.utils.Resource
import com.soltarel.R
import com.prilelor.uvnative.data.repository.subscriptions.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionsViewmodel @Inject constructor(
    private val repository: SubscriptionRepository,
    private val loginManager: LoginManager,
    @ApplicationContext private val context: Context
) :
    ViewModel() {
    /**
     * Starts as loading with no page, so the UI shows its loading state before the first fetch
     * finishes.
     */
    private val uiStateHolder = mutableStateOf(
        SubscriptionsState(
            isLoading = true,
            page = null,
            error = ""
        )
    )

    val uiState: State<SubscriptionsState> = uiStateHolder

    init {
        fetchItems()
        // The collector runs for the life of viewModelScope, so every login event triggers another
        // full fetch.
        viewModelScope.launch {
            loginManager.loginEvents.collect {
                fetchItems()
            }
        }
    }

    fun fetchItems() = viewModelScope.launch {
        // This branch leaves isLoading unchanged, so on the first call it stays true.
        if (loginManager.isGuessMode()) {
            uiStateHolder.value =
                uiStateHolder.value.copy(error = context.getString(R.string.login_is_required))
            loginManager.showLoginSheet.value = true
            return@launch
        }
        // Clears any earlier error before the request, so a retry does not show a stale message
        // while it loads.
        uiStateHolder.value = uiStateHolder.value.copy(isLoading = true, error = "")
        val resource = repository.getSubscriptions()
        // Any other Resource subtype leaves the state as it is, with isLoading still true.
        if (resource is Resource.Success) {
            uiStateHolder.value = uiStateHolder.value.copy(
                isLoading = false,
                page = requireNotNull(resource.data)
            )
        }
        if (resource is Resource.Error) {
            uiStateHolder.value = uiStateHolder.value.copy(
                isLoading = false,
                error = resource.message ?: ""
            )
        }
    }
}
