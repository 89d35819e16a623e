/*
 * Value object pairing a local and a remote ICE candidate with a CandidateStats priority. Equality
 * and hashing use all three fields, and any of them may be null.
 */
package app.webrtc.candidate;

import candidates.CandidateStats;
import candidates.IceCandidate2;

import java.util.Objects;

public final class IceCandidatePair {
    public final IceCandidate2 local;
    public final IceCandidate2 remote;
    public final CandidateStats priority;

    public IceCandidatePair(IceCandidate2 local, IceCandidate2 remote, CandidateStats priority) {
        this.local = local;
        this.remote = remote;
        this.priority = priority;
    }

    public final boolean equals(Object obj) {
        // A null obj fails instanceof, so equals returns false for it.
        if (!(obj instanceof IceCandidatePair)) {
            return false;
        }
        IceCandidatePair o2 = (IceCandidatePair) obj;
        return Objects.equals(this.local, o2.local) && Objects.equals(this.remote, o2.remote) && Objects.equals(this.priority, o2.priority);
    }

    public final int hashCode() {
        // The three hashes are XORed, with a null field counting as 0. Swapping local and remote
        // gives the same hash, which only puts such pairs in the same bucket.
        return Objects.hashCode(this.local) ^ Objects.hashCode(this.remote)
                ^ Objects.hashCode(this.priority);
    }

    public final String toString() {
        Object p = this.priority;
        // The priority is printed through its value field: a value of 7 gives "[ L , R : 7 ]", and
        // a null priority prints "null".
        return "[ " + this.local + " , " + this.remote + " : "
                + (p == null ? "null" : (Object) Integer.valueOf(((CandidateStats) p).value))
                + " ]";
    }
}
