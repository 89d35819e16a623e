package app.call.state

import app.chat.store.SecureDatabase
import app.contacts.getDisplayName
import app.contacts.loadDirectoryEntries
import app.group.GroupRemoteLoader
import app.security2.SessionManager
import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Maps user and group ids to display names: memory cache first, then the local database, then a
 * remote lookup.
 */
object NameResolver {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others in this scope.
     */
    @JvmField
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // Cache unifié
    val nameCache = ConcurrentHashMap<String, ResolvedName>()
    val kindCache = ConcurrentHashMap<String, NameKind>()

    // Requêtes en attente
    val pendingIds = ConcurrentHashMap.newKeySet<String>()
    private val inFlightIds = ConcurrentHashMap.newKeySet<String>()

    private val initialized = AtomicBoolean(false)
    private lateinit var initJob: Job

    // Notifications de changements de noms
    internal val updatesMutable = MutableSharedFlow<String>(extraBufferCapacity = 64)
    val updates = updatesMutable.asSharedFlow()

    /**
     * Object init runs once on first access; the flag keeps the preload from being launched twice.
     */
    init {
        if (!initialized.getAndSet(true)) {
            initJob = scope.launch {
                initialize()
            }
        }
    }

    private suspend fun initialize() {
        Log.i("NameResolver", "Résolveur de noms initialisé")

        // Précharger quelques contacts au démarrage, après un court délai
        delay(500)

        // Preloading runs 500 ms after first access and is skipped, not retried, if the session or
        // database is not ready by then. Only the first 5 ids from getAllContacts are warmed.
        if (SessionManager.isSessionActive() && SecureDatabase.isOpen()) {
            // Précharger uniquement les 5 premiers contacts
            try {
                val recentContacts =
                    loadDirectoryEntries().take(5).mapNotNull { it.first }
                prefetchNames(recentContacts)
            } catch (e: Exception) {
                Log.w("NameResolver", "Erreur préchargement contacts: ${e.message}")
            }
        }
    }

    /**
     * Résout un nom de manière synchrone depuis le cache ou la DB
     * Déclenche une requête réseau si nécessaire
     */
    fun resolveName(nameId: String): String {
        // Blank ids and the current user's own id never reach the cache or database.
        if (nameId.isBlank()) return "Utilisateur"
        if (nameId == SessionManager.userId) return "Moi"

        // 1. Vérifier dans le cache
        nameCache[nameId]?.let { return it.displayName }

        // 2. Chercher dans la DB locale
        if (SecureDatabase.isOpen()) {
            // The table name is quoted because groups is an SQL keyword. Groups are checked before
            // contacts, so an id present in both resolves as a group.
            val db = SecureDatabase.getDatabase()

            // Vérifier si c'est un groupe
            val groupName = db?.query(
                "\"groups\"",
                arrayOf("name"),
                "group_id=?",
                arrayOf(nameId),
                null, null, null
            )?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(0) else null
            }

            // Stored names that are generic or equal to the id are ignored and the next source is
            // tried.
            if (groupName != null && isRealName(groupName, nameId)) {
                cacheName(nameId, groupName, NameKind.GROUP, false)
                return groupName
            }

            // Vérifier si c'est un utilisateur
            val contactName = getDisplayName(nameId)
            if (contactName != null && isRealName(contactName, nameId)) {
                cacheName(nameId, contactName, NameKind.USER, false)
                return contactName
            }
        }

        // 3. Déclencher une requête réseau si nécessaire
        if (!pendingIds.contains(nameId)) {
            // Only the first call for an id launches a lookup; this call does not wait for it and
            // returns the "..." placeholder.
            pendingIds.add(nameId)
            scope.launch {
                GroupRemoteLoader(nameId).resolveName()
            }
        }

        // 4. Retourner un placeholder
        return "..."
    }

    /**
     * Starts the remote lookup for each id that still shows a placeholder name, once per id, as
     * resolveName does for an id missing from the cache and the database; does not wait.
     */
    fun fetchMissing(ids: List<String>) {
        for (id in ids) {
            if (pendingIds.add(id)) {
                scope.launch { GroupRemoteLoader(id).resolveName() }
            }
        }
    }

    /**
     * Résolution asynchrone avec attente
     */
    suspend fun loadName(nameId: String, isGroup: Boolean): String {
        // Blank ids and unresolved names get a generic label chosen by isGroup; the current user's
        // id gets no special case.
        val fallback = if (isGroup) "Groupe" else "Utilisateur"

        if (nameId.isBlank()) {
            return fallback
        }

        // Vérifier cache d'abord
        nameCache[nameId]?.let { cached ->
            if (cached.displayName != "...") {
                // A cached "..." placeholder counts as missing.
                return cached.displayName
            }
        }

        val session = SessionManager.scope

        // Vérifier la base de données
        if (SecureDatabase.isOpen()) {
            val name = if (isGroup) {
                val db = SecureDatabase.getDatabase()
                db?.query(
                    "\"groups\"",
                    arrayOf("name"),
                    "group_id=?",
                    arrayOf(nameId),
                    null, null, null
                )?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            } else {
                getDisplayName(nameId)
            }

            // Database hits are returned without being cached.
            if (name != null && isRealName(name, nameId)) {
                return name
            }
        }

        // If a lookup for this id is already pending, this call returns the fallback at once
        // instead of waiting.
        return withContext(Dispatchers.IO) {
            // Requête réseau si nécessaire
            if (!pendingIds.contains(nameId)) {
                pendingIds.add(nameId)
                try {
                    // A lookup taking longer than 5000 ms is cancelled and the fallback is used.
                    val remoteName =
                        withTimeoutOrNull(5000) {
                            GroupRemoteLoader(nameId).loadUserName()
                        }
                    if (remoteName != null) {
                        return@withContext remoteName
                    }
                }
                finally {
                    // Removed even on timeout or exception, so a later call can retry.
                    pendingIds.remove(nameId)
                }
            }

            // Fallback
            fallback
        }
    }

    /**
     * Requête réseau pour résoudre un nom
     */
    @JvmStatic
    suspend fun fetchNetworkName(nameId: String): String? {
        // Éviter les doublons
        if (inFlightIds.contains(nameId)) {
            // A concurrent second caller waits 100 ms and returns whatever is cached by then,
            // possibly null.
            delay(100)
            return nameCache[nameId]?.displayName
        }

        inFlightIds += nameId

        return try {
            withTimeoutOrNull(5000) {
                GroupRemoteLoader(nameId).loadUserName()
            }
        }
        catch (e: Exception) {
            Log.w("NameResolver", "Échec résolution réseau pour $nameId: ${e.message}")
            null
        }
        finally {
            // Cleared in finally, so a failed or timed-out id can be retried.
            inFlightIds -= nameId
        }
    }

    /**
     * Cache un nom résolu
     */
    internal fun cacheName(
        nameId: String,
        displayName: String,
        kind: NameKind,
        isNetworkName: Boolean,
    ) {
        // isLoading keeps its default false; the kind is kept separately in kindCache.
        nameCache[nameId] = ResolvedName(displayName, isNetworkName)
        kindCache[nameId] = kind
    }

    /**
     * Vérifie si un nom est réellement un nom (pas générique)
     */
    fun isRealName(name: String?, nameId: String): Boolean {
        // Rejects blank names, the id itself, the generic labels below ignoring case, anything
        // starting with "Agent ", and UUID-shaped strings such as
        // 123e4567-e89b-12d3-a456-426614174000.
        if (name == null || name.isBlank()) return false
        if (name == nameId) return false

        val genericNames = listOf(
            "Agent", "Inconnu", "Unknown", "Utilisateur", "User",
            "Groupe", "Group", "Chargement...", "Loading...", "...", "..."
        )

        if (name.startsWith("Agent ", ignoreCase = true) || name.equals("Agent", ignoreCase = true)) return false
        // Length and dash count are checked first, so the regex only runs on strings shaped like a
        // UUID.
        if (name.length == 36 && name.count { it == '-' } == 4) {
            val uuidRegex = Pattern.compile("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")
            if (uuidRegex.matcher(name).matches()) return false
        }

        return !genericNames.any { it.equals(name, ignoreCase = true) }
    }

    /**
     * Préchargement par lot
     */
    fun prefetchNames(nameIds: List<String>) {
        // Each id goes through resolveName on the calling thread, including its database reads.
        nameIds.forEach { resolveName(it) }
    }

    /** Looks up again, in the local database, the ids still waiting for a name. */
    fun loadNamesFromLocalDB() = prefetchNames(pendingIds.toList())

    /**
     * Enregistre manuellement le nom d'un groupe
     */
    fun registerGroupName(groupId: String, name: String) {
        // Generic or placeholder names are dropped silently and never overwrite a cached name.
        if (isRealName(name, groupId)) {
            cacheName(groupId, name, NameKind.GROUP, false)
        }
    }
}
