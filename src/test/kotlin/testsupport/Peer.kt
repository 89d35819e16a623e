package testsupport

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.signal.libsignal.protocol.IdentityKey
import org.signal.libsignal.protocol.IdentityKeyPair
import org.signal.libsignal.protocol.SessionBuilder
import org.signal.libsignal.protocol.SessionCipher
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.ecc.ECKeyPair
import org.signal.libsignal.protocol.ecc.ECPublicKey
import org.signal.libsignal.protocol.kem.KEMKeyPair
import org.signal.libsignal.protocol.kem.KEMKeyType
import org.signal.libsignal.protocol.kem.KEMPublicKey
import org.signal.libsignal.protocol.groups.GroupCipher
import org.signal.libsignal.protocol.groups.GroupSessionBuilder
import org.signal.libsignal.protocol.message.PreKeySignalMessage
import org.signal.libsignal.protocol.message.SenderKeyDistributionMessage
import org.signal.libsignal.protocol.message.SignalMessage
import org.signal.libsignal.protocol.state.KyberPreKeyRecord
import org.signal.libsignal.protocol.state.PreKeyBundle
import org.signal.libsignal.protocol.state.PreKeyRecord
import org.signal.libsignal.protocol.state.SignedPreKeyRecord
import org.signal.libsignal.protocol.state.impl.InMemorySignalProtocolStore
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Another user of the stand-in server (the app under test is the only app): REST directly and, once
 * [connect]ed, the WebSocket with a libsignal session of its own, so that it exchanges end-to-end
 * encrypted messages with the app.
 */
class Peer(pseudo: String, passwordHash: String = "00") {
    private val url = System.getProperty("govchat.server.url")
    private val http = OkHttpClient()
    private val account = call("POST", "/v1/auth/register", """{"pseudonym":"$pseudo","passwordHash":"$passwordHash"}""")
    val userId: String = account["userId"].asString
    val token: String = account["token"].asString

    private var identity = IdentityKeyPair.generate()
    private var store = InMemorySignalProtocolStore(identity, 1234)
    private var socket: WebSocket? = null
    /** Every frame the server sent, in order; MESSAGE and SYSTEM payloads arrive decrypted under "text". */
    val frames = LinkedBlockingQueue<JsonObject>()

    fun call(method: String, path: String, body: String? = null): JsonObject {
        val req = Request.Builder().url(url + path).method(method, body?.toRequestBody("application/json".toMediaType()))
        if (path != "/v1/auth/register") req.header("Authorization", "Bearer $token")
        http.newCall(req.build()).execute().use { r ->
            val text = r.body!!.string()
            check(r.isSuccessful) { "$method $path: ${r.code} $text" }
            return JsonParser.parseString(text).asJsonObject
        }
    }

    /** Opens the WebSocket, sends REGISTER with a fresh key bundle (identity, signed, Kyber and one prekey), uploads more prekeys. */
    fun connect(): Peer {
        val signed = ECKeyPair.generate()
        val kyber = KEMKeyPair.generate(KEMKeyType.KYBER_1024)
        val pre = ECKeyPair.generate()
        store.storeSignedPreKey(1, SignedPreKeyRecord(1, 0, signed, identity.privateKey.calculateSignature(signed.publicKey.serialize())))
        store.storeKyberPreKey(1, KyberPreKeyRecord(1, 0, kyber, identity.privateKey.calculateSignature(kyber.publicKey.serialize())))
        store.storePreKey(7, PreKeyRecord(7, pre))
        val bundle = JsonObject().apply {
            addProperty("registrationId", 1234); addProperty("deviceId", 1)
            addProperty("preKeyId", 7); addProperty("preKeyPublic", b64(pre.publicKey.serialize()))
            addProperty("signedPreKeyId", 1); addProperty("signedPreKeyPublic", b64(signed.publicKey.serialize()))
            addProperty("signedPreKeySignature", b64(store.loadSignedPreKey(1).signature))
            addProperty("identityKey", b64(identity.publicKey.serialize()))
            addProperty("kyberPreKeyId", 1); addProperty("kyberPreKeyPublic", b64(kyber.publicKey.serialize()))
            addProperty("kyberPreKeySignature", b64(store.loadKyberPreKey(1).signature))
        }
        val ws = url.replaceFirst("http", "ws") + "/ws"
        socket = http.newWebSocket(Request.Builder().url(ws).header("Authorization", "Bearer $token").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val frame = JsonParser.parseString(text).asJsonObject
                if (frame["type"]?.asString in setOf("MESSAGE", "SYSTEM")) frame.addProperty("text", decrypt(frame))
                frames.add(frame)
            }
        })
        send(JsonObject().apply { addProperty("type", "REGISTER"); addProperty("userId", userId); add("preKeyBundle", bundle) })
        val more = (8..20).joinToString(",") { id ->
            val k = ECKeyPair.generate().also { store.storePreKey(id, PreKeyRecord(id, it)) }
            """{"keyId":$id,"publicKey":"${b64(k.publicKey.serialize())}"}"""
        }
        call("POST", "/v1/keys", """{"userId":"$userId","newPreKeys":[$more]}""")
        return this
    }

    /** Installs again: a new identity and no sessions, registered over a new socket (the server announces IDENTITY_RESET). */
    fun reinstall(): Peer {
        socket?.close(1000, null)
        identity = IdentityKeyPair.generate()
        store = InMemorySignalProtocolStore(identity, 1234)
        return connect()
    }

    /** Sends [text] to [to], end-to-end encrypted (a session is built from their bundle first); returns the message id. */
    fun sendText(to: String, text: String, extra: JsonObject.() -> Unit = {}): String {
        val address = SignalProtocolAddress(to, 1)
        if (!store.containsSession(address)) {
            val k = call("GET", "/v1/keys/$to")
            SessionBuilder(store, address).process(PreKeyBundle(
                k["registrationId"].asInt, k["deviceId"].asInt, k["preKeyId"].asInt, ECPublicKey(bytes(k, "preKeyPublic")),
                k["signedPreKeyId"].asInt, ECPublicKey(bytes(k, "signedPreKeyPublic")), bytes(k, "signedPreKeySignature"),
                IdentityKey(bytes(k, "identityKey"), 0), k["kyberPreKeyId"].asInt, KEMPublicKey(bytes(k, "kyberPreKeyPublic")),
                bytes(k, "kyberPreKeySignature")))
        }
        val id = UUID.randomUUID().toString()
        send(JsonObject().apply {
            addProperty("type", "MESSAGE"); addProperty("messageId", id); addProperty("recipientId", to)
            addProperty("payload", b64(SessionCipher(store, address).encrypt(text.toByteArray()).serialize()))
            extra()
        })
        return id
    }

    /** An attachment's bytes: downloaded from the server's media store and decrypted with the key and IV of its FILE: json. */
    fun fetchAttachment(json: JsonObject): ByteArray {
        val req = Request.Builder().url("$url/v1/media/download/${json["fileId"].asString}").header("Authorization", "Bearer $token").build()
        val sealed = http.newCall(req).execute().use { it.body!!.bytes() }
        return aes(Cipher.DECRYPT_MODE, json, sealed)
    }

    /** Encrypts [bytes] with a fresh key, uploads them, and returns the attachment json that a FILE: message carries. */
    fun uploadAttachment(bytes: ByteArray, filename: String, mimeType: String, viewOnce: Boolean = false): JsonObject {
        val json = JsonObject().apply {
            addProperty("key", b64(ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }))
            addProperty("iv", b64(ByteArray(12).also { java.security.SecureRandom().nextBytes(it) }))
            addProperty("filename", filename); addProperty("mimeType", mimeType); addProperty("size", bytes.size)
            addProperty("viewOnce", viewOnce)
        }
        val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addPart(aes(Cipher.ENCRYPT_MODE, json, bytes).toRequestBody()).build()
        val req = Request.Builder().url("$url/v1/media/upload").header("Authorization", "Bearer $token").post(body).build()
        json.addProperty("fileId", http.newCall(req).execute().use { it.body!!.string().trim() })
        return json
    }

    private fun aes(mode: Int, json: JsonObject, data: ByteArray): ByteArray = Cipher.getInstance("AES/GCM/NoPadding").run {
        init(mode, SecretKeySpec(bytes(json, "key"), "AES"), GCMParameterSpec(128, bytes(json, "iv")))
        doFinal(data)
    }

    /** Sends a frame of [type] (receipts, typing, deletions, call signals) with the given fields (texts or flags). */
    fun signal(type: String, vararg fields: Pair<String, Any>) =
        send(JsonObject().apply { addProperty("type", type); fields.forEach { (k, v) -> if (v is Boolean) addProperty(k, v) else addProperty(k, v.toString()) } })

    /** Waits for the next frame of [type] from the server, running [meanwhile] (the app's looper) between polls. */
    fun next(type: String, seconds: Long = 20, meanwhile: (() -> Unit)? = null): JsonObject {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (System.nanoTime() < end) {
            meanwhile?.invoke()
            val f = frames.poll(if (meanwhile == null) 100 else 5, TimeUnit.MILLISECONDS) ?: continue
            if (f["type"]?.asString == type) return f
        }
        throw AssertionError("no $type frame")
    }

    private fun send(frame: JsonObject) = check(socket!!.send(frame.toString()))

    /** A group message by the sender's key; a 1:1 one by the session, where a sender key (SKD:group:key) is taken in. */
    private fun decrypt(frame: JsonObject): String {
        val from = SignalProtocolAddress(frame["senderId"].asString, 1)
        val data = Base64.getDecoder().decode(frame["payload"].asString)
        if (frame["type"].asString == "MESSAGE" && frame.has("groupId")) return String(GroupCipher(store, from).decrypt(data))
        val cipher = SessionCipher(store, from)
        val text = String(try { cipher.decrypt(PreKeySignalMessage(data)) } catch (e: Exception) { cipher.decrypt(SignalMessage(data)) })
        if (text.startsWith("SKD:")) GroupSessionBuilder(store).process(from, SenderKeyDistributionMessage(Base64.getDecoder().decode(text.split(":", limit = 3)[2])))
        return text
    }

    private fun b64(b: ByteArray) = Base64.getEncoder().encodeToString(b)
    private fun bytes(o: JsonObject, key: String) = Base64.getDecoder().decode(o[key].asString)
}
