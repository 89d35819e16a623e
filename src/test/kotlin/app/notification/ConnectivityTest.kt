package app.notification

import example.Device
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.aliceInChatWith
import testsupport.waitFor

/** Job 3: without network the offline banner shows (ErrorOverlayHost) and a message fails; it goes out once the network is back. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    @Test
    fun offlineMessageGoesOutWhenTheNetworkIsBack() {
        val (a, bob) = aliceInChatWith("bob")

        Device.network(false)
        waitFor(a, "Connexion réseau indisponible")
        Semantics.type(a, "Message", "hors ligne")
        waitFor(a, "(Envoyer)")
        Semantics.click(a, "Envoyer")
        waitFor(a, "· Échec", contains = true)
        Device.network(true)
        assertEquals("hors ligne", bob.next("MESSAGE")["text"].asString)
        waitFor(a, "· Envoyé", contains = true)
    }
}
