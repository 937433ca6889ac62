/*
 * Declares top-level constants bounding height, its default, and the orientation selection count.
 */
@file:JvmName("EditProfileUiStateKt")

package com.mivavan.chat.app.ui.profile

const val MIN_HEIGHT_CM: Int = 120

const val MAX_HEIGHT_CM: Int = 250

const val DEFAULT_HEIGHT_CM: Int = 170

const val ORIENTATION_MAX_SELECTION: Int = 3
