/*
 * Compiled Compose form of a composable that shows a WebRTC video track through a
 * SurfaceViewRenderer. It records which arguments changed in a dirty bit mask and skips the body
 * when nothing changed. Otherwise it fills in defaults and remembers two states, a renderer and a
 * ready flag. One effect is keyed on the track, renderer and ready flag, and a second is keyed on
 * Unit. A factory and an update function, rebuilt only when scaling, mirror or overlay change, go
 * to ContentBuilder.render, and a restart block is then registered so the function can recompose
 * with the same arguments.
 */
package app.video;

import app.auth.FormStateCallback;
import app.auth.MultiActionFunction;
import app.auth.AuthStateLambda;

import app.gesture.GestureFunction;

import interop.ContentBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import runtime.Composables;
import runtime.Composer;
import runtime.ComposerUtilsKt;
import runtime.EffectHandler;
import runtime.MutableState;
import runtime.RecomposeScope;

import support.CollectionStringUtils;

import modifier.Modifier2;
import modifier.ModifierCompanion;

public abstract class VideoTrackRenderer {
    public static final void access$renderVideoTrack(VideoTrack videoTrack, Modifier2 modifier, boolean mirror, boolean overlay,
            RendererCommon.ScalingType scalingType, Composer composer, int changed, int defaults) {
        // The group key identifies this call site and pairs with the endRestartGroup call at the
        // end.
        composer.startRestartGroup(-1018742763);
        // dirty records, a few bits per parameter, whether each argument changed since the last composition
        int dirty;
        // Each parameter owns three bits, starting at bit 1: the track uses 2 for unchanged and 4
        // for changed, the modifier 16 and 32, mirror 128 and 256, overlay 1024 and 2048, and
        // scaling 8192 and 16384. A zero group in changed means the caller gave no information, so
        // the value is compared here.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(videoTrack) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // An omitted argument gets both low bits of its group set; the equality checks further
        // down never read that pattern as changed.
        int modifierDefault = defaults & 2;
        Modifier2 modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int mirrorDefault = defaults & 4;
        if (mirrorDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changedBoolean(mirror) ? 256 : 128;
        }
        int overlayDefault = defaults & 8;
        if (overlayDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(overlay) ? 2048 : 1024;
        }
        int scalingDefault = defaults & 0x10;
        RendererCommon.ScalingType scalingType2;
        if (scalingDefault != 0) {
            dirty |= 0x6000;
            scalingType2 = scalingType;
        } else if ((changed & 0x6000) == 0) {
            scalingType2 = scalingType;
            dirty |= composer.changed(scalingType) ? 16384 : 8192;
        } else {
            scalingType2 = scalingType;
        }
        // If every argument is unchanged, dirty holds 2|16|128|1024|8192 = 9362 and bit 0 is
        // clear, so the body is skipped when the composer allows it.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Defaults are filled in only on the non-skipped path: the companion modifier, mirror
            // and overlay off, and aspect-fill scaling.
            modifier2 = modifierDefault != 0 ? ModifierCompanion.instance : modifier2;
            if (mirrorDefault != 0) {
                mirror = false;
            }
            if (overlayDefault != 0) {
                overlay = false;
            }
            if (scalingDefault != 0) {
                scalingType2 = RendererCommon.ScalingType.SCALE_ASPECT_FILL;
            }
            composer.startReplaceGroup(922277324);
            Object rendererValue = composer.rememberedValue();
            Object empty = Composables.empty;
            // The empty sentinel marks the first composition; the state is created once and then
            // reused on every recomposition.
            if (rendererValue == empty) {
                rendererValue = ComposerUtilsKt.mutableStateOf(null);
                composer.updateRememberedValue(rendererValue);
            }
            MutableState mutableState = (MutableState) rendererValue;
            Object readyValue = CollectionStringUtils.nextGroup(922279895, composer, false);
            if (readyValue == empty) {
                readyValue = ComposerUtilsKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(readyValue);
            }
            MutableState mutableState2 = (MutableState) readyValue;
            composer.endGroup(false);
            SurfaceViewRenderer surfaceViewRenderer = (SurfaceViewRenderer) mutableState.getValue();
            Boolean bool = (Boolean) mutableState2.getValue();
            composer.startReplaceGroup(922285009);
            boolean trackChanged = composer.changedInstance(videoTrack);
            Object attachValue = composer.rememberedValue();
            // Rebuilt when the track instance changes, so the effect always captures the current
            // track.
            if (trackChanged || attachValue == empty) {
                MultiActionFunction attach = new MultiActionFunction(videoTrack, mutableState, mutableState2, 19);
                composer.updateRememberedValue(attach);
                attachValue = attach;
            }
            Function1 function1 = (Function1) attachValue;
            composer.endGroup(false);
            EffectHandler.tripleKeyEffect(videoTrack, surfaceViewRenderer, bool, function1, composer);
            composer.startReplaceGroup(922311236);
            Object releaseValue = composer.rememberedValue();
            if (releaseValue == empty) {
                releaseValue = new FormStateCallback(mutableState, mutableState2, 3);
                composer.updateRememberedValue(releaseValue);
            }
            Function1 function12 = (Function1) releaseValue;
            composer.endGroup(false);
            // The Unit key never changes, so this effect is set up once while the call stays in
            // composition.
            EffectHandler.singleKeyEffect(Unit.INSTANCE, function12, composer);
            composer.startReplaceGroup(922331369);
            int scalingChanged = 0xe000 & dirty;
            int overlayChanged = dirty & 0x1c00;
            int mirrorChanged = dirty & 0x380;
            // For example, a changed mirror leaves 256 in bits 0x380 and forces a new factory,
            // while a defaulted mirror leaves 0x180 there and never triggers a rebuild.
            int factoryChanged = (mirrorChanged == 256 ? 1 : 0) | ((scalingChanged == 16384 ? 1 : 0) | (overlayChanged == 2048 ? 1 : 0));
            Object factoryValue = composer.rememberedValue();
            if (factoryChanged != 0 || factoryValue == empty) {
                factoryValue = new VideoRendererFactory(scalingType2, mirror, overlay, (l2.a1_2) mutableState, (l2.a1_2) mutableState2);
                composer.updateRememberedValue(factoryValue);
            }
            Function1 function14 = (Function1) factoryValue;
            composer.endGroup(false);
            composer.startReplaceGroup(922352520);
            int updateChanged = (scalingChanged == 16384 ? 1 : 0) | (overlayChanged == 2048 ? 1 : 0) | (mirrorChanged == 256 ? 1 : 0);
            Object updateValue = composer.rememberedValue();
            if (updateChanged != 0 || updateValue == empty) {
                updateValue = new GestureFunction(1, scalingType2, overlay, mirror);
                composer.updateRememberedValue(updateValue);
            }
            Function1 function15 = (Function1) updateValue;
            composer.endGroup(false);
            // Masking with 0x70 forwards only the modifier's change bits to render.
            ContentBuilder.render(function14, modifier2, function15, composer, dirty & 0x70, 0);
        }
        RecomposeScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The block captures the resolved modifier and scaling along with the original changed
            // and defaults values, so a restart applies defaults the same way again.
            recomposeScope.block = new AuthStateLambda(videoTrack, (z2.r_2) modifier2, mirror, overlay, scalingType2, changed, defaults);
        }
    }
}
