// Library copies split from src/main/java/measurement/provider/ProviderSupplier.kt: the zza() supplier of every variant, with the ProviderSupplier2 supertype it overrode (variants 0-2 and the fallback: Play-services measurement flag suppliers, zzpu/zzow); the real library does this work, so they are not built. No app code calls zza() or constructs variants 0-2.
package measurement.provider

import com.google.android.gms.internal.measurement.zzow
import com.google.android.gms.internal.measurement.zzpu

// As it stood in the class header: open class ProviderSupplier(val variant: Int) : ProviderSupplier2 {
internal class ProviderSupplierLibraryCopies(val variant: Int) : ProviderSupplier2 {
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
}
