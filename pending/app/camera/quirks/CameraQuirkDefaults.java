/*
 * Holds shared camera defaults: a fixed 320 by 240 size and a flags object built once in the
 * static initializer, plus, per instance, the repeating-stream video-recording quirk looked up at
 * construction.
 */
package app.camera.quirks;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

public final class CameraQuirkDefaults {
   public static final Size DEFAULT_SIZE = new Size(320, 240);

   public static final f0.c_2 DEFAULT_FLAGS;
   public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk;

   public CameraQuirkDefaults() {
      super();
      this.repeatingStreamQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) y.a_2.a.j(RepeatingStreamConstraintForVideoRecordingQuirk.class);
   }

   static {
      DEFAULT_FLAGS = new f0.c_2(false);
   }
}
