/*
 * Holds fixed composable lambdas for the settings screen as vals of a singleton object, so each
 * lambda is created once and shared by every caller. Lambdas with a LazyItemScope receiver fit
 * LazyListScope.item. Those with a RowScope receiver fit content slots such as Material 3 button
 * content. All text here is fixed, and only some colours come from ThemeColors.
 */
package app.settings2

import com.cyvofen.govchat.R
import app.ui.theme.ThemeColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Item and button content lambdas of the settings screen.
 */
internal object SettingsSections {

    /**
     * This header's 8 dp top padding adds to whatever spacing the surrounding list already puts
     * between items.
     */
    val PrivacyItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Confidentialité",
            modifier = Modifier.padding(top = 8.dp),
            color = Color.White.copy(alpha = 0.7f),
            fontSize = 14.sp,
            fontWeight = o4.k.d
        )
    }

    val CloseButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Fermer",
            color = Color(ThemeColors.accent.toULong()),
            fontWeight = o4.k.f
        )
    }

    /**
     * The logout label takes ThemeColors.error, while the close and cancel labels take
     * ThemeColors.accent, so the destructive choice stands apart.
     */
    val LogoutButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Déconnexion",
            color = Color(ThemeColors.error.toULong()),
            fontWeight = o4.k.f
        )
    }

    val CancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Annuler",
            color = Color(ThemeColors.accent.toULong()),
            fontWeight = o4.k.d
        )
    }

    /**
     * This item draws no line, only 16 dp of blank space. In a LazyColumn spaced by 16 dp, the gap
     * between its neighbours becomes 16 + 16 + 16 = 48 dp.
     */
    val DividerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    /**
     * The icon has a null contentDescription, so accessibility services skip it and read only the
     * "Déconnexion" text. The Text sets no colour and therefore takes the LocalContentColor
     * provided by the enclosing button.
     */
    val LogoutOutlinedButton: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_deconnection),
            contentDescription = null,
            tint = Color(g3.s_2.g.toULong())
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = "Déconnexion",
            fontSize = 15.sp,
            fontWeight = o4.k.e
        )
    }

    /**
     * fillMaxWidth is what makes TextAlign.Center visible. Without it, the Text would only be as
     * wide as its content, and centring would have no effect.
     */
    val FooterItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Acme Messenger",
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            color = Color.White.copy(alpha = 0.3f),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
