// Stand-in for the GovChat backend: the in-memory state (accounts, tokens, keys, groups, invites, blocks, media, calls) and its rules.
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** An HTTP failure: the status and the plain-text body the client reads. */
class HttpError(val status: Int, message: String) : Exception(message)

/** Settings, each from a system property (see README "Stand-in server"). */
class Settings(
    val tokenTtlMs: Long = prop("govchat.server.tokenTtlSeconds", "3600").toLong() * 1000,
    val ringTimeoutMs: Long = prop("govchat.server.ringTimeoutMs", "50000").toLong(),
    val lowPreKeys: Int = prop("govchat.server.lowPreKeys", "10").toInt(),
    val liveKitUrl: String = prop("govchat.livekit.url", ""),   // empty: this server's own rooms (Rooms.kt)
    val liveKitKey: String = prop("govchat.livekit.apiKey", "devkey"),
    val liveKitSecret: String = prop("govchat.livekit.apiSecret", "secret"),
    val iceUrls: List<String> = prop("govchat.server.iceUrls", "stun:127.0.0.1:3478,turn:127.0.0.1:3478").split(',').map { it.trim() },
    val turnSecret: String = prop("govchat.server.turnSecret", "turn-secret"),
) {
    companion object {
        fun prop(name: String, default: String): String = System.getProperty(name)?.takeIf { it.isNotBlank() } ?: default
    }
}

class Account(val id: String, val pseudonym: String, val passwordHash: String) {
    var bundle: JsonObject? = null                 // the bundle's fixed fields (identity, signed and Kyber prekeys)
    val preKeys = LinkedHashMap<Int, String>()     // one-time prekeys not yet handed out: keyId -> public key
    val usedPreKeys = HashSet<String>()            // "keyId:publicKey" already handed out, never again
    val contacts = LinkedHashSet<String>()         // users met through an invite or a 1:1 message
    val blocked = LinkedHashSet<String>()
    val held = ArrayList<JsonObject>()             // frames for this user while it is offline
    var fcmToken = ""
    var askedForPreKeys = false                    // a REPLENISH_KEYS is out and no upload has come yet
}

class Group(val id: String, var name: String, val description: String, val avatarUrl: String?, val ownerId: String,
            val createdAt: String, val members: LinkedHashSet<String>)

class Invite(val token: String, val creatorId: String, val maxUses: Int, val expiresAt: Long, var uses: Int = 0)

class Media(val ownerId: String, val bytes: ByteArray)

class GroupCall(val groupId: String, val roomName: String, val isVideo: Boolean, val initiatorId: String,
                val callId: String, val startedAt: Long, val participants: LinkedHashSet<String> = LinkedHashSet())

class AdhocCall(val id: String, val roomName: String, val isVideo: Boolean, val initiatorId: String,
                val participants: LinkedHashSet<String> = LinkedHashSet(), val invited: LinkedHashSet<String> = LinkedHashSet())

/**
 * All state behind one lock (this object): every public method is synchronized. Frames for users
 * go through [send], which writes to the user's socket or holds them until it connects.
 */
class Backend(val settings: Settings = Settings()) {
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val random = SecureRandom()
    val accounts = LinkedHashMap<String, Account>()
    private val byPseudonym = HashMap<String, String>()
    private val tokens = HashMap<String, Pair<String, Long>>()   // token -> (userId, expiresAt ms)
    val groups = LinkedHashMap<String, Group>()
    private val invites = LinkedHashMap<String, Invite>()
    private val media = HashMap<String, Media>()
    private val groupCalls = HashMap<String, GroupCall>()
    private val adhocCalls = HashMap<String, AdhocCall>()
    val sessions = HashMap<String, WsClient>()                   // userId -> open, registered socket
    var ownUrl = ""                                              // ws://127.0.0.1:<port>, once bound (LiveKit rooms)

    fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    fun now() = System.currentTimeMillis()
    fun account(id: String) = accounts[id] ?: throw HttpError(404, "user not found")

    // ── Delivery ────────────────────────────────────────────────────────────

    /**
     * Writes [frame] to [userId]'s socket, or holds it (when [hold]) until the user connects. A new
     * message (not one [again] sent from the held ones) is pushed to an open socket's user too, as
     * GovFCMService expects: it notifies unless the app is in the foreground on that chat.
     */
    @Synchronized fun send(userId: String, frame: JsonObject, hold: Boolean = true, again: Boolean = false) {
        val acc = accounts[userId] ?: return
        val ws = sessions[userId]
        if (ws != null && ws.sendText(frame.toString())) { if (!again && frame.str("type") == "MESSAGE") push(acc, frame); return }
        if (hold) acc.held.add(frame)
        push(acc, frame)
    }

    // ── Push: the stand-in for FCM's side, for messages and for users who are offline ──

    private val pushSockets = HashMap<String, PushClient>()             // FCM token -> the device's push connection
    private val pushHeld = HashMap<String, ArrayList<String>>()         // FCM token -> data not yet delivered

    /** The data message GovFCMService reads for a frame for [acc], sent to its device (or kept until it connects). */
    private fun push(acc: Account, f: JsonObject) {
        if (acc.fcmToken.isEmpty()) return
        val group = f.str("groupId")
        val type = when (f.str("type")) {
            "MESSAGE" -> if (group != null) "NEW_GROUP_MESSAGE" else "NEW_MESSAGE"
            "OFFER" -> "INCOMING_CALL"
            "HANGUP" -> "CALL_CANCELLED"
            "GROUP_CALL_START" -> "INCOMING_GROUP_CALL"
            "GROUP_CALL_END" -> "GROUP_CALL_CANCELLED"
            "INCOMING_ADHOC_CALL", "ADHOC_CALL_CANCELLED" -> f.str("type")
            else -> return
        }
        val sender = f.str("senderId") ?: f.getAsJsonObject("groupCallInfo")?.str("initiatorId") ?: return
        val adhoc = f.getAsJsonObject("adhocInfo")?.str("adhocId")
        val data = gson.toJson(mapOf("type" to type, "sender_uuid" to sender, "group_id" to (adhoc ?: group),
            "google.message_id" to UUID.randomUUID().toString()).filterValues { it != null })
        if (pushSockets[acc.fcmToken]?.sendText(data) != true) pushHeld.getOrPut(acc.fcmToken) { ArrayList() }.add(data)
    }

    /** A device's push connection for [token]: what was kept for it goes out now. */
    @Synchronized fun pushConnected(token: String, client: PushClient) {
        pushSockets[token] = client
        pushHeld.remove(token)?.forEach { client.sendText(it) }
    }

    @Synchronized fun pushClosed(token: String, client: PushClient) {
        if (pushSockets[token] === client) pushSockets.remove(token)
    }

    fun frame(type: String, vararg fields: Pair<String, Any?>): JsonObject {
        val o = JsonObject(); o.addProperty("type", type)
        for ((k, v) in fields) if (v != null) o.add(k, gson.toJsonTree(v))
        return o
    }

    /** Everyone [userId] shares a contact or a group with. */
    @Synchronized fun peers(userId: String): Set<String> {
        val out = LinkedHashSet<String>(accounts[userId]?.contacts ?: emptySet())
        groups.values.filter { userId in it.members }.forEach { out.addAll(it.members) }
        out.remove(userId)
        return out
    }

    fun directoryFrame(userId: String) =
        frame("USER_DIRECTORY", "directory" to peers(userId).map { mapOf("userId" to it, "isOnline" to (it in sessions)) })

    fun tellPresence(userId: String, online: Boolean) {
        val f = frame("STATUS_UPDATE", "statusUpdate" to mapOf("userId" to userId, "isOnline" to online))
        peers(userId).forEach { send(it, f, hold = false) }
    }

    // ── Accounts and tokens ─────────────────────────────────────────────────

    @Synchronized fun register(body: JsonObject): Map<String, String> {
        val pseudonym = body.str("pseudonym")?.trim()?.lowercase()
        val hash = body.str("passwordHash")
        if (pseudonym.isNullOrEmpty() || hash.isNullOrEmpty()) throw HttpError(400, "pseudonym and passwordHash required")
        if (pseudonym in byPseudonym) throw HttpError(409, "registration failed: pseudonym taken")
        val acc = Account(UUID.randomUUID().toString(), pseudonym, hash)
        accounts[acc.id] = acc; byPseudonym[pseudonym] = acc.id
        (body.get("preKeyBundle") as? JsonObject)?.let { storeBundle(acc, it) }
        return mapOf("status" to "ok", "userId" to acc.id, "token" to newToken(acc.id))
    }

    @Synchronized fun login(body: JsonObject): Map<String, String> {
        val acc = byPseudonym[body.str("pseudonym")?.trim()?.lowercase() ?: ""]?.let { accounts[it] }
        if (acc == null || !MessageDigest.isEqual(acc.passwordHash.toByteArray(), (body.str("passwordHash") ?: "").toByteArray()))
            throw HttpError(401, "invalid credentials")
        return mapOf("status" to "ok", "userId" to acc.id, "token" to newToken(acc.id))
    }

    private fun newToken(userId: String): String = hex(32).also { tokens[it] = userId to now() + settings.tokenTtlMs }

    /** The user a bearer token stands for; 401 when it is missing, unknown or expired. */
    @Synchronized fun authenticate(bearer: String?): String {
        val t = tokens[bearer ?: ""] ?: throw HttpError(401, "invalid token")
        if (t.second <= now()) throw HttpError(401, "token expired")
        return t.first
    }

    /**
     * A new token for any token this server issued, expired or not (like a signed JWT, the old one
     * keeps working until it expires, and may be refreshed again).
     */
    @Synchronized fun refresh(bearer: String?): Map<String, String> {
        val t = tokens[bearer ?: ""] ?: throw HttpError(401, "invalid token")
        return mapOf("token" to newToken(t.first), "expiresIn" to (settings.tokenTtlMs / 1000).toString())
    }

    @Synchronized fun profile(id: String) = account(id).let { mapOf("userId" to it.id, "displayName" to it.pseudonym) }

    // ── Keys ────────────────────────────────────────────────────────────────

    private val bundleFields = listOf("registrationId", "deviceId", "signedPreKeyId", "signedPreKeyPublic",
        "signedPreKeySignature", "identityKey", "kyberPreKeyId", "kyberPreKeyPublic", "kyberPreKeySignature")

    /** Stores a bundle's fixed fields and adds its one-time prekey; returns true when the identity key changed. */
    @Synchronized fun storeBundle(acc: Account, b: JsonObject): Boolean {
        if (bundleFields.any { b.get(it) == null || b.get(it).isJsonNull }) throw HttpError(400, "incomplete preKeyBundle")
        val oldIdentity = acc.bundle?.str("identityKey")
        // One-time prekeys of an earlier identity (another install) can't be used with the new one.
        if (oldIdentity != null && oldIdentity != b.str("identityKey")) acc.preKeys.clear()
        acc.bundle = JsonObject().also { o -> bundleFields.forEach { o.add(it, b.get(it)) } }
        val id = b.get("preKeyId"); val pub = b.str("preKeyPublic")
        if (id != null && !id.isJsonNull && pub != null) addPreKey(acc, id.asInt, pub)
        return oldIdentity != null && oldIdentity != b.str("identityKey")
    }

    private fun addPreKey(acc: Account, id: Int, pub: String) {
        if ("$id:$pub" !in acc.usedPreKeys) acc.preKeys[id] = pub
    }

    @Synchronized fun uploadKeys(uid: String, body: JsonObject) {
        if (body.str("userId") != uid) throw HttpError(403, "userId is not the caller")
        val acc = account(uid)
        acc.askedForPreKeys = false
        body.getAsJsonArray("newPreKeys")?.forEach { k ->
            val o = k.asJsonObject
            addPreKey(acc, o.get("keyId").asInt, o.str("publicKey") ?: throw HttpError(400, "publicKey required"))
        }
    }

    /** The user's bundle with one one-time prekey, which is handed out only this once; null when none is left. */
    @Synchronized fun takeBundle(userId: String, ask: Boolean = true): JsonObject? {
        val acc = account(userId)
        val fixed = acc.bundle ?: return null
        if (ask) askForPreKeys(acc, after = 1)
        val (id, pub) = acc.preKeys.entries.firstOrNull()?.toPair() ?: return null
        acc.preKeys.remove(id); acc.usedPreKeys.add("$id:$pub")
        return fixed.deepCopy().also { it.addProperty("preKeyId", id); it.addProperty("preKeyPublic", pub) }
    }

    @Synchronized fun fetchKeys(userId: String): JsonObject =
        takeBundle(userId) ?: throw HttpError(404, if (account(userId).bundle == null) "no keys" else "no one-time prekeys left")

    /** REPLENISH_KEYS when the pool is low (or will be after [after] more are taken), once until keys are uploaded. */
    @Synchronized fun askForPreKeys(acc: Account, after: Int = 0) {
        if (acc.preKeys.size - after >= settings.lowPreKeys || acc.askedForPreKeys) return
        acc.askedForPreKeys = true
        send(acc.id, frame("REPLENISH_KEYS"))
    }

    /** IDENTITY_RESET to every peer, each with its own prekey from the new bundle when one is left. */
    @Synchronized fun announceIdentityReset(userId: String) {
        for (peer in peers(userId)) {
            val bundle = takeBundle(userId, ask = false)
            send(peer, frame("IDENTITY_RESET", "senderId" to userId, "messageId" to UUID.randomUUID().toString(), "preKeyBundle" to bundle))
        }
    }

    // ── Groups ──────────────────────────────────────────────────────────────

    fun groupDto(g: Group) = mapOf("groupId" to g.id, "name" to g.name, "description" to g.description,
        "avatarUrl" to g.avatarUrl, "ownerId" to g.ownerId, "createdAt" to g.createdAt, "members" to g.members.toList())

    private fun memberGroup(uid: String, id: String): Group {
        val g = groups[id] ?: throw HttpError(404, "group not found")
        if (uid !in g.members) throw HttpError(403, "not a member")
        return g
    }

    private fun existingUsers(ids: JsonArray?): List<String> =
        (ids ?: JsonArray()).map { it.asString }.onEach { if (it !in accounts) throw HttpError(400, "unknown user $it") }

    @Synchronized fun listGroups(uid: String) = groups.values.filter { uid in it.members }.map(::groupDto)
    @Synchronized fun getGroup(uid: String, id: String) = groupDto(memberGroup(uid, id))
    @Synchronized fun groupMembers(uid: String, id: String) = memberGroup(uid, id).members.toList()

    @Synchronized fun createGroup(uid: String, body: JsonObject): Map<String, Any?> {
        val name = body.str("name")?.trim()
        if (name.isNullOrEmpty()) throw HttpError(400, "name required")
        val members = LinkedHashSet(listOf(uid) + existingUsers(body.getAsJsonArray("members")))
        val g = Group(UUID.randomUUID().toString(), name, body.str("description") ?: "", body.str("avatarUrl"), uid,
            Instant.now().toString(), members)
        groups[g.id] = g
        members.filter { it != uid }.forEach { send(it, frame("GROUP_UPDATE", "groupId" to g.id)) }
        return groupDto(g)
    }

    @Synchronized fun addMembers(uid: String, id: String, body: JsonObject) {
        val g = memberGroup(uid, id)
        if (g.ownerId != uid) throw HttpError(403, "only the owner adds members")
        g.members.addAll(existingUsers(body.getAsJsonArray("userIds")))
        g.members.filter { it != uid }.forEach { send(it, frame("GROUP_UPDATE", "groupId" to g.id)) }
    }

    /** Removal by the owner, or leaving when [member] is the caller; the owner cannot leave. */
    @Synchronized fun removeMember(uid: String, id: String, member: String) {
        val g = memberGroup(uid, id)
        if (member == g.ownerId) throw HttpError(403, "the owner cannot leave the group")
        if (member != uid && g.ownerId != uid) throw HttpError(403, "only the owner removes members")
        if (!g.members.remove(member)) throw HttpError(404, "not a member")
        (g.members + member).filter { it != uid }.forEach { send(it, frame("GROUP_UPDATE", "groupId" to g.id)) }
        groupCalls[id]?.let { if (member in it.participants) leaveGroupCall(member, id, checkMember = false) }
    }

    // ── Blocking ────────────────────────────────────────────────────────────

    @Synchronized fun block(uid: String, other: String): Map<String, Boolean> { account(other); account(uid).blocked.add(other); return mapOf("blocked" to true) }
    @Synchronized fun unblock(uid: String, other: String) { account(uid).blocked.remove(other) }
    @Synchronized fun isBlocked(uid: String, other: String) = mapOf("blocked" to (other in account(uid).blocked))
    @Synchronized fun blockedList(uid: String) = mapOf("blocked_users" to account(uid).blocked.toList())
    /** True when [to] has blocked [from]: messages and calls from [from] are not delivered. */
    @Synchronized fun blocks(to: String, from: String) = accounts[to]?.blocked?.contains(from) == true

    // ── Invites ─────────────────────────────────────────────────────────────

    fun inviteDto(i: Invite) = mapOf("token" to i.token, "expiresAt" to Instant.ofEpochMilli(i.expiresAt).toString(), "maxUses" to i.maxUses)

    @Synchronized fun createInvite(uid: String, body: JsonObject): Map<String, Any> {
        val maxUses = body.get("maxUses")?.asInt?.takeIf { it > 0 } ?: 1
        val expiresIn = body.get("expiresIn")?.asLong?.takeIf { it > 0 } ?: 24 * 3600L   // 0 = the default 24 h
        val inv = Invite(hex(32), uid, maxUses, now() + expiresIn * 1000)
        invites[inv.token] = inv
        return inviteDto(inv)
    }

    @Synchronized fun listInvites(uid: String) = invites.values.filter { it.creatorId == uid }.map(::inviteDto)

    @Synchronized fun revokeInvite(uid: String, token: String) {
        val inv = invites[token]?.takeIf { it.creatorId == uid } ?: throw HttpError(404, "invite not found")
        invites.remove(inv.token)
    }

    /** Uses an invite: the two users become contacts; the creator hears of it through presence. */
    @Synchronized fun resolveInvite(uid: String, token: String): Map<String, Any?> {
        if (!Regex("[0-9a-f]{64}").matches(token)) throw HttpError(400, "invalid invite format")
        val inv = invites[token] ?: throw HttpError(404, "invite not found")
        if (inv.creatorId == uid) throw HttpError(400, "cannot use your own invite")
        if (inv.expiresAt <= now()) throw HttpError(400, "invite expired")
        if (inv.uses >= inv.maxUses) throw HttpError(400, "invite already used")
        inv.uses++
        val creator = account(inv.creatorId)
        creator.contacts.add(uid); account(uid).contacts.add(creator.id)
        send(creator.id, directoryFrame(creator.id), hold = false)
        send(uid, directoryFrame(uid), hold = false)
        return mapOf("creatorId" to creator.id, "pseudonym" to creator.pseudonym, "preKeyBundle" to takeBundle(creator.id))
    }

    // ── Media ───────────────────────────────────────────────────────────────

    @Synchronized fun putMedia(uid: String, bytes: ByteArray): String = UUID.randomUUID().toString().also { media[it] = Media(uid, bytes) }
    @Synchronized fun getMedia(id: String): ByteArray = media[id]?.bytes ?: throw HttpError(404, "file not found")
    @Synchronized fun deleteMedia(uid: String, id: String) {
        val m = media[id] ?: throw HttpError(404, "file not found")
        if (m.ownerId != uid) throw HttpError(403, "not the uploader")
        media.remove(id)
    }

    // ── Group calls (LiveKit rooms) ─────────────────────────────────────────

    private fun callInfo(c: GroupCall, forUser: String?) = linkedMapOf("groupId" to c.groupId, "roomName" to c.roomName,
        "isVideo" to c.isVideo, "token" to forUser?.let { liveKitToken(it, c.roomName) },
        "lkUrl" to settings.liveKitUrl.ifEmpty { ownUrl }, "participants" to c.participants.toList())

    private fun tellGroupCall(c: GroupCall, type: String, except: String?) {
        val f = frame(type, "senderId" to except, "groupId" to c.groupId, "callInfo" to callInfo(c, null))
        groups[c.groupId]?.members?.filter { it != except }?.forEach { send(it, f, hold = false) }
    }

    private fun groupCallEvent(c: GroupCall, status: String) {
        val g = groups[c.groupId] ?: return
        val duration = if (status == "ended") (now() - c.startedAt) / 1000 else 0
        val f = frame("CALL_EVENT", "senderId" to c.initiatorId, "messageId" to UUID.randomUUID().toString(),
            "callEvent" to mapOf("callId" to c.callId, "isVideo" to c.isVideo, "isGroup" to true, "groupId" to c.groupId,
                "initiatorId" to c.initiatorId, "status" to status, "duration" to duration, "timestamp" to c.startedAt))
        g.members.forEach { send(it, f) }
    }

    @Synchronized fun groupCallStatus(uid: String, groupId: String): Map<String, Any?> {
        memberGroup(uid, groupId)
        return callInfo(groupCalls[groupId] ?: throw HttpError(404, "no call"), null)
    }

    /** Starts the group's call, or joins it when one is already running. */
    @Synchronized fun startGroupCall(uid: String, groupId: String, video: Boolean): Map<String, Any?> {
        memberGroup(uid, groupId)
        if (groupId in groupCalls) return joinGroupCall(uid, groupId)
        val c = GroupCall(groupId, "group-$groupId-${hex(4)}", video, uid, UUID.randomUUID().toString(), now())
        c.participants.add(uid); groupCalls[groupId] = c
        tellGroupCall(c, "GROUP_CALL_START", uid)
        groupCallEvent(c, "started")
        return callInfo(c, uid)
    }

    @Synchronized fun joinGroupCall(uid: String, groupId: String): Map<String, Any?> {
        memberGroup(uid, groupId)
        val c = groupCalls[groupId] ?: throw HttpError(404, "no call")
        if (c.participants.add(uid)) tellGroupCall(c, "GROUP_CALL_JOIN", uid)
        return callInfo(c, uid)
    }

    @Synchronized fun leaveGroupCall(uid: String, groupId: String, checkMember: Boolean = true) {
        if (checkMember) memberGroup(uid, groupId)
        val c = groupCalls[groupId] ?: throw HttpError(404, "no call")
        if (!c.participants.remove(uid)) return
        if (c.participants.isNotEmpty()) { tellGroupCall(c, "GROUP_CALL_UPDATE", uid); return }
        groupCalls.remove(groupId)
        tellGroupCall(c, "GROUP_CALL_END", null)
        groupCallEvent(c, "ended")
    }

    // ── Ad-hoc calls (a 1:1 call grown into a LiveKit room) ──────────────────

    private fun adhocInfo(c: AdhocCall, forUser: String?) = linkedMapOf("adhocId" to c.id, "roomName" to c.roomName,
        "isVideo" to c.isVideo, "token" to forUser?.let { liveKitToken(it, c.roomName) }, "lkUrl" to settings.liveKitUrl.ifEmpty { ownUrl },
        "participants" to c.participants.toList(), "initiatorId" to c.initiatorId)

    private fun tellAdhoc(c: AdhocCall, type: String, to: Collection<String>, sender: String) {
        val f = frame(type, "senderId" to sender, "adhocInfo" to adhocInfo(c, null))
        to.filter { it != sender }.forEach { send(it, f, hold = false) }
    }

    private fun adhoc(id: String) = adhocCalls[id] ?: throw HttpError(404, "call not found")

    @Synchronized fun createAdhoc(uid: String, body: JsonObject): Map<String, Any?> {
        val invited = LinkedHashSet(existingUsers(JsonArray().also { a ->
            body.str("p2pPartnerId")?.let { a.add(it) }; body.getAsJsonArray("invitedIds")?.let { a.addAll(it) } }))
        invited.remove(uid); invited.removeAll { blocks(it, uid) }
        if (invited.isEmpty()) throw HttpError(400, "nobody to call")
        val id = UUID.randomUUID().toString()
        val c = AdhocCall(id, "adhoc-$id", body.get("isVideo")?.asBoolean ?: false, uid)
        c.participants.add(uid); c.invited.addAll(invited); adhocCalls[id] = c
        tellAdhoc(c, "INCOMING_ADHOC_CALL", invited, uid)
        return adhocInfo(c, uid)
    }

    @Synchronized fun joinAdhoc(uid: String, id: String): Map<String, Any?> {
        val c = adhoc(id)
        if (uid !in c.participants) {
            if (!c.invited.remove(uid)) throw HttpError(403, "not invited")
            c.participants.add(uid)
            tellAdhoc(c, "ADHOC_CALL_UPDATE", c.participants + c.invited, uid)
        }
        return adhocInfo(c, uid)
    }

    @Synchronized fun declineAdhoc(uid: String, id: String) {
        val c = adhoc(id)
        if (!c.invited.remove(uid)) throw HttpError(403, "not invited")
        tellAdhoc(c, "ADHOC_CALL_UPDATE", c.participants, uid)
        endAdhocIfIdle(c, uid)
    }

    @Synchronized fun inviteAdhoc(uid: String, id: String, body: JsonObject) {
        val c = adhoc(id)
        if (uid !in c.participants) throw HttpError(403, "not in the call")
        val fresh = existingUsers(body.getAsJsonArray("invitedIds")).filter { it !in c.participants && !blocks(it, uid) && c.invited.add(it) }
        tellAdhoc(c, "INCOMING_ADHOC_CALL", fresh, uid)
        tellAdhoc(c, "ADHOC_CALL_UPDATE", c.participants, uid)
    }

    @Synchronized fun leaveAdhoc(uid: String, id: String) {
        val c = adhoc(id)
        if (!c.participants.remove(uid)) throw HttpError(403, "not in the call")
        tellAdhoc(c, "ADHOC_CALL_UPDATE", c.participants + c.invited, uid)
        endAdhocIfIdle(c, uid)
    }

    @Synchronized fun deleteAdhoc(uid: String, id: String) {
        val c = adhoc(id)
        if (c.initiatorId != uid) throw HttpError(403, "only the initiator ends the call")
        adhocCalls.remove(id)
        tellAdhoc(c, "ADHOC_CALL_CANCELLED", c.participants + c.invited, uid)
    }

    /** A call with nobody in it ends; those still invited hear it is cancelled. */
    private fun endAdhocIfIdle(c: AdhocCall, by: String) {
        if (c.participants.isNotEmpty()) return
        adhocCalls.remove(c.id)
        tellAdhoc(c, "ADHOC_CALL_CANCELLED", c.invited, by)
    }

    // ── Tokens for LiveKit and TURN ─────────────────────────────────────────

    private fun b64url(b: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(b)
    private fun hmac(alg: String, key: String, data: String) =
        Mac.getInstance(alg).apply { init(SecretKeySpec(key.toByteArray(), alg)) }.doFinal(data.toByteArray())

    /** A LiveKit access token (HS256 JWT): identity = userId, may join, publish and subscribe in [room]. */
    fun liveKitToken(userId: String, room: String): String {
        val t = now() / 1000
        val claims = mapOf("iss" to settings.liveKitKey, "sub" to userId, "name" to (accounts[userId]?.pseudonym ?: userId),
            "nbf" to t, "exp" to t + 6 * 3600, "jti" to userId + "-" + hex(4),
            "video" to mapOf("room" to room, "roomJoin" to true, "canPublish" to true, "canSubscribe" to true))
        val head = b64url("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64url(gson.toJson(claims).toByteArray())
        return head + "." + b64url(hmac("HmacSHA256", settings.liveKitSecret, head))
    }

    /** ICE servers with time-limited TURN credentials (username "expiry:userId", HMAC-SHA1 of it). */
    fun iceServers(uid: String): Map<String, Any> {
        val user = "${now() / 1000 + 24 * 3600}:$uid"
        val cred = Base64.getEncoder().encodeToString(hmac("HmacSHA1", settings.turnSecret, user))
        return mapOf("iceServers" to listOf(mapOf("urls" to settings.iceUrls, "username" to user, "credential" to cred)))
    }
}

fun JsonObject.str(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonElement?.objOrEmpty(): JsonObject = this as? JsonObject ?: JsonObject()
