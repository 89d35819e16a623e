// Stand-in for the native part of WebRTC's PeerConnection (its library loads only on Android),
// handed out by the PeerConnectionFactory stand-in. It writes session descriptions from the local
// tracks (an offer has a media section per local track, plus receive-only ones the constraints ask
// for; an answer mirrors the offer's sections), gathers one host candidate on a loopback UDP port
// once a local description is set, reports each remote sending track through onTrack, and goes
// CHECKING then CONNECTED once both descriptions and a remote candidate are set. No media flows.
// Callbacks run on the factory's signaling thread, as WebRTC's do.
package org.webrtc;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

/**
 * Keeps all session state in Java fields under the object's own lock and runs each description
 * step on the signaling executor; unlike WebRTC, it takes any description in any signaling state
 * and writes no DTLS fingerprint, so its SDP would not pass WebRTC's checks.
 */
class LoopbackPeerConnection extends PeerConnection {
    private final Observer observer;
    private final ExecutorService signaling;
    private final List<MediaStreamTrack> localTracks = new ArrayList<>();
    private final List<String> streamIds = new ArrayList<>();
    private final Set<String> remoteMids = new HashSet<>();
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceState = IceConnectionState.NEW;
    private PeerConnectionState connectionState = PeerConnectionState.NEW;
    private int remoteCandidates;
    private DatagramSocket socket;
    private String ufrag = newToken(4);
    private boolean closed;

    LoopbackPeerConnection(Observer observer, ExecutorService signaling) {
        super(0L);
        this.observer = observer;
        this.signaling = signaling;
    }

    private static String newToken(int length) {
        return UUID.randomUUID().toString().replace("-", "").substring(0, length);
    }

    /**
     * Unlike WebRTC, adding a track makes no transceiver and fires no onRenegotiationNeeded.
     */
    @Override
    public synchronized RtpSender addTrack(MediaStreamTrack track, List<String> ids) {
        localTracks.add(track);
        for (String id : ids) if (!streamIds.contains(id)) streamIds.add(id);
        return new RtpSender(track);
    }

    @Override
    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        boolean restart = "true".equals(constraint(constraints, "IceRestart"));
        signaling.execute(() -> {
            List<String[]> sections = new ArrayList<>();   // {kind, direction}
            synchronized (this) {
                if (restart) ufrag = newToken(4);
                for (MediaStreamTrack t : localTracks) sections.add(new String[] {t.kind(), "sendrecv"});
                for (String kind : new String[] {"audio", "video"}) {
                    String key = "OfferToReceive" + (kind.equals("audio") ? "Audio" : "Video");
                    if (!hasKind(kind) && "true".equals(constraint(constraints, key))) sections.add(new String[] {kind, "recvonly"});
                }
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, write(sections, "actpass")));
        });
    }

    @Override
    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        signaling.execute(() -> {
            SessionDescription offer = getRemoteDescription();
            if (offer == null || offer.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription.");
                return;
            }
            List<String[]> sections = new ArrayList<>();
            synchronized (this) {
                for (String[] m : sections(offer.description)) {
                    boolean send = hasKind(m[0]) && !m[2].equals("sendonly");
                    boolean receive = m[2].equals("sendrecv") || m[2].equals("sendonly");
                    sections.add(new String[] {m[0], send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive")});
                }
            }
            sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, write(sections, "active")));
        });
    }

    @Override
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signaling.execute(() -> {
            SignalingState state;
            synchronized (this) {
                localDescription = sdp;
                state = signalingState = sdp.type == SessionDescription.Type.OFFER
                        ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE;
            }
            observer.onSignalingChange(state);
            sdpObserver.onSetSuccess();
            gather();
            checkConnected();
        });
    }

    @Override
    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        signaling.execute(() -> {
            SignalingState state;
            List<RtpTransceiver> added = new ArrayList<>();
            synchronized (this) {
                remoteDescription = sdp;
                state = signalingState = sdp.type == SessionDescription.Type.OFFER
                        ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE;
                for (String[] m : sections(sdp.description)) {
                    boolean sends = m[2].equals("sendrecv") || m[2].equals("sendonly");
                    if (!sends || !remoteMids.add(m[1])) continue;
                    MediaStreamTrack track = m[0].equals("video") ? new VideoTrack(m[3]) : new AudioTrack(m[3]);
                    RtpTransceiver transceiver = new RtpTransceiver(m[1], m[0].equals("video")
                            ? MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO : MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO,
                            new RtpReceiver(track));
                    transceivers.add(transceiver);
                    added.add(transceiver);
                }
            }
            observer.onSignalingChange(state);
            for (RtpTransceiver t : added) observer.onTrack(t);
            sdpObserver.onSetSuccess();
            checkConnected();
        });
    }

    @Override
    public boolean addIceCandidate(IceCandidate candidate) {
        // The candidate's text is never parsed, only counted, while WebRTC rejects one it can't
        // parse and probes its address, which this never does.
        synchronized (this) {
            if (remoteDescription == null || closed) return false;
            remoteCandidates++;
        }
        signaling.execute(this::checkConnected);
        return true;
    }

    @Override
    public synchronized SessionDescription getLocalDescription() { return localDescription; }

    @Override
    public synchronized SessionDescription getRemoteDescription() { return remoteDescription; }

    @Override
    public synchronized SignalingState signalingState() { return signalingState; }

    @Override
    public synchronized IceConnectionState iceConnectionState() { return iceState; }

    @Override
    public synchronized PeerConnectionState connectionState() { return connectionState; }

    /**
     * Holds only transceivers made from remote sections, where WebRTC also lists the ones addTrack
     * creates.
     */
    @Override
    public synchronized List<RtpTransceiver> getTransceivers() { return new ArrayList<>(transceivers); }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) return;
            closed = true;
            signalingState = SignalingState.CLOSED;
            iceState = IceConnectionState.CLOSED;
            connectionState = PeerConnectionState.CLOSED;
            if (socket != null) socket.close();
        }
    }

    @Override
    public void dispose() { close(); }

    /** One host candidate on a loopback UDP port, bound once per connection. */
    private void gather() {
        // Runs after every setLocalDescription, so the same port is offered again each time, while
        // WebRTC gathers across the device's interfaces and does not gather again without an ICE
        // restart.
        IceCandidate candidate;
        synchronized (this) {
            if (closed) return;
            try {
                if (socket == null) socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
            } catch (Exception e) {
                Logging.e("LoopbackPeerConnection", "no loopback port", e);
                return;
            }
            candidate = new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 127.0.0.1 " + socket.getLocalPort()
                    + " typ host generation 0 ufrag " + ufrag);
        }
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        observer.onIceCandidate(candidate);
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
    }

    private void checkConnected() {
        synchronized (this) {
            // No connectivity check is made: the first time all these conditions hold, the state
            // jumps to CONNECTED and CHECKING is reported afterwards, where WebRTC passes through
            // CHECKING while it probes candidates.
            if (closed || iceState != IceConnectionState.NEW || localDescription == null
                    || remoteDescription == null || remoteCandidates == 0) return;
            iceState = IceConnectionState.CONNECTED;
            connectionState = PeerConnectionState.CONNECTED;
        }
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onConnectionChange(PeerConnectionState.CONNECTING);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        observer.onConnectionChange(PeerConnectionState.CONNECTED);
    }

    private boolean hasKind(String kind) {
        for (MediaStreamTrack t : localTracks) if (t.kind().equals(kind)) return true;
        return false;
    }

    private static String constraint(MediaConstraints constraints, String key) {
        if (constraints == null) return null;
        for (MediaConstraints.KeyValuePair p : constraints.mandatory) if (p.getKey().equals(key)) return p.getValue();
        return null;
    }

    /** Sections {kind, direction}, numbered as mids 0, 1, ...; a sending one names its local track. */
    private synchronized String write(List<String[]> sections, String setup) {
        String stream = streamIds.isEmpty() ? "-" : streamIds.get(0);
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + Math.abs(UUID.randomUUID().getLeastSignificantBits())
                + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE");
        for (int i = 0; i < sections.size(); i++) sdp.append(' ').append(i);
        sdp.append("\r\na=msid-semantic: WMS ").append(stream).append("\r\n");
        for (int i = 0; i < sections.size(); i++) {
            String kind = sections.get(i)[0];
            String direction = sections.get(i)[1];
            boolean audio = kind.equals("audio");
            // Each section gets a fresh ice-pwd and a single payload type, where WebRTC shares one
            // password across a bundle and lists many codecs.
            sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(audio ? "111" : "96").append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=ice-ufrag:").append(ufrag).append("\r\n")
                    .append("a=ice-pwd:").append(newToken(24)).append("\r\n")
                    .append("a=setup:").append(setup).append("\r\n")
                    .append("a=mid:").append(i).append("\r\n")
                    .append("a=").append(direction).append("\r\n");
            if (direction.startsWith("send")) {
                for (MediaStreamTrack t : localTracks) {
                    if (t.kind().equals(kind)) sdp.append("a=msid:").append(stream).append(' ').append(t.id()).append("\r\n");
                }
            }
            sdp.append("a=rtcp-mux\r\n").append(audio ? "a=rtpmap:111 opus/48000/2\r\n" : "a=rtpmap:96 VP8/90000\r\n");
        }
        return sdp.toString();
    }

    /** The media sections of a description: {kind, mid, direction, track id}. */
    private static List<String[]> sections(String sdp) {
        List<String[]> out = new ArrayList<>();
        String[] current = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                current = new String[] {line.substring(2, line.indexOf(' ')), String.valueOf(out.size()), "sendrecv", ""};
                out.add(current);
            } else if (current != null) {
                if (line.startsWith("a=mid:")) current[1] = line.substring(6);
                else if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) current[2] = line.substring(2);
                else if (line.startsWith("a=msid:")) current[3] = line.substring(line.indexOf(' ') + 1);
            }
        }
        // A section without msid takes kind plus mid as its track id, so a video section with mid
        // 1 gives video1.
        for (String[] m : out) if (m[3].isEmpty()) m[3] = m[0] + m[1];
        return out;
    }
}
