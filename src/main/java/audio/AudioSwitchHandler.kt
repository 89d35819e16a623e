/*
 * Chooses where call audio plays, through AudioManager. From API 31 it picks one entry of
 * availableCommunicationDevices by a fixed preference and sets it as the communication device;
 * below 31 it only switches speakerphone, with Bluetooth reached through SCO. setSpeakerRequested
 * drives it: it records the request, stops or starts SCO, then calls applyAudioRoute. reset and
 * stopCommunication undo the routing step by step, each step in its own try so one failure does
 * not skip the rest.
 */
package audio

import android.app.Application
import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.daltedex.IndexedAction
import tasks.ApplyRouteTask

class AudioSwitchHandler(application: Application) {

    val audioManager = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Main-looper handler for the delayed ApplyRouteTask posted by applyAudioRoute.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    var audioDeviceListener: ((app.webrtc.session.AudioDeviceUpdate) -> Unit)? = null

    // The setter takes another JVM name: setSpeakerRequested(...) is a function of its own below.
    @set:JvmName("assignSpeakerRequested")
    var speakerRequested = false

    var speakerphoneEnabled = false

    /**
     * Any exception, on either API branch, yields false; below 31 the result is
     * isBluetoothScoAvailableOffCall and no device types are checked.
     */
    fun hasBluetoothDevice(): Boolean {
        try {
            val buildVersion = Build.VERSION.SDK_INT
            val audioManager = audioManager
            if (buildVersion >= 31) {
                val availableDevices = audioManager.availableCommunicationDevices
                // 7 = Bluetooth SCO, 26 = BLE headset
                return availableDevices.any { it.type == 7 || it.type == 26 }
            } else {
                val bluetoothScoManager = audioManager.isBluetoothScoAvailableOffCall
                return bluetoothScoManager
            }
        } catch (_: Exception) {
        }
        return false
    }

    /**
     * Same teardown as stopCommunication, but it also clears speakerRequested, so the next
     * applyAudioRoute does not try the speaker first.
     */
    fun reset() {
        val buildVersion = Build.VERSION.SDK_INT
        val audioManager = audioManager
        if (buildVersion >= 31) {
            try {
                audioManager.clearCommunicationDevice()
            } catch (_: Exception) {
            }
        }

        stopBluetoothSco()

        try {
            audioManager.setSpeakerphoneOn(false)
        } catch (_: Exception) {}

        try {
            audioManager.setMicrophoneMute(false)
        } catch (_: Exception) {}

        this.speakerRequested = false
        this.speakerphoneEnabled = false
    }

    /**
     * Unlike assigning speakerRequested, this also moves SCO and reapplies the route. changed is
     * taken before the assignment, so calling twice with the same value routes again without the
     * delayed task the second time.
     */
    fun setSpeakerRequested(requested: Boolean) {
        val changed = this.speakerRequested != requested
        this.speakerRequested = requested
        // A speaker request drops SCO so Bluetooth no longer holds the call; withdrawing it starts
        // SCO only when hasBluetoothDevice finds a device.
        if (requested) {
            stopBluetoothSco()
        } else if (hasBluetoothDevice()) {
            startBluetoothSco()
        }
        applyAudioRoute(changed)
    }

    /**
     * Does nothing when SCO is already on; failures are logged, not thrown.
     */
    fun startBluetoothSco() {
        try {
            val audioManager = audioManager
            val hasBluetoothSco = audioManager.isBluetoothScoOn
            if (!hasBluetoothSco) {
                audioManager.startBluetoothSco()
                audioManager.setBluetoothScoOn(true)
            }
        } catch (e: Exception) {
            Log.w("AudioSwitchHandler", "Bluetooth start error", e)
        }
    }

    fun stopCommunication() {
        val buildVersion = Build.VERSION.SDK_INT
        val audioManager = audioManager
        if (buildVersion >= 31) {
            try {
                audioManager.clearCommunicationDevice()
            } catch (_: Exception) {

            }
        }

        stopBluetoothSco()

        try {
            audioManager.setSpeakerphoneOn(false)
        } catch (_: Exception) {

        }

        try {
            audioManager.setMicrophoneMute(false)
        } catch (_: Exception) {

        }
        this.speakerphoneEnabled = false
    }

    /**
     * Acts only when SCO is on, and drops errors without logging them.
     */
    fun stopBluetoothSco() {
        try {
            val audioManager = audioManager
            val isBluetoothScoOn = audioManager.isBluetoothScoOn
            if (isBluetoothScoOn) {
                audioManager.stopBluetoothSco()
                audioManager.setBluetoothScoOn(false)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Each step takes the first device of its types in availableCommunicationDevices order.
     * Example: types [1, 2, 7] with no speaker request skip the speaker step and pick the type-7
     * device; with speakerRequested true the type-2 device wins.
     */
    fun applyAudioRoute(enable: Boolean) {
        var selectedDevice: AudioDeviceInfo?
        val buildVersion = Build.VERSION.SDK_INT
        val audioManager = audioManager
        if (buildVersion >= 31) {
            val availableDevices = audioManager.availableCommunicationDevices
            val deviceTypes = availableDevices.map { it.type }.toString()
            val speakerRequested = this.speakerRequested
            // Preference: speaker (if requested), Bluetooth, wired/USB headset, earpiece, speaker
            if (speakerRequested) {
                selectedDevice = availableDevices.firstOrNull { it.type == 2 }
            } else {
                selectedDevice = null
            }
            if (selectedDevice == null) {
                selectedDevice = availableDevices.firstOrNull { it.type == 7 || it.type == 8 || it.type == 26 }
                if (selectedDevice != null) {
                    selectedDevice.type
                }
            }
            if (selectedDevice == null) {
                selectedDevice = availableDevices.firstOrNull { it.type == 3 || it.type == 4 || it.type == 22 }
            }
            if (selectedDevice == null) {
                selectedDevice = availableDevices.firstOrNull { it.type == 1 }
            }
            if (selectedDevice == null) {
                selectedDevice = availableDevices.firstOrNull { it.type == 2 }
            }
            // If no step matched, the current communication device is left as it is.
            if (selectedDevice != null) {
                audioManager.setCommunicationDevice(selectedDevice!!)
            }
        } else {
            audioManager.setSpeakerphoneOn(this.speakerRequested)
        }
        // When enable is true, ApplyRouteTask is posted to the main looper 50 ms later;
        // setSpeakerRequested passes true only when the request changed.
        if (enable) {
            mainHandler.postDelayed(ApplyRouteTask(this, 26), 50L)
        }
    }
}
