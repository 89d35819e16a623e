/*
 * Arithmetic modulo the prime 929, built on exponent and logarithm tables of the powers of 3, so
 * that multiply and inverse become table lookups with index arithmetic modulo 928. add works
 * directly modulo 929. The tables are filled once in the constructor, and a shared instance is
 * exposed as a static field.
 */
package math.cyclic;

import app.util.y0_2;

public final class CyclicGroup929 {

    public static final CyclicGroup929 instance = new CyclicGroup929();

    public final int[] expTable = new int[929];

    public final int[] logTable = new int[929];

    public final y0_2 zero;
    public final y0_2 one;

    public CyclicGroup929() {
        // Powers of the generator 3 modulo 929 and their discrete logarithms
        int acc = 1;
        // Filling all 929 slots makes expTable[928] equal 3^928 mod 929, which is 1 by Fermat's
        // little theorem, so inverse(1) can read index 928. For example, slots 0 to 3 hold 1, 3, 9
        // and 27, and acc * 3 stays far below int overflow.
        for (int k = 0; k < 929; k++) {
            expTable[k] = acc;
            acc = (acc * 3) % 929;
        }
        // No power of 3 is 0 mod 929, so this loop never writes logTable[0] and it stays 0. That
        // is why multiply and inverse deal with 0 separately.
        for (int k = 0; k < 928; k++) {
            int val = expTable[k];
            logTable[val] = k;
        }
        zero = new y0_2(this, new int[]{0});
        one = new y0_2(this, new int[]{1});
    }

    public final int add(int a, int b) {
        // For inputs in 0 to 928 the sum stays below 1858, so a single % is enough; for example,
        // 500 + 600 gives 171.
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For a = 3, logTable gives 1, and index 927 holds 3^927, the value whose product with 3
        // is 1 mod 929.
        int k = 928 - logTable[a];
        return expTable[k];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // For example, 3 times 9 has logarithms 1 and 2, which sum to 3 and give expTable[3] = 27.
        // Arguments outside 0 to 928 index past the tables and throw.
        int sum = (logTable[a] + logTable[b]) % 928;
        return expTable[sum];
    }
}
