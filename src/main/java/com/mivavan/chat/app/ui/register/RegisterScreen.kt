/*
 * Draws the registration screen from a RegisterUiState and hands every user action to callbacks
 * supplied by the caller, without changing any state itself. A full-size Box layers an overflow
 * menu above a centered LazyColumn. The list holds branding text, three agreement checkboxes,
 * sign-in buttons and a clickable terms line. Whether the menu is open is read from
 * state.menuExpanded and is only requested through onMenuVisibilityChange, so the caller must
 * write the new value back into state before the menu opens or closes.
 */
package com.mivavan.chat.app.ui.register

import android.text.Html
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.mivavan.chat.app.R
import com.mivavan.chat.app.ui.common.RandoChatTheme

/**
 * The checkbox callbacks take no argument, so the caller decides how to flip each agreement. Each
 * sign-in button calls onContinue with its own ContinueBtn whether or not the agreements are
 * checked, so any gating on them has to happen in the caller or in the state it supplies.
 */
@Composable
fun RegisterScreen(
    state: RegisterUiState,
    onInappropriateClick: () -> Unit,
    onAgeClick: () -> Unit,
    onTermsClick: () -> Unit,
    onContinue: (ContinueBtn) -> Unit,
    onEmailClick: () -> Unit,
    onTermsLinkClick: () -> Unit,
    onMenuVisibilityChange: (Boolean) -> Unit,
) {
    // One content color is shared by the menu icon, the brand image tint and every text, so they
    // all stay readable on coloredBackground.
    val onColor = RandoChatTheme.colors.onColoredBackground

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(RandoChatTheme.colors.coloredBackground)
            .testTag("register:screen"),
    ) {
        // Overflow menu pinned to the top end, drawn above the list
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(end = 16.dp, top = 16.dp)
                .zIndex(1f),
        ) {
            // A click only asks for the menu to open; expanded is not held in local state, so
            // nothing shows until state.menuExpanded becomes true.
            IconButton(
                onClick = { onMenuVisibilityChange(true) },
                modifier = Modifier.testTag("register:menu_button"),
            ) {
                Icon(painterResource(R.drawable.ic_more_vert_white), null, tint = onColor)
            }
            // Tapping outside the menu or pressing back asks for false through onDismissRequest,
            // and the caller must again update state.menuExpanded.
            DropdownMenu(
                expanded = state.menuExpanded,
                onDismissRequest = { onMenuVisibilityChange(false) },
                modifier = Modifier.testTag("register:menu"),
            ) {
                // The item first asks for the menu to close and then calls onEmailClick, so the
                // menu is not left marked expanded after the email action runs.
                DropdownMenuItem(
                    text = { Text(stringResource(R.string.register_email)) },
                    onClick = {
                        onMenuVisibilityChange(false)
                        onEmailClick()
                    },
                    modifier = Modifier.testTag("register:email_menu_item"),
                )
            }
        }

        // The list is inset by both system bars and the display cutout, so content clears notches
        // as well as bars. spacedBy with CenterVertically centers the two items vertically when
        // they fit and lets the list scroll when they do not.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars.union(WindowInsets.displayCutout))
                .testTag("register:list"),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            contentPadding = PaddingValues(vertical = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                // Padding comes before widthIn, so the 24dp on each side lies outside the 360dp
                // cap. On a 400dp-wide list the content is 352dp wide, and on a 600dp-wide list it
                // stops at 360dp.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .widthIn(max = 360.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_speech_bubble),
                        contentDescription = null,
                        modifier = Modifier
                            .size(70.dp)
                            .testTag("register:brand"),
                        colorFilter = ColorFilter.tint(onColor),
                    )
                    Spacer(modifier = Modifier.height(16.dp))

                    Text(
                        text = stringResource(R.string.register_welcome),
                        color = onColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Text(
                        text = stringResource(R.string.register_line1),
                        color = onColor,
                        textAlign = TextAlign.Center,
                    )

                    // This gap is 24dp when the anonymous button is shown and 50dp when it is
                    // hidden.
                    Spacer(modifier = Modifier.height(if (state.showAnonymousOption) 24.dp else 50.dp))

                    // Each checkbox reads one field of state.agreements and reports taps through
                    // its own callback, so a checkmark changes only after the caller updates that
                    // field.
                    RegisterAgreementCheckbox(
                        text = stringResource(R.string.register_inappropriate),
                        checked = state.agreements.allowInappropriateContent,
                        onCheckedChange = onInappropriateClick,
                        modifier = Modifier.testTag("register:agreement_content"),
                    )

                    RegisterAgreementCheckbox(
                        text = stringResource(R.string.register_checkbox_age),
                        checked = state.agreements.isOfAge,
                        onCheckedChange = onAgeClick,
                        modifier = Modifier.testTag("register:agreement_age"),
                    )

                    RegisterAgreementCheckbox(
                        text = stringResource(R.string.register_checkbox_terms),
                        checked = state.agreements.termsAccepted,
                        onCheckedChange = onTermsClick,
                        modifier = Modifier.testTag("register:agreement_terms"),
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // The Facebook and Google buttons are always shown. Each one passes its fixed
                    // ContinueBtn value to onContinue.
                    RegisterOptionButton(
                        text = stringResource(R.string.register_continue_facebook),
                        backgroundColor = RandoChatTheme.colors.facebookSignInButton,
                        onClick = { onContinue(ContinueBtn.FACEBOOK) },
                        modifier = Modifier.testTag("register:facebook_button"),
                    )

                    Spacer(modifier = Modifier.height(12.dp))

                    RegisterOptionButton(
                        text = stringResource(R.string.register_continue_google),
                        backgroundColor = RandoChatTheme.colors.googleSignInButton,
                        onClick = { onContinue(ContinueBtn.GOOGLE) },
                        modifier = Modifier.testTag("register:google_button"),
                    )

                    // The 12dp spacer sits inside the condition together with the button, so
                    // hiding the anonymous option leaves no extra gap above the text below it.
                    if (state.showAnonymousOption) {
                        Spacer(modifier = Modifier.height(12.dp))

                        RegisterOptionButton(
                            text = stringResource(R.string.register_continue_anonymous),
                            backgroundColor = RandoChatTheme.colors.anonymousSignInButton,
                            onClick = { onContinue(ContinueBtn.ANONYMOUS) },
                            modifier = Modifier.testTag("register:anonymous_button"),
                        )
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    Text(
                        text = stringResource(R.string.dont_worry),
                        color = onColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }

            item {
                // This footer item has a narrower 320dp cap and 8dp side padding, so its lines
                // wrap more tightly than the main block, with 2dp between its two texts.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .widthIn(max = 320.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.register_share),
                        modifier = Modifier.fillMaxWidth(),
                        color = onColor,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                    )
                    // The terms resource is read as a String that may contain HTML markup.
                    val htmlTerms = stringResource(R.string.register_terms)
                    // The parse is remembered and keyed on the resource text, so it runs again
                    // only when that string changes, for example after a locale change. fromHtml
                    // with toString keeps only the plain text and drops every span, so
                    // annotatedTerms is a plain String with no inline links.
                    val annotatedTerms = remember(htmlTerms) {
                        Html.fromHtml(htmlTerms, Html.FROM_HTML_MODE_LEGACY).toString()
                    }
                    // Because the parsed text has no link spans, the whole Text is made clickable
                    // and fully underlined, and a tap anywhere on it calls onTermsLinkClick.
                    Text(
                        text = annotatedTerms,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .clickable(onClick = onTermsLinkClick)
                            .testTag("register:terms_link"),
                        color = onColor,
                        fontSize = 14.sp,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                    )
                }
            }
        }
    }
}
