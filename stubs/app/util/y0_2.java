// Stand-in: minified name for zxing's ModulusPoly (package-private in zxing core), the polynomial over
// math.cyclic.CyclicGroup929's field; holds the field and its coefficients, leading zeros stripped.
package app.util;

import java.util.Arrays;

import math.cyclic.CyclicGroup929;

public final class y0_2 {
    public final CyclicGroup929 field;
    public final int[] coefficients;

    public y0_2(CyclicGroup929 field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int first = 0;
        while (first < coefficients.length - 1 && coefficients[first] == 0) {
            first++;
        }
        this.coefficients = Arrays.copyOfRange(coefficients, first, coefficients.length);
    }
}
