package com.mivavan.chat.app.ui.chat

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.TextRange

internal fun TextFieldState.textOf(): String = text.toString()

internal suspend fun chatComposerTextEffect(
    textFieldState: TextFieldState,
    maxLength: Int,
    callbacks: ChatEventCallbacks,
    lastTypingState: MutableState<Boolean>,
) {
    var previousText = textFieldState.textOf()
    snapshotFlow { textFieldState.textOf() }.collect { raw ->
        // Cut input that exceeds the limit and place the cursor at the end.
        if (raw.length > maxLength) {
            textFieldState.edit {
                val trimmed = raw.take(maxLength)
                replace(0, length, trimmed)
                selection = TextRange(maxLength)
            }
            // The edit makes the flow emit the trimmed text again; previousText is not updated
            // here, so that emission still sees the full jump and runs the typing and paste
            // checks.
            return@collect
        }

        // Whitespace-only text counts as not typing; the callback fires only when the state flips.
        val isTyping = raw.isNotBlank()
        if (lastTypingState.value != isTyping) {
            lastTypingState.value = isTyping
            callbacks.onTypingChanged(isTyping)
        }

        // A jump of more than one character is treated as a paste.
        val delta = raw.length - previousText.length
        if (delta > 1) {
            callbacks.onValidatePaste(raw)
        }
        previousText = raw
    }
}
