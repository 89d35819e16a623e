package app.chat2

/**
 * Listener an [app.audio.AudioRecorder] can hold for its recording (its `recordingCallback`).
 * The recorder only keeps the reference; no member is called on it yet.
 */
interface CallRepository
