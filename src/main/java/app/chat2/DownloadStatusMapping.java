/*
 * Maps each DownloadStatus ordinal to a case number for switches: LOADING gives 1, DONE 2, ERROR
 * 3, and any other constant 0.
 */
package app.chat2;

import com.cyvofen.govchat.core.model.DownloadStatus;

public abstract class DownloadStatusMapping {
    public static final int[] $SwitchMap$com$cyvofen$govchat$core$model$DownloadStatus;

    static {
        int[] ordinals = new int[DownloadStatus.values().length];
        // If one of these constants is missing at run time, the NoSuchFieldError is caught and its
        // slot stays 0.
        try {
            ordinals[DownloadStatus.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DownloadStatus.DONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DownloadStatus.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyvofen$govchat$core$model$DownloadStatus = ordinals;
    }
}
