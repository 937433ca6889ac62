/*
 * Builds the chat's input bar around one remembered text state that the send action, the emoji
 * insert and backspace helpers, the hint decorator and a long-running text effect all read or
 * edit. Results leave through callbacks: send turns the trimmed text into an outgoing MessageChat
 * and clears the field, keyboard images go out by uri, and the record button's gesture loop
 * reports start and stop. The caller owns whether the emoji panel is visible; this code asks for
 * changes through onEmojiPanelVisibleChange and onRequestEmojiPanel and moves focus between the
 * input and the emoji button around them.
 */
package com.mivavan.chat.app.ui.chat

import android.content.ClipDescription
import android.net.Uri
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.content.MediaType
import androidx.compose.foundation.content.ReceiveContentListener
import androidx.compose.foundation.content.TransferableContent
import androidx.compose.foundation.content.consume
import androidx.compose.foundation.content.contentReceiver
import androidx.compose.foundation.content.hasMediaType
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.delete
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EmojiEmotions
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivavan.chat.app.R
import com.mivavan.chat.app.data.entity.MessageChat
import com.mivavan.chat.app.data.entity.type.MessageType
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.emojipicker.EmojiPicker
import java.text.BreakIterator
import java.util.Date
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/** Longest text a message may have; longer input is cut. */
private const val MAX_MESSAGE_LENGTH = 1000

/**
 * ChatRecordButton converts this to pixels at the current density and hands it to the drag handler
 * as the cancel threshold.
 */
private val RECORD_CANCEL_DISTANCE = 120.dp

/**
 * The message composer: reply preview, text field with emoji panel, camera and send buttons, and
 * the hold-to-record button (slide toward the start to cancel). Text changes report typing and
 * pastes; keyboard GIFs and stickers go to onKeyboardContent. While [enabled] is false (the peer
 * is blocked) nothing can be written or recorded.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ChatComposer(
    enabled: Boolean,
    canUploadMedia: Boolean,
    palette: ChatColorPalette,
    callbacks: ChatEventCallbacks,
    contactName: String,
    pendingReply: MessageChat?,
    recordAudioUpdate: RecordAudioUpdate?,
    emojiPanelVisible: Boolean,
    onEmojiPanelVisibleChange: (Boolean) -> Unit,
    onRequestEmojiPanel: () -> Boolean,
    onKeepBottomOnInput: () -> Unit,
    onClearPendingReply: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered here rather than inside the text field, so a draft survives while the recording
    // panel takes the field's place.
    val textFieldState = rememberTextFieldState()
    // Handed to chatComposerTextEffect on every run; keeping it in a remembered holder lets its
    // value outlast a restart of that effect.
    val lastTypingState = remember { mutableStateOf(false) }
    // Two requesters: this one for the input, the next for the emoji button, so focus can be moved
    // off the text field when the keyboard has to go.
    val inputFocusRequester = remember { FocusRequester() }
    val nonTextFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    // False both when no update has arrived yet and when the latest update says recording has
    // stopped.
    val recording = recordAudioUpdate?.recording == true
    // Blank, not empty: input of only spaces still shows the record button, and send would trim it
    // to nothing anyway.
    val hasText = textFieldState.text.isNotBlank()
    // The content receiver below is remembered once, so it reaches callbacks through this holder
    // to get the latest instance rather than the first one.
    val currentCallbacks by rememberUpdatedState(callbacks)

    // Keyed on callbacks as well, so a new callbacks object restarts the effect with it; the
    // length limit is passed in rather than read inside.
    LaunchedEffect(textFieldState, callbacks) {
        chatComposerTextEffect(textFieldState, MAX_MESSAGE_LENGTH, callbacks, lastTypingState)
    }
    // Runs again each time the reply target changes, null included; enabled and recording are read
    // as they are at that moment and are not keys.
    LaunchedEffect(pendingReply) {
        chatComposerFocusReply(pendingReply, enabled, recording, inputFocusRequester, keyboardController)
    }

    // No keys: one listener serves the composable's whole lifetime.
    val keyboardContentReceiver = remember {
        object : ReceiveContentListener {
            override fun onReceive(transferableContent: TransferableContent): TransferableContent? {
                // Content that is not an image comes back untouched, so the field's own handling,
                // such as inserting text, still gets it.
                if (!transferableContent.hasMediaType(MediaType.Image)) return transferableContent
                // Worked out once per transfer and shared by every item in the clip.
                val mimeType = imageMimeType(transferableContent.clipMetadata.clipDescription)
                // consume keeps the items whose lambda returns false; when every item carries a
                // uri the result is null and nothing is left for the field to insert.
                return transferableContent.consume { item ->
                    val uri: Uri? = item.uri
                    // Passed on with an empty trailing lambda.
                    if (uri != null) currentCallbacks.onKeyboardContent(uri, mimeType) {}
                    uri != null
                }
            }
        }
    }

    // Trims before sending, so "  hi " goes out as "hi", while whitespace-only input sends nothing
    // and leaves the field as it is.
    val send: () -> Unit = {
        val text = textFieldState.text.toString().trim()
        if (text.isNotEmpty()) {
            // Reads callbacks directly rather than through currentCallbacks; the lambda is rebuilt
            // on each recomposition, so it captures the current one.
            callbacks.onSendMessage(
                MessageChat().apply {
                    message = text
                    isMine = true
                    type = MessageType.TEXT
                    dateSent = Date()
                }
            )
            // The field is cleared only after the message is handed off, and the list is then
            // asked to keep its bottom in view.
            textFieldState.clearText()
            onKeepBottomOnInput()
        }
    }
    // Closing puts focus back in the input and shows the keyboard; opening needs the caller's
    // consent through onRequestEmojiPanel and changes nothing when it returns false.
    val toggleEmojiPanel: () -> Unit = {
        if (emojiPanelVisible) {
            onEmojiPanelVisibleChange(false)
            // requestFocus throws when the requester is not attached to a focus target; the
            // failure is dropped here instead of escaping the click.
            runCatching { inputFocusRequester.requestFocus() }
            keyboardController?.show()
        } else if (onRequestEmojiPanel()) {
            // The panel opens once the keyboard has gone.
            scope.launch { chatComposerKeyboardLoop(nonTextFocusRequester, keyboardController, context, view) }
        }
    }

    // From top to bottom: the optional reply preview, the input row, then the emoji panel.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(palette.composerBackground)
            .testTag(ChatTestTags.COMPOSER),
    ) {
        if (pendingReply != null) {
            ChatReplyPreview(pendingReply, contactName, palette, onClearPendingReply)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // While recording, the emoji button, input and camera leave composition and the panel
            // takes their weight, so the record button keeps its place at the end.
            if (recording) {
                // An update without a time shows an empty timer.
                ChatRecordingPanel(recordAudioUpdate?.time.orEmpty(), palette, Modifier.weight(1f))
            } else {
                // Being focusable gives nonTextFocusRequester a target, so the keyboard loop can
                // move focus away from the input.
                IconButton(
                    onClick = toggleEmojiPanel,
                    enabled = enabled,
                    modifier = Modifier
                        .focusRequester(nonTextFocusRequester)
                        .focusable()
                        .testTag(ChatTestTags.EMOJI_BUTTON),
                ) {
                    // The icon shows what a tap will bring: the keyboard while the panel is open,
                    // the emoji panel otherwise.
                    Icon(
                        imageVector = if (emojiPanelVisible) Icons.Filled.Keyboard else Icons.Filled.EmojiEmotions,
                        contentDescription = stringResource(R.string.emoji),
                        tint = palette.composerIcon,
                    )
                }
                BasicTextField(
                    state = textFieldState,
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 40.dp)
                        .focusRequester(inputFocusRequester)
                        .onFocusChanged { focus ->
                            if (focus.isFocused) {
                                // Focusing the field closes the emoji panel, so keyboard and panel
                                // are not open together, and each time asks the list to keep its
                                // bottom in view.
                                if (emojiPanelVisible) onEmojiPanelVisibleChange(false)
                                onKeepBottomOnInput()
                            }
                        }
                        .contentReceiver(keyboardContentReceiver)
                        .testTag(ChatTestTags.COMPOSER_INPUT),
                    enabled = enabled,
                    textStyle = TextStyle(color = palette.composerText, fontSize = 16.sp),
                    lineLimits = TextFieldLineLimits.MultiLine(minHeightInLines = 1, maxHeightInLines = 5),
                    cursorBrush = SolidColor(palette.composerText),
                    decorator = ComposerDecorator(
                        isEmpty = textFieldState.text.isEmpty(),
                        hint = stringResource(if (enabled) R.string.input_send_placeholder else R.string.blocked_message),
                        hintColor = palette.composerHint,
                    ),
                )
                // Needs both a writable chat and permission to upload media.
                IconButton(onClick = callbacks.onCameraClick, enabled = enabled && canUploadMedia) {
                    Icon(Icons.Filled.PhotoCamera, stringResource(R.string.camera), tint = palette.composerIcon)
                }
            }
            // During recording the record button stays even if there is a draft, so the press that
            // started recording keeps its gesture handler until release.
            if (hasText && !recording) {
                IconButton(
                    onClick = send,
                    enabled = enabled,
                    modifier = Modifier.testTag(ChatTestTags.SEND_BUTTON),
                ) {
                    Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.send), tint = palette.composerIcon)
                }
            } else {
                // Recording is driven by this button's pointer gesture, not by a click.
                ChatRecordButton(enabled, recording, palette, callbacks)
            }
        }
        // Sits below the input row at a fixed height of 280dp.
        if (emojiPanelVisible) {
            // Emoji and backspace edit the shared text state directly, so they work while the
            // keyboard is hidden; close only reports the new visibility.
            EmojiPicker(
                onEmojiSelected = { emoji -> insertEmoji(textFieldState, emoji) },
                onBackspace = { deleteBeforeCursor(textFieldState) },
                onClose = { onEmojiPanelVisibleChange(false) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(280.dp)
                    .testTag(ChatTestTags.EMOJI_PANEL),
            )
        }
    }
}

/** The text field's frame: the hint while empty, then the text. */
private class ComposerDecorator(
    private val isEmpty: Boolean,
    private val hint: String,
    private val hintColor: Color,
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        // Hint and text share one box, both aligned start-center, so the hint sits where the first
        // character will appear.
        Box(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 10.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // isEmpty is fixed when the decorator is built, so the hint follows the text only
            // through recomposition of ChatComposer.
            if (isEmpty) {
                Text(text = hint, color = hintColor, style = MaterialTheme.typography.bodyLarge, maxLines = 1)
            }
            innerTextField()
        }
    }
}

/**
 * A strip above the input naming whose message is being answered and its summary, with a close
 * button that calls onClear.
 */
@Composable
private fun ChatReplyPreview(
    pendingReply: MessageChat,
    contactName: String,
    palette: ChatColorPalette,
    onClear: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 6.dp, end = 4.dp)
            .testTag(ChatTestTags.REPLY_PREVIEW),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A thin accent bar marks the strip as a quote.
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(36.dp)
                .background(RandoChatTheme.colors.accent),
        )
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
        ) {
            // Own messages get the localized "you" label; the peer's messages get contactName.
            Text(
                text = if (pendingReply.isMine) stringResource(R.string.reply_author_you) else contactName,
                color = RandoChatTheme.colors.accent,
                style = MaterialTheme.typography.labelMedium,
                maxLines = 1,
            )
            // One line, cut with an ellipsis; media messages show their kind through replySummary.
            Text(
                text = replySummary(pendingReply),
                color = palette.composerText,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        IconButton(onClick = onClear) {
            Icon(Icons.Filled.Close, stringResource(R.string.cancel_reply), tint = palette.composerIcon)
        }
    }
}

/**
 * Stands in for the input while recording: an error-colored dot, the elapsed time as given, and
 * the slide-to-cancel hint pushed to the end by the spacer.
 */
@Composable
private fun ChatRecordingPanel(time: String, palette: ChatColorPalette, modifier: Modifier) {
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .padding(horizontal = 12.dp)
            .testTag(ChatTestTags.RECORDING_PANEL),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Box(
            modifier = Modifier
                .size(10.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.error),
        )
        Text(text = time, color = palette.composerText, style = MaterialTheme.typography.bodyLarge)
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.slide_to_cancel),
            color = palette.composerHint,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Hold to record, release to send; sliding the finger past [RECORD_CANCEL_DISTANCE] toward the
 * start throws the recording away.
 */
@Composable
private fun ChatRecordButton(
    enabled: Boolean,
    recording: Boolean,
    palette: ChatColorPalette,
    callbacks: ChatEventCallbacks,
) {
    // Tells the drag handler which way is toward the start; it is a pointerInput key, so a
    // direction change restarts the handler.
    val layoutDirection = LocalLayoutDirection.current
    // Pixel form of RECORD_CANCEL_DISTANCE; for example 120dp at density 2.0 is 240px.
    val cancelThresholdPx = with(LocalDensity.current) { RECORD_CANCEL_DISTANCE.toPx() }
    // The gesture loop outlives recompositions, so it reaches callbacks through this holder.
    val currentCallbacks by rememberUpdatedState(callbacks)
    // Written by the drag handler and read in the offset lambda; starts with the button in place.
    val slideOffset = remember { mutableFloatStateOf(0f) }
    // Starts at 1 for full opacity; the drag handler writes progress values that the alpha below
    // floors at 0.3.
    val slideProgress = remember { mutableFloatStateOf(1f) }
    Box(
        modifier = Modifier
            .size(48.dp)
            .offset { IntOffset(slideOffset.floatValue.roundToInt(), 0) }
            .alpha(if (enabled) slideProgress.floatValue.coerceAtLeast(0.3f) else 0.38f)
            .clip(CircleShape)
            .background(if (recording) RandoChatTheme.colors.accent else Color.Transparent)
            .pointerInput(enabled, layoutDirection, cancelThresholdPx) {
                // Installs no handler at all while disabled; enabled is a key, so enabling
                // restarts this block and starts the loop.
                if (!enabled) return@pointerInput
                awaitPointerEventScope {
                    // Calls awaitRecordingDrag again after each return for as long as the block
                    // runs; start and stop reach the latest callbacks through currentCallbacks.
                    while (true) {
                        awaitRecordingDrag(
                            onStart = { currentCallbacks.onStartAudioRecording() },
                            layoutDirection = layoutDirection,
                            cancelThreshold = cancelThresholdPx,
                            onDrag = { offset, progress ->
                                slideOffset.floatValue = offset
                                slideProgress.floatValue = progress
                            },
                            onStop = { cancel -> currentCallbacks.onStopAudioRecording(cancel) },
                        )
                    }
                }
            }
            .testTag(ChatTestTags.RECORD_BUTTON),
        contentAlignment = Alignment.Center,
    ) {
        // The mic takes the accent's content color while the accent background is shown.
        Icon(
            imageVector = Icons.Filled.Mic,
            contentDescription = stringResource(R.string.record_audio),
            tint = if (recording) RandoChatTheme.colors.onAccent else palette.composerIcon,
        )
    }
}

/** The first image type the clip declares, or any image type when none is named. */
private fun imageMimeType(description: ClipDescription): String =
    (0 until description.mimeTypeCount)
        .map { index -> description.getMimeType(index) }
        .firstOrNull { type -> type.startsWith("image/") }
        ?: "image/*"

/**
 * Replaces the selection, or inserts at a plain cursor, and puts the cursor right after the emoji;
 * "ab|c" with a two-unit surrogate-pair emoji leaves the cursor at 4, since lengths count UTF-16
 * units.
 */
private fun insertEmoji(state: TextFieldState, emoji: String) {
    state.edit {
        // Saved before replace, which moves the selection.
        val start = selection.min
        replace(start, selection.max, emoji)
        selection = TextRange(start + emoji.length)
    }
}

/** Deletes the selection, or the whole character (emoji included) before the cursor. */
private fun deleteBeforeCursor(state: TextFieldState) {
    state.edit {
        val current = selection
        // A range selection is deleted as a whole and nothing more.
        if (!current.collapsed) {
            delete(current.min, current.max)
            return@edit
        }
        // A cursor at the very start has nothing before it.
        if (current.start == 0) return@edit
        // A character break iterator finds where the previous user-visible character starts, so a
        // surrogate pair goes as one character instead of leaving half of it.
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(toString())
        // preceding returns BreakIterator.DONE (-1) when there is no boundary, and clamping turns
        // that into 0; for a one-unit letter followed by a two-unit emoji with the cursor at 3,
        // the boundary is 1 and units 1 to 3 are deleted.
        val previous = iterator.preceding(current.start).coerceAtLeast(0)
        delete(previous, current.start)
    }
}
