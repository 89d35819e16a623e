/*
 * Wraps a PeerConnection and acts as its own PeerConnection and SDP observer, turning WebRTC
 * callbacks into optional listener lambdas. The owner must assign peerConnection first; the
 * methods that drive it skip their work while it is null. An offer or answer goes from
 * createOffer/createAnswer to onCreateSuccess, which sets it locally, and then to onSetSuccess,
 * which hands it to onLocalDescriptionListener for signalling. Remote ICE candidates wait in
 * queuedIceCandidates until a remote description exists.
 */
package app.webrtc3

import android.util.Log
import app.webrtc2.PeerConnectionHolder
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpTransceiver
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription

// --- Wrapper de PeerConnection ---
class StreamPeerConnection(factory: PeerConnectionHolder) : PeerConnection.Observer, SdpObserver {
    var peerConnection: PeerConnection? = null
    var onIceCandidateListener: ((IceCandidate) -> Unit)? = null
    var onTrackListener: ((RtpTransceiver) -> Unit)? = null
    var onIceConnectionChangeListener: ((PeerConnection.IceConnectionState) -> Unit)? = null
    var onLocalDescriptionListener: ((SessionDescription) -> Unit)? = null
    val queuedIceCandidates = ArrayList<IceCandidate>()
    // Sinks attached to remote video; the session cleanup (RtcCoroutine case 0) clears them.
    val remoteSinks = ArrayList<org.webrtc.VideoSink>()

    // --- ICE Negotiation ---
    fun addRemoteIceCandidate(candidate: IceCandidate) {
        // WebRTC rejects a candidate added before the remote description is set, so such a
        // candidate is queued; it is also queued while peerConnection is still null.
        if (peerConnection?.remoteDescription != null) {
            peerConnection?.addIceCandidate(candidate)
        } else {
            queuedIceCandidates.add(candidate)
        }
    }

    // --- Offer / Answer ---
    fun createAnswer() {
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        }
        peerConnection?.createAnswer(this, constraints)
    }

    fun createOffer() {
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        }
        peerConnection?.createOffer(this, constraints)
    }

    /** Genere une nouvelle offre avec IceRestart. */
    fun createOfferWithIceRestart() {
        val constraints = MediaConstraints().apply {
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
            // IceRestart makes the new offer carry fresh ICE credentials, so connectivity is
            // gathered and checked again; the offer then follows the normal
            // onCreateSuccess/onSetSuccess path.
            mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
        }
        peerConnection?.createOffer(this, constraints)
    }

    fun setRemoteSessionDescription(type: SessionDescription.Type, sdp: String) {
        val pc = peerConnection ?: return
        // Remote SDP enters only here; the resulting onSetSuccess flushes the queued candidates.
        pc.setRemoteDescription(this, SessionDescription(type, sdp))
    }

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState?) {
        if (state != null) {
            onIceConnectionChangeListener?.invoke(state)
        }
    }

    override fun onTrack(transceiver: RtpTransceiver?) {
        if (transceiver != null) {
            onTrackListener?.invoke(transceiver)
        }
    }

    // --- SdpObserver ---
    override fun onCreateSuccess(desc: SessionDescription?) {
        if (desc != null) {
            // Setting the local description with this as its observer is what triggers
            // onSetSuccess, where the description is sent out.
            peerConnection?.setLocalDescription(this, desc)
        }
    }

    /**
     * onSetSuccess fires for both local and remote sets, so the signaling state tells them apart.
     * After a local offer the state is HAVE_LOCAL_OFFER and the offer is emitted. After the remote
     * answer the state is STABLE but localDesc is still the OFFER, so nothing is emitted. After a
     * local answer the state is STABLE with an ANSWER, and it is emitted.
     */
    override fun onSetSuccess() {
        val pc = peerConnection ?: return
        val remoteState = pc.signalingState()
        val localDesc = pc.localDescription

        // Une fois la description distante fixee, on ajoute les ICE candidats en attente
        if (pc.remoteDescription != null && queuedIceCandidates.isNotEmpty()) {
            // The list is copied and cleared before the candidates are added, so it is already
            // empty while they are handed over.
            val queue = ArrayList(queuedIceCandidates)
            queuedIceCandidates.clear()
            queue.forEach { pc.addIceCandidate(it) }
        }

        // Cas Offer: notre offre locale est fixee, on la transmet au pair distant
        if (localDesc != null && localDesc.type == SessionDescription.Type.OFFER &&
            remoteState == PeerConnection.SignalingState.HAVE_LOCAL_OFFER) {
            onLocalDescriptionListener?.invoke(localDesc)
        }

        // Cas Answer: notre answer locale est fixee et l'etat est STABLE
        if (localDesc != null && localDesc.type == SessionDescription.Type.ANSWER &&
            remoteState == PeerConnection.SignalingState.STABLE) {
            onLocalDescriptionListener?.invoke(localDesc)
        }
    }
    
    /**
     * Create and set failures are only logged; none of the listeners is notified.
     */
    override fun onCreateFailure(msg: String?) { Log.e("StreamPeerConnection", "SDP Create Failure: $msg") }
    override fun onSetFailure(msg: String?) { Log.e("StreamPeerConnection", "SDP Set Failure: $msg") }

    // --- Autres callbacks PeerConnection ---
    override fun onIceCandidate(candidate: IceCandidate?) { candidate?.let { onIceCandidateListener?.invoke(it) } }
    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?) {}
    override fun onIceConnectionReceivingChange(p0: Boolean) {}
    override fun onIceGatheringChange(p0: PeerConnection.IceGatheringState?) {}
    override fun onAddStream(p0: MediaStream?) {}
    override fun onRemoveStream(p0: MediaStream?) {}
    override fun onDataChannel(p0: DataChannel?) {}
    override fun onRenegotiationNeeded() {}
    override fun onSignalingChange(p0: PeerConnection.SignalingState?) {}
}
