// Bridge: minified name for kotlin.collections.AbstractList; subclasses give the size as a().
package aj;

public abstract class f_2<E> extends kotlin.collections.AbstractList<E> {
    protected f_2() {
    }

    /** The int is R8's class-merge tag; kotlin.collections.AbstractList takes none. */
    protected f_2(int mergeTag) {
    }

    public abstract int a();

    @Override
    public int getSize() {
        return a();
    }
}
