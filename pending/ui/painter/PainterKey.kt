/*
 * Acts as a key made of a request, an owner and a source key, whose equality follows values rather
 * than identity. equals accepts the same request object or one that matches on a fixed set of its
 * fields. hashCode mixes those fields into one integer before adding the source key's hash.
 */
package ui.painter

import java.util.Arrays

class PainterKey(
    val request: xa.i,
    val owner: s_2,
    val sourceKey: ma.f_2
) {
    // owner takes no part in equality and hashing; request is compared field by field
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterKey) return false

        val thisRequest = request
        val otherRequest = other.request
        // Fields d, p, q, r, y and e are compared by reference with ===, and the rest with ==.
        // sourceKey must match even when the request is the same object.
        return (thisRequest === otherRequest ||
            thisRequest.a == otherRequest.a && thisRequest.b == otherRequest.b && thisRequest.d === otherRequest.d &&
            thisRequest.h == otherRequest.h && thisRequest.j == otherRequest.j && thisRequest.l == otherRequest.l &&
            thisRequest.m == otherRequest.m && thisRequest.n == otherRequest.n && thisRequest.o == otherRequest.o &&
            thisRequest.p === otherRequest.p && thisRequest.q === otherRequest.q && thisRequest.r === otherRequest.r &&
            thisRequest.x == otherRequest.x && thisRequest.y === otherRequest.y && thisRequest.e === otherRequest.e &&
            thisRequest.z == otherRequest.z) && sourceKey == other.sourceKey
    }

    override fun hashCode(): Int {
        val thisRequest = request
        var result = thisRequest.a.hashCode() * 31
        // 923521 is 31^4 and 961 is 31^2, so a and b carry larger weights than the fields mixed in
        // later.
        result = (thisRequest.b.hashCode() + result) * 923521
        result = (thisRequest.d.hashCode() + result) * 961
        result = r3.a_2.c(
            r3.a_2.c(
                r3.a_2.c(
                    r3.a_2.c((f0.d_2.d(thisRequest.h, result, 31) + Arrays.hashCode(thisRequest.j.a)) * 31, 31, thisRequest.l),
                    31, thisRequest.m
                ),
                31, thisRequest.n
            ),
            31, thisRequest.o
        )
        result = (thisRequest.p.hashCode() + result) * 31
        result = (thisRequest.q.hashCode() + result) * 31
        result = (thisRequest.r.hashCode() + result) * 31
        result = (thisRequest.x.hashCode() + result) * 31
        result = (thisRequest.y.hashCode() + result) * 31
        result = (thisRequest.e.hashCode() + result) * 31
        result = (thisRequest.z.a.hashCode() + result) * 31
        return sourceKey.hashCode() + result
    }
}
