package androidx.compose.material3.carousel

import kotlin.reflect.KType

/**
 * Several argument-less lambdas over a captured list merged into one class; [id] selects which one runs.
 */
class c_2(@JvmField val id: Int, @JvmField val arguments: List<*>) : Function0<Any?> {

    /**
     * Ids 0 and 1 require an Int at index 2, and ids 2 and 3 require a KType at index 0. Otherwise
     * this throws IndexOutOfBoundsException or ClassCastException. Any other id returns the list
     * itself.
     */
    override fun invoke(): Any? {
        return when (id) {
            0 -> arguments[2] as Int
            1 -> arguments[2] as Int
            2 -> (arguments[0] as KType).classifier
            3 -> (arguments[0] as KType).classifier
            else -> arguments
        }
    }
}
