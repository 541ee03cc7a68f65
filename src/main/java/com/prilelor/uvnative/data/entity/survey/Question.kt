/*
 * One survey question with its type, layout, optional flag, sort order, display text, placeholder
 * and the items offered as choices.
 */
package com.prilelor.uvnative.data.entity.survey

import com.prilelor.uvnative.data.remote.dto.feedback.LayoutType
import com.prilelor.uvnative.data.remote.dto.feedback.QuestionType

data class Question(
    val description: String,
    val id: String,
    val items: List<Item>,
    val layout: LayoutType,
    val optional: Boolean,
    val order: Int,
    val placeholder: String,
    val title: String,
    val type: QuestionType,
)
