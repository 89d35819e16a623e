/*
 * Compares two RankedEntry objects by the scores that ParticipantManager.rankScore gives their
 * ranks under one fixed index.
 */
package app.rtc.media;

import java.util.Comparator;

import app.ui.shared.b_2;

import ni.RankedEntry;

public final class ByIndexComparator implements Comparator {
    /**
     * Fixed first argument to rankScore, shared by every comparison this instance makes.
     */
    public final /* synthetic */ int index;

    public /* synthetic */ ByIndexComparator(int index) {
        this.index = index;
    }

    // Orders entries by descending rank score.
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int index = this.index;
        // The second entry's score goes to b_2.o first; any argument that is not a RankedEntry
        // fails its cast.
        return b_2.o(ParticipantManager.rankScore(index, ((RankedEntry) obj2).getRank()), ParticipantManager.rankScore(index, ((RankedEntry) obj).getRank()));
    }
}
