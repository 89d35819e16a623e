package app.webrtc.session

/**
 * The audio devices present after a change, as AudioSwitchHandler reports them to its
 * audioDeviceListener: each with its AudioDeviceInfo type (TYPE_BLUETOOTH_SCO, TYPE_WIRED_HEADSET,
 * ...) and the name shown in the call status.
 */
class AudioDeviceUpdate(val audioDevices: List<Device>) {
    class Device(val type: Int, val name: String)
}
