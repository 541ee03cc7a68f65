/*
 * Supplies preview parameters for plan lists. Its sequence is empty, so it yields no sample lists.
 */
package com.prilelor.uvnative.presentation.ui.pricing

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.prilelor.uvnative.data.entity.pricing.Plan

class PlansItemProvider : PreviewParameterProvider<List<Plan>> {
    override val values: Sequence<List<Plan>> = emptySequence()
}
