/*
 * Sorts items by ascending order; items with equal orders compare as zero.
 */
package com.prilelor.uvnative.data.entity.survey

class ItemOrderComparator : Comparator<Item> {
    override fun compare(first: Item, second: Item): Int {
        return compareValues(first.order, second.order)
    }
}
