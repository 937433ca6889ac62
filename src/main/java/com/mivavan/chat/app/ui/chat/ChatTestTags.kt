package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.type.StatusType

/**
 * Tags for finding chat UI nodes in tests. Every value carries the "chat:" prefix and must stay
 * unique, or a lookup can match the wrong node.
 */
object ChatTestTags {

    /** The chat screen root. */
    const val SCREEN = "chat:screen"

    /** The loading placeholder for the message list. */
    const val MESSAGE_LIST_PLACEHOLDER = "chat:message_list_placeholder"

    /**
     * The message list itself, as opposed to its loading placeholder.
     */
    const val MESSAGE_LIST = "chat:message_list"

    /** A row in the message list. */
    const val MESSAGE_ROW = "chat:message_row"

    /** A shimmer placeholder item in the message list. */
    const val MESSAGE_SHIMMER_ITEM = "chat:message_shimmer_item"

    /**
     * Tags for message content, one per media kind.
     */
    const val MESSAGE_TEXT = "chat:message_text"

    const val MESSAGE_IMAGE = "chat:message_image"

    const val MESSAGE_GIF = "chat:message_gif"

    const val MESSAGE_AUDIO = "chat:message_audio"

    /** The delivery/read status tag of a message. */
    fun messageStatus(status: StatusType): String = when (status) {
        // Statuses not listed here all map to the pending tag, so tests cannot tell them apart.
        StatusType.SENT -> "chat:message_status_sent"
        StatusType.OTHER_RECEIVED -> "chat:message_status_received"
        StatusType.OTHER_VISUALIZED -> "chat:message_status_visualized"
        else -> "chat:message_status_pending"
    }

    /** The button that scrolls the list to the bottom. */
    const val SCROLL_TO_BOTTOM_BUTTON = "chat:scroll_to_bottom_button"

    /** The message composer. */
    const val COMPOSER = "chat:composer"

    /**
     * The text field inside the composer.
     */
    const val COMPOSER_INPUT = "chat:composer_input"

    const val EMOJI_BUTTON = "chat:emoji_button"

    const val EMOJI_PANEL = "chat:emoji_panel"
    const val SEND_BUTTON = "chat:send_button"

    /** The reply preview. */
    const val REPLY_PREVIEW = "chat:reply_preview"

    /** The record button and the recording panel. */
    const val RECORD_BUTTON = "chat:record_button"
    const val RECORDING_PANEL = "chat:recording_panel"

    /** The selection-mode top bar. */
    const val SELECTION_TOP_BAR = "chat:selection_top_bar"

    /** Selection-mode actions. */
    const val COPY_SELECTION_BUTTON = "chat:copy_selection_button"
    const val SELECT_ALL_BUTTON = "chat:select_all_button"
    const val DELETE_SELECTION_BUTTON = "chat:delete_selection_button"

    /** The confirmation dialog for deleting the selected messages. */
    const val DELETE_MESSAGES_DIALOG = "chat:delete_messages_dialog"

    /** The prompt asking to allow images. */
    const val ALLOW_IMAGES_PROMPT = "chat:allow_images_prompt"

    /** The change-background bottom sheet. */
    const val CHANGE_BACKGROUND_SHEET = "chat:change_background_sheet"

    /** The load-more item. */
    const val LOAD_MORE = "chat:load_more"
}
