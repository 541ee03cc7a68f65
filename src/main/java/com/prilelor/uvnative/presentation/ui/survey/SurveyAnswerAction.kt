package com.prilelor.uvnative.presentation.ui.survey

import com.prilelor.uvnative.data.entity.survey.Answer

/**
 * Turns a selection on the current question into a survey event.
 * Mode 0 takes a single answer id, mode 1 a list of answer ids,
 * any other mode an open-ended text answer.
 */
class SurveyAnswerAction(
    private val state: SurveyState,
    private val callback: (SurveyEvent) -> Unit,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * This constructor fixes mode 1, multi-select.
     */
    constructor(
        callback: (SurveyEvent) -> Unit,
        state: SurveyState
    ) : this(state, callback, 1)

    /**
     * The value must match the mode: a String for 0 and other modes, a List<String> for 1, or the
     * cast throws. Every mode needs a loaded survey and a valid currentIndex, because surveys!!
     * throws on null.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val id = value as String
                callback(
                    SurveyEvent.SelectAnswer(
                        Answer(
                            answerText = "",
                            itemId = id,
                            questionId = state.surveys!!.questions[state.currentIndex].id
                        )
                    )
                )
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val ids = value as List<String>
                val answers = ids.map {
                    Answer(
                        answerText = "",
                        itemId = it,
                        questionId = state.surveys!!.questions[state.currentIndex].id
                    )
                } as ArrayList<Answer>
                // The question id is passed separately so earlier picks can be cleared even when
                // ids is empty.
                callback(
                    SurveyEvent.SelectAnswers(
                        questionId = state.surveys!!.questions[state.currentIndex].id,
                        answers = answers
                    )
                )
            }

            else -> {
                // Open text fills answerText and leaves itemId empty, the reverse of mode 0.
                val text = value as String
                callback(
                    SurveyEvent.SelectAnswer(
                        Answer(
                            answerText = text,
                            itemId = "",
                            questionId = state.surveys!!.questions[state.currentIndex].id
                        )
                    )
                )
            }
        }
    }
}
