/*
 * Draws a collapsible "what's new" card for an UpdateInfo. A 56-unit header row holds a changelog
 * icon, a title and an arrow, and the changelog body slides in and out below it. Tapping the
 * header flips one remembered expanded flag and then calls the caller's onClick. The arrow icon
 * and the AnimatedVisibility both follow that flag. The body, UpdateChangelogContent, lays out a
 * version heading and one dotted row per release note, using fixed spacings.
 */
package com.prilelor.uvnative.presentation.ui.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.ColorDrawAction
import com.soltarel.R
import com.prilelor.uvnative.data.entity.splash.UpdateInfo
import com.prilelor.uvnative.util.noRippleClickable

/**
 * The card starts collapsed whenever it enters composition, because the flag is kept with remember
 * and not rememberSaveable; onClick only notifies the caller and does not control expansion.
 */
@Composable
@JvmName("UpdateChangelog")
fun UpdateChangelog(
    info: UpdateInfo,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    onClick: () -> Unit = {}
) {
val expandedVersion = remember { mutableStateOf(false) }
    Column(
        modifier = modifier
            .fillMaxWidth(1f)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(16.dp) // Set the corner radius
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Only the header row reacts to taps, so touching the expanded notes does not collapse the
        // card.
        Row(
            modifier = Modifier
                .height(56.dp)
                .noRippleClickable {
                    expandedVersion.value = !expandedVersion.value
                    // onClick fires on both expanding and collapsing taps, with nothing telling
                    // the caller which one happened.
                    onClick()
                }
                .padding(start = 16.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.changelog),
                contentDescription = "image description",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)

            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(id = R.string.what_s_new),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.sectionTitle


                )
            // The weighted spacer takes all remaining width, which pushes the arrow to the far end
            // of the row.
            Spacer(modifier = Modifier.weight(1F))
            // The arrow points up while expanded and down while collapsed.
            Image(
                painter =
                if (expandedVersion.value)
                    painterResource(id = R.drawable.arrow_up)
                else painterResource(id = R.drawable.arrow_down),
                contentDescription = "image description",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary)

            )
        }

        // When collapsed, the body is removed from composition, not just hidden, and it enters and
        // exits with AnimatedVisibility's default animations.
        AnimatedVisibility(
            visible = expandedVersion.value,
        ) {


            UpdateChangelogContent(

                updateInfo =info

            )
        }


    }
}

/**
 * The changelog under the header: the version heading, then one dotted row per release note
 * (HomeComposables kind 6's body, which calls this).
 */
@Composable
internal fun UpdateChangelogContent(updateInfo: UpdateInfo) {
    val info = updateInfo
    // One 16-unit value sets both the column's side padding and the top spacer's height, so
    // changing it moves both.
    val pad = 16.0f
    val outerModifier = Modifier.Companion
    val modifier4 = outerModifier.padding(
        horizontal = pad.dp,
    )
    val horizontalAlignment2 = Alignment.Start
    Column(
        modifier4,
        Arrangement.Top,
        horizontalAlignment2,
    ) {
        val spacerModifier3 = outerModifier.height(
            pad.dp,
        )
        Spacer(
            spacerModifier3,
        )
        // latestVersion is the single format argument of the version string resource.
        val latestVersion = info.latestVersion
        val updateReturn11 = stringResource(
            R.string.version,
            latestVersion,
        )
        val releaseTitle2 = AppTheme.typography.heading
        Text(
            updateReturn11,
            color = AppTheme.colors.textSecondary,
            style = releaseTitle2,
        )
        val releaseNoteSpacer = outerModifier.height(
            12.0f.dp,
        )
        Spacer(
            releaseNoteSpacer,
        )
        // An empty releaseNotes list leaves only the heading and its 12-unit spacer.
        // Each note opens its own row. The row closes after the note text, before
        // the 8-unit spacer, so the spacer sits in the column below the row rather than
        // inside it.
        for (note in info.releaseNotes) {
            val verticalAlignment3 = Alignment.Top
            // Top alignment keeps the dot beside the first line when a long note wraps onto
            // several lines.
            Row(
                outerModifier,
                Arrangement.Start,
                verticalAlignment3,
            ) {
                val noteDotColor = AppTheme.colors.textPrimary
                // Padding comes before size, so the Canvas takes 5 + 6 = 11 units of height but
                // draws only in a 6-by-6 area that starts 5 units below the row's top.
                val topPadding = outerModifier.padding(
                    top = 5.0f.dp,
                )
                val modifier5 = topPadding.size(
                    6.0f.dp,
                )
                // The dot painter is remembered and rebuilt only when the color changes.
                val drawDot = remember(noteDotColor) {
                    ColorDrawAction(
                        noteDotColor,
                        1,
                    )
                }
                // The cast requires ColorDrawAction to be a Function1 over DrawScope; otherwise it
                // throws ClassCastException here.
                Canvas(
                    modifier5,
                    drawDot as Function1<DrawScope, Unit>,
                )
                // The 8-unit gap places the note text 14 units from the row start (6 for the dot
                // plus 8), or 30 units from the column edge once the 16-unit padding is counted.
                val noteGapWidth = outerModifier.width(
                    8.0f.dp,
                )
                Spacer(
                    noteGapWidth,
                )
                val releaseNote = note.note
                val tmp_3 = AppTheme.typography.body
                Text(
                    releaseNote,
                    color = AppTheme.colors.textPrimary,
                    style = tmp_3,
                )
            }
            // Every note, including the last, is followed by this spacer, so n notes add 8n units
            // below their text.
            val noteSpacerLower = 8.0f
            val noteSpacerHeight = outerModifier.height(
                noteSpacerLower.dp,
            )
            Spacer(
                noteSpacerHeight,
            )
        }
    }
}
