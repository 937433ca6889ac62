/*
 * Renders the Remove Ads page as a Scaffold with a back-navigating top bar and one body picked
 * from the RemoveAdsUiState flags. The caller owns the state and all actions. This composable only
 * reads the state and forwards clicks to onBack, onSubscribe, onRestore and onRetry. The body is
 * exactly one of these: a centered spinner, an error column, or RemoveAdsContent. The scaffold,
 * spinner, error column and retry button carry RemoveAdsTestTags tags, so UI tests can tell which
 * branch rendered.
 */
package com.mivavan.chat.app.ui.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.safeDrawingHorizontalPadding
import com.mivavan.chat.app.ui.common.verticalSafeDrawingWindowInsets

/**
 * onRetry defaults to a no-op, so a caller that omits it still gets a visible Retry button that
 * does nothing when tapped.
 */
@Composable
fun RemoveAdsScreen(
    state: RemoveAdsUiState,
    onBack: () -> Unit,
    onSubscribe: () -> Unit,
    onRestore: () -> Unit,
    onRetry: () -> Unit = {},
) {
    val toolbarColor = RandoChatTheme.colors.toolbar
    // The body Box below uses only the top and bottom of the Scaffold's inner padding, and its
    // horizontal spacing comes from safeDrawingHorizontalPadding instead.
    Scaffold(
        modifier = Modifier.testTag(RemoveAdsTestTags.SCREEN),
        topBar = {
            RemoveAdsTopAppBar(
                backgroundColor = toolbarColor,
                contentColor = RandoChatTheme.colors.onToolbar,
                onBackClick = onBack,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = verticalSafeDrawingWindowInsets(),
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding())
                .background(MaterialTheme.colorScheme.background)
                .safeDrawingHorizontalPadding(),
        ) {
            // Branch order sets the priority: with isLoading and isError both true, only the
            // spinner shows, and isError is read only once loading has finished.
            when {
                state.isLoading -> CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTag(RemoveAdsTestTags.LOADING),
                )
                state.isError -> {
                    // isUnsupported matters only inside this branch, so with isError false the
                    // unsupported flag alone still leads to the normal content.
                    val errorStrRes = if (state.isUnsupported) R.string.remove_ads_unsupported else R.string.remove_ads_load_failed
                    Column(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .testTag(RemoveAdsTestTags.ERROR_CONTENT)
                            .padding(horizontal = 32.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = stringResource(errorStrRes),
                            color = MaterialTheme.colorScheme.onBackground,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // Retrying cannot help when billing is unsupported on the device
                        if (!state.isUnsupported) {
                            Spacer(Modifier.height(24.dp))
                            // Tapping only calls onRetry; it is up to the caller to reload and to
                            // set isLoading again.
                            Button(
                                onClick = onRetry,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag(RemoveAdsTestTags.RETRY_BUTTON),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = RandoChatTheme.colors.accent,
                                    contentColor = RandoChatTheme.colors.onAccent,
                                ),
                            ) {
                                Text(stringResource(R.string.common_retry))
                            }
                        }
                    }
                }
                else -> {
                    // Reached when neither isLoading nor isError is set; the whole state is passed
                    // on, and the restore callback is wired to the manage action.
                    RemoveAdsContent(
                        state = state,
                        onSubscribeClick = onSubscribe,
                        onManageClick = onRestore,
                    )
                }
            }
        }
    }
}
