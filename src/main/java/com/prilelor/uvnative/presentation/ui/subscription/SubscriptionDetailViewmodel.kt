/*
 * Loads one subscription's detail and publishes each step through a Compose state object, so every
 * copy it writes recomposes the screen. The id comes from the navigation argument "id" when the
 * view model is built, and fetches start only from OnRetry events.
 */
package com.prilelor.uvnative.presentation.ui.subscription

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.syrania.library.network.utils.Resource
import com.prilelor.uvnative.data.repository.subscriptions.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionDetailViewmodel @Inject constructor(
    val repository: SubscriptionRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(){
    val mutableState = mutableStateOf(
        SubscriptionDetailState(
            isLoading = false,
            page = null,
            error = ""
        )
    )
    val state:State<SubscriptionDetailState> = mutableState
    /**
     * checkNotNull throws during construction if the argument is absent.
     */
    val subscriptionId = checkNotNull(savedStateHandle.get<String>("id"))

    fun onEvent(event: SubscriptionDetailEvent) {
        when(event){
            SubscriptionDetailEvent.OnRefund -> TODO()
            SubscriptionDetailEvent.OnRetry -> fetchDetail(subscriptionId)
        }
    }

    private fun fetchDetail(id: String) {
        viewModelScope.launch {
            // The copy keeps the page and error from the previous fetch while loading.
            mutableState.value = mutableState.value.copy(
                isLoading=true
            )
            val repoApi = repository.getSubscriptionDetail(id)
            if(repoApi is Resource.Success) {
                mutableState.value = mutableState.value.copy(
                    isLoading=false,
                    page = requireNotNull(repoApi.data)
                )
            }
            // A result that is neither Success nor Error leaves isLoading true. A null message is
            // stored as an empty string, which the screen reads as no error.
            if(repoApi is Resource.Error){
                mutableState.value = mutableState.value.copy(
                    isLoading = false,
                    error = repoApi.message ?: ""
                )
            }
        }
    }
}
