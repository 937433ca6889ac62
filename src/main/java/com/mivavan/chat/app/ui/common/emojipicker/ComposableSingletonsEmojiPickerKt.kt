/*
 * Builds a 24x24 backspace vector once and exposes three composables that draw icons tinted with
 * the theme's onSurface color. The backspace composable draws that custom vector with the delete
 * label. The two close composables draw the same downward arrow with the close label.
 */
package com.mivavan.chat.app.ui.common.emojipicker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mivavan.chat.app.R

/**
 * Lazy means the vector is built on first access and the same instance is reused afterwards;
 * autoMirror flips it horizontally in right-to-left layouts.
 */
val backspaceIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "AutoMirrored.Filled.Backspace",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true
    ).apply {
        // The black fill is replaced by the tint that Icon applies. This first subpath outlines
        // the key: a flat top edge from x=22 to x=7, a point at (0,12) on the left, and rounded
        // corners on the right.
        path(fill = SolidColor(Color(0xFF000000))) {
            moveTo(x = 22f, y = 3f)
            lineTo(x = 7f, y = 3f)
            curveToRelative(
                dx1 = -0.69f,
                dy1 = 0f,
                dx2 = -1.23f,
                dy2 = 0.35f,
                dx3 = -1.59f,
                dy3 = 0.88f
            )
            lineTo(x = 0f, y = 12f)
            lineToRelative(dx = 5.41f, dy = 8.11f)
            curveToRelative(
                dx1 = 0.36f,
                dy1 = 0.53f,
                dx2 = 0.9f,
                dy2 = 0.89f,
                dx3 = 1.59f,
                dy3 = 0.89f
            )
            horizontalLineToRelative(dx = 15f)
            curveToRelative(
                dx1 = 1.1f,
                dy1 = 0f,
                dx2 = 2f,
                dy2 = -0.9f,
                dx3 = 2f,
                dy3 = -2f
            )
            lineTo(x = 24f, y = 5f)
            curveToRelative(dx1 = 0f, dy1 = -1.1f, dx2 = -0.9f, dy2 = -2f, dx3 = -2f, dy3 = -2f)
            close()
            // The second subpath traces an X of twelve straight segments centered at (14,12),
            // ending back at its start point (19,15.59).
            moveTo(x = 19f, y = 15.59f)
            lineTo(x = 17.59f, y = 17f)
            lineTo(x = 14f, y = 13.41f)
            lineTo(x = 10.41f, y = 17f)
            lineTo(x = 9f, y = 15.59f)
            lineTo(x = 12.59f, y = 12f)
            lineTo(x = 9f, y = 8.41f)
            lineTo(x = 10.41f, y = 7f)
            lineTo(x = 14f, y = 10.59f)
            lineTo(x = 17.59f, y = 7f)
            lineTo(x = 19f, y = 8.41f)
            lineTo(x = 15.41f, y = 12f)
            lineTo(x = 19f, y = 15.59f)
            close()
        }
    }.build()
}

@Composable
fun renderBackspaceIcon() {
    // The delete string resource gives accessibility services a label for the icon.
    Icon(
        imageVector = backspaceIcon, contentDescription = stringResource(R.string.delete),
        tint = MaterialTheme.colorScheme.onSurface
    )
}

/**
 * Draws the same arrow, label and tint as renderCloseIcon.
 */
@Composable
fun renderCloseIconAlt() {
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = stringResource(R.string.btn_close),
        tint = MaterialTheme.colorScheme.onSurface
    )
}

@Composable
fun renderCloseIcon() {
    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = stringResource(R.string.btn_close),
        tint = MaterialTheme.colorScheme.onSurface
    )
}
