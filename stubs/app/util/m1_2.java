// Bridge: minified name for androidx.compose.ui.graphics.vector.PathBuilder (in an R8-merged class); every call goes to a real PathBuilder, a = its live node list.
package app.util;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

public final class m1_2 {
    private final PathBuilder builder = new PathBuilder();
    /** nodes (the builder's own list, so it holds every command given so far). */
    public final List<PathNode> a = builder.getNodes();

    /** The merged class's selector, which the path builder ignores. */
    public m1_2(int kind) {
    }

    /** close(). */
    public void f() {
        builder.close();
    }

    /** moveTo(x, y). */
    public void p(float x, float y) {
        builder.moveTo(x, y);
    }

    /** moveToRelative(dx, dy). */
    public void q(float dx, float dy) {
        builder.moveToRelative(dx, dy);
    }

    /** lineTo(x, y). */
    public void n(float x, float y) {
        builder.lineTo(x, y);
    }

    /** lineToRelative(dx, dy). */
    public void o(float dx, float dy) {
        builder.lineToRelative(dx, dy);
    }

    /** horizontalLineTo(x). */
    public void l(float x) {
        builder.horizontalLineTo(x);
    }

    /** horizontalLineToRelative(dx). */
    public void m(float dx) {
        builder.horizontalLineToRelative(dx);
    }

    /** verticalLineTo(y). */
    public void u(float y) {
        builder.verticalLineTo(y);
    }

    /** verticalLineToRelative(dy). */
    public void v(float dy) {
        builder.verticalLineToRelative(dy);
    }

    /** curveTo(x1, y1, x2, y2, x3, y3). */
    public void h(float x1, float y1, float x2, float y2, float x3, float y3) {
        builder.curveTo(x1, y1, x2, y2, x3, y3);
    }

    /** curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3). */
    public void i(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    /** reflectiveCurveTo(x1, y1, x2, y2). */
    public void r(float x1, float y1, float x2, float y2) {
        builder.reflectiveCurveTo(x1, y1, x2, y2);
    }

    /** reflectiveCurveToRelative(dx1, dy1, dx2, dy2). */
    public void s(float dx1, float dy1, float dx2, float dy2) {
        builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }
}
