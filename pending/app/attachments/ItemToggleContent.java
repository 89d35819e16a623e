/*
 * Keeps one storage item with its enabled and checked flags and two callbacks, and on each invoke
 * passes them unchanged, with the composer, to AppHelpers.Overlay.
 */
package app.attachments;

import app.executor.AppHelpers;

import app.messages.StorageItem;

import l2.r_2;
import l2.s_2;

import oj.Function0;
import oj.Function2;

import kotlin.Unit;

/**
 * Takes two arguments, the composer and the caller's changed int; since every field is fixed at
 * construction, each call renders the same item state.
 */
public final class ItemToggleContent implements Function2 {
    public final boolean isEnabled;

    public final boolean isChecked;

    public final StorageItem item;

    public final Function0<Unit> onPrimaryAction;

    public final Function0<Unit> onSecondaryAction;

    /**
     * The trailing int is accepted but not stored.
     */
    public ItemToggleContent(StorageItem storageItem, boolean z, boolean z2, Function0<Unit> function0, Function0<Unit> function02, int i) {
        this.item = storageItem;
        this.isEnabled = z;
        this.isChecked = z2;
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A first argument that is not an r_2 throws ClassCastException, as does a non-Number
        // second argument on the next line.
        r_2 composer = (r_2) object;
        ((Number) object2).intValue();
        // The caller's changed value is read and ignored; s_2.z(1) is passed to Overlay on every
        // call.
        int changedFlags = s_2.z(1);
        // Nothing is cached between calls; Overlay runs on every invoke.
        AppHelpers.Overlay(this.item, this.isEnabled, this.isChecked, this.onPrimaryAction, this.onSecondaryAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
