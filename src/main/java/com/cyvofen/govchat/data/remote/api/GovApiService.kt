/*
 * Declares the server's REST endpoints as Retrofit suspend functions, and RestClient builds the
 * implementation, so every call passes through its auth and error interceptors and its token
 * authenticator. Methods that return a model type have their JSON body parsed by Gson and throw
 * when the status is not 2xx. Methods that return Response<Unit> hand back the response whatever
 * its status, and the caller must check isSuccessful. Every path begins with a slash, so Retrofit
 * resolves it from the host root of the base URL, not under any path the base URL contains.
 */
package com.cyvofen.govchat.data.remote.api

import com.cyvofen.govchat.data.remote.model.AddMemberRequest
import com.cyvofen.govchat.data.remote.model.AdhocCallAddRequest
import com.cyvofen.govchat.data.remote.model.AdhocCallInfoDTO
import com.cyvofen.govchat.data.remote.model.AdhocCallInviteRequest
import com.cyvofen.govchat.data.remote.model.AuthResponse
import com.cyvofen.govchat.data.remote.model.BlockStatusResponse
import com.cyvofen.govchat.data.remote.model.BlockedListResponse
import com.cyvofen.govchat.data.remote.model.CreateGroupRequest
import com.cyvofen.govchat.data.remote.model.CreateInviteRequest
import com.cyvofen.govchat.data.remote.model.GroupCallInfoDTO
import com.cyvofen.govchat.data.remote.model.GroupInfoDTO
import com.cyvofen.govchat.data.remote.model.IceServersResponse
import com.cyvofen.govchat.data.remote.model.InviteInfo
import com.cyvofen.govchat.data.remote.model.InviteResponse
import com.cyvofen.govchat.data.remote.model.LoginRequest
import com.cyvofen.govchat.data.remote.model.PublicKeysBundle
import com.cyvofen.govchat.data.remote.model.RefreshTokenResponse
import com.cyvofen.govchat.data.remote.model.RegisterRequest
import com.cyvofen.govchat.data.remote.model.UploadKeysRequest
import com.cyvofen.govchat.data.remote.model.UserProfileDTO
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GovApiService {

    // ── AUTH ─────────────────────────────────────────────────────────

    @POST("/v1/auth/register")
    suspend fun register(@Body request: RegisterRequest): AuthResponse

    /**
     * RestClient handles paths under /v1/auth/ differently: a 401 on them is not reported as an
     * expired session.
     */
    @POST("/v1/auth/login")
    suspend fun login(@Body request: LoginRequest): AuthResponse

    // ── KEYS ─────────────────────────────────────────────────────────

    @POST("/v1/keys")
    suspend fun uploadKeys(@Body request: UploadKeysRequest): Response<Unit>

    /**
     * This reads a user's public keys as a PublicKeysBundle; uploadKeys writes to the same
     * /v1/keys path.
     */
    @GET("/v1/keys/{userId}")
    suspend fun fetchKeys(@Path("userId") userId: String): PublicKeysBundle

    // ── USERS ────────────────────────────────────────────────────────

    @GET("/v1/users/{id}")
    suspend fun getUserProfile(@Path("id") userId: String): UserProfileDTO

    // ── AUTH TOKEN ───────────────────────────────────────────────────

    @POST("/v1/auth/refresh")
    suspend fun refreshToken(): RefreshTokenResponse

    // ── GROUPS ───────────────────────────────────────────────────────

    @GET("/v1/groups")
    suspend fun getUserGroups(): List<GroupInfoDTO>

    @GET("/v1/groups/{id}")
    suspend fun getGroupInfo(@Path("id") groupId: String): GroupInfoDTO

    @POST("/v1/groups/create")
    suspend fun createGroup(@Body request: CreateGroupRequest): GroupInfoDTO

    /**
     * Members come back as plain strings, not as profile objects.
     */
    @GET("/v1/groups/{id}/members")
    suspend fun getGroupMembers(@Path("id") groupId: String): List<String>

    /**
     * Adding and removing members share the members path; they differ only in the HTTP method and
     * the extra userId segment.
     */
    @POST("/v1/groups/{id}/members")
    suspend fun addMembers(
        @Path("id") groupId: String,
        @Body request: AddMemberRequest
    ): Response<Unit>

    @DELETE("/v1/groups/{id}/members/{userId}")
    suspend fun removeMember(
        @Path("id") groupId: String,
        @Path("userId") userId: String
    ): Response<Unit>

    // ── GROUP CALL ───────────────────────────────────────────────────

    @GET("/v1/groupcall/{groupId}")
    suspend fun getGroupCallStatus(@Path("groupId") groupId: String): GroupCallInfoDTO

    /**
     * video is sent as a query string, not a boolean, and it is "false" unless the caller passes
     * another value.
     */
    @POST("/v1/groupcall/{groupId}")
    suspend fun startGroupCall(
        @Path("groupId") groupId: String,
        @Query("video") video: String = "false"
    ): GroupCallInfoDTO

    @POST("/v1/groupcall/{groupId}/join")
    suspend fun joinGroupCall(@Path("groupId") groupId: String): GroupCallInfoDTO

    @POST("/v1/groupcall/{groupId}/leave")
    suspend fun leaveGroupCall(@Path("groupId") groupId: String): Response<Unit>

    // ── ADHOC CALL ───────────────────────────────────────────────────

    @POST("/v1/adhoc-call")
    suspend fun createAdhocCall(@Body request: AdhocCallInviteRequest): AdhocCallInfoDTO

    /**
     * Ad-hoc calls are addressed by their own id, not a group id, and join, leave, decline, invite
     * and delete all use that id.
     */
    @POST("/v1/adhoc-call/{id}/join")
    suspend fun joinAdhocCall(@Path("id") adhocId: String): AdhocCallInfoDTO

    @POST("/v1/adhoc-call/{id}/leave")
    suspend fun leaveAdhocCall(@Path("id") adhocId: String): Response<Unit>

    @POST("/v1/adhoc-call/{id}/decline")
    suspend fun declineAdhocCall(@Path("id") adhocId: String): Response<Unit>

    /**
     * Inviting to an existing ad-hoc call takes AdhocCallAddRequest, while creating one with
     * createAdhocCall takes AdhocCallInviteRequest.
     */
    @POST("/v1/adhoc-call/{id}/invite")
    suspend fun inviteToAdhocCall(
        @Path("id") adhocId: String,
        @Body request: AdhocCallAddRequest
    ): Response<Unit>

    @DELETE("/v1/adhoc-call/{id}")
    suspend fun deleteAdhocCall(@Path("id") adhocId: String): Response<Unit>

    // ── WEBRTC ───────────────────────────────────────────────────────

    @GET("/v1/webrtc/credentials")
    suspend fun getWebRTCCredentials(): IceServersResponse

    // ── BLOCK ────────────────────────────────────────────────────────

    @GET("/v1/block/{userId}")
    suspend fun isUserBlocked(@Path("userId") userId: String): BlockStatusResponse

    @GET("/v1/block")
    suspend fun getBlockedUsers(): BlockedListResponse

    /**
     * Blocking returns the new block status, while unblocking returns only the raw response, so
     * only blocking throws on an error status.
     */
    @POST("/v1/block/{userId}")
    suspend fun blockUser(@Path("userId") userId: String): BlockStatusResponse

    @DELETE("/v1/block/{userId}")
    suspend fun unblockUser(@Path("userId") userId: String): Response<Unit>

    // ── MEDIA ────────────────────────────────────────────────────────

    @DELETE("/v1/media/delete/{fileId}")
    suspend fun deleteFile(@Path("fileId") fileId: String): Response<Unit>

    // ── INVITE ───────────────────────────────────────────────────────

    @POST("/v1/invite")
    suspend fun createInvite(@Body request: CreateInviteRequest = CreateInviteRequest()): InviteResponse

    /**
     * This lists InviteResponse objects, the same type that createInvite returns for a single new
     * invite.
     */
    @GET("/v1/invite")
    suspend fun listInvites(): List<InviteResponse>

    /**
     * Revoking and resolving an invite take the same token segment; revoke uses DELETE, and
     * resolve uses GET and returns InviteInfo.
     */
    @DELETE("/v1/invite/{token}")
    suspend fun revokeInvite(@Path("token") token: String): Response<Unit>

    @GET("/v1/invite/{token}")
    suspend fun resolveInvite(@Path("token") token: String): InviteInfo
}
