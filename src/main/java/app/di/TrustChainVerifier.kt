package app.di

import android.net.http.X509TrustManagerExtensions
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Verifies a server certificate chain for a host through [X509TrustManagerExtensions].
 */
internal class TrustChainVerifier(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions,
) : BillingClientBase() {
    override fun verifyChain(host: String, chain: List<X509Certificate>): List<X509Certificate> =
        try {
            extensions.checkServerTrusted(chain.toTypedArray(), "RSA", host)
        } catch (e: java.security.cert.CertificateException) {
            throw SSLPeerUnverifiedException(e.message).initCause(e)
        }

    // Equality is by identity of the delegated trust manager.
    override fun equals(other: Any?) =
        other is TrustChainVerifier && other.trustManager === trustManager

    override fun hashCode() = System.identityHashCode(trustManager)
}
