package app.notification

import com.cyvofen.govchat.MainActivity
import example.Device
import example.Semantics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.Peer
import testsupport.addContactByCode
import testsupport.registerWithPassword
import testsupport.waitFor

/** Job 3: without network the offline banner shows (ErrorOverlayHost) and a message fails; it goes out once the network is back. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityTest {
    @Test
    fun offlineMessageGoesOutWhenTheNetworkIsBack() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val bob = Peer("bob").connect()
        val code = bob.call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString
        addContactByCode(a, code)
        waitFor(a, "bob Chiffré de bout en bout")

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
