/*
 * Applies one transform gesture event to shared scale and offset state. The scale is multiplied by
 * the zoom factor and passed with the bounds 1 and 5; while the result exceeds 1, the pan is added
 * to the offset within limits that grow with the scale, and at scale 1 the offset is reset.
 * Rotation is read but not used.
 */
package app.chat2;

public final class TransformGestureHandler implements oj.g_2 {

    public final t3.y_2 scope;
    public final l2.f1_2 scale;
    public final l2.a1_2 offset;

    public TransformGestureHandler(t3.y_2 scope, l2.f1_2 scale, l2.a1_2 offset) {
        this.scope = scope;
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object centroid, Object pan, Object zoom, Object rotation) {
        f3.b_2 centroidOffset = (f3.b_2) centroid;
        f3.b_2 panOffset = (f3.b_2) pan;
        float zoomFactor = (Float) zoom;
        ((Float) rotation).getClass();

        l2.f1_2 scaleState = this.scale;
        float currentScale = scaleState.g();
        // Example: a stored scale of 4 and a zoomFactor of 1.5 give 6, which is passed to N with
        // the bounds 1.0f and 5.0f.
        float newScale = aa.l0_2.N(currentScale * zoomFactor, 1.0f, 5.0f);
        scaleState.h(newScale);

        l2.a1_2 offsetState = this.offset;
        if (newScale > 1.0f) {
            // k0 packs the width into the high 32 bits and the height into the low 32 bits as
            // ints, while offsets pack x and y as float bits the same way.
            long scopeSize = ((t3.n0_2) scope).k0;
            float width = (int) (scopeSize >> 32);
            float height = (int)(scopeSize & 0xffffffffL);

            float currentX = Float.intBitsToFloat((int)(((f3.b_2) offsetState.getValue()).a >> 32));
            float deltaX = Float.intBitsToFloat((int)(panOffset.a >> 32));
            // Example: a width of 1000 at scale 2 gives a limit of 500, so a currentX of 400 plus
            // a pan of 200 is passed with -500 and 500.
            float maxDeltaX = (width * (newScale - 1)) / 2f;
            float newOffsetX = aa.l0_2.N(currentX + deltaX, -maxDeltaX, maxDeltaX);

            float currentY = Float.intBitsToFloat((int)(((f3.b_2) offsetState.getValue()).a & 0xffffffffL));
            float deltaY = Float.intBitsToFloat((int)(panOffset.a & 0xffffffffL));
            float maxDeltaY = (height * (newScale - 1)) / 2f;
            float newOffsetY = aa.l0_2.N(currentY + deltaY, -maxDeltaY, maxDeltaY);

            long packedX = Float.floatToRawIntBits(newOffsetX);
            // The mask stops the sign bits of a negative Y from spreading into the high half that
            // holds X.
            long packedY = Float.floatToRawIntBits(newOffsetY) & 0xffffffffL;
            offsetState.setValue(new f3.b_2((packedX << 32) | packedY));
        } else {
            // A packed 0L sets both coordinates to 0.0f, so the content starts centered again the
            // next time it is zoomed in.
            offsetState.setValue(new f3.b_2(0L));
        }
        return zi.y_2.a;
    }
}
