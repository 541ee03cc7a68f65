/*
 * Renders the statistics screen. StatisticsRoute collects the view model's state and passes each
 * snapshot, together with the view model's handleEvent, into the stateless StatisticsScreen. That
 * screen stacks a back header, a metric card and a two-button toggle in a scrolling column. The
 * card derives its title, axis label and legend from the selected metric and hands the bar data to
 * WeeklyBarChart. Toggle taps only send OnMetricSelected upward, so the card changes when the view
 * model publishes a new state, not when the button is pressed.
 */
package com.prilelor.uvnative.presentation.ui.statistics

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.WeeklyBarChart
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.presentation.components.SecondaryHeader
import com.prilelor.uvnative.util.noRippleClickable
import io.soltarel.analytics.events.SyraniaScreen
import kotlin.math.ceil

/**
 * Statistics screen showing time / data-used bar chart.
 */
@Composable
fun StatisticsRoute(
    navController: NavController,
    modifier: Modifier = Modifier,
    viewModel: StatisticsViewModel = hiltViewModel(),
) {
    // The delegated read recomposes this route on every state emission, so StatisticsScreen always
    // receives the latest snapshot.
    val state by viewModel.state.collectAsState()
    StatisticsScreen(
        navController = navController,
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier,
    )
}

@Composable
fun StatisticsScreen(
    navController: NavController,
    state: StatisticsState,
    onEvent: (StatisticsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Called from composition with the STATISTICS screen name, so it runs whenever
    // StatisticsScreen enters composition.
    TrackScreenViewEvent(AppScreenName.Screen(SyraniaScreen.STATISTICS))
    // The Scaffold's innerPadding is applied before the background, so the themed background is
    // drawn only inside the Scaffold's insets.
    Scaffold(modifier = modifier) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .background(AppTheme.colors.background)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 32.dp)
                .padding(top = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            SecondaryHeader(
                title = stringResource(R.string.statistics),
                navigationIcon = {
                    IconButton(
                        onClick = { navController.popBackStack() },
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_back_arrow),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = AppTheme.colors.textPrimary,
                        )
                    }
                },
            )
            Spacer(modifier = Modifier.height(20.dp))
            StatisticsCard(state = state)
            Spacer(modifier = Modifier.weight(1f))
            // The toggle reads the selected metric from state and does not keep a selection of its
            // own; the change shows only after the view model updates state.selectedMetric.
            MetricToggle(
                metric = state.selectedMetric,
                onMetricSelected = { metric -> onEvent(StatisticsEvent.OnMetricSelected(metric)) },
            )
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

@Composable
private fun StatisticsCard(state: StatisticsState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(AppTheme.colors.surface)
            .padding(20.dp),
    ) {
        // This is one of three exhaustive whens on selectedMetric, along with the axis label and
        // the legend; a new StatisticsMetric value needs a branch in each.
        val cardTitle = when (state.selectedMetric) {
            StatisticsMetric.TIME_SECURED -> stringResource(R.string.statistics_card_title_time)
            StatisticsMetric.DATA_USED -> stringResource(R.string.statistics_card_title_data)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.ic_shield_check),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colors.textSecondary,
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = cardTitle,
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.statistics_privacy_footnote),
            style = AppTheme.typography.caption,
            color = AppTheme.colors.textSecondary,
        )
        // For time, the maximum is rounded up to a whole hour with a floor of 1, e.g. maxValue 2.3
        // gives 3 and 0.0 gives 1. For data, the raw maxValue is formatted by the string resource.
        val axisTopLabel = when (state.selectedMetric) {
            StatisticsMetric.TIME_SECURED -> stringResource(
                R.string.statistics_axis_hours,
                ceil(state.maxValue).toInt().coerceAtLeast(1),
            )
            StatisticsMetric.DATA_USED -> stringResource(R.string.statistics_axis_gb, state.maxValue)
        }
        Spacer(modifier = Modifier.height(28.dp))
        // The chart receives the bar values, highlighted index and average fraction straight from
        // state and does no conversion here.
        WeeklyBarChart(
            values = state.bars,
            initialIndex = state.highlightedIndex,
            progress = state.avgFraction,
            topLabel = axisTopLabel,
            modifier = Modifier.fillMaxWidth(),
        )
        val legendText = when (state.selectedMetric) {
            StatisticsMetric.TIME_SECURED ->
                stringResource(
                    R.string.statistics_legend_time,
                    (state.totalSeconds / 3600).toInt(),
                    (state.totalSeconds % 3600 / 60).toInt(),
                )

            StatisticsMetric.DATA_USED ->
                stringResource(R.string.statistics_legend_data, state.totalBytes.toDouble() / 1_000_000_000)
        }
        Spacer(modifier = Modifier.height(20.dp))
        InfoTag(text = legendText)
    }
}

/**
 * Pill-shaped label with an accent dot before the text; it is public so other screens can reuse
 * it.
 */
@Composable
fun InfoTag(text: String) {
    Row(
        modifier = Modifier
            .clip(CircleShape)
            .background(AppTheme.colors.background)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(8.dp)
                .clip(CircleShape)
                .background(AppTheme.colors.accent),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = text,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.label,
        )
    }
}

@Composable
private fun MetricToggle(metric: StatisticsMetric, onMetricSelected: (StatisticsMetric) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(AppTheme.colors.toggleBackground, RoundedCornerShape(54))
            .border(1.dp, AppTheme.colors.border, RoundedCornerShape(54))
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        MetricButton(
            text = stringResource(R.string.statistics_toggle_time_secured),
            isSelected = metric == StatisticsMetric.TIME_SECURED,
            onClick = { onMetricSelected(StatisticsMetric.TIME_SECURED) },
        )
        // The buttons are weighted 3f each against this 0.1f gap, so each button takes 3/6.1,
        // about 49%, of the inner width, and the gap takes about 1.6%.
        Spacer(modifier = Modifier.weight(.1f))
        MetricButton(
            text = stringResource(R.string.statistics_toggle_data_used),
            isSelected = metric == StatisticsMetric.DATA_USED,
            onClick = { onMetricSelected(StatisticsMetric.DATA_USED) },
        )
    }
}

/**
 * The RowScope receiver is needed for the weight modifier, so this can only be called inside a
 * Row.
 */
@Composable
private fun RowScope.MetricButton(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The selected button fills with the surface colour, while an unselected one is transparent
    // and shows the track's toggleBackground. The clip comes before noRippleClickable so the tap
    // area matches the rounded shape. wrapContentHeight comes after fillMaxHeight to centre the
    // text vertically in the full-height button.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxHeight()
            .weight(3f)
            .background(
                color = if (isSelected) AppTheme.colors.surface else Color.Transparent,
                shape = RoundedCornerShape(50),
            )
            .clip(RoundedCornerShape(50))
            .noRippleClickable(onClick = onClick)
            .wrapContentHeight(),
        color = AppTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.button,
    )
}
