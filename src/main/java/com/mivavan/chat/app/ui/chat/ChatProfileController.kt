/*
 * Merges a fetched UserDetail into a copy of a chat's TalkChat, but only when the detail's id
 * matches the chat's idProfile. Otherwise it returns null, which tells the caller there is nothing
 * to apply.
 */
package com.mivavan.chat.app.ui.chat

import com.mivavan.chat.app.data.entity.TalkChat
import com.mivavan.chat.app.data.entity.UserDetail
import com.mivavan.chat.app.util.AppUtils

class ChatProfileController {
  fun applyProfileUpdate(
    talk: TalkChat?,
    userDetail: UserDetail
  ): TalkChat? {
    // A null talk or a detail for a different profile both give null rather than a partially
    // updated talk.
    if (talk == null || !AppUtils.equalsStr(userDetail.id, talk.idProfile)) {
      return null
    }
    return talk.copy().apply {
      nick = userDetail.nick
      age = userDetail.age
      gender = userDetail.gender
      // toMutableList builds a new list, so the talk does not share its images list object with
      // userDetail.
      images = userDetail.images.toMutableList()
      interests = userDetail.interests
      relationshipIntent = userDetail.relationshipIntent
      zodiacSign = userDetail.zodiacSign
      height = userDetail.height
      education = userDetail.education
      drink = userDetail.drink
      smoke = userDetail.smoke
      workout = userDetail.workout
      orientation = userDetail.orientation
      foodPreference = userDetail.foodPreference
      pets = userDetail.pets
      family = userDetail.family
      personality = userDetail.personality
      loveLanguage = userDetail.loveLanguage
    }
  }
}
