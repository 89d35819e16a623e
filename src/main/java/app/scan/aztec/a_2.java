/*
 * Immutable holder for one detection outcome: a BitMatrix, the located ResultPoints, whether the
 * symbol is compact, its data-block and layer counts, and an extra int f.
 */
package app.scan.aztec;

import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

/**
 * The result of Aztec code detection.
 */
public final class a_2 {

    public final boolean compact;
    public final int nbDatablocks;
    public final int nbLayers;
    public final BitMatrix bits;
    public final ResultPoint[] points;
    public final int f;

    /**
     * Stores each argument as given, with no checks; the points array is kept by reference.
     */
    public a_2(BitMatrix bits, ResultPoint[] points,
               boolean compact, int nbDatablocks, int nbLayers, int f) {
        this.bits = bits;
        this.points = points;
        this.compact = compact;
        this.nbDatablocks = nbDatablocks;
        this.nbLayers = nbLayers;
        this.f = f;
    }

}
