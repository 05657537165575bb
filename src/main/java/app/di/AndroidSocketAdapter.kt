package app.di

import android.annotation.SuppressLint
import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocket

// Socket adapter built on the platform SSLSockets API
@SuppressLint("NewApi")
class AndroidSocketAdapter : SocketAdapter {

    // Supported when the platform check passes and the device runs Android 10 or newer
    override val isAlpnSupported: Boolean
        get() = ProtocolListConverter.availability.isSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    // Negotiated ALPN protocol, or null when none was selected
    @SuppressLint("NewApi")
    override fun getAlpnProtocol(sslSocket: SSLSocket): String? {
        // An empty protocol string is treated like no negotiation, so callers see null in both
        // cases.
        return sslSocket.applicationProtocol?.takeIf { it != "" }
    }

    // Validate the socket object type
    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    // Set the ALPN protocols offered during the handshake
    @SuppressLint("NewApi")
    override fun configureProtocols(
        sslSocket: SSLSocket,
        str: String?,
        protocolList: List<AlpnProtocol>,
    ) {
        // Parameters are read, changed and written back because sslParameters returns a copy;
        // editing it alone would not reach the socket.
        try {
            SocketHelper.initialize(sslSocket)
            val sslParameters = sslSocket.sslParameters
            val strArrProtocolNames = ProtocolListConverter.availability.protocolNames(protocolList).toTypedArray<String>()
            sslParameters.applicationProtocols = strArrProtocolNames
            sslSocket.sslParameters = sslParameters
        } catch (e: IllegalArgumentException) {
            // Rejected protocol names surface as IOException so callers handle them like any other
            // connection failure.
            java.io.IOException("Android internal error", e).also { throw it }
            
        }
    }
}
