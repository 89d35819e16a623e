/*
 * At class load, stores in a the byte array that bf_2.k derives from the first alphabet string.
 */
package jk;

import app.calls.bf_2;

public abstract class a_2 {

    public static final byte[] a;

    // Standard and URL-safe Base64 alphabets.
    static {
        m d = m.d;
        a = bf_2.k("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        bf_2.k("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
