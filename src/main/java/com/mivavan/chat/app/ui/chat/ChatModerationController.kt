/*
 * Runs chat moderation actions through a ChatDependencies object and turns each one into a plain
 * value the caller can act on. These actions are blocking, allowing or accepting images, clearing,
 * deleting and marking favourites. Every method treats a null talk as a no-op. Every method also
 * catches any Exception, logs it through dependencies and returns a fallback instead of
 * rethrowing. The only state held is the dependencies reference.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.TalkChat

class ChatModerationController(
  private val dependencies: ChatDependencies
) {
  fun block(
    talk: TalkChat?,
    block: Boolean,
    currentlyTyping: Boolean?
  ): ChatBlockResult {
    return try {
      if (talk == null) {
        ChatBlockResult(block = block, updateTyping = false)
      } else if (block) {
        dependencies.blockProfile(talk)
        // updateTyping is true only when blocking succeeded and currentlyTyping is exactly true,
        // so a null currentlyTyping counts as false.
        ChatBlockResult(block = block, updateTyping = currentlyTyping == true)
      } else {
        dependencies.unblockProfile(talk.idProfile)
        ChatBlockResult(block = block, updateTyping = false)
      }
    } catch (e: Exception) {
      dependencies.logException(e)
      // On failure the requested block flag is still echoed back, so block alone does not show
      // whether the call worked.
      ChatBlockResult(block = block, updateTyping = false)
    }
  }

  fun changeAllowImages(
    talk: TalkChat?,
    allow: Boolean,
    alwaysAcceptImages: Boolean
  ): ChatAllowImagesResult {
    return try {
      if (talk != null) {
        dependencies.allowImages(talk.idServer, allow)
        // The list is fetched with images enabled if either flag is true, so allow=false with
        // alwaysAcceptImages=true still passes true.
        val list = dependencies.listMessages(talk.idServer, alwaysAcceptImages || allow)
        ChatAllowImagesResult(allowImages = allow, list = list)
      } else {
        ChatAllowImagesResult(allowImages = allow, list = null)
      }
    } catch (e: Exception) {
      dependencies.logException(e)
      ChatAllowImagesResult(allowImages = allow, list = null)
    }
  }

  fun acceptImages(talk: TalkChat?): Boolean {
    return try {
      if (talk != null) {
        dependencies.verifyImages(talk.idServer, true)
        true
      } else {
        false
      }
    } catch (e: Exception) {
      dependencies.logException(e)
      false
    }
  }

  fun cleanMessages(
    talk: TalkChat?,
    deleteContent: Boolean
  ): Boolean {
    return try {
      if (talk != null) {
        dependencies.cleanChat(talk.idServer, deleteContent)
        true
      } else {
        false
      }
    } catch (e: Exception) {
      dependencies.logException(e)
      false
    }
  }

  fun delete(
    talk: TalkChat?,
    block: Boolean,
    deleteContent: Boolean
  ): Boolean {
    return try {
      if (talk != null) {
        if (block) {
          // Blocking runs first, so if it throws, deleteTalkInBackground is skipped and the method
          // returns false.
          dependencies.blockProfile(talk)
        }
        dependencies.deleteTalkInBackground(talk, deleteContent)
        // true only means these calls returned without throwing.
        true
      } else {
        false
      }
    } catch (e: Exception) {
      dependencies.logException(e)
      false
    }
  }

  fun updateFavorite(
    talk: TalkChat?,
    favorite: Boolean
  ) {
    try {
      if (talk != null) {
        dependencies.updateFavorite(talk, favorite)
      }
    } catch (e: Exception) {
      dependencies.logException(e)
    }
  }
}
