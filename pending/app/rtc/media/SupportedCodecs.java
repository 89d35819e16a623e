/*
 * Holds one shared list of codec names, built with q_2.R from "vp8" and "h264" in that order when
 * the class first initialises.
 */
package app.rtc.media;

import java.util.List;

import app.calls.AppCore;

import aj.q_2;

import ni.AppCoreHolder;

public abstract class SupportedCodecs {
    public static final List supportedCodecs;

    static {
        AppCore appCore = AppCoreHolder.appCore;
        AppCore appCoreAgain = AppCoreHolder.appCore;
        supportedCodecs = q_2.R(new String[]{"vp8", "h264"});
    }
}
