/*
 * Closeable reader contract: read takes a j_2 and a byte count and returns a long.
 */
package jk;

import java.io.Closeable;

public interface k0 extends Closeable {

    long read(j_2 sink, long byteCount);

    m0_2 timeout();
}
