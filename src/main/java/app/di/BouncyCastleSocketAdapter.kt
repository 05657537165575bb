/*
 * Adapts BouncyCastle SSL sockets for application protocol negotiation by writing the offered
 * protocols into the socket's parameters and reading back the negotiated one. The companion
 * factory accepts a socket only when BouncyCastle support is available and the socket is a
 * BCSSLSocket.
 */
package app.di

import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket

class BouncyCastleSocketAdapter : SocketAdapter {
    override fun isSupported() = BouncyCastleSupport.available

    override fun matchesSocket(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

    /**
     * Other socket types are left untouched, and hostname is not used.
     */
    override fun configureProtocols(sslSocket: SSLSocket, hostname: String, list: List<Protocol>) {
        if (!matchesSocket(sslSocket))
            return

        (sslSocket as BCSSLSocket).let {
            // The parameters are assigned back to the socket once the converted protocol names are
            // set on them.
            val p = it.parameters
            p.applicationProtocols = ProtocolListConverter.convert(list).toTypedArray()
            it.parameters = p
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The cast needs a BCSSLSocket, since this method has no matchesSocket check.
        val p = (sslSocket as BCSSLSocket).applicationProtocol
        // Both null and an empty string mean no protocol was negotiated, and both are reported as
        // null.
        return if (p == null || p == "") null else p
    }

    companion object {
        val factory = object : SocketAdapterFactory.Factory {
            override fun matchesSocket(sslSocket: SSLSocket) =
                BouncyCastleSupport.available && sslSocket is BCSSLSocket
            override fun create(sslSocket: SSLSocket) = BouncyCastleSocketAdapter()
        }
    }
}
