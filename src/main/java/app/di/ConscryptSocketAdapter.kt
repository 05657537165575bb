/*
 * Configures TLS sockets through Conscrypt. For a socket that Conscrypt recognises, it turns on
 * session tickets, sets the application protocols to offer, and later reads back the protocol that
 * was negotiated. Each socket method first checks matchesSocket, so sockets from other providers
 * are left unchanged and report null.
 */
package app.di

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/**
 * A [SocketAdapter] that delegates to calls on [Conscrypt].
 */
class ConscryptSocketAdapter : SocketAdapter {

    override fun isSupported(): Boolean = ConscryptSupport.isAvailable

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun configureSocket(
        sslSocket: SSLSocket,
        hostname: String,
        protocols: List<Protocol>
    ) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            val names: Array<String> = ProtocolListConverter
                .convert(protocols)
                .toTypedArray()
            Conscrypt.setApplicationProtocols(sslSocket, names)
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return if (matchesSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null
    }

    companion object {
        @JvmField
        public val FACTORY: LazySocketAdapter.Factory = object : LazySocketAdapter.Factory {
            // The factory matches only when Conscrypt support is reported and the socket is a
            // Conscrypt one, so create does no checks of its own.
            override fun matchesSocket(sslSocket: SSLSocket): Boolean = ConscryptSupport.isSupported() && Conscrypt.isConscrypt(sslSocket)
            override fun create(sslSocket: SSLSocket): SocketAdapter = ConscryptSocketAdapter()
        }
    }
}
