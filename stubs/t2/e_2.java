// Bridge: minified name for androidx.compose.runtime.internal.ComposableLambdaImpl; holds a real ComposableLambda whose block gets the wrapper composer (l2.r_2).
package t2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.FunctionBase;

/**
 * Usable wherever Compose expects a composable lambda of up to four parameters. Calls go to the
 * real ComposableLambda (which keeps its restart scope and tracking); the decompiled block it runs
 * always receives the wrapper composer, also when Compose restarts it with the real one.
 */
public final class e_2 implements FunctionBase<Unit>, ComposableLambda, Function3<Object, Composer, Integer, Unit>,
        Function4<Object, Object, Composer, Integer, Unit>, Function5<Object, Object, Object, Composer, Integer, Unit>,
        Function6<Object, Object, Object, Object, Composer, Integer, Unit> {
    public final androidx.compose.runtime.internal.ComposableLambda real;
    private final int arity;

    /**
     * composableLambdaInstance(key, tracked, block); a block that is already Compose's own lambda
     * (a Kotlin composable lambda) is used as it is.
     */
    public e_2(boolean tracked, int key, Object block) {
        this(block instanceof androidx.compose.runtime.internal.ComposableLambda
                ? (androidx.compose.runtime.internal.ComposableLambda) block
                : ComposableLambdaKt.composableLambdaInstance(key, tracked, new Block(block)), Block.arityOf(block));
    }

    e_2(androidx.compose.runtime.internal.ComposableLambda real, int arity) {
        this.real = real;
        this.arity = arity;
    }

    /** The block's arity, so a Kotlin cast to the block's function type accepts this lambda. */
    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        real.invoke(composer, changed);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object p1, Composer composer, Integer changed) {
        real.invoke(p1, composer, changed);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object p1, Object p2, Composer composer, Integer changed) {
        real.invoke(p1, p2, composer, changed);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object p1, Object p2, Object p3, Composer composer, Integer changed) {
        real.invoke(p1, p2, p3, composer, changed);
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object p1, Object p2, Object p3, Object p4, Composer composer, Integer changed) {
        real.invoke(p1, p2, p3, p4, composer, changed);
        return Unit.INSTANCE;
    }

    /** invoke(composer, changed), as its one caller passes them: (changed, composer). */
    public Object d(int changed, Composer composer) {
        return invoke(composer, changed);
    }

    /** invoke(p1, p2, p3, p4, composer, changed). */
    public Object g(Object p1, Object p2, Object p3, Object p4, Composer composer, int changed) {
        return invoke(p1, p2, p3, p4, composer, changed);
    }

    /**
     * The block handed to the real ComposableLambda: calls the decompiled block with the wrapper
     * composer in the composer position (second to last). Equal when the blocks are equal, as the
     * real lambda compares blocks to decide whether its readers must recompose. Its arity is the
     * block's (Kotlin checks it when the real lambda casts the block to the FunctionN it calls).
     */
    static final class Block implements FunctionBase, Function2, Function3, Function4, Function5, Function6 {
        final Object block;
        final int arity;
        /** The composable invoke of a block that is no FunctionN (see composableInvoke), found once. */
        private final java.lang.reflect.Method composable;

        Block(Object block) {
            this.block = block;
            this.arity = arityOf(block);
            this.composable = composableInvoke(block);
        }

        /** The block's own arity; for a class implementing several FunctionN, the largest of 2..6. */
        static int arityOf(Object block) {
            if (block instanceof FunctionBase) return ((FunctionBase) block).getArity();
            // Compose's own lambda (a Kotlin composable lambda built outside a composition): its block's arity.
            if (block instanceof androidx.compose.runtime.internal.ComposableLambda) {
                try {
                    java.lang.reflect.Field inner = block.getClass().getDeclaredField("_block");
                    inner.setAccessible(true);
                    if (inner.get(block) != null) return arityOf(inner.get(block));
                } catch (ReflectiveOperationException e) {
                    // not Compose's ComposableLambdaImpl: the FunctionN checks below
                }
            }
            if (block instanceof Function6) return 6;
            if (block instanceof Function5) return 5;
            if (block instanceof Function4) return 4;
            if (block instanceof Function3) return 3;
            java.lang.reflect.Method m = composableInvoke(block);
            return m != null ? m.getParameterCount() : 2;
        }

        /** A block that is no FunctionN but a class with a @Composable operator invoke(..., Composer, Int). */
        static java.lang.reflect.Method composableInvoke(Object block) {
            return block instanceof kotlin.Function ? null : COMPOSABLE_INVOKE.get(block.getClass());
        }

        /** Looked up once per class, as blocks are rebuilt on every recomposition. */
        private static final ClassValue<java.lang.reflect.Method> COMPOSABLE_INVOKE = new ClassValue<>() {
            @Override protected java.lang.reflect.Method computeValue(Class<?> type) {
                for (java.lang.reflect.Method m : type.getMethods()) {
                    Class<?>[] t = m.getParameterTypes();
                    if (m.getName().equals("invoke") && t.length >= 2 && t[t.length - 2] == Composer.class) return m;
                }
                return null;
            }
        };

        /** Calls such a block's invoke with the real composer (its compiled code uses the Composer API). */
        private Object call(Object... args) {
            try {
                return composable.invoke(block, args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
            }
        }

        @Override public int getArity() { return arity; }

        private static Object w(Object composer) {
            return composer instanceof Composer ? l2.r_2.wrap((Composer) composer) : composer;
        }

        @Override public Object invoke(Object c, Object ch) { return ((Function2) block).invoke(w(c), ch); }
        @Override public Object invoke(Object a, Object c, Object ch) { return block instanceof Function3 ? ((Function3) block).invoke(a, w(c), ch) : call(a, c, ch); }
        @Override public Object invoke(Object a, Object b, Object c, Object ch) { return ((Function4) block).invoke(a, b, w(c), ch); }
        @Override public Object invoke(Object a, Object b, Object d, Object c, Object ch) { return ((Function5) block).invoke(a, b, d, w(c), ch); }
        @Override public Object invoke(Object a, Object b, Object d, Object e, Object c, Object ch) { return ((Function6) block).invoke(a, b, d, e, w(c), ch); }
        @Override public boolean equals(Object o) { return o instanceof Block && java.util.Objects.equals(block, ((Block) o).block); }
        @Override public int hashCode() { return java.util.Objects.hashCode(block); }
    }
}
