/*
 * Lays out the report-profile page. A Scaffold with a top bar that receives onBack hosts the form
 * content. While state.isSubmitting is true, a translucent overlay with a centered spinner is
 * drawn over the form. The composable keeps no state of its own: it renders the given
 * ReportProfileUiState and passes every user action up through its callbacks.
 */
package com.mivavan.chat.app.ui.report

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets

@Composable
fun ReportProfileScreen(
    state: ReportProfileUiState,
    onReasonSelected: (Int) -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onConsentChanged: (Boolean) -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
) {
    // The Scaffold's insets cover only the vertical safe-drawing area. Horizontal insets are
    // applied separately by safeDrawingHorizontalPadding on the inner Box.
    Scaffold(
        modifier = Modifier.testTag(ReportProfileTestTags.SCREEN),
        topBar = {
            ReportProfileTopAppBar(onBack)
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = verticalSafeDrawingWindowInsets(),
    ) { values ->
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(
                        top = values.calculateTopPadding(),
                        bottom = values.calculateBottomPadding(),
                    ).background(MaterialTheme.colorScheme.background, RectangleShape)
                    .safeDrawingHorizontalPadding(),
        ) {
            // The form is drawn first, so the overlay, as a later child of the same Box, is
            // stacked on top of it.
            ReportProfileContent(
                state = state,
                onReasonSelected = onReasonSelected,
                onDescriptionChanged = onDescriptionChanged,
                onConsentChanged = onConsentChanged,
                onSubmit = onSubmit,
            )

            // The overlay fills the whole Box. Its background is the theme background at 0.7
            // alpha, so the form stays faintly visible beneath it.
            if (state.isSubmitting) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .testTag(ReportProfileTestTags.SUBMITTING_OVERLAY)
                            .background(
                                MaterialTheme.colorScheme.background.copy(alpha = 0.7f),
                                RectangleShape,
                            ),
                ) {
                    // Both the overlay and the spinner carry test tags, so UI tests can check that
                    // a submission is in progress.
                    CircularProgressIndicator(
                        modifier =
                            Modifier
                                .align(Alignment.Center)
                                .testTag(ReportProfileTestTags.SUBMITTING_PROGRESS),
                    )
                }
            }
        }
    }
}
