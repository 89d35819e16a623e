/*
 * Random-access list over the array a of m elements, with an int array b stored alongside. It is
 * the type of the options argument of l_2.s.
 */
package jk;

import java.util.RandomAccess;

public final class a0_2 extends aj.f_2 implements RandomAccess {

    public final m[] a;
    public final int[] b;

    public a0_2(m[] a, int[] b) {
        super(0);
        this.a = a;
        this.b = b;
    }

    @Override
    public final int a() {
        return this.a.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Any argument that is not an m, null included, returns false here (or -1 in the index
        // methods) without reaching the superclass search.
        if (!(element instanceof m)) {
            return false;
        }
        return super.contains((m) element);
    }

    @Override
    public final Object get(int index) {
        // There is no bounds check of its own, so an index outside a throws
        // ArrayIndexOutOfBoundsException.
        return this.a[index];
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof m)) {
            return -1;
        }
        return super.indexOf((m) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof m)) {
            return -1;
        }
        return super.lastIndexOf((m) element);
    }
}
