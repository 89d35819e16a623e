package example

import com.cyvofen.govchat.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import server.StandInServer
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The README's example: starts the stand-in server on a free loopback port (unless
 * govchat.server.url is set), boots MainActivity under Robolectric, prints the texts on screen,
 * then reads commands from standard input and prints the screen after each:
 *   tap <text>             click the element showing <text> (or with that description)
 *   hold <text>            long-press the element whose text contains <text> (selects a message)
 *   swipe <text> right|down  drag that element: right answers a message, down loads older ones
 *   type <label> = <text>  put <text> into the field whose label contains <label>
 *   yubikey <n>            plug in stand-in YubiKey n (0: take the key out)
 *   network on|off         the device's network comes back or goes
 *   background, foreground the app goes to the background (home button) and comes back
 *   notification           open the newest notification (prints its title and text)
 *   camera <image file>    the stand-in camera sees this image (PNG or JPEG), and the app may use the camera
 *   back                   press back
 *   wait <seconds>         let time pass (network replies, timers)
 *   quit
 * With -Dgovchat.example.data=<dir> the device's data outlives the run: quit, start again with the
 * same setting, and the app finds its account, database and keys (a later launch).
 * Not a test (no *Test name): AppMain runs it through JUnit so that Robolectric sets up Android.
 */
@RunWith(RobolectricTestRunner::class)
class AppRun {
    @Test
    fun run() {
        // The device's data (-Dgovchat.example.data=<dir>): its key store and the app's files are
        // kept there when the example quits and are back on the next start, as on a device.
        val data = System.getProperty("govchat.example.data")?.let(::File)
        keystore.AndroidKeyStoreStandIn.install(data?.let { File(it, "keystore").apply { parentFile.mkdirs() } })   // the device's key store, which SecurePrefs uses
        val app = RuntimeEnvironment.getApplication()
        data?.let { File(it, "app").takeIf(File::exists)?.copyRecursively(app.dataDir, overwrite = true) }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        Device.startProviders()
        Device.networkUp()
        Device.runServices()
        settle(Duration.ofSeconds(1))
        show(Semantics.texts(activity))
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> "); System.out.flush()
            val line = input.readLine()?.trim() ?: break
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "").trim()
            when (word) {
                "" -> continue
                "quit" -> break
                "tap" -> if (!Semantics.click(activity, rest)) println("no element \"$rest\" to tap")
                "swipe" -> if (!Semantics.swipe(activity, rest.substringBeforeLast(' '), rest.substringAfterLast(' '))) println("no element \"$rest\" to swipe")
                "hold" -> if (!Semantics.hold(activity, rest)) println("no element \"$rest\" to hold")
                "type" -> if (!Semantics.type(activity, rest.substringBefore('=').trim(), rest.substringAfter('=', "").trim()))
                    println("no field \"${rest.substringBefore('=').trim()}\"")
                "yubikey" -> Device.yubiKey(rest.toIntOrNull() ?: 1)
                "network" -> Device.network(rest != "off")
                "background" -> controller.pause().stop()
                "foreground" -> controller.restart().resume()
                "notification" -> Device.openLatestNotification()?.let { (text, intent) ->
                    println("notification: $text")
                    intent?.let { controller.newIntent(it) }
                } ?: println("no notification")
                "camera" -> Device.camera(File(rest))
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                "wait" -> settle(Duration.ofMillis(((rest.toDoubleOrNull() ?: 1.0) * 1000).toLong()))
                else -> { println("commands: tap <text> | hold <text> | swipe <text> right|down | type <label> = <text> | yubikey <n> | network on|off | background | foreground | notification | camera <image file> | back | wait <seconds> | quit"); continue }
            }
            settle(Duration.ofMillis(500))
            show(Semantics.texts(activity))
        }
        data?.let { app.dataDir.copyRecursively(File(it, "app"), overwrite = true) }
    }

    /** Runs the main looper (frames, posted work) while real time passes for the background threads. */
    private fun settle(time: Duration) {
        val end = System.nanoTime() + time.toNanos()
        do Semantics.step(20) while (System.nanoTime() < end)
    }

    private fun show(texts: List<String>) {
        println("---- screen ----")
        texts.forEach { println("  $it") }
    }
}

/** Entry point: `sh example/run.sh`. */
fun main() {
    Device.installNetworkSwitch()
    // Before Robolectric starts the Application, whose start reads the setting.
    if (System.getProperty("govchat.server.url") == null) {
        val port = StandInServer().start(0)
        System.setProperty("govchat.server.url", "http://127.0.0.1:$port")
    }
    val result = JUnitCore().run(AppRun::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
