/*
 * Enumerates five connection phases, keeping reconnecting and failed apart from a plain
 * disconnect.
 */
package com.cyvofen.govchat.core.model

/**
 * 连接状态
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    FAILED
}
