package testsupport

import keystore.AndroidKeyStoreStandIn
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import server.StandInServer

/**
 * Surefire runs each test class in a JVM of its own (a fresh process for the app's singletons);
 * before its first test this starts the stand-in server on a free loopback port, points the app's
 * URL setting at it (read when the Application starts), and installs the device key store stand-in.
 */
class ServerListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        val port = StandInServer().start(0)
        System.setProperty("govchat.server.url", "http://127.0.0.1:$port")
        AndroidKeyStoreStandIn.install()
        example.Device.installNetworkSwitch()
    }
}
