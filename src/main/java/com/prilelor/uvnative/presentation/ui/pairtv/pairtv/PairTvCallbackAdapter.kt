/*
 * Puts two unrelated callbacks behind one (Any?) -> Unit type, chosen by a kind tag that each
 * public constructor sets. Kind 0 takes a Boolean result: true sets the held flag, and false shows
 * a permission-denied toast. Kind 1 treats its argument as a LazyListScope and emits one item per
 * entry of the held list.
 */
package com.prilelor.uvnative.presentation.ui.pairtv.pairtv

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import com.soltarel.R
import com.prilelor.uvnative.util.LogItemsContentType
import com.prilelor.uvnative.util.LogItemsContent

class PairTvCallbackAdapter private constructor(
    private val kind: Int,
    private val stateHolder: MutableState<Any?>,
    private val context: Context,
) : (Any?) -> Unit {

    /**
     * Each constructor casts its state unchecked, so invoke must get an argument that matches the
     * kind. A non-Boolean or null argument makes the cast at the start of kind 0 throw.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(context: Context, onboardingStartedPref: MutableState<Boolean>) : this(
        kind = 0,
        stateHolder = onboardingStartedPref as MutableState<Any?>,
        context = context,
    )

    @Suppress("UNCHECKED_CAST")
    constructor(stateHolder: MutableState<out List<*>>, context: Context) : this(
        kind = 1,
        stateHolder = stateHolder as MutableState<Any?>,
        context = context,
    )

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                if (p1 as Boolean) {
                    stateHolder.value = true
                } else {
                    Toast.makeText(context, R.string.pair_tv_permission_denied, Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                with(p1 as LazyListScope) {
                    // The current list is copied first, so the item count, content type and item
                    // content all read the same snapshot.
                    val list = (stateHolder.value as List<*>).toList()
                    items(
                        count = list.size,
                        contentType = LogItemsContentType(list),
                    ) { index ->
                        (LogItemsContent(context, list))(index)
                    }
                }
            }
        }
    }
}
