// Stand-in for the LiveKit protocol classes of the LiveKit Android SDK (not available here): the livekit.LivekitModels enums the app's code uses.
package livekit;

public final class LivekitModels {
    private LivekitModels() {}

    public static final class Encryption {
        private Encryption() {}

        public enum Type { NONE, GCM, CUSTOM }
    }

    public enum DisconnectReason {
        UNKNOWN_REASON, CLIENT_INITIATED, DUPLICATE_IDENTITY, SERVER_SHUTDOWN, PARTICIPANT_REMOVED, ROOM_DELETED,
        STATE_MISMATCH, JOIN_FAILURE, MIGRATION, SIGNAL_CLOSE, ROOM_CLOSED
    }
}
