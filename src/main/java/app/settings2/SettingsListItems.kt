package app.settings2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Items of the settings list (app.navigation.ListScreenContent).

/** A row showing [label] that runs [onClick] when tapped. */
@Composable
fun ClickableRow(onClick: () -> Unit, label: String) {
    Text(
        label,
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        color = Color.White,
        fontSize = 15.sp
    )
}

/** The space between two sections of the list (SettingsSections.DividerItem). */
@Composable
fun LazyItemScope.SectionDivider() = SettingsSections.DividerItem(this)

/** The list's last line, the app's name (SettingsSections.FooterItem). */
@Composable
fun LazyItemScope.ListFooter() = SettingsSections.FooterItem(this)
