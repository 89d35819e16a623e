/*
 * Immutable bundle of ten collaborators, set once through the constructor and read through public
 * final fields.
 */
package app.rtc.media;

import yi.a_2;

import app.ipc.session.j_2;

import ai.MonitorProvider;
import ai.ReporterProvider;
import ai.StatsProvider;

public final class RoomConfig {
    public final a_2 decodingFactory;
    public final a_2 encodingFactory;
    public final MonitorProvider monitor;
    public final ReporterProvider reporter;
    public final a_2 receiver;
    public final j_2 queue;
    public final StatsProvider stats;
    public final j_2 timer;
    public final j_2 scheduler;
    public final a_2 transport;

    /**
     * Parameters come in a different order from the fields, and four share type a_2 while three
     * share j_2, so swapping two of the same type still compiles but wires in the wrong object.
     */
    public RoomConfig(a_2 encodingFactory, a_2 decodingFactory, j_2 timer, a_2 receiver, j_2 scheduler, StatsProvider stats, j_2 queue, a_2 transport, ReporterProvider reporter, MonitorProvider monitor) {
        this.encodingFactory = encodingFactory;
        this.decodingFactory = decodingFactory;
        this.timer = timer;
        this.receiver = receiver;
        this.scheduler = scheduler;
        this.stats = stats;
        this.queue = queue;
        this.transport = transport;
        this.reporter = reporter;
        this.monitor = monitor;
    }
}
