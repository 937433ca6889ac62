/*
 * Draws the remove-ads screen from a RemoveAdsUiState: RemoveAdsContent stacks the
 * SubscriptionHero banner above a pricing card inside one vertically scrolling column. The card
 * reads only isSubscribed and the nullable pricingInfo (priceText, hasTrial), so that one state
 * switches the headline, trial line, footnote and button action between subscribe and manage
 * modes. Clicks are not handled here; they go back through the onSubscribeClick and onManageClick
 * lambdas. RemoveAdsTopAppBar wraps the shared app bar with the screen title. Test tags prefixed
 * "remove_ads:" mark the hero, pricing card, button and subscribed headline for UI tests.
 */
package com.mivavan.chat.app.ui.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.RandoChatTopAppBar

/**
 * Stateless: everything shown comes from state, and the caller decides what each click does.
 */
@Composable
fun RemoveAdsContent(
    state: RemoveAdsUiState,
    onManageClick: () -> Unit,
    onSubscribeClick: () -> Unit
) {
    // The scroll position is remembered across recompositions, so a state change such as pricing
    // arriving does not jump the column back to the top.
    val scrollState = rememberScrollState()
    // Resolved once outside the Button so the label follows the same isSubscribed flag as the
    // onClick choice below.
    val buttonText = if (state.isSubscribed)
        stringResource(R.string.btn_subscribed)
    else
        stringResource(R.string.btn_subscribe)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))

        SubscriptionHero()

        Spacer(modifier = Modifier.height(24.dp))

        // Pricing section
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTag("remove_ads:pricing_content"),
            shape = RoundedCornerShape(16.dp),
            color = RandoChatTheme.colors.profileSectionCard,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Headline: subscribed users see a fixed message; otherwise the price is formatted
                // into subscribe_amount, falling back to a dashed string while pricingInfo is
                // null. The test tag is attached only in the subscribed branch, so its presence
                // alone tells a test the subscribed state rendered.
                Text(
                    text = if (state.isSubscribed)
                        stringResource(R.string.subscribe_subscribed)
                    else
                        stringResource(
                            R.string.subscribe_amount,
                            state.pricingInfo?.priceText ?: "-----"
                        ),
                    modifier = if (state.isSubscribed) Modifier.testTag("remove_ads:subscribed_state") else Modifier,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.SemiBold)
                )

                if (!state.isSubscribed) {
                    // Skipped entirely when pricingInfo is null, because both the trial and
                    // no-trial wordings need priceText.
                    state.pricingInfo?.let { pricing ->
                        Text(
                            text = if (pricing.hasTrial)
                                stringResource(R.string.subscribe_trial, pricing.priceText)
                            else
                                stringResource(R.string.subscribe_no_trial, pricing.priceText),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }

                // Always enabled, even before pricing loads; the same button calls onManageClick
                // when subscribed and onSubscribeClick otherwise, so one test tag covers both
                // modes.
                Button(
                    onClick = if (state.isSubscribed) onManageClick else onSubscribeClick,
                    enabled = true,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .testTag("remove_ads:subscribe_button"),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = RandoChatTheme.colors.accent,
                        contentColor = RandoChatTheme.colors.onAccent
                    )
                ) {
                    Text(
                        buttonText,
                        modifier = Modifier.padding(vertical = 4.dp),
                        fontSize = 16.sp
                    )
                }

                // Comparing hasTrial with true treats a null pricingInfo as no trial, so the
                // footnote shows the no-trial wording until pricing says a trial exists.
                if (!state.isSubscribed) {
                    Text(
                        text = if (state.pricingInfo?.hasTrial == true)
                            stringResource(R.string.subscribe_underline)
                        else
                            stringResource(R.string.subscribe_underline_no_trial),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }
}

/**
 * Decorative banner that takes no parameters and reads only theme colors and string resources, so
 * it looks the same for subscribed and unsubscribed states.
 */
@Composable
fun SubscriptionHero() {
    val muted = RandoChatTheme.colors.onColoredBackground.copy(alpha = 0.75f)
    val dark = RandoChatTheme.colors.isDark
    // The gradient runs diagonally: Offset.Infinite as the end makes it stretch to the far
    // bottom-right corner of whatever size the box gets. Dark and light themes use different fixed
    // purple stops around the theme's coloredBackground.
    val gradient = if (dark) Brush.linearGradient(
        0.0f to Color(0xFF9575CD),
        0.5f to RandoChatTheme.colors.coloredBackground,
        1.0f to Color(0xFF4527A0),
        start = Offset.Zero,
        end = Offset.Infinite
    ) else Brush.linearGradient(
        0.0f to RandoChatTheme.colors.coloredBackground,
        0.55f to Color(0xFF7E57C2),
        1.0f to Color(0xFF5E35B1),
        start = Offset.Zero,
        end = Offset.Infinite
    )
    val titleColor = RandoChatTheme.colors.onColoredBackground
    // The transparent Surface supplies the rounded 16dp shape and outer padding; the visible fill
    // comes from the gradient drawn on the inner Box with the same shape.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .testTag("remove_ads:hero"),
        shape = RoundedCornerShape(16.dp),
        color = Color.Transparent,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(gradient, RoundedCornerShape(16.dp))
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Pill-shaped outline badge (50 percent corners) pinned to the top-right corner; it
            // overlaps the Column below rather than taking layout space.
            Surface(
                modifier = Modifier.align(Alignment.TopEnd),
                shape = RoundedCornerShape(50),
                color = Color.Transparent,
                border = BorderStroke(1.dp, titleColor.copy(alpha = 0.6f))
            ) {
                Text(
                    stringResource(R.string.subscribe_badge_pro),
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 5.dp),
                    color = titleColor,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 2.sp
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This top gap keeps the icon below the badge, since the badge sits in the same
                // Box and does not push the Column down.
                Spacer(modifier = Modifier.height(40.dp))
                // The icon is tinted with the title color so it matches the theme; a null
                // contentDescription marks it as decorative for accessibility.
                Image(
                    painter = painterResource(R.drawable.noads),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(titleColor),
                    modifier = Modifier.size(70.dp)
                )

                Spacer(modifier = Modifier.height(24.dp))

                Text(
                    text = stringResource(R.string.subscribe_title),
                    color = titleColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.subscribe_desc),
                    modifier = Modifier.fillMaxWidth(),
                    color = muted,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Thin wrapper that fixes the title to the remove_ads string; colors come from the caller, and
 * onBackClick is passed through as the navigation action.
 */
@Composable
fun RemoveAdsTopAppBar(
    backgroundColor: Color,
    contentColor: Color,
    onBackClick: () -> Unit
) {
    RandoChatTopAppBar(
        title = stringResource(R.string.remove_ads),
        onNavigate = onBackClick,
        containerColor = backgroundColor,
        contentColor = contentColor
    )
}
