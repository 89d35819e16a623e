/*
 * Wraps the list of ICE server entries under iceServers.
 */
package com.cyvofen.govchat.data.remote.model

data class IceServersResponse(val iceServers: List<IceServerDTO>)
