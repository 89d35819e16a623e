package app.calls

import app.security2.SessionManager
import com.cyvofen.govchat.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import example.Semantics
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.registerWithPassword
import testsupport.waitFor
import testsupport.waitGone
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The other user's place in a call's LiveKit room on the stand-in server (its /rtc): the frames it
 * gets, and its own microphone track, published or muted.
 */
class RoomPeer(info: JsonObject) {
    val frames = LinkedBlockingQueue<JsonObject>()
    private val socket: WebSocket = OkHttpClient().newWebSocket(
        Request.Builder().url(info["lkUrl"].asString + "/rtc?access_token=" + info["token"].asString).build(),
        object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { frames.add(JsonParser.parseString(text).asJsonObject) }
        })

    fun microphone(muted: Boolean) =
        socket.send("""{"type":"track","sid":"TR_mic","source":"MICROPHONE","kind":"AUDIO","muted":$muted}""")

    fun next(type: String) = frame(frames, type)

    fun leave() = socket.close(1000, null)
}

/** The next frame of [type] in [frames], while the app's main looper runs (its calls work there). */
fun frame(frames: LinkedBlockingQueue<JsonObject>, type: String): JsonObject {
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
    while (System.nanoTime() < end) {
        val f = frames.poll()
        if (f == null) { Semantics.step(10); continue }
        if (f["type"].asString == type) return f
    }
    throw AssertionError("no $type frame")
}

/** A group call: started from the group chat with its E2EE key handed to the member, then one joined from the incoming screen. */
@RunWith(RobolectricTestRunner::class)
class GroupCallTest {
    @Test
    fun startJoinMuteAndLeaveAGroupCall() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val bob = Peer("bob").connect()
        val group = bob.call("POST", "/v1/groups/create",
            """{"name":"Equipe 100%","description":"","avatarUrl":"","members":["${SessionManager.userId}"]}""")["groupId"].asString
        waitFor(a, "Equipe", contains = true)
        Semantics.click(a, "Equipe")
        waitFor(a, "[Message...: ]")
        waitFor(a, "Equipe 100%")

        // Alice starts it: bob hears GROUP_CALL_START and gets the room's key in a SYSTEM message.
        Semantics.click(a, "Appel vocal")
        val room = frame(bob.frames, "GROUP_CALL_START")["callInfo"].asJsonObject["roomName"].asString
        assertTrue(frame(bob.frames, "SYSTEM")["text"].asString.startsWith("E2E_CALL_KEY:$room:"))
        // The name (a space and a lone '%') shows as it is, not as its URL form, on the call screen.
        waitFor(a, "Moi")
        waitFor(a, "Equipe 100%")
        val bobRoom = RoomPeer(bob.call("POST", "/v1/groupcall/$group/join", "{}"))
        assertEquals(SessionManager.userId, bobRoom.next("joined")["participants"].asJsonArray[0].asJsonObject["identity"].asString)
        bobRoom.microphone(muted = false)
        waitFor(a, "bob")
        bobRoom.microphone(muted = true)
        waitFor(a, "bob (micro coupé)")
        Semantics.click(a, "Couper le micro")
        assertTrue(bobRoom.next("track")["muted"].asBoolean)
        waitFor(a, "Moi (micro coupé)")
        Semantics.click(a, "Raccrocher")
        assertEquals(SessionManager.userId, bobRoom.next("participant_left")["identity"].asString)
        assertEquals(listOf(bob.userId), frame(bob.frames, "GROUP_CALL_UPDATE")["callInfo"].asJsonObject["participants"].asJsonArray.map { it.asString })
        waitFor(a, "[Message...: ]")
        bobRoom.leave()
        bob.call("POST", "/v1/groupcall/$group/leave", "{}")

        // Bob starts the next one and hands the key: alice joins it from the incoming screen.
        val call = bob.call("POST", "/v1/groupcall/$group?video=false", "{}")
        val key = java.util.Base64.getEncoder().encodeToString(ByteArray(32) { it.toByte() })
        bob.sendText(SessionManager.userId, "E2E_CALL_KEY:${call["roomName"].asString}:$key") { addProperty("type", "SYSTEM") }
        val bobRoom2 = RoomPeer(call)
        waitFor(a, "Rejoindre")
        waitFor(a, "Equipe 100%")
        Semantics.click(a, "Rejoindre")
        waitFor(a, "Moi")
        waitFor(a, "bob (micro coupé)")
        assertEquals(SessionManager.userId, bobRoom2.next("participant_joined")["participant"].asJsonObject["identity"].asString)
        Semantics.click(a, "Raccrocher")
        waitGone(a, "Raccrocher")
        // Alice's leave has reached the server, and her app has run its end, before bob calls again.
        while (frame(bob.frames, "GROUP_CALL_UPDATE")["callInfo"].asJsonObject["participants"].asJsonArray.size() != 1) continue
        repeat(50) { Semantics.step(10) }
        bobRoom2.leave()
        bob.call("POST", "/v1/groupcall/$group/leave", "{}")

        // A call that ends while it rings takes its incoming screen away.
        bob.call("POST", "/v1/groupcall/$group?video=false", "{}")
        waitFor(a, "Rejoindre")
        bob.call("POST", "/v1/groupcall/$group/leave", "{}")
        waitGone(a, "Rejoindre")
    }
}
