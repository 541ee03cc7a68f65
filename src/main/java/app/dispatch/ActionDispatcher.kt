package app.dispatch

import android.app.Activity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.carousel.CarouselState
import androidx.compose.material3.carousel.c_2
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.savedstate.serialization.SavedStateConfiguration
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
    // Kinds 1, 2, 4, 5, 7, 8 and 22 were copies of library-internal lambdas (CameraX provider
    // lookup, carousel pager restore, material3 semantics, snapshot write observers, an outlined
    // navigation call); the libraries keep their own copies, so they are not repeated here.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> with(p1 as NewStorageService) {
            val tasks = com.prilelor.uvnative.data.repository.splash.upgrade.defaultTasks
            // This overwrites the stored CACHED_APP_CONFIG entry rather than removing the key. The
            // defaultTasks read above is not used.
            putMmkvString("CACHED_APP_CONFIG", "")
            Unit
        }

        3 -> with(p1 as List<*>) {
            val currentPage = this[0] as Int
            val currentPositionOffsetFraction = this[1] as Float
            val getPage = c_2(1, this)
            // The public constructor builds the restored pager state inside the carousel state.
            CarouselState(
                currentPage,
                currentPositionOffsetFraction,
            ) { getPage() as Int }
        }

        6 -> with(p1 as ContentDrawScope) {
            val defaults = PullToRefreshDefaults
            // The clip is unbounded to the left, right and bottom and starts at y = 0, so
            // content cannot draw above the top edge. clipRect restores the canvas even if
            // drawing throws.
            clipRect(
                -Float.MAX_VALUE,
                0.0f,
                Float.MAX_VALUE,
                Float.MAX_VALUE,
                ClipOp.Intersect,
            ) {
                this@with.drawContent()
            }
            Unit
        }

        // The restore half of TextFieldValue.Saver: a null text or selection entry throws
        // instead of building an empty value.
        9 -> (TextFieldValue.Saver as Saver<TextFieldValue, Any>).restore(p1 as List<*>)

        10 -> with(p1 as List<KSerializer<*>>) {
            val serializersModule = SavedStateConfiguration.DEFAULT.serializersModule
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
            EnterTransition.None
        }

        16 -> with(p1 as AnimatedContentTransitionScope<*>) {
            ExitTransition.None
        }

        17 -> with(p1 as GraphicsLayerScope) {
            compositingStrategy = CompositingStrategy.Offscreen
            Unit
        }

        18 -> with(p1 as NavOptionsBuilder) {
            // The pop-up-to options come from subclass 19, which sets the builder's flag to true.
            popUpTo("home/freemium_notif_click", ActionDispatcher(19) as (PopUpToBuilder) -> Unit)
            Unit
        }

        19 -> with(p1 as PopUpToBuilder) {
            inclusive = true
        }

        20 -> with(p1 as AnimatedContentTransitionScope<*>) {
            EnterTransition.None
        }

        21 -> with(p1 as AnimatedContentTransitionScope<*>) {
            ExitTransition.None
        }

        23 -> with(p1 as Activity) {}
        24 -> with(p1 as Server) {}
        25 -> with(p1 as OwnConfig) {}
        26 -> with(p1 as NavOptionsBuilder) {
            // Pops up to id 0, inclusive; earlier pop-up-to values never survive.
            popUpTo(0) { inclusive = true }
        }

        27 -> with(p1 as OwnConfig) {
            guid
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
