package com.mivavan.chat.app.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.luminance
import com.mivavan.chat.app.ui.common.RandoChatTheme
import com.mivavan.chat.app.ui.common.SystemBarAppearance

/**
 * Applies the status bar appearance before drawing, then hands every state value and callback to
 * EditProfileScreen unchanged, so changing one parameter here means changing it in both
 * signatures.
 */
@Composable
fun EditProfileRoute(
    uiState: EditProfileUiState,
    isLoading: Boolean,
    onBackClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDelete: () -> Unit,
    onRemovePhoto: () -> Unit,
    onFieldChange: () -> Unit,
    onPhotoClick: () -> Unit,
    onAddPhotoClick: () -> Unit,
    onGenderClick: () -> Unit,
    onLocationClick: () -> Unit,
    onNameChange: () -> Unit,
    onBioChange: () -> Unit,
    onHeightChange: () -> Unit,
    onWeightChange: () -> Unit,
    onJobChange: () -> Unit,
    onSchoolChange: () -> Unit,
    onReligionClick: () -> Unit,
    onSmokingClick: () -> Unit,
    onDrinkingClick: () -> Unit,
    onInterestsClick: () -> Unit,
    onVerifiedChange: (Boolean) -> Unit,
    onLanguagesClick: () -> Unit,
    onCityClick: () -> Unit,
    onCountryClick: () -> Unit,
    onPromptClick: () -> Unit,
    onPromptAnswerChange: () -> Unit,
    onSaveDraftClick: () -> Unit,
    onAgeChange: (Int) -> Unit,
    onOptionSelect: (Int) -> Unit,
) {
    val colors = RandoChatTheme.colors
    val statusBarColor = colors.toolbar
    // lightIcons is true only when the toolbar color's luminance, on a 0 to 1 scale, is above 0.5.
    // White (1.0) gives true, black (0.0) gives false, and exactly 0.5 gives false.
    SystemBarAppearance(statusBarColor = statusBarColor, lightIcons = statusBarColor.luminance() > 0.5f)
    EditProfileScreen(
        uiState = uiState,
        isLoading = isLoading,
        onBackClick = onBackClick,
        onSaveClick = onSaveClick,
        onDelete = onDelete,
        onRemovePhoto = onRemovePhoto,
        onFieldChange = onFieldChange,
        onPhotoClick = onPhotoClick,
        onAddPhotoClick = onAddPhotoClick,
        onGenderClick = onGenderClick,
        onLocationClick = onLocationClick,
        onNameChange = onNameChange,
        onBioChange = onBioChange,
        onHeightChange = onHeightChange,
        onWeightChange = onWeightChange,
        onJobChange = onJobChange,
        onSchoolChange = onSchoolChange,
        onReligionClick = onReligionClick,
        onSmokingClick = onSmokingClick,
        onDrinkingClick = onDrinkingClick,
        onInterestsClick = onInterestsClick,
        onVerifiedChange = onVerifiedChange,
        onLanguagesClick = onLanguagesClick,
        onCityClick = onCityClick,
        onCountryClick = onCountryClick,
        onPromptClick = onPromptClick,
        onPromptAnswerChange = onPromptAnswerChange,
        onSaveDraftClick = onSaveDraftClick,
        onAgeChange = onAgeChange,
        onOptionSelect = onOptionSelect,
    )
}
