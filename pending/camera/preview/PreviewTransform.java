/*
 * Holds camera preview geometry (crop rect, surface size, sensor rotation, facing and mirroring
 * flags and a crop mode) and turns it into matrices that place the camera surface inside a view.
 * createPreviewMatrix does the core work: it picks a target rect in view coordinates, mirrors that
 * rect for direction 1, and then builds a rotating rect-to-rect matrix, with optional front-camera
 * mirroring. mapSurfaceRect applies that matrix to the whole surface, and createCameraPreview
 * chains it after sensorMatrix and inverts the result. Most computations check isValid first, so
 * the fields must be set before use.
 */
package camera.preview;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import app.chat.ui2.ChatUiKt;

import settings.DatabaseSettings;

import support.RotationHelper;

public final class PreviewTransform {
    public boolean frontFacing;
    public boolean mirroring;
    public Matrix sensorMatrix;
    public Rect cropRect;
    public AdhocCallRepo cropMode;
    public Size surfaceSize;
    public int sensorRotation;
    public int lensFacing;

    public final boolean isValid() {
        // The check allows lensFacing of -1 when frontFacing is false, because createSensorMatrix
        // reads lensFacing only in the front-facing case.
        boolean hasRotation = !(this.frontFacing && this.lensFacing == -1);
        return this.cropRect != null && this.surfaceSize != null && hasRotation;
    }

    public final void createCameraPreview(Size size, int direction, Rect rect) {
        if (isValid()) {
            Matrix matrix = new Matrix();
            Matrix matrix2;
            if (isValid()) {
                // Copying sensorMatrix keeps the postConcat below from changing the field;
                // sensorMatrix must be non-null once the transform is valid.
                matrix2 = new Matrix(this.sensorMatrix);
                matrix2.postConcat(createPreviewMatrix(size, direction));
            } else {
                matrix2 = null;
            }
            // The inverse maps view coordinates back through the preview transform and the sensor
            // transform.
            matrix2.invert(matrix);
            Matrix matrix3 = new Matrix();
            // This normalises pixel coordinates to the unit square; for example, a 200x100 rect
            // scales x by 1/200 and y by 1/100.
            matrix3.setRectToRect(new RectF(0.0f, 0.0f, rect.width(), rect.height()), new RectF(0.0f, 0.0f, 1.0f, 1.0f), Matrix.ScaleToFit.FILL);
            matrix.postConcat(matrix3);
        }
    }

    public final Size getRotatedSize() {
        // A rotated sensor swaps the crop's sides; for example, a 640x480 crop reports 480x640.
        return RotationHelper.isRotated(this.sensorRotation) ? new Size(this.cropRect.height(), this.cropRect.width()) : new Size(this.cropRect.width(), this.cropRect.height());
    }

    public final Matrix createPreviewMatrix(Size size, int direction) {
        ChatUiKt.checkState(null, isValid());
        RectF rectF;
        // When the view and the rotated crop share an aspect ratio, the target is simply the whole
        // view.
        if (RotationHelper.isAspectRatioMatching(size, true, getRotatedSize())) {
            rectF = new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
        } else {
            RectF viewRect = new RectF(0.0f, 0.0f, size.getWidth(), size.getHeight());
            Size rotatedSize = getRotatedSize();
            rectF = new RectF(0.0f, 0.0f, rotatedSize.getWidth(), rotatedSize.getHeight());
            Matrix fitMatrix = new Matrix();
            AdhocCallRepo mode = this.cropMode;
            Matrix.ScaleToFit fit;
            // Ordinals 0 to 2 and 3 to 5 pair up as start, center and end alignment; any other
            // value is logged and falls back to FILL.
            switch (mode.ordinal()) {
                case 0:
                case 3:
                    fit = Matrix.ScaleToFit.START;
                    break;
                case 1:
                case 4:
                    fit = Matrix.ScaleToFit.CENTER;
                    break;
                case 2:
                case 5:
                    fit = Matrix.ScaleToFit.END;
                    break;
                default:
                    DatabaseSettings.warn("PreviewTransform", "Unexpected crop rect: " + mode);
                    fit = Matrix.ScaleToFit.FILL;
                    break;
            }
            // Fit modes scale the rotated crop into the view, the other modes fill the view with it
            if (mode != AdhocCallRepo.FIT_CENTER && mode != AdhocCallRepo.FIT_START && mode != AdhocCallRepo.FIT_END) {
                fitMatrix.setRectToRect(viewRect, rectF, fit);
                // Mapping the view onto the crop and then inverting gives a crop-to-view scale
                // that covers the whole view, so the crop overflows the view rather than being
                // letterboxed.
                fitMatrix.invert(fitMatrix);
            } else {
                fitMatrix.setRectToRect(rectF, viewRect, fit);
            }
            // After this call, rectF holds the crop's placement in view coordinates.
            fitMatrix.mapRect(rectF);
            if (direction == 1) {
                // Mirror the rect horizontally across the view's width
                float halfWidth = size.getWidth() / 2.0f;
                // Mirrors across the full view width; for example, with width 1080 a rect spanning
                // 100 to 500 becomes 580 to 980.
                float width = halfWidth + halfWidth;
                rectF = new RectF(width - rectF.right, rectF.top, width - rectF.left, rectF.bottom);
            }
        }
        Matrix matrix = RotationHelper.rectToRect(new RectF(this.cropRect), rectF, this.sensorRotation, false);
        if (this.mirroring && this.frontFacing) {
            // When the sensor is rotated, horizontal in the view corresponds to the crop's y axis,
            // so the flip is applied to y before the rotation.
            if (RotationHelper.isRotated(this.sensorRotation)) {
                matrix.preScale(1.0f, -1.0f, this.cropRect.centerX(), this.cropRect.centerY());
            } else {
                matrix.preScale(-1.0f, 1.0f, this.cropRect.centerX(), this.cropRect.centerY());
            }
        }
        return matrix;
    }

    public final Matrix createSensorMatrix() {
        ChatUiKt.checkState(null, isValid());
        RectF rectF = new RectF(0.0f, 0.0f, this.surfaceSize.getWidth(), this.surfaceSize.getHeight());
        // Source and destination are the same surface rect, so only the rotation takes effect;
        // front-facing cameras use the negated degrees of lensFacing instead of sensorRotation.
        return RotationHelper.rectToRect(rectF, rectF, this.frontFacing ? -DatabaseSettings.rotationToDegrees(this.lensFacing) : this.sensorRotation, false);
    }

    public final RectF mapSurfaceRect(Size size, int direction) {
        ChatUiKt.checkState(null, isValid());
        Matrix createPreviewMatrix = createPreviewMatrix(size, direction);
        // The result shows where the full surface lands in the view and can extend beyond the
        // view's bounds.
        RectF rectF = new RectF(0.0f, 0.0f, this.surfaceSize.getWidth(), this.surfaceSize.getHeight());
        createPreviewMatrix.mapRect(rectF);
        return rectF;
    }
}
