/*
 * Closeable, flushable target whose e takes a j_2 plus a byte count.
 */
package jk;

import java.io.Closeable;
import java.io.Flushable;

public interface i0_2 extends Closeable, Flushable {

    @Override
    void close();

    void e(j_2 source, long byteCount);

    @Override
    void flush();

    m0_2 timeout();
}
