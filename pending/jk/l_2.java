/*
 * Extends k0 and ReadableByteChannel with typed readers. Most of them declare EOFException;
 * request instead answers with a boolean, and s takes an a0_2 list.
 */
package jk;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface l_2 extends k0, ReadableByteChannel {

    long A() throws EOFException;

    InputStream C();

    j_2 a();

    m c(long byteCount) throws EOFException;

    byte[] g() throws EOFException;

    String j(long byteCount) throws EOFException;

    void l(j_2 sink, long byteCount) throws EOFException;

    String m(Charset charset);

    m p();

    byte readByte() throws EOFException;

    void readFully(byte[] sink) throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    short readShort() throws EOFException;

    /**
     * Unlike y, which takes the same long and declares EOFException, request reports its outcome
     * as a boolean.
     */
    boolean request(long byteCount);

    int s(a0_2 options);

    void skip(long byteCount) throws EOFException;

    String u() throws EOFException;

    long w(k sink);

    void y(long byteCount) throws EOFException;
}
