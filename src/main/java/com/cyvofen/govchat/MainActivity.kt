package com.cyvofen.govchat

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.navigation.MainContent

/**
 * The app's single activity (singleTop). intentState holds the intent it was started or last
 * reached with, which MainContent renders.
 */
class MainActivity : ComponentActivity() {
    @JvmField
    val intentState: MutableState<Intent?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intentState.value = intent
        setContent { MainContent(this, 2).invoke(l2.r_2.wrap(currentComposer), 0) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intentState.value = intent
    }

    companion object {
        /** The alert for a message from someone else while the app is in the foreground. */
        @JvmStatic
        fun playAlert(activity: Activity) {
            val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) ?: return
            RingtoneManager.getRingtone(activity, uri)?.play()
        }
    }
}
