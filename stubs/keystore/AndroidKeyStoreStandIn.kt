// Stand-in for the device's "AndroidKeyStore" (the hardware-backed key store that Android provides
// and a JVM run under Robolectric lacks): a JCA provider of that name whose keys live in memory for
// the life of the process, or in a file that outlives it (the example's kept device data). Tests and
// the example install it; on a device the platform's own is used.
package keystore

import java.io.File
import java.security.Key
import java.util.Base64
import javax.crypto.spec.SecretKeySpec
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object AndroidKeyStoreStandIn {
    private const val NAME = "AndroidKeyStore"
    private val keys = ConcurrentHashMap<String, SecretKey>()

    /** Where the keys are kept between runs, or null (memory only). */
    private var file: File? = null

    /** Adds the provider once per process (the device's own stays when there is one); [keep] keeps the keys between runs. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun install(keep: File? = null) {
        if (Security.getProvider(NAME) != null) return
        file = keep
        keep?.takeIf { it.exists() }?.readLines()?.forEach { line ->
            keys[line.substringBefore(' ')] = SecretKeySpec(Base64.getDecoder().decode(line.substringAfter(' ')), "AES")
        }
        Security.addProvider(object : Provider(NAME, "1.0", "in-memory stand-in for the device key store") {
            init {
                putService(object : Service(this, "KeyStore", NAME, Spi::class.java.name, null, null) {
                    override fun newInstance(p: Any?): Any = Spi()
                })
                putService(object : Service(this, "KeyGenerator", "AES", Gen::class.java.name, null, null) {
                    override fun newInstance(p: Any?): Any = Gen()
                })
            }
        })
    }

    /** The key store: aliases of the secret keys that [Gen] made. */
    private class Spi : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key as SecretKey }
        override fun engineSetKeyEntry(alias: String, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
    }

    /** AES keys made from a KeyGenParameterSpec (read by reflection) and kept under its alias. */
    private class Gen : KeyGeneratorSpi() {
        private var alias = ""
        private var size = 256
        override fun engineInit(random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw IllegalStateException("a KeyGenParameterSpec is needed")
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: 256
        }
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES").apply { init(size) }.generateKey().also {
                keys[alias] = it
                file?.writeText(keys.entries.joinToString("") { (a, k) -> a + " " + Base64.getEncoder().encodeToString(k.encoded) + "\n" })
            }
    }
}
