/*
 * Derives two final capture-related flags from quirk checks, picking the check set by the int
 * argument: exactly 1 uses the preview-intent and video-snapshot checks, and any other value uses
 * the auto-flash checks.
 */
package app.camera.quirks;

import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import app.util.i1_2;
import app.util.m1_2;

import java.util.ArrayList;

public final class CameraQuirkFlags {
   public final boolean captureQuirk;

   public final boolean flashQuirk;

   public CameraQuirkFlags(m1_2 paths, int dummy) {
      if (dummy != 1) {
         this.captureQuirk = paths.g(ImageCaptureFailWithAutoFlashQuirk.class);
         // Set only by whether the lookup returned a non-null object, whatever that object holds.
         this.flashQuirk = y.a_2.a.j(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
      } else {
         boolean captureQuirkEnabled = false;
         ArrayList matching = new ArrayList();

         for(Object quirk : paths.a) {
            // The cast to i1_2 happens before the type test, so an element that is not an i1_2
            // throws ClassCastException.
            if (CaptureIntentPreviewQuirk.class.isAssignableFrom(((i1_2)quirk).getClass())) {
               matching.add(quirk);
            }
         }

         // The first matching quirk whose a() is true ends the scan; with no matching quirks the
         // flag stays false.
         for(Object quirk : matching) {
            if (((CaptureIntentPreviewQuirk)quirk).a()) {
               captureQuirkEnabled = true;
               break;
            }
         }

         this.captureQuirk = captureQuirkEnabled;
         this.flashQuirk = paths.g(ImageCaptureFailedForVideoSnapshotQuirk.class);
      }

   }
}
