// Stand-in for the client side of Firebase Cloud Messaging (the push service can't be had here):
// started with the app, as FCM's own init provider is, it makes the install's registration token
// once and hands it to the app's messaging service the way FCM does (a NEW_TOKEN intent through
// ServiceStarter, which FirebaseMessagingService turns into onNewToken). Then it keeps the device's
// push connection to the stand-in server (ws://<govchat.server.url>/push?token=...) and hands each
// data message to the service as FCM does (a RECEIVE intent, which becomes onMessageReceived).
package com.google.firebase.messaging

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import java.util.UUID
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

class PushStandIn : ContentProvider() {
    override fun onCreate(): Boolean {
        val context = context ?: return false
        val prefs = context.getSharedPreferences("push_standin", Context.MODE_PRIVATE)
        val token = prefs.getString("token", null) ?: UUID.randomUUID().toString().also { token ->
            prefs.edit().putString("token", token).apply()
            ServiceStarter.getInstance().startMessagingService(context, Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
        }
        connect(context.applicationContext, token)
        return true
    }

    /** The push connection; it opens again a second after it drops, as FCM's does. */
    private fun connect(context: Context, token: String) {
        val url = (System.getProperty("govchat.server.url") ?: "http://127.0.0.1:8080").replaceFirst("http", "ws") + "/push?token=$token"
        OkHttpClient().newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val data = JSONObject(text)
                val intent = Intent("com.google.android.c2dm.intent.RECEIVE")
                data.keys().forEach { intent.putExtra(it, data.getString(it)) }
                ServiceStarter.getInstance().startMessagingService(context, intent)
            }
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) { Thread.sleep(1000); connect(context, token) }
        })
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
