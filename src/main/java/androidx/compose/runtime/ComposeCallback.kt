/*
 * Adapts several two-argument callbacks to one function type, with kind choosing the body. Kind 0
 * routes a single value, by its runtime type, to calls on a RememberManager. Kind 1 records
 * changed objects as invalidations on a Recomposer and may resume a waiting continuation. Kind 2
 * forwards a change set to a SendChannel once any member qualifies, and every other kind calls a
 * stored one-argument function. Kinds 1 and 2 walk a ScatterSetWrapper through its metadata words
 * and any other Set through its iterator, and both apply the same StateObjectImpl filter, with the
 * arguments 1 and 4.
 */
package androidx.compose.runtime

import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.snapshots.StateObjectImpl
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Several two-argument lambda bodies merged into one class; [kind] selects which body runs.
 */
class ComposeCallback(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Any kind other than 0 to 2 lands in the else branch; 3 is used here, so the wrapped function
     * receives only the first argument and the second is dropped.
     */
    constructor(function: (Any?) -> Unit) : this(function, 3)

    /**
     * Kind 0 reads only second, while kinds 1, 2 and the default read only first; every branch
     * returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = target as RememberManager
                // The three checks are independent, so a value matching several of these types
                // triggers each matching call, in this order.
                if (second is ComposeNodeLifecycleCallback) {
                    manager.b(second)
                }
                if (second is RememberObserverHolder) {
                    manager.g(second)
                }
                if (second is RecomposeScopeImpl) {
                    second.d()
                }
                return Unit
            }
            1 -> {
                val recomposer = target as Recomposer
                val changed = first as Set<*>
                val newState: Continuation<Unit>?
                synchronized(recomposer.b) {
                    // Invalidations are recorded only while u.value is Idle or later in the State
                    // ordering; in earlier states the set is ignored and nothing is resumed.
                    newState = if (recomposer.u.value.compareTo(Recomposer.State.Idle) >= 0) {
                        val invalidations = recomposer.g
                        if (changed is ScatterSetWrapper<*>) {
                            val set = changed.a
                            val values = set.b
                            val metadata = set.a
                            // metadata packs one byte per slot, eight to a Long, and last is the
                            // final word scanned: a size of 3 gives last 1, while a size below 2
                            // gives a negative last and skips the scan.
                            val last = metadata.size - 2
                            // Visit every occupied slot of the scatter set
                            if (!(last < 0)) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    var m = slot.inv()
                                    m = (m shl 7) and slot
                                    // A word whose masked value equals the constant is skipped
                                    // without reading any of its bytes.
                                    if ((m and -9187201950435737472L) != -9187201950435737472L) {
                                        // count is 8 for each word before last and 7 for the last
                                        // one: when i equals last, (0).inv() is -1, and -1 ushr 31
                                        // is 1.
                                        val count = 8 - ((i - last).inv() ushr 31)
                                        for (j in 0 until count) {
                                            // A low byte below 128 marks an occupied slot, whose
                                            // element sits at values[i*8 + j]; word 2, byte 3
                                            // reads values[19].
                                            if ((slot and 0xFFL) < 128L) {
                                                val element = values[(i shl 3) + j]
                                                // Objects that are not StateObjectImpl are always
                                                // added; state objects are added only when j(1)
                                                // returns true.
                                                if (element !is StateObjectImpl || element.j(1)) {
                                                    invalidations.d(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // Only the last word yields fewer than eight bytes, so the
                                        // scan ends after it.
                                        if (count != 8) break
                                    }
                                    if (i == last) break
                                    i++
                                }
                            }
                        } else {
                            for (element in changed) {
                                if (element is StateObjectImpl && !element.j(1)) {
                                    continue
                                }
                                invalidations.d(element)
                            }
                        }

                        // A() runs only on this branch and still under the monitor; the
                        // Continuation it returns, if any, is resumed only after the synchronized
                        // block has released the monitor.
                        recomposer.A()
                    } else {
                        null
                    }
                }

                newState?.resume(Unit)
                return Unit
            }
            2 -> {
                val channel = target as SendChannel<Any?>
                val changed = first as Set<*>
                if (changed is ScatterSetWrapper<*>) {
                    val set = changed.a
                    val values = set.b
                    val metadata = set.a
                    val last = metadata.size - 2
                    // Visit every occupied slot of the scatter set
                    if (!(last < 0)) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            var m = slot.inv()
                            m = (m shl 7) and slot
                            if ((m and -9187201950435737472L) != -9187201950435737472L) {
                                val count = 8 - ((i - last).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xFFL) < 128L) {
                                        val element = values[(i shl 3) + j]
                                        if (element !is StateObjectImpl || element.j(4)) {
                                            // The whole set is sent once, at the first qualifying
                                            // element, and later elements are not examined.
                                            channel.f(changed)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) break
                            }
                            if (i == last) break
                            i++
                        }
                    }
                    // Scatter-set inputs return here, so the emptiness check below applies only to
                    // other Set types.
                    return Unit
                }

                if (changed.isEmpty()) {
                    return Unit
                }
                for (element in changed) {
                    if (element is StateObjectImpl && !element.j(4)) {
                        continue
                    }
                    channel.f(changed)
                    return Unit
                }
                return Unit
            }
            else -> {
                // In the default branch the target must be a one-argument function, or this cast
                // fails when invoke runs.
                val function = target as (Any?) -> Unit
                function(first)
                return Unit
            }
        }
    }
}
