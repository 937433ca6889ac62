/*
 * Compose pieces for a colored screen: a full-width row that pairs a checkbox with its label, and
 * a filled button of fixed size. The checkbox holds no state of its own. The caller keeps the
 * checked value and flips it when onCheckedChange fires.
 */
package com.mivavan.chat.app.ui.register

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mivavan.chat.app.ui.common.RandoChatTheme

@Composable
internal fun RegisterAgreementCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The checked box and its checkmark take the theme's colored-background pair. The unchecked
    // outline uses the same foreground color at 70% alpha.
    val colors = RandoChatTheme.colors
    RowWithCheckbox(
        text,
        checked,
        onCheckedChange,
        CheckboxDefaults.colors(
            checkedColor = colors.onColoredBackground,
            uncheckedColor = colors.onColoredBackground.copy(alpha = 0.7f),
            checkmarkColor = colors.coloredBackground
        ),
        modifier
    )
}

@Composable
internal fun RegisterOptionButton(
    text: String,
    backgroundColor: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The container color comes from each call. The content color is fixed from the theme, so
    // every option button shares one text color.
    val colors = ButtonDefaults.buttonColors(
        containerColor = backgroundColor,
        contentColor = RandoChatTheme.colors.solidActionContent
    )
    // The 270 by 50 dp size is chained after the caller's modifier.
    Button(
        onClick,
        modifier
            .width(270.dp)
            .height(50.dp),
        shape = MaterialTheme.shapes.medium,
        colors = colors
    ) {
        Text(text, fontSize = 16.sp)
    }
}

@Composable
private fun RowWithCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    colors: CheckboxColors,
    modifier: Modifier = Modifier
) {
    // The whole row is clickable, so tapping the label toggles too. It calls the same
    // onCheckedChange as the box.
    Row(
        modifier.fillMaxWidth(1f).clickable(onClick = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Boolean passed by the Checkbox is dropped, and the tap is only signalled. The caller
        // decides the new value.
        Checkbox(
            checked,
            { onCheckedChange() },
            colors = colors
        )
        // The label takes the remaining width with fill, so long text wraps beside the box.
        Text(
            text,
            Modifier.weight(1f, true),
            color = RandoChatTheme.colors.onColoredBackground,
            fontSize = 14.sp
        )
    }
}
