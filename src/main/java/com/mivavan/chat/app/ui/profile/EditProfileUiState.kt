/*
 * Holds one immutable snapshot of what the profile-editing screen displays: preformatted text for
 * each profile attribute, visibility and permission flags, interests as integers, and the profile
 * images with the set of selected image positions, which cannot contain duplicates.
 */
package com.mivavan.chat.app.ui.profile

import com.mivavan.chat.app.data.entity.ImageProfile

/**
 * As a data class, equality compares every field, so copying with one changed value yields a
 * distinct state; blockedMessage is the only nullable field.
 */
data class EditProfileUiState(
    val nickname: String,
    val age: Int,
    val ageRangeText: String,
    val genderIconRes: Int,
    val genderSearchUiState: GenderSearchUiState,
    val languageText: String,
    val zodiacText: String,
    val educationText: String,
    val drinkText: String,
    val smokeText: String,
    val workoutText: String,
    val foodText: String,
    val petsText: String,
    val familyText: String,
    val personalityText: String,
    val loveLanguageText: String,
    val orientationText: String,
    val relationshipIntentText: String,
    val heightText: String,
    val isOnlyPhotoFilterEnabled: Boolean,
    val canToggleOnlyPhotoFilter: Boolean,
    val interests: List<Int>,
    val showLanguageRow: Boolean,
    val blockedMessage: String?,
    val showWaitingEval: Boolean,
    val isProfileImagesVisible: Boolean,
    val profileImages: List<ImageProfile>,
    val selectedIndices: Set<Int>,
    val isProfileImagesEditable: Boolean
)
