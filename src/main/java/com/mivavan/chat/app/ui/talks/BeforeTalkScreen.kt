/*
 * Shows a stateless pre-chat screen: a scrolling column with a title, an instruction line and
 * three reminder cards, plus a start button in a footer pinned to the bottom. Every value comes
 * from BeforeTalkUiState, and every tap goes back through a callback, so the caller owns the
 * checked flags and decides when canStart becomes true. The footer's bottom padding follows the
 * larger of the navigation-bar and keyboard insets, which keeps the button above both. Tags from
 * BeforeTalkTestTags mark the screen, the content, each card and the button.
 */
package com.mivavan.chat.app.ui.talks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets
import kotlin.math.max

/**
 * The card callbacks carry no value, so the caller must flip the matching flag in state itself;
 * each card only receives its checked value from state.
 */
@Composable
fun BeforeTalkScreen(
    state: BeforeTalkUiState,
    onPigCheckedChange: () -> Unit,
    onPersonCheckedChange: () -> Unit,
    onFunCheckedChange: () -> Unit,
    onStartClick: () -> Unit,
) {
    // Only the top and bottom of the Scaffold padding are applied to the Box; horizontal insets
    // are handled separately by safeDrawingHorizontalPadding.
    Scaffold(
        modifier = Modifier.testTag(BeforeTalkTestTags.SCREEN),
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = verticalSafeDrawingWindowInsets(),
    ) { paddingValues ->
        Box(
            modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(
                            top = paddingValues.calculateTopPadding(),
                            bottom = paddingValues.calculateBottomPadding(),
                        )
                        .background(
                            color = MaterialTheme.colorScheme.background,
                            shape = RectangleShape,
                        )
                        .safeDrawingHorizontalPadding(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The footer Surface is placed after this Column in the same Box, so it draws on top
            // of the bottom of the scrolling content rather than shrinking it.
            Column(
                modifier =
                    Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .testTag(BeforeTalkTestTags.CONTENT)
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 24.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The extra 16 dp of horizontal padding makes the title wrap narrower than the
                // instruction text below it.
                Text(
                    text = stringResource(id = R.string.before_talk_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )

                Text(
                    text = stringResource(id = R.string.before_talk_check),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )

                // The nested column spaces the cards 16 dp apart, closer than the 24 dp used
                // between the outer items.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Each card is wired to its own state flag, callback and test tag; swapping
                    // any one of them would cross-link cards.
                    BeforeTalkReminderCard(
                        title = stringResource(id = R.string.before_talk_do_not_be_pig),
                        message = stringResource(id = R.string.before_talk_behave_well),
                        iconRes = R.drawable.pig_face,
                        checked = state.pigChecked,
                        onCheckedChange = onPigCheckedChange,
                        testTag = BeforeTalkTestTags.PIG_CARD,
                    )
                    BeforeTalkReminderCard(
                        title = stringResource(id = R.string.before_talk_respect_others),
                        message = stringResource(id = R.string.before_talk_person_other_site),
                        iconRes = R.drawable.man_bowing_deeply,
                        checked = state.personChecked,
                        onCheckedChange = onPersonCheckedChange,
                        testTag = BeforeTalkTestTags.PERSON_CARD,
                    )
                    BeforeTalkReminderCard(
                        title = stringResource(id = R.string.before_talk_have_a_good_time),
                        message = stringResource(id = R.string.before_talk_life_is_short),
                        iconRes = R.drawable.party_popper,
                        checked = state.funChecked,
                        onCheckedChange = onFunCheckedChange,
                        testTag = BeforeTalkTestTags.FUN_CARD,
                    )
                }

                // This trailing space lets the last card scroll up above the footer that overlaps
                // the end of the column.
                Spacer(modifier = Modifier.height(120.dp))
            }

            val density = LocalDensity.current
            // Because max is used, the larger inset wins and the two are not added. For example, a
            // 48 dp navigation bar with the keyboard closed gives 48 + 24 = 72 dp, and a 300 dp
            // keyboard gives 324 dp.
            val startButtonBottomPadding =
                with(density) {
                    // getBottom takes the Density receiver and returns pixels, so the larger value
                    // is converted to dp before the 24 dp margin is added.
                    val insetPx =
                        max(
                            WindowInsets.navigationBars.getBottom(this),
                            WindowInsets.ime.getBottom(this),
                        )
                    insetPx.toDp()
                } + 24.dp

            // Pinned footer holding the start button
            Surface(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                color = MaterialTheme.colorScheme.background,
                tonalElevation = 0.dp,
                shadowElevation = 8.dp,
            ) {
                // The button stays disabled until the caller sets canStart, because this screen
                // never derives it from the three flags. When disabled, the content uses
                // solidActionContent at 60% alpha on disabledActionContainer.
                Button(
                    onClick = onStartClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 32.dp)
                        .padding(top = 16.dp)
                        .padding(bottom = startButtonBottomPadding)
                        .testTag(BeforeTalkTestTags.START_BUTTON),
                    enabled = state.canStart,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = RandoChatTheme.colors.strongActionContainer,
                        contentColor = RandoChatTheme.colors.solidActionContent,
                        disabledContainerColor = RandoChatTheme.colors.disabledActionContainer,
                        disabledContentColor = RandoChatTheme.colors.solidActionContent.copy(alpha = 0.6f),
                    ),
                    contentPadding = PaddingValues(horizontal = 0.dp, vertical = 14.dp),
                ) {
                    // The label helper has a RowScope receiver, so it can only be called from
                    // inside the Button content lambda.
                    talkButtonText()
                }
            }
        }
    }
}

/**
 * This is the start button's label, read from R.string.btn_talk.
 */
@Composable
private fun RowScope.talkButtonText() {
    Text(text = stringResource(R.string.btn_talk))
}
