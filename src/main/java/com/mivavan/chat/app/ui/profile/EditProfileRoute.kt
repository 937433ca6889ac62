/*
 * Connects the edit-profile screen to its caller. It sets the system bar look from the theme's
 * toolbar color, then hands the given state and every callback to EditProfileScreen. No state is
 * kept here. Each handler is passed straight through under the screen's slot name, so the caller's
 * handlers decide behaviour while the screen sees only positions such as first, second or
 * fourteenth detail.
 */
package com.mivavan.chat.app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance

/**
 * Each parameter maps onto exactly one EditProfileScreen argument. canSwapPhotos becomes
 * isTopBarActionEnabled, the photo handlers take an Int for the slot, and onOnlyPhotoChange takes
 * the looking-for toggle's Boolean.
 */
@Composable
fun EditProfileRoute(
    uiState: EditProfileUiState,
    canSwapPhotos: Boolean,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onRulesClick: () -> Unit,
    onNicknameClick: () -> Unit,
    onGenderClick: () -> Unit,
    onAgeClick: () -> Unit,
    onZodiacClick: () -> Unit,
    onEducationClick: () -> Unit,
    onDrinkClick: () -> Unit,
    onSmokeClick: () -> Unit,
    onWorkoutClick: () -> Unit,
    onOrientationClick: () -> Unit,
    onFoodClick: () -> Unit,
    onPetsClick: () -> Unit,
    onFamilyClick: () -> Unit,
    onPersonalityClick: () -> Unit,
    onLoveLanguageClick: () -> Unit,
    onHeightClick: () -> Unit,
    onRelationshipIntentClick: () -> Unit,
    onOnlyPhotoChange: (Boolean) -> Unit,
    onInterestsClick: () -> Unit,
    onGenderSearchClick: () -> Unit,
    onAgeRangeClick: () -> Unit,
    onLanguageClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onSwapPhotosClick: () -> Unit,
    onPhotoClick: (Int) -> Unit,
    onPhotoActionClick: (Int) -> Unit,
) {
    val colors = RandoChatTheme.colors
    val statusBarColor = colors.toolbar
    // luminance() yields relative luminance from 0 to 1, and only values above 0.5 count as light.
    // A white toolbar (1.0) gives isLight true; black (0.0) gives false.
    SystemBarAppearance(colorValue = statusBarColor, isLight = statusBarColor.luminance() > 0.5f)
    // Slot names are positional, so remapping one argument changes which field a tap opens;
    // onInterestsClick fills the fourteenth detail slot.
    EditProfileScreen(
        state = uiState,
        isTopBarActionEnabled = canSwapPhotos,
        onBackClick = onBackClick,
        onFabClick = onSaveClick,
        onTopBarActionClick = onRulesClick,
        onFirstProfileInfoClick = onNicknameClick,
        onSecondProfileInfoClick = onGenderClick,
        onThirdProfileInfoClick = onAgeClick,
        onFirstExtraDetailClick = onZodiacClick,
        onSecondExtraDetailClick = onEducationClick,
        onThirdExtraDetailClick = onDrinkClick,
        onFourthExtraDetailClick = onSmokeClick,
        onFifthExtraDetailClick = onWorkoutClick,
        onSixthExtraDetailClick = onOrientationClick,
        onSeventhExtraDetailClick = onFoodClick,
        onEighthExtraDetailClick = onPetsClick,
        onNinthExtraDetailClick = onFamilyClick,
        onTenthExtraDetailClick = onPersonalityClick,
        onEleventhExtraDetailClick = onLoveLanguageClick,
        onTwelfthExtraDetailClick = onHeightClick,
        onThirteenthExtraDetailClick = onRelationshipIntentClick,
        onLookingForToggle = onOnlyPhotoChange,
        onFourteenthExtraDetailClick = onInterestsClick,
        onFirstLookingForClick = onGenderSearchClick,
        onSecondLookingForClick = onAgeRangeClick,
        onThirdLookingForClick = onLanguageClick,
        onRefreshClick = onRefreshClick,
        onTopBarMenuClick = onSwapPhotosClick,
        onPhotoSlotClick = onPhotoClick,
        onPhotoSlotRemove = onPhotoActionClick,
    )
}
