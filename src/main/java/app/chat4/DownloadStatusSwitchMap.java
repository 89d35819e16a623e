/*
 * Builds, at class load, a lookup table indexed by DownloadStatus ordinal. DONE maps to 1, LOADING
 * to 2 and every other constant to 0.
 */
package app.chat4;

import androidx.work.WorkInfo;

import com.cyvofen.govchat.core.model.DownloadStatus;

// Ordinal lookup tables for switches over these enums
public abstract class DownloadStatusSwitchMap {
    /**
     * Despite its name, this holds the DownloadStatus table; index it with ordinal().
     */
    public static final int[] $SwitchMap$aa$j0_2;

    static {
        int[] states = new int[WorkInfo.State.values().length];
        try {
            states[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WorkInfo.State enqueued = WorkInfo.State.ENQUEUED;
            states[3] = 2;
        } catch (NoSuchFieldError e) {}
        int[] downloadStatuses = new int[DownloadStatus.values().length];
        try {
            // NoSuchFieldError is caught so that a constant missing at run time leaves its entry
            // at 0 instead of failing class initialization.
            downloadStatuses[DownloadStatus.DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            downloadStatuses[DownloadStatus.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$aa$j0_2 = downloadStatuses;
    }
}
