package app.dispatch

import android.app.Activity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.carousel.CarouselPagerState
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.c_2
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.material3.internal.ParentSemanticsNode
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.savedstate.serialization.SavedStateConfigurationKt
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import com.syrania.library.network.storage.NewStorageService
import com.prilelor.uvnative.data.entity.ownconfig.OwnConfig
import com.prilelor.uvnative.data.entity.server.Server
import com.prilelor.uvnative.data.repository.changedomain.DomainFallbackRepository
import com.prilelor.uvnative.presentation.ui.main.MainEvent
import com.prilelor.uvnative.presentation.ui.myconfigs.myconfigs.SubscriptionGroup
import kotlinx.serialization.KSerializer

// Function1 implementations merged into one class; [kind] selects the body.
class ActionDispatcher(@JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * The subclass picks the body; a wrong argument type fails the cast with ClassCastException,
     * and null fails any cast to a non-null type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> with(p1 as NewStorageService) {
            val tasks = com.prilelor.uvnative.data.repository.splash.upgrade.defaultTasks
            // This overwrites the stored CACHED_APP_CONFIG entry rather than removing the key. The
            // defaultTasks read above is not used.
            putMmkvString("CACHED_APP_CONFIG", "")
            Unit
        }

        1 -> {
            p1 as Void?
            ProcessCameraProvider.b
        }

        // The list must hold the page index at 0 and the offset fraction at 1. The whole list is
        // still handed to c_2.
        2 -> with(p1 as List<*>) {
            val currentPage = this[0] as Int
            val currentPositionOffsetFraction = this[1] as Float
            val getPage = c_2(0, this)
            CarouselPagerState(
                currentPage,
                currentPositionOffsetFraction,
                getPage,
            )
        }

        3 -> with(p1 as List<*>) {
            val currentPage = this[0] as Int
            val currentPositionOffsetFraction = this[1] as Float
            val getPage = c_2(1, this)
            // The state is built empty first, and the restored pager state is then assigned to it.
            val carouselState = CarouselState()
            carouselState.a = CarouselPagerState(
                currentPage,
                currentPositionOffsetFraction,
                getPage,
            )
            carouselState
        }

        4 -> {
            p1 as SemanticsPropertyReceiver
            AccessibilityUtilKt.a
            Unit
        }

        // This clears M1 before the node lookup and always reports false to the caller.
        5 -> with(p1 as ParentSemanticsNode) {
            M1 = false
            DelegatableNodeKt.g(this).V()
            false
        }

        6 -> with(p1 as ContentDrawScope) {
            val defaults = PullToRefreshDefaults
            val drawContext = M1()
            // The current size is captured so that the finally block can restore it even if
            // drawing throws.
            val previousSize = drawContext.d()
            drawContext.a().n()
            try {
                // The clip is unbounded to the left, right and bottom and starts at y = 0, so
                // content cannot draw above the top edge.
                drawContext.a.b(
                    -Float.MAX_VALUE,
                    0.0f,
                    Float.MAX_VALUE,
                    Float.MAX_VALUE,
                    1,
                )
                d2()
            } finally {
                androidx.camera.video.internal.audio.a_2.B(drawContext, previousSize)
            }
            Unit
        }

        7 -> {
            // The lock is held for the whole pass, so observers cannot be added or removed while
            // they are being notified. Iterating by index avoids creating an iterator.
            synchronized(SnapshotKt.c) {
                val observers = SnapshotKt.i as List<*>
                for (index in 0 until observers.size) {
                    (observers[index] as (Any?) -> Any?).invoke(p1)
                }
            }
            Unit
        }

        8 -> {
            p1 as SnapshotIdSet
            SnapshotKt.a
            Unit
        }

        9 -> with(p1 as List<*>) {
            val it0 = this[0]
            val str = SaversKt.a
            // A null entry, or false when the saver is not a NonNullValueClassSaver, gives null.
            // The !! below then throws instead of building an empty value.
            val text = if (it0 == null || (it0 == false && (str as Any) !is NonNullValueClassSaver)) null
                                                   else str.b.invoke(it0) as AnnotatedString?
            val it1 = this[1]
            TextRange.c
            val selectionSaver = SaversKt.p
            val selection = if (it1 == null || (it1 == false && (selectionSaver as Any) !is NonNullValueClassSaver)) null
                            else selectionSaver.b.invoke(it1) as TextRange?
            TextFieldValue(
                text!!,
                selection!!.a,
                null,
            )
        }

        10 -> with(p1 as List<KSerializer<*>>) {
            val serializersModule = SavedStateConfigurationKt.a
            // single() throws unless exactly one type-argument serializer is supplied.
            MutableStateFlowSerializer(single() as KSerializer<Any?>)
        }

        11 -> with(p1 as List<KSerializer<*>>) {
            // As above, exactly one serializer is required.
            SparseArraySerializer(single() as KSerializer<Any?>)
        }

        12 -> with(p1 as MainEvent) {}
        // This halves the input, for example 24f gives 12f. A null argument fails the cast.
        13 -> (p1 as Float * 0.5f)
        14 -> with(p1 as MatchResult) {
            val domains = DomainFallbackRepository.domains
            // This returns the first capture group. If the pattern has no group, this throws
            // IndexOutOfBoundsException.
            groupValues[1]
        }

        15 -> with(p1 as AnimatedContentTransitionScope<*>) {
            EnterTransition.a
        }

        16 -> with(p1 as AnimatedContentTransitionScope<*>) {
            ExitTransition.a
        }

        17 -> with(p1 as GraphicsLayerScope) {
            m0(1)
            Unit
        }

        18 -> with(p1 as NavOptionsBuilder) {
            // The pop-up-to options come from subclass 19, which sets the builder's flag to true.
            a("home/freemium_notif_click", ActionDispatcher(19))
            Unit
        }

        19 -> with(p1 as PopUpToBuilder) {
            a = true
        }

        20 -> with(p1 as AnimatedContentTransitionScope<*>) {
            EnterTransition.a
        }

        21 -> with(p1 as AnimatedContentTransitionScope<*>) {
            ExitTransition.a
        }

        22 -> {
            NavOptionsBuilder.b(p1 as NavOptionsBuilder)
            Unit
        }

        23 -> with(p1 as Activity) {}
        24 -> with(p1 as Server) {}
        25 -> with(p1 as OwnConfig) {}
        26 -> with(p1 as NavOptionsBuilder) {
            // Both fields are reset before the builder result is copied in, so earlier values
            // never survive. After this runs, f is always true.
            d = 0
            f = false
            val paramsBuilder = PopUpToBuilder()
            paramsBuilder.a = true
            val inclusive = paramsBuilder.a
            f = inclusive
            g = paramsBuilder.b
        }

        27 -> with(p1 as OwnConfig) {
            id
        }

        28 -> with(p1 as SubscriptionGroup) {
            subscription.id
        }

        else -> {
            // Every kind outside 0–28 lands here and accepts only a non-null Boolean.
            p1 as Boolean
            Unit
        }
    }
}
