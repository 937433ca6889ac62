/*
 * Draws the edit-profile screen from an EditProfileUiState and passes every user action up through
 * its callback parameters, so the screen holds no edit logic or state of its own beyond scroll
 * position. A Scaffold supplies the top bar and floating button. Its content is one vertically
 * scrolling column of cards, and some of these cards appear only when flags in the state are set.
 * A notification host is stacked over the Scaffold inside a shared Box.
 */
package com.mivavan.chat.app.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.UiNotificationHost
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding

/**
 * Most callbacks take no arguments and go straight to a card, the top bar or the FAB.
 * onLookingForToggle carries a Boolean, and the two photo callbacks carry the Int that
 * ProfileImagesGrid passes back.
 */
@Composable
fun EditProfileScreen(
    state: EditProfileUiState,
    isTopBarActionEnabled: Boolean,
    onBackClick: () -> Unit,
    onFabClick: () -> Unit,
    onTopBarActionClick: () -> Unit,
    onFirstProfileInfoClick: () -> Unit,
    onSecondProfileInfoClick: () -> Unit,
    onThirdProfileInfoClick: () -> Unit,
    onFirstExtraDetailClick: () -> Unit,
    onSecondExtraDetailClick: () -> Unit,
    onThirdExtraDetailClick: () -> Unit,
    onFourthExtraDetailClick: () -> Unit,
    onFifthExtraDetailClick: () -> Unit,
    onSixthExtraDetailClick: () -> Unit,
    onSeventhExtraDetailClick: () -> Unit,
    onEighthExtraDetailClick: () -> Unit,
    onNinthExtraDetailClick: () -> Unit,
    onTenthExtraDetailClick: () -> Unit,
    onEleventhExtraDetailClick: () -> Unit,
    onTwelfthExtraDetailClick: () -> Unit,
    onThirteenthExtraDetailClick: () -> Unit,
    onLookingForToggle: (Boolean) -> Unit,
    onFourteenthExtraDetailClick: () -> Unit,
    onFirstLookingForClick: () -> Unit,
    onSecondLookingForClick: () -> Unit,
    onThirdLookingForClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onTopBarMenuClick: () -> Unit,
    onPhotoSlotClick: (Int) -> Unit,
    onPhotoSlotRemove: (Int) -> Unit,
) {
    // The remembered scroll state keeps the column's scroll position across recompositions when
    // the state changes.
    val scrollState = rememberScrollState()
    // Only the toolbar colors from the theme are read here, and they are passed to the top app
    // bar.
    val colors = RandoChatTheme.colors

    // The Box lets UiNotificationHost, drawn after the Scaffold, sit on top of it. The screen test
    // tag is on this outer Box, so it covers both the Scaffold and the host.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag(EditProfileTestTags.SCREEN)
    ) {
        // Only vertical safe-drawing insets are given to the Scaffold, and the column applies only
        // the top and bottom of innerPadding. Horizontal insets come from
        // safeDrawingHorizontalPadding on the column and the FAB instead. Because padding follows
        // verticalScroll in the modifier chain, the top and bottom padding scroll with the
        // content.
        Scaffold(
            contentWindowInsets = verticalSafeDrawingWindowInsets(),
            containerColor = MaterialTheme.colorScheme.background,
            topBar = {
                EditProfileTopAppBar(
                    onBackClick,
                    onTopBarActionClick,
                    onTopBarMenuClick,
                    isTopBarActionEnabled,
                    colors.toolbar
                )
            },
            floatingActionButton = {
                EditProfileFab(
                    onFabClick,
                    Modifier.safeDrawingHorizontalPadding()
                )
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding()
                    )
                    .background(MaterialTheme.colorScheme.background, RectangleShape)
                    .safeDrawingHorizontalPadding()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {

                // Blocked Message
                state.blockedMessage?.let { message ->
                    BlockedEditCard(message)
                }

                // Waiting for Evaluation
                if (state.showWaitingEval) {
                    // The pending card gets only the refresh callback, and it shows only while
                    // showWaitingEval is true.
                    PendingEvaluationCard(onRefreshClick)
                }

                // Profile photos
                if (state.isProfileImagesVisible) {
                    // Visibility and editability are separate flags, so the photo grid can be
                    // shown read-only. Slot clicks and removals report an index back through the
                    // two Int callbacks.
                    ProfileImagesGrid(
                        state.profileImages,
                        state.selectedIndices,
                        state.isProfileImagesEditable,
                        onPhotoSlotClick,
                        onPhotoSlotRemove
                    )
                }

                // Basic profile info
                ProfileInfoCard(
                    state,
                    onFirstProfileInfoClick,
                    onSecondProfileInfoClick,
                    onThirdProfileInfoClick
                )

                // Extra profile details
                ExtraDetailsCard(
                    state,
                    onFirstExtraDetailClick,
                    onSecondExtraDetailClick,
                    onThirdExtraDetailClick,
                    onFourthExtraDetailClick,
                    onFifthExtraDetailClick,
                    onSixthExtraDetailClick,
                    onSeventhExtraDetailClick,
                    onEighthExtraDetailClick,
                    onNinthExtraDetailClick,
                    onTenthExtraDetailClick,
                    onEleventhExtraDetailClick,
                    onTwelfthExtraDetailClick,
                    onThirteenthExtraDetailClick,
                    onFourteenthExtraDetailClick
                )

                // Like the two cards above, this card reads from the whole state. It also gets the
                // on/off toggle callback.
                LookingForCard(
                    state,
                    onFirstLookingForClick,
                    onSecondLookingForClick,
                    onThirdLookingForClick,
                    onLookingForToggle
                )

                // This space adds to the layout below the last card. For example, the 16dp from
                // spacedBy plus this 48dp plus the column's 16dp padding gives 80dp above the
                // bottom inset.
                Spacer(modifier = Modifier.height(48.dp))
            }
        }

        // withStatusBarOffset is true here, and the host is drawn last in the Box so it lies above
        // the whole Scaffold.
        UiNotificationHost(withStatusBarOffset = true)
    }
}
