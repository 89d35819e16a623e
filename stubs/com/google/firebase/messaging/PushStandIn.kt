// Stand-in for the client side of Firebase Cloud Messaging (the push service can't be had here):
// started with the app, as FCM's own init provider is, it makes the install's registration token
// once and hands it to the app's messaging service the way FCM does (a NEW_TOKEN intent through
// ServiceStarter, which FirebaseMessagingService turns into onNewToken).
package com.google.firebase.messaging

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import java.util.UUID

class PushStandIn : ContentProvider() {
    override fun onCreate(): Boolean {
        val context = context ?: return false
        val prefs = context.getSharedPreferences("push_standin", Context.MODE_PRIVATE)
        if (prefs.getString("token", null) == null) {
            val token = UUID.randomUUID().toString()
            prefs.edit().putString("token", token).apply()
            ServiceStarter.getInstance().startMessagingService(context, Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token))
        }
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
