/*
 * Holds the survey screen's state and turns each SurveyEvent into a new SurveyState. ScreenVisible
 * must come first: it resets the state and loads the survey. Next and Back then move currentIndex
 * through the questions, while the two Select events keep the answer list keyed by question id.
 * Next on the last question sends that list. A successful send or a skip replaces the state with a
 * fresh dismissal state, dropping the loaded survey and its answers.
 */
package com.prilelor.uvnative.presentation.ui.survey

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilelor.analytics.AnalyticsHelper
import com.prilelor.uvnative.data.entity.survey.AnswerRequest
import com.prilelor.uvnative.data.repository.survey.SurveyRemoteDatasource
import dagger.hilt.android.lifecycle.HiltViewModel
import io.soltarel.analytics.events.UserFeedbackSubmitted
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SurveyViewmodel @Inject constructor(
    private val remoteDatasource: SurveyRemoteDatasource,
    private val analyticsHelper: AnalyticsHelper

) : ViewModel() {
    private val _uiState: MutableState<SurveyState> =
        mutableStateOf(SurveyState())
    val uiState: State<SurveyState> get() = _uiState

    fun onEvent(event: SurveyEvent) {

        when (event) {
            is SurveyEvent.ScreenVisible -> {
                viewModelScope.launch {
                    // Starts from a new SurveyState rather than a copy, so answers and position
                    // from an earlier visit are cleared before loading.
                    _uiState.value = SurveyState(
                        isLoading = true,
                        isDeleteAccount = event.type == "DELETE_ACCOUNT"
                    )
                    when (val result = remoteDatasource.getSurveys(event.type)) {
                        is com.syrania.library.network.utils.Resource.Success -> {
                            // requireNotNull throws if a Success carries no data, so this branch
                            // never leaves surveys null.
                            _uiState.value = uiState.value.copy(
                                isLoading = false,
                                surveys = requireNotNull(result.data)
                            )
                        }

                        is com.syrania.library.network.utils.Resource.Error -> {
                            // On failure surveys stays null, and the message goes to error, or an
                            // empty string when there is none.
                            _uiState.value = uiState.value.copy(
                                isLoading = false,
                                error = result.message ?: ""
                            )
                        }

                        is com.syrania.library.network.utils.Resource.Loading -> Unit
                    }
                }
            }

            is SurveyEvent.NextClick -> {
                val nextIndex = uiState.value.currentIndex + 1

                // A null survey counts as zero questions, so Next goes straight to sending with an
                // empty survey id. With three questions, Next at index 2 gives 3, which is not
                // below 3, so the answers are sent.
                if (nextIndex < uiState.value.surveys?.questions?.size ?: 0) {
                    _uiState.value = uiState.value.copy(
                        inNextVisible = !(nextIndex == uiState.value.surveys?.questions?.size),
                        inBackVisible = true,
                        inSkipVisible = true,
                        currentIndex = nextIndex
                    )
                } else {
                    viewModelScope.launch {
                        _uiState.value = uiState.value.copy(
                            isLoading = true
                        )
                        val answerRequest = AnswerRequest(
                            answers = uiState.value.answer,
                            surveyId = uiState.value.surveys?.id ?: ""
                        )
                        val response = remoteDatasource.sendAnswers(answerRequest)

                        when (response) {
                            is com.syrania.library.network.utils.Resource.Success -> {
                                requireNotNull(response.data)
                                // Analytics runs before the reset below because it reads the
                                // survey title, which the fresh state no longer holds.
                                analyticsHelper.trackEvent(
                                    UserFeedbackSubmitted(
                                        feedbackCategory = uiState.value.surveys?.title ?: ""
                                    )
                                )
                                // isSent is what separates this from the skip path, which also
                                // dismisses.
                                _uiState.value = SurveyState(
                                    isDismiss = true,
                                    isSent = true,
                                    isLoading = false
                                )
                            }

                            is com.syrania.library.network.utils.Resource.Error -> {
                                // Only the loading flag is cleared, and answers and index stay, so
                                // pressing Next again resends the same request.
                                _uiState.value = uiState.value.copy(
                                    isLoading = false
                                )
                            }

                            is com.syrania.library.network.utils.Resource.Loading -> Unit
                        }
                    }
                }


            }

            is SurveyEvent.BackClick -> {
                val prevIndex = uiState.value.currentIndex - 1
                // At the first question Back does nothing. From index 1, prevIndex is 0, so Back
                // and Skip are hidden; from index 2 both stay visible.
                if (prevIndex >= 0) {
                    _uiState.value = uiState.value.copy(
                        inNextVisible = true,
                        inBackVisible = prevIndex != 0,
                        isLastQuestion = false,
                        inSkipVisible = prevIndex != 0,
                        currentIndex = prevIndex
                    )
                }
            }

            is SurveyEvent.SkipClick -> {
                // Skipping discards the survey and every answer without sending anything.
                _uiState.value = SurveyState(
                    isDismiss = true,
                    isLoading = false
                )
            }

            is SurveyEvent.SelectAnswer -> {
                val answer = event.answer
                val oldAnswers = uiState.value.answer.toMutableList()
                // Any earlier answer for the same question is removed before the new one is
                // appended, so each question keeps one single answer. The list is copied, so the
                // previous state object is left unchanged.
                if (oldAnswers.find { it.questionId == answer.questionId } != null) {
                    oldAnswers.removeIf { it.questionId == answer.questionId }
                }
                oldAnswers.add(answer)
                _uiState.value = uiState.value.copy(answer = ArrayList(oldAnswers))
            }

            is SurveyEvent.SelectAnswers -> {
                val answers = event.answers
                val questionId = event.questionId
                val oldAnswers = uiState.value.answer.toMutableList()
                // All old entries for questionId are dropped before the new set is added, so an
                // empty list clears that question.
                oldAnswers.removeIf { it.questionId == questionId }
                oldAnswers.addAll(answers)
                _uiState.value = uiState.value.copy(answer = ArrayList(oldAnswers))
            }

        }
    }
}
