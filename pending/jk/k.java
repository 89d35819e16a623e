/*
 * Extends i0_2 and WritableByteChannel with typed writers. Each writer returns k, so calls can be
 * chained; t takes a k0 and returns a long.
 */
package jk;

import java.nio.channels.WritableByteChannel;

public interface k extends i0_2, WritableByteChannel {

    j_2 a();

    k d();

    @Override
    void flush();

    k h(m byteString);

    k k(String string);

    k n(long value);

    long t(k0 source);

    k write(byte[] source);

    k write(byte[] source, int offset, int byteCount);

    k writeByte(int b);

    k writeInt(int i);

    k writeShort(int s);

    k z(long value);
}
