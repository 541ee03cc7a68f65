/*
 * Holds four composable lambda instances for the add-config sheet as fields of a singleton object,
 * so each instance is built once, when the object is first loaded, and then reused.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import androidx.compose.runtime.internal.ComposableLambdaImpl

// Composable lambdas of the add-config sheet, each keyed by its group key.
@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsAddConfigSheetKt {
    /**
     * The first constructor argument repeats the number in the field name, and the field name
     * keeps that number's sign.
     */
    @JvmField
    val `lambda$965270419`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            965270419,
            androidx.compose.material3.carousel.b_2(19),
            false,
        )

    @JvmField
    val `lambda$-746746833`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -746746833,
            androidx.compose.material3.carousel.b_2(20),
            false,
        )

    /**
     * Each field passes the same third argument, false.
     */
    @JvmField
    val `lambda$1823735254`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1823735254,
            androidx.compose.material3.carousel.b_2(21),
            false,
        )

    /**
     * The factory arguments run 19 to 22 in field order here.
     */
    @JvmField
    val `lambda$-347261377`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -347261377,
            androidx.compose.material3.carousel.b_2(22),
            false,
        )
}
