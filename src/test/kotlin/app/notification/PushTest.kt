/*
 * Drives one MainActivity controller through three push cases: backgrounded with the socket open,
 * locked and closed, then two senders with the older notification tapped. notified() steps until
 * Device.openLatestNotification returns the notification's text and launch intent. posted() polls
 * Robolectric's NotificationManager shadow for the notification tagged with the sender's userId
 * and id 102. Each relaunch passes the password gate with localpass1.
 */
package app.notification

import app.security2.SessionManager
import com.cyvofen.govchat.MainActivity
import example.Device
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.Peer
import testsupport.addContactByCode
import testsupport.registerWithPassword
import testsupport.waitFor

/** Job 2: a message for a user whose app is in the background, or closed, comes as a push; its notification opens the chat. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun pushWhileClosedNotifiesAndOpensTheChat() {
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        val first = app.get()
        registerWithPassword(first, "alice")
        val me = SessionManager.userId
        val bob = Peer("bob").connect()
        val code = bob.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString
        addContactByCode(first, code)
        waitFor(first, "bob Chiffré de bout en bout")

        fun notified(): Pair<String, android.content.Intent?> {
            var opened: Pair<String, android.content.Intent?>? = null
            // It runs 100 rounds but steps only while nothing has been opened; if nothing opens,
            // the !! on the next line fails the test.
            repeat(100) { if (opened == null) { Semantics.step(50); opened = Device.openLatestNotification() } }
            return opened!!
        }
        app.pause().stop()              // in the background, the socket still open: the message comes over it and as a push
        bob.sendText(me, "Tu es là ?")
        assertEquals("bob: Nouveau message securise", notified().first)
        app.restart().resume()
        waitFor(first, "Tu es là ?", contains = true)
        // Clearing bob's first notification keeps the next notified() call from returning it
        // again.
        first.getSystemService(android.app.NotificationManager::class.java)!!.cancelAll()

        app.pause().stop()              // the app is closed: in the background, no socket
        // Locking the session makes the relaunch show the unlock gate, so the chat is reached only
        // after the password.
        SessionManager.lockSession2()
        bob.sendText(me, "Toujours là ?")
        val opened = notified()
        assertEquals("bob: Nouveau message securise", opened.first)
        // The new activity is started with the notification's intent, so that intent alone leads
        // to bob's chat.
        val reopened = Robolectric.buildActivity(MainActivity::class.java, opened.second).setup()
        val a = reopened.get()
        waitFor(a, "Déverrouiller")
        Semantics.type(a, "Mot de passe", "localpass1")
        Semantics.click(a, "Déverrouiller")
        waitFor(a, "Toujours là ?", 60, contains = true)

        // Two chats notify while the app is in the background: the older notification (bob's) still opens bob's chat.
        a.onBackPressedDispatcher.onBackPressed()
        waitFor(a, "Ajouter un contact")
        val carol = Peer("carol").connect()
        addContactByCode(a, carol.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString)
        waitFor(a, "carol Chiffré de bout en bout")
        // Notifications from adding carol are cleared, so posted() sees only the two messages that
        // follow.
        a.getSystemService(android.app.NotificationManager::class.java)!!.cancelAll()
        reopened.pause().stop()
        val shade = shadowOf(a.getSystemService(android.app.NotificationManager::class.java))
        // Looking up the tag (the sender's userId) with id 102 tells bob's notification from
        // carol's. The trailing !! fails the test after 100 empty polls.
        fun posted(from: Peer) = (1..100).firstNotNullOfOrNull { Semantics.step(50); shade.getNotification(from.userId, 102) }!!
        bob.sendText(me, "Encore là ?")
        val fromBob = posted(bob)
        carol.sendText(me, "Coucou")
        posted(carol)
        // bob's older PendingIntent is sent after carol's has been posted. The activity it starts
        // is read from the shadow application and built, and it must open bob's chat, not carol's.
        fromBob.contentIntent.send()
        val b = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        waitFor(b, "Déverrouiller")
        Semantics.type(b, "Mot de passe", "localpass1")
        Semantics.click(b, "Déverrouiller")
        waitFor(b, "bob Chiffré de bout en bout", 60)
    }
}
