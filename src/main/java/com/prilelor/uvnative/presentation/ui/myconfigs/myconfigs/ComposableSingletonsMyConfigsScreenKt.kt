/*
 * Holds twelve composable lambda instances for the my-configs screen as fields of a singleton
 * object; each is constructed once, when the object initializes, and reused afterwards. Six fields
 * call one factory function and six call another, and the numbers passed to them do not follow
 * field order.
 */
package com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs

import androidx.compose.runtime.internal.ComposableLambdaImpl

// Composable lambdas of the my-configs screen, each keyed by its group key.
@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsMyConfigsScreenKt {
    @JvmField
    val `lambda$1569509817`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1569509817,
            androidx.camera.core.processing.concurrent.b_2(14),
            false,
        )

    @JvmField
    val `lambda$732614318`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            732614318,
            androidx.camera.core.processing.concurrent.b_2(17),
            false,
        )

    /**
     * A negative key is valid because the key is an Int, and the field name carries the minus
     * sign.
     */
    @JvmField
    val `lambda$-641261692`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -641261692,
            androidx.compose.material3.carousel.b_2(25),
            false,
        )

    @JvmField
    val `lambda$2079509416`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            2079509416,
            androidx.compose.material3.carousel.b_2(26),
            false,
        )

    @JvmField
    val `lambda$1671429201`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1671429201,
            androidx.compose.material3.carousel.b_2(27),
            false,
        )

    /**
     * This field and the next pass 18 and 19, continuing the 14 and 17 used by the first two
     * fields.
     */
    @JvmField
    val `lambda$-1310894768`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -1310894768,
            androidx.camera.core.processing.concurrent.b_2(18),
            false,
        )

    @JvmField
    val `lambda$1850469862`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1850469862,
            androidx.camera.core.processing.concurrent.b_2(19),
            false,
        )

    @JvmField
    val `lambda$-169832345`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -169832345,
            androidx.compose.material3.carousel.b_2(28),
            false,
        )

    @JvmField
    val `lambda$-811456077`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -811456077,
            androidx.camera.core.processing.concurrent.b_2(15),
            false,
        )

    /**
     * Together with the field above, it fills 15 and 16 in the second factory's sequence.
     */
    @JvmField
    val `lambda$-2134635023`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            -2134635023,
            androidx.camera.core.processing.concurrent.b_2(16),
            false,
        )

    @JvmField
    val `lambda$1707076620`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1707076620,
            androidx.compose.material3.carousel.b_2(23),
            false,
        )

    /**
     * This is the last field and passes 24, while the third to fifth fields pass 25 to 27.
     */
    @JvmField
    val `lambda$1045487147`: ComposableLambdaImpl =
        ComposableLambdaImpl(
            1045487147,
            androidx.compose.material3.carousel.b_2(24),
            false,
        )
}
