/*
 * Runs requests keyed by the one id given to the constructor: group details and members from the
 * REST API, plus joining, declining and deleting an ad hoc call through AdhocCallRepo. When
 * getGroupInfo fetches a group, it saves the group and registers its name. If the fetch fails, it
 * rebuilds the group from the local "groups" table. loadUserName and resolveName treat the same id
 * as a user id and publish resolved names on NameResolver.updatesMutable.
 */
package app.group

import android.util.Log

import app.call.state.NameKind
import app.call.state.NameResolver
import app.chat.store.SecureDatabase
import app.contacts.saveDirectoryName
import app.messaging.AdhocCallRepo
import app.storage.CloseHelper

import com.cyvofen.govchat.data.remote.api.RestClient
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO

class GroupRemoteLoader(private val groupId: String) {
    suspend fun getGroupInfo(): GroupInfoDTO? {
        return try {
            val api = RestClient.api
            val groupInfo = api.getGroupInfo(groupId)

            val groups = listOf(groupInfo)
            CloseHelper.saveGroup(groups)

            NameResolver.registerGroupName(groupInfo.groupId, groupInfo.name)

            groupInfo
        } catch (e: Exception) {
            Log.e("GroupRepository", "Erreur getGroupInfo: ${e.message}")

            // Repli sur le groupe stocke localement
            val database = SecureDatabase.getDatabase()
            // The table name is double-quoted so SQL reads it as an identifier. A closed database
            // or no matching row makes getGroupInfo return null.
            val localGroup = database?.query(
                "\"groups\"",
                null,
                "group_id=?",
                arrayOf(groupId),
                null, null, null
            )?.use { c ->
                if (c.moveToFirst()) CloseHelper.readGroup(c) else null
            }

            localGroup?.let {
                GroupInfoDTO(
                    it.groupId,
                    it.name,
                    it.description,
                    it.avatarUrl,
                    it.ownerId,
                    "",
                    CloseHelper.getGroupMemberIds(groupId)
                )
            }
        }
    }

    suspend fun getGroupMembers(): Any {
        return try {
            val api = RestClient.api
            val members = api.getGroupMembers(groupId)

            val memberIds = members

            NameResolver.prefetchNames(memberIds)

            members
        } catch (e: Exception) {
            Log.e("GroupRepository", "Erreur recuperation membres", e)
            // Callers get an empty list both on error and for a group with no members.
            emptyList<Any>()
        }
    }

    suspend fun joinAdhoc(): Result<Any?> {
        return AdhocCallRepo.joinCall(groupId)
    }

    suspend fun declineAdhoc() {
        try {
            AdhocCallRepo.declineCall(groupId)
        } catch (exception: Exception) {
            // Les erreurs sont ignorees
        }
    }

    suspend fun loadUserName(): String? {
        val networkName = RestClient.api.getUserProfile(groupId).displayName

        // A blank name, or one NameResolver rejects, returns null before anything is cached or
        // emitted. A network exception is not caught and reaches the caller.
        if (networkName.isBlank() || !NameResolver.isRealName(networkName, groupId)) {
            Log.w("NameResolver", "Nom réseau invalide pour $groupId: '$networkName'")
            return null
        }

        if (SecureDatabase.isOpen()) {
            saveDirectoryName(groupId, networkName)
        }

        NameResolver.cacheName(
            groupId,
            networkName,
            NameKind.USER,
            true
        )

        // The id leaves pendingIds only after the name is cached, just before the update is
        // emitted.
        NameResolver.pendingIds.remove(groupId)

        NameResolver.updatesMutable.tryEmit(groupId)

        return networkName
    }

    suspend fun resolveName() {
        val networkName = NameResolver.fetchNetworkName(groupId)
        if (networkName != null) {
            // Nothing is emitted when fetchNetworkName returns null. Unlike the tryEmit in
            // loadUserName, this emit can suspend.
            NameResolver.updatesMutable.emit(groupId)
        }
    }

    suspend fun deleteAdhoc() {
        AdhocCallRepo.deleteCall(groupId)
    }
}
