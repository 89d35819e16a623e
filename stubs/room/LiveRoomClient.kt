// Bridge: invented name for io.livekit.android.room.Room (stand-in SDK; its callers collect events and release it), as a type alias.
package room

typealias LiveRoomClient = io.livekit.android.room.Room
