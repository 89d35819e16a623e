/*
 * Immutable value that holds a participant's seven permission flags and the list of sources it may
 * publish, with equals, hashCode and toString over all eight fields. Two objects built from the
 * same values are equal and hash alike.
 */
package app.rtc.media;

import java.util.ArrayList;

import r3.BitHashUtils;

public final class ParticipantPermission {
    public final boolean canPublish;
    public final boolean canPublishData;
    /**
     * The constructor keeps the caller's list itself rather than a copy, so later changes to that
     * list change equals and hashCode; a null list here makes both throw NullPointerException.
     */
    public final ArrayList canPublishSources;
    public final boolean canSubscribe;
    public final boolean canSubscribeMetrics;
    public final boolean canUpdateMetadata;
    public final boolean hidden;
    public final boolean recorder;

    /**
     * Seven of the eight parameters are boolean, and their order differs from the field order, so
     * passing two of them the wrong way round still compiles.
     */
    public ParticipantPermission(boolean canPublish, boolean canSubscribe, boolean canPublishData, boolean hidden, boolean recorder, ArrayList canPublishSources, boolean canUpdateMetadata, boolean canSubscribeMetrics) {
        this.canPublish = canPublish;
        this.canSubscribe = canSubscribe;
        this.canPublishData = canPublishData;
        this.hidden = hidden;
        this.recorder = recorder;
        this.canPublishSources = canPublishSources;
        this.canUpdateMetadata = canUpdateMetadata;
        this.canSubscribeMetrics = canSubscribeMetrics;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantPermission)) {
            return false;
        }
        ParticipantPermission participantPermission = (ParticipantPermission) obj;
        // The list is compared with ArrayList.equals, element by element and in order, so the same
        // sources in a different order make two permissions unequal.
        return this.canPublish == participantPermission.canPublish && this.canSubscribe == participantPermission.canSubscribe && this.canPublishData == participantPermission.canPublishData && this.hidden == participantPermission.hidden && this.recorder == participantPermission.recorder && this.canPublishSources.equals(participantPermission.canPublishSources) && this.canUpdateMetadata == participantPermission.canUpdateMetadata && this.canSubscribeMetrics == participantPermission.canSubscribeMetrics;
    }

    @Override
    public final int hashCode() {
        // Folds the first five flags in order with combineBoolean and factor 31, adds the list's
        // hash, multiplies by 31 and folds canUpdateMetadata, then adds
        // Boolean.hashCode(canSubscribeMetrics), which is 1231 for true and 1237 for false.
        return Boolean.hashCode(this.canSubscribeMetrics) + BitHashUtils.combineBoolean((this.canPublishSources.hashCode() + BitHashUtils.combineBoolean(BitHashUtils.combineBoolean(BitHashUtils.combineBoolean(BitHashUtils.combineBoolean(Boolean.hashCode(this.canPublish) * 31, 31, this.canSubscribe), 31, this.canPublishData), 31, this.hidden), 31, this.recorder)) * 31, 31, this.canUpdateMetadata);
    }

    @Override
    public final String toString() {
        return "ParticipantPermission(canPublish=" + this.canPublish + ", canSubscribe=" + this.canSubscribe + ", canPublishData=" + this.canPublishData + ", hidden=" + this.hidden + ", recorder=" + this.recorder + ", canPublishSources=" + this.canPublishSources + ", canUpdateMetadata=" + this.canUpdateMetadata + ", canSubscribeMetrics=" + this.canSubscribeMetrics + ")";
    }
}
