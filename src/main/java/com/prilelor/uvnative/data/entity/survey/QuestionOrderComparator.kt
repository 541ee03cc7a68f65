/*
 * Sorts questions by ascending order; ties return zero, so stable sorts keep list order.
 */
package com.prilelor.uvnative.data.entity.survey

class QuestionOrderComparator : Comparator<Question> {
    override fun compare(first: Question, second: Question): Int {
        return compareValues(first.order, second.order)
    }
}
