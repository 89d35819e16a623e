/*
 * Names every kind of signal message, each entry carrying the exact string that from() matches.
 * from() turns a received type string into its entry and falls back to UNKNOWN for null or
 * unrecognised values, so an unknown type never throws.
 */
package com.cyvofen.govchat.core.model

/**
 * Enum pour tous les types de signaux.
 */
enum class SignalType(val value: String) {
    // 🔐 Auth & Session
    REGISTER("REGISTER"),

    // 💬 Messagerie
    MESSAGE("MESSAGE"),

    // 📞 Appels P2P
    OFFER("OFFER"),
    ANSWER("ANSWER"),
    ICE_CANDIDATE("ICE_CANDIDATE"),
    HANGUP("HANGUP"),
    BUSY("BUSY"),
    CALL_CONNECTED("CALL_CONNECTED"),
    CALL_TIMEOUT("CALL_TIMEOUT"),
    CAMERA_STATE("CAMERA_STATE"),

    // 🔐 E2EE & Clés
    KEYS_RESPONSE("KEYS_RESPONSE"),
    REPLENISH_KEYS("REPLENISH_KEYS"),

    // 📂 Répertoire
    USER_DIRECTORY("USER_DIRECTORY"),

    // 📊 Statut & Présence
    STATUS_UPDATE("STATUS_UPDATE"),

    MISSED_CALL("MISSED_CALL"),

    // 📤 Accusés de réception
    ACK_SENT("ACK_SENT"),
    ACK_DELIVERED("ACK_DELIVERED"),
    ACK_READ("ACK_READ"),

    SYSTEM("SYSTEM"),
    GROUP_UPDATE("GROUP_UPDATE"),

    TYPING("TYPING"),
    RECORDING("RECORDING"),

    // 👥 Appels de groupe
    GROUP_CALL_START("GROUP_CALL_START"),
    GROUP_CALL_JOIN("GROUP_CALL_JOIN"),
    GROUP_CALL_LEAVE("GROUP_CALL_LEAVE"),
    GROUP_CALL_END("GROUP_CALL_END"),
    GROUP_CALL_UPDATE("GROUP_CALL_UPDATE"),

    // 🔊 Événements d'appel
    CALL_EVENT("CALL_EVENT"),

    IDENTITY_RESET("IDENTITY_RESET"),

    MESSAGE_DELETE("MESSAGE_DELETE"),

    UNKNOWN("UNKNOWN");

    companion object {
        fun from(value: String?): SignalType {
            // The search is linear over all entries and compares case-sensitively, so "message"
            // gives UNKNOWN.
            return entries.find { it.value == value } ?: UNKNOWN
        }
    }
}
