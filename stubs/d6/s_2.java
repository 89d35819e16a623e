// Bridge: minified name for kotlin.NoWhenBranchMatchedException, thrown from exhaustive when/switch.
package d6;

public final class s_2 extends kotlin.NoWhenBranchMatchedException {
    public s_2() {
        super();
    }
}
