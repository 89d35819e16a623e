/*
 * Hands out one shared CallAudioManager, created on first use under a lock, and reads the signing
 * signatures of a package.
 */
package measurement.provider

import android.app.Application
import android.content.pm.PackageManager
import android.content.pm.Signature
import audio.CallAudioManager

/**
 * Creates the shared [CallAudioManager] (variant 4, CallAudioManager.providerFactory). Its
 * Play-services measurement supplier part (ProviderSupplier2.zza) was a library copy, split to
 * pending/measurement/provider/ProviderSupplierLibraryCopies.kt.
 */
open class ProviderSupplier(val variant: Int) {

    open fun getInstance(application: Application): CallAudioManager {
        // Unlocked fast path; instance is volatile, so a non-null read sees a fully built manager.
        CallAudioManager.instance?.let { return it }
        return synchronized(this) {
            // Checked again under the lock so callers racing past the fast path create only one;
            // it is built from the application context, not a shorter-lived one.
            CallAudioManager.instance ?: CallAudioManager(application.applicationContext).also {
                CallAudioManager.instance = it
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException for an unknown package; the returned signatures may be
        // null.
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    companion object {
        @JvmField
        var instance: ProviderSupplier? = null
    }
}
