/*
 * Renders a step-by-step survey in Jetpack Compose. SurveyRoute logs the screen view, tells
 * SurveyViewmodel the screen is visible, and shows either a loading indicator or SurveyContent,
 * driven by the view model's uiState. SurveyContent shows one question at a time, chosen by
 * state.currentIndex, and hands it to the single-select, multi-select or text composable according
 * to its type. Every tap, text change and navigation button goes back to the view model as a
 * SurveyEvent, and the view model produces the next state. The composables keep only small local
 * copies of the selection or text, so the screen reacts before that new state arrives.
 */
package com.prilelor.uvnative.presentation.ui.survey

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.syrania.library.designsystem.theme.AppTheme
import com.syrania.library.designsystem.theme.event.TrackScreenViewEvent
import com.soltarel.R
import com.prilelor.analytics.AppScreenName
import com.prilelor.uvnative.data.entity.survey.Answer
import com.prilelor.uvnative.data.entity.survey.Item
import com.prilelor.uvnative.data.entity.survey.Question
import com.prilelor.uvnative.data.remote.dto.feedback.QuestionType
import com.prilelor.uvnative.presentation.components.CustomButton
import com.prilelor.uvnative.presentation.components.Loading
import io.soltarel.analytics.events.SyraniaScreen

/**
 * Draws the whole survey page from a SurveyState and keeps no state of its own besides animations;
 * the current question and its answers come from state, and each user action is passed to onAnswer
 * as a SurveyEvent.
 */
@Composable
fun SurveyContent(
    modifier: Modifier = Modifier,
    state: SurveyState,
    onContinue: () -> Unit,
    onAnswer: (SurveyEvent) -> Unit
) {
    val survey = state.surveys
    // Once loading has finished, a missing survey or one with no questions shows the empty-survey
    // screen instead, unless the survey is already dismissed, in which case nothing is drawn.
    if ((survey?.questions == null || survey.questions.isEmpty()) && !state.isLoading) {
        if (!state.isDismiss)
            EmptySurveyScreen(onContinue)
        return
    }
    // Still loading with no survey yet, so there is nothing to draw.
    if (survey == null) return

    val questions = survey.questions
    // currentIndex must lie within 0 until questions.size, because questions[currentIndex] is read
    // below without a bounds check.
    val currentIndex = state.currentIndex
    val totalQuestions = questions.size


    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(580.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {
        Text(
            text = survey.title,
            style = AppTheme.typography.title,
            color = AppTheme.colors.textColor
        )
        // Progress counts the current question as done: on index 1 of 4 questions the bar targets
        // (1 + 1) / 4 = 0.5, and the last question fills it to 1.
        Spacer(Modifier.height(16.dp))
        // Progress
        AnimatedLinearProgressIndicator(progress = (currentIndex + 1).toFloat() / totalQuestions.toFloat())
        Spacer(Modifier.height(32.dp))

        // Question text
        Text(
            text = questions[currentIndex].title,
            style = AppTheme.typography.question,
            color = AppTheme.colors.textColor, textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // The content box below has weight 1f, so inside the fixed 580.dp column it takes whatever
        // height the title, progress bar, question text and button row leave, which keeps the
        // buttons at the bottom.
        Spacer(Modifier.height(24.dp))
        // Content (delegates to multiple/single select and text)
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            val question = questions[currentIndex]

            when (question.type) {
                QuestionType.EMOJI -> {
                    TODO()
                }

                QuestionType.SINGLE_SELECT -> {
                    // Only the first stored answer for this question is used; its itemId seeds the
                    // radio group, or an empty id when nothing has been answered yet.
                    val selectedAnswer =
                        state.answer.firstOrNull { it.questionId == question.id }
                    val selectedIdForInitial = selectedAnswer?.itemId ?: ""
                    // A single-select answer is sent with an empty answerText and the tapped
                    // item's id.
                    RadioButtonSingleSelection(
                        modifier = Modifier,
                        items = question.items,
                        onItemSelect = { onAnswer(SurveyEvent.SelectAnswer(Answer(answerText = "", itemId = it, questionId = question.id))) },
                        selectedId = selectedIdForInitial
                    )
                }

                QuestionType.MULTI_SELECT -> {
                    // Each stored answer for this question counts as one ticked item.
                    val selectedIds =
                        state.answer.filter { it.questionId == question.id }
                            .map { it.itemId }

                    // A tap toggles one id and sends the whole resulting list for this question:
                    // with [a, b] selected, tapping b sends [a] and tapping c sends [a, b, c].
                    CheckboxMultipleSelection(
                        modifier = Modifier,
                        items = question.items,
                        onItemSelect = { id ->
                            val ids = if (id in selectedIds) selectedIds - id else selectedIds + id
                            onAnswer(SurveyEvent.SelectAnswers(ArrayList(ids.map { Answer(answerText = "", itemId = it, questionId = question.id) }), question.id))
                        },
                        selectedIds = selectedIds,
                        index = state.currentIndex
                    )
                }

                QuestionType.TEXT -> {
                    // The stored answerText only seeds the field; after that, QuestionTextField
                    // keeps its own copy.
                    val existing = state.answer.firstOrNull { it.questionId == question.id }
                    val initialText = existing?.answerText ?: ""

                    // Each keystroke sends the full current text as a SelectAnswer with an empty
                    // itemId.
                    QuestionTextField(
                        question = question,
                        text = initialText,
                        modifier = Modifier,
                        onValueChange = { onAnswer(SurveyEvent.SelectAnswer(Answer(answerText = it, itemId = "", questionId = question.id))) }
                    )
                }

                // A question without a type shows no input.
                null -> {}
            }

        }
        // Navigation buttons
        val buttonTextV by animateFloatAsState(
            if (state.inBackVisible) {
                1f
            } else {
                // Modifier.weight rejects zero or negative values, so a hidden button animates
                // toward a tiny positive weight instead of 0, which shrinks its slot to almost
                // nothing while the row stays valid.
                0.000001f
            }
        )

        // Skip gets space only when Next is allowed and Back is hidden, which matches the
        // visibility condition of its button below.
        val buttonTextNext by animateFloatAsState(
            if (!state.inBackVisible && state.inNextVisible) {
                1f
            } else {
                0.000001f
            }
        )
        // The primary button's weight depends on inNextVisible alone.
        val buttonTextS by animateFloatAsState(
            if (state.inNextVisible) {
                1f
            } else {
                0.000001f
            }
        )
        // Up to three slots share the 48.dp row through their animated weights: Back, Skip and the
        // primary button.
        Row(
            modifier = Modifier.height(48.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AnimatedVisibility(
                visible = state.inBackVisible,
                modifier = Modifier.weight(weight = buttonTextV),
            ) {
                TextButton(
                    onClick = {
                        onAnswer(SurveyEvent.BackClick)
                    },
                    modifier = Modifier.fillMaxSize()
                ) {
                    Text(
                        text = stringResource(R.string.settings_general_cta_back),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textColor
                    )
                }
            }
            // Back and Skip are never visible together, so in effect they take turns in the left
            // slot of the row.
            AnimatedVisibility(
                visible = state.inNextVisible && !state.inBackVisible,
                modifier = Modifier.weight(weight = buttonTextNext),
            ) {
                TextButton(
                    onClick = {
                        onAnswer(SurveyEvent.SkipClick)
                    },
                    modifier = Modifier.fillMaxSize()
                ) {
                    Text(
                        text = stringResource(R.string.settings_general_cta_skip),
                        style = AppTheme.typography.body,
                        color = AppTheme.colors.textColor
                    )
                }
            }
            // The gap appears only beside the Back button.
            if (state.inBackVisible) {
                Spacer(Modifier.width(8.dp))
            }

            // Primary CTA
            val isLast = currentIndex == questions.size - 1
            // The last question (index size - 1) shows Submit and every other question shows Next;
            // both send NextClick, so the view model decides what follows.
            val ctaText =
                if (isLast) stringResource(R.string.settings_general_cta_submit) else stringResource(R.string.settings_general_cta_next)
            val selectedAnswer =
                state.answer.firstOrNull { it.questionId == questions[currentIndex].id }
            // Joining itemId and answerText gives a non-empty string for either answer shape:
            // itemId "x" with empty text gives "x", and an empty itemId with text "hi" gives "hi".
            // A null itemId gives null, which counts as unanswered.
            val selectedId = selectedAnswer?.let { answer -> answer.itemId?.plus(answer.answerText) }
            // Next or Submit is enabled once the current question has such a non-empty answer, or
            // at any time if the question is optional; for multi-select, only the first stored
            // answer is checked.
            CustomButton(
                Modifier.weight(buttonTextS),
                text = ctaText,
                enabled = (selectedId ?: "").isNotEmpty() || questions[currentIndex].optional,
                false,
                onClick = { onAnswer(SurveyEvent.NextClick) }
            )
        }

        Spacer(Modifier.height(8.dp))
    }
}


/**
 * Text input for one question; it keeps a local copy of the text so typing shows at once, and it
 * reports each change through onValueChange.
 */
@Composable
fun QuestionTextField(
    question: Question?,
    text: String,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit
) {
    if (question == null) return
    // The local text is keyed on question.id: moving to another question reseeds it from the text
    // argument, while later changes to that argument for the same question are ignored.
    var text by remember(question.id) { mutableStateOf(text) }
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .heightIn(min = 100.dp, max = 300.dp)
            .background(AppTheme.colors.surfaceColor, RoundedCornerShape(12.dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The placeholder repeats the question title, and the transparent container and indicator
        // colours leave the Row's rounded surface background as the field's only frame.
        TextField(
            value = text,
            onValueChange = {
                text = it
                onValueChange(it)
            },
            placeholder = {
                Text(text = question.title)
            },
            shape = shape,

            colors = TextFieldDefaults.colors(
                focusedTextColor = AppTheme.colors.textColor,
                unfocusedTextColor = AppTheme.colors.textColor,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                errorContainerColor = Color.Transparent,
                cursorColor = AppTheme.colors.textColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}

/**
 * Draws the survey progress bar and eases it to each new progress value over 800 ms instead of
 * jumping.
 */
@Composable
fun AnimatedLinearProgressIndicator(
    progress: Float,
    owner: LifecycleOwner = LocalLifecycleOwner.current,
) {
    var showAnimation by remember {
        mutableStateOf(0f)
    }
    val animProgress =
        animateFloatAsState(targetValue = progress, animationSpec = tween(800))


    // The progress lambda reads the animated value, so the bar follows the tween frame by frame.
    LinearProgressIndicator(
        progress = { animProgress.value }, modifier = Modifier
            .height(8.dp)
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        color = AppTheme.colors.accentColor,
        trackColor = AppTheme.colors.trackColor,
        gapSize = 0.dp,
        drawStopIndicator = {}
    )
    LaunchedEffect(key1 = owner) {
        showAnimation = progress
    }

}

/**
 * Checkbox list for a multi-select question; it draws the selection from selectedIds and reports
 * taps, and leaves the toggling to the caller.
 */
@Composable
fun CheckboxMultipleSelection(
    modifier: Modifier = Modifier,
    items: List<Item>, onItemSelect: (String) -> Unit, selectedIds: List<String?>,
    index: Int
) {
    // An empty item list draws nothing.
    if (items.isEmpty()) return
    // Items are shown in ascending order value, not in list order.
    val allItems = items.sortedBy { it.order }

    // The selected set is rebuilt when the question index or selectedIds changes, so borders and
    // ticks follow each tap at once.
    val selectedList =
        remember(index, selectedIds) {
            selectedIds.toSet()
        }

    val scrollable = rememberScrollState()
    Column(
        Modifier
            .verticalScroll(scrollable)
            .selectableGroup(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        allItems.forEach { item ->
            var boxModifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .background(AppTheme.colors.surfaceColor, RoundedCornerShape(18.dp))

            // A selected row gets a 2.dp border in the text colour and a filled tick, and an
            // unselected row shows an empty outlined circle.
            if (selectedList.contains(item.id)) {
                boxModifier =
                    boxModifier.border(
                        width = 2.dp, color = AppTheme.colors.textColor,
                        shape = RoundedCornerShape(18.dp)
                    )
            }

            // selectable with Role.Checkbox makes the whole row the touch target and reports its
            // checked state to accessibility services.
            Row(
                modifier = boxModifier
                    .selectable(
                        selected = selectedList.contains(item.id),
                        onClick = { onItemSelect(item.id) },
                        role = Role.Checkbox
                    )
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f),
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textColor
                )

                if (selectedList.contains(item.id)) {
                    Image(
                        painter = painterResource(id = R.drawable.tik),
                        contentDescription = "image description",
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppTheme.colors.onAccentColor),
                        modifier = Modifier
                            .size(24.dp)
                            .background(
                                AppTheme.colors.textColor,
                                CircleShape
                            )
                    )

                } else {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(
                                AppTheme.colors.onAccentColor,
                                CircleShape
                            )
                            .border(
                                1.5.dp, AppTheme.colors.unselectedBorder,
                                shape = CircleShape
                            )
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}

/**
 * Radio list for a single-select question; unlike the checkbox list, it keeps the chosen option
 * locally, so the mark moves on tap before the caller's state comes back.
 */
@Composable
fun RadioButtonSingleSelection(
    modifier: Modifier = Modifier,
    items: List<Item>, onItemSelect: (String) -> Unit, selectedId: String
) {
    if (items.isEmpty()) return
    val allItems = items.sortedBy { it.order }

    // Rows are built from titles, so selection and lookups below match items by title. Items that
    // share a title are marked together, and a tap reports the id of the first of them in the
    // unsorted list.
    val allTitles = allItems.map { it.title }

    // Initial selection is the title of the item whose id matches selectedId
    val (selectedOption, onOptionSelected) = remember(selectedId) {
        // The local choice resets whenever selectedId changes; when no item has that id, nothing
        // is marked.
        mutableStateOf(items.firstOrNull { it.id == selectedId }?.title)
    }

    val scrollable = rememberScrollState()
    Column(
        modifier = modifier
            .selectableGroup().verticalScroll(scrollable),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        allTitles.forEach { text ->
            var boxModifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .background(AppTheme.colors.surfaceColor, RoundedCornerShape(18.dp))
            if (text == selectedOption) {
                boxModifier =
                    boxModifier.border(
                        width = 2.dp, color = AppTheme.colors.accentColor,
                        shape = RoundedCornerShape(18.dp)
                    )
            }
            // A tap first moves the local mark and then reports the item id found by title, or an
            // empty string if no title matches.
            Row(
                modifier = boxModifier
                    .selectable(
                        selected = (text == selectedOption),
                        onClick = {
                            onOptionSelected(text)
                            onItemSelect(items.firstOrNull { it.title == text }?.id ?: "")
                        },
                        role = Role.RadioButton
                    )
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    style = AppTheme.typography.body,
                    color = AppTheme.colors.textColor
                )
                Spacer(Modifier.weight(1f))
                if (text == selectedOption) {
                    Image(
                        painter = painterResource(id = R.drawable.tik),
                        contentDescription = "selected",
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(AppTheme.colors.onAccentColor),
                        modifier = Modifier
                            .size(24.dp)
                            .background(
                                AppTheme.colors.accentColor,
                                CircleShape
                            )
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .border(
                                1.5.dp,
                                AppTheme.colors.borderColor,
                                CircleShape
                            )
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
        }
    }
}


/**
 * Entry point that connects the survey to its view model and reports the outcome through onResult:
 * true once the survey is dismissed, false when the user continues from the empty-survey screen.
 */
@Composable
fun SurveyRoute(
    trackScreenView: String = "",
    modifier: Modifier = Modifier,
    viewmodel: SurveyViewmodel = hiltViewModel(),
    onResult: (Boolean) -> Unit
) {

    // A trackScreenView of DELETE_ACCOUNT logs the delete-account feedback screen; any other value
    // logs the general feedback screen.
    if (trackScreenView == "DELETE_ACCOUNT"
    )
        TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.DELETE_ACCOUNT_FEEDBACK_PAGE))
    else
        TrackScreenViewEvent(name = AppScreenName.Screen(SyraniaScreen.FEEDBACK))

    // Keyed on Unit, so the view model receives ScreenVisible once each time the route enters
    // composition, with the same trackScreenView tag.
    LaunchedEffect(Unit) {
        viewmodel.onEvent(SurveyEvent.ScreenVisible(trackScreenView))
    }
    val state = viewmodel.uiState
    // Keyed on isDismiss, so the effect runs again whenever that flag changes and calls
    // onResult(true) when it becomes true.
    LaunchedEffect(state.value.isDismiss) {
        if (state.value.isDismiss)
            onResult(true)
    }
    // While loading, a 500.dp loading indicator takes the place of the content.
    if (state.value.isLoading) {
        Loading(modifier = Modifier.height(500.dp))
    } else {
        SurveyContent(
            modifier = modifier.padding(8.dp),
            state = state.value,
            onContinue = {
                onResult(false)
            },
            onAnswer = viewmodel::onEvent
        )
    }
}
