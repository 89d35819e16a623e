package com.cyvofen.govchat.security.protocol

import com.cyvofen.govchat.data.remote.model.PublicKeysBundle
import java.io.IOException
import java.util.UUID
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord
import org.signal.libsignal.protocol.state.PreKeyRecord

/**
 * Interface para abstrair o motor de criptografia Signal Protocol.
 */
interface ICryptoEngine {
    
    /**
     * Inicializa o engine.
     */
    fun init()

    /**
     * Cifra uma mensagem 1-para-1.
     */
    fun encrypt(recipientId: String, message: ByteArray): ByteArray?

    /**
     * Decifra uma mensagem 1-para-1.
     */
    fun decrypt(senderId: String, cipherText: ByteArray): ByteArray?

    /**
     * Verifica se existe uma sessão ativa com o destinatário.
     */
    fun hasSession(recipientId: String): Boolean

    /**
     * Retorna os dados públicos das chaves locais.
     */
    fun getMyPublicKeys(): PublicKeysBundle?
    
    /**
     * Processa o bundle remoto para estabelecer uma sessão.
     */
    fun processRemoteBundle(targetId: String, bundleMap: Map<String, Any>): Boolean

    /**
     * Gera um lote de chaves One-Time-Pre-Keys.
     */
    fun generateOneTimePreKeys(count: Int): List<PreKeyRecord>

    /**
     * Métodos para Sender Keys (Groups)
     */
    @Throws(IOException::class)
    fun loadSenderKey(sender: SignalProtocolAddress, distributionId: UUID): SenderKeyRecord?
    fun storeSenderKey(sender: SignalProtocolAddress, distributionId: UUID, record: SenderKeyRecord)
}
