/*
 * Draws one pledge card that keeps no state of its own: the card and its checkbox forward taps to
 * the same callback, and the ticked look follows only the checked value the caller passes back.
 */
package com.mivavan.chat.app.ui.talks

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mivavan.chat.app.ui.common.RandoChatTheme

/**
 * One pledge of the before-talk screen: an icon, [title], [message] and a checkbox. A tap anywhere
 * on the card, or on the checkbox, calls [onCheckedChange]; the caller flips [checked]. A checked
 * card is outlined in the brand colour.
 */
@Composable
fun BeforeTalkReminderCard(
    title: String,
    message: String,
    @DrawableRes iconRes: Int,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    testTag: String,
) {
    // Read once so the checked border and the checkbox tick use the same colour.
    val brand = RandoChatTheme.colors.brand
    // Role.Checkbox lets accessibility services announce the whole card as a checkbox. A checked
    // card gets a 2 dp brand border, an unchecked one a 1 dp outlineVariant border.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(testTag)
            .clickable(role = Role.Checkbox, onClick = onCheckedChange),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(if (checked) 2.dp else 1.dp, if (checked) brand else MaterialTheme.colorScheme.outlineVariant),
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description, because the title and message already carry the meaning for
            // screen readers.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
            )
            // weight(1f) gives the text the width left after the 40 dp icon and the checkbox, so a
            // long message wraps instead of pushing the checkbox out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                )
                // The message uses bodyMedium under the bold titleMedium title, with 4 dp between
                // them.
                Text(
                    text = message,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The checkbox's new value is ignored and the tap is only forwarded, so a tap here and
            // a tap on the card call the same callback.
            Checkbox(
                checked = checked,
                onCheckedChange = { onCheckedChange() },
                colors = CheckboxDefaults.colors(checkedColor = brand),
            )
        }
    }
}
