/*
 * Immutable-reference holder for a list of candidates tagged with a generation number. Equality,
 * hashing and printing use only the list.
 */
package app.webrtc.candidate;

import java.util.ArrayList;

public final class CandidateList {
    public final ArrayList candidates;
    public final int generation;

    /**
     * The list is copied, so later changes to the caller's list do not show here; a null list
     * makes the ArrayList constructor throw.
     */
    public CandidateList(ArrayList list, int generation) {
        this.candidates = new ArrayList(list);
        this.generation = generation;
    }

    /**
     * generation is ignored, so lists with the same candidates but generations 1 and 2 compare
     * equal.
     */
    public final boolean equals(Object obj) {
        return (obj instanceof CandidateList)
                && this.candidates.equals(((CandidateList) obj).candidates);
    }

    public final int hashCode() {
        return this.candidates.hashCode();
    }

    public final String toString() {
        return "{ " + this.candidates + " }";
    }
}
