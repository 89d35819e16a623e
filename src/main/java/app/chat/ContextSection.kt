package app.chat

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import composables.ComposableLambda

/** The read-receipts row of the settings list (app.navigation.ListScreenContent): ComposableLambda code 4. */
@Composable
fun ContextSection(context: Context) {
    ComposableLambda(context, 4).invoke(null, l2.r_2.wrap(currentComposer), 0)
}
