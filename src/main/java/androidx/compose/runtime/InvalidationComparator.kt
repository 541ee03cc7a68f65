/*
 * Orders Invalidation objects by ascending b values, using compareValues.
 */
package androidx.compose.runtime

class InvalidationComparator : Comparator<Invalidation> {
    override fun compare(a: Invalidation, b: Invalidation): Int {
        return compareValues(a.b, b.b)
    }
}
