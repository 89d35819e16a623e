package measurement.provider

import android.app.Application
import android.content.pm.PackageManager
import android.content.pm.Signature
import audio.CallAudioManager
import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpu

open class ProviderSupplier(val variant: Int) : ProviderSupplier2 {

    /**
     * The first check reads the volatile field without locking. The second check inside the lock
     * makes callers racing through this supplier create only one instance.
     */
    open fun getInstance(application: Application): CallAudioManager {
        CallAudioManager.instance?.let { return it }
        return synchronized(this) {
            CallAudioManager.instance ?: CallAudioManager(application.applicationContext).also {
                CallAudioManager.instance = it
            }
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        // Throws NameNotFoundException when the package is not installed. The returned array may
        // be null.
        val packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return packageInfo.signatures
    }

    override fun zza(): Any {
        // Variants 0 to 2 pick a specific call. Any other value, such as the 4 used by
        // CallAudioManager.providerFactory, falls to zzow.zzc().
        return when (variant) {
            0 -> zzpu.zzd()
            1 -> zzpu.zzf()
            2 -> zzow.zzb()
            else -> zzow.zzc()
        }
    }

    companion object {
        @JvmField
        var instance: ProviderSupplier? = null
    }
}
