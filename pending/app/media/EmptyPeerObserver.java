/*
 * Implements PeerObserver and declares no members of its own.
 */
package app.media;

public final class EmptyPeerObserver implements PeerObserver {}
