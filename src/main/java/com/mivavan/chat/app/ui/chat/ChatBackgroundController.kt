package com.mivavan.chat.app.ui.chat

class ChatBackgroundController(
    private val dependencies: ChatDependencies
) {

    /**
     * Applies and persists the new background.
     * - If background is null: clears per-talk background and returns the global default (or "default").
     * - If background is non-null: persists it and returns it.
     */
    fun changeBackground(idTalk: String, background: String?): String {
        if (background != null) {
            dependencies.updateBackground(idTalk, background)
            return background
        }

        // An empty string clears the per-talk background. The global "bg" config then applies, or
        // "default" when it is blank or missing.
        dependencies.updateBackground(idTalk, "")
        val globalBackground = dependencies.getConfig("bg")
        return if (globalBackground.isNullOrBlank()) "default" else globalBackground
    }
}
