package app.settings2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Items of the settings list (app.navigation.ListScreenContent).

/** The profile card (SettingsProfileCard): the name [label], and its QR button, which runs [onClick]. */
@Composable
fun ClickableRow(onClick: () -> Unit, label: String) = SettingsProfileCard(label, onClick)

/** The space between two sections of the list (SettingsSections.DividerItem). */
@Composable
fun LazyItemScope.SectionDivider() = SettingsSections.DividerItem(this)

/** The list's last line, the app's name (SettingsSections.FooterItem). */
@Composable
fun LazyItemScope.ListFooter() = SettingsSections.FooterItem(this)
