/*
 * Sets up process-wide state when the application process starts, before any activity or service
 * runs: the REST client, the message repository's context, the privacy preferences, the network
 * state and the two notification channels. It also counts started activities, so UIStateTracker
 * knows whether any screen is visible. WorkManager takes its configuration from this class through
 * Configuration.Provider when it is first used, not during startup.
 */
package com.cyvofen.govchat

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import androidx.work.Configuration
import app.messaging.MessageRepository
import app.notification.NetworkMonitor
import app.security2.PrivacyPrefs
import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.ui.common.UIStateTracker

/** Sets up what the app's code expects before first use. */
class GovChatApplication : Application(), Configuration.Provider {
    /** WorkManager starts on first use with this configuration. */
    override val workManagerConfiguration: Configuration = Configuration.Builder().build()

    /**
     * The number of activities that have passed onStart but not yet onStop, across the whole app;
     * any value above zero means a screen is visible.
     */
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        RestClient.init(this)
        MessageRepository.appContext = this
        PrivacyPrefs.load(this)
        val cm = getSystemService(ConnectivityManager::class.java)!!
        NetworkMonitor.connectivityManager = cm
        // Only the system's default network is followed, so NetworkMonitor reflects whichever
        // network the device currently routes traffic through.
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = NetworkMonitor.markConnected()
            override fun onLost(network: Network) = NetworkMonitor.markDisconnected()
        })
        // Creating a channel whose id already exists keeps the user's settings for it, so this
        // runs on every process start.
        getSystemService(NotificationManager::class.java)!!.createNotificationChannels(listOf(
            NotificationChannel("gov_chat_messages", "Messages", NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel("gov_chat_calls", "Appels", NotificationManager.IMPORTANCE_HIGH)
        ))
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // Counting starts and stops keeps the app in the foreground while one activity
                // replaces another, because the new activity's onStart comes before the old one's
                // onStop. For example, with A started the count is 1; B starts and it becomes 2; A
                // stops and it becomes 1, which is still above zero.
                UIStateTracker.setAppInForeground(++startedActivities > 0)
            }
            override fun onActivityStopped(activity: Activity) {
                UIStateTracker.setAppInForeground(--startedActivities > 0)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
