package com.cyvofen.govchat

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.Settings
import server.StandInServer
import testsupport.Peer
import testsupport.addContactByCode
import testsupport.registerWithPassword
import testsupport.waitFor

/** Job 6: once the bearer token has expired, the next request is refreshed (TokenAuthenticator) and retried. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    companion object {
        /** A server of its own whose tokens last 3 s, set before the app reads its URL. */
        @BeforeClass @JvmStatic fun shortTokens() {
            val port = StandInServer(Settings(tokenTtlMs = 3000)).start(0)
            System.setProperty("govchat.server.url", "http://127.0.0.1:$port")
        }
    }

    @Test
    fun expiredTokenIsRefreshedAndTheRequestRetried() {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        registerWithPassword(a, "alice")
        val code = Peer("bob").call("POST", "/v1/invite", """{"maxUses":1,"expiresIn":0}""")["token"].asString
        Thread.sleep(3500)   // the app's token has expired
        addContactByCode(a, code)
        waitFor(a, "bob Chiffré de bout en bout")
    }
}
