/*
 * Supplies a text value on demand: kind 0 builds a p4.w_2 from the text with k4.e0_2.b(length,
 * length) and wraps it with l2.s_2.q, and any other kind returns a new TextValueHolder.
 */
package app.chat2;

import app.text.TextValueHolder;

public final class TextValueSupplier implements oj.a_2 {

    public final int kind;
    public final String text;

    public TextValueSupplier(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String str = this.text;
                int length = str.length();
                // For "abc" this calls k4.e0_2.b(3, 3); an empty text gives b(0, 0), and a null
                // text throws at length().
                return l2.s_2.q(new p4.w_2(str, k4.e0_2.b(length, length), 4));
            default:
                return new TextValueHolder(this.text);
        }
    }
}
