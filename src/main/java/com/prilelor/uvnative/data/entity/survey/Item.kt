/*
 * One selectable option of a question, with its sort order and value.
 */
package com.prilelor.uvnative.data.entity.survey

data class Item(
    val id: String,
    val order: Int,
    val title: String,
    val value: Int
)
