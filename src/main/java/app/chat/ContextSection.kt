package app.chat

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app's version, read through [context] (settings list, app.navigation.ListScreenContent). */
@Composable
fun ContextSection(context: Context) {
    val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
    Text("Version ${version ?: "?"}", Modifier.padding(vertical = 8.dp), color = Color.White.copy(alpha = 0.6f), fontSize = 13.sp)
}
