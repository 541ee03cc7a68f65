/*
 * One survey answer: free text, chosen item id and owning question id.
 */
package com.prilelor.uvnative.data.entity.survey

data class Answer(
    val answerText: String,
    val itemId: String,
    val questionId: String
)
