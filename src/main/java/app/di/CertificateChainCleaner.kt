/*
 * Walks from the first certificate upward, ordering the result from leaf to root. Each step asks
 * the trust index for a trusted issuer, and otherwise pulls the matching signer out of the
 * remaining certificates. A self-signed trusted certificate ends the walk early. Running out of
 * signers returns the chain so far only if a trusted certificate was met; otherwise it throws
 * SSLPeerUnverifiedException. More than nine steps also throws.
 */
package app.di

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Rebuilds a certificate chain up to a trusted root, using [TrustRootIndex] to find trusted
 * certificates and the remaining certificates of the given chain as intermediates.
 */
class CertificateChainCleaner(
    val trustRootIndex: TrustRootIndex
) : BillingClientBase() {
    override fun clean(hostname: String, chain: List<Certificate>): List<Certificate> {
        val queue = ArrayDeque<Certificate>(chain)
        val result = ArrayList<Certificate>()
        // The first certificate is taken as the leaf. An empty chain makes removeFirst throw
        // NoSuchElementException.
        result.add(queue.removeFirst())
        var foundTrustedCertificate = false
        var i = 0
        // Take [leaf, intermediate] with the root in the index. Step one moves the intermediate
        // into the result. Step two adds the root and, since the root is self-signed, returns
        // [leaf, intermediate, root].
        loop@ while (i < 9) {
            ++i
            val toVerify = result[result.size - 1] as X509Certificate
            val trustedCert = trustRootIndex.findByIssuerAndSignature(toVerify)
            if (trustedCert != null) {
                // The trusted certificate is skipped only when the result holds just the leaf and
                // the leaf is that certificate, so it is not listed twice.
                if (result.size > 1 || toVerify != trustedCert) {
                    result.add(trustedCert)
                }
                // A self-signed trusted certificate ends the chain.
                val selfSigned = trustedCert.issuerDN == trustedCert.subjectDN && try {
                    trustedCert.verify(trustedCert.publicKey)
                    true
                } catch (e: GeneralSecurityException) {
                    false
                }
                if (selfSigned) {
                    return result
                }
                foundTrustedCertificate = true
                continue
            }

            val iterator = queue.iterator()
            while (iterator.hasNext()) {
                val signingCert = iterator.next() as X509Certificate
                // A candidate counts as the signer only if its subject equals the issuer and its
                // public key verifies the signature.
                val signs = toVerify.issuerDN == signingCert.subjectDN && try {
                    toVerify.verify(signingCert.publicKey)
                    true
                } catch (e: GeneralSecurityException) {
                    false
                }
                if (signs) {
                    iterator.remove()
                    result.add(signingCert)
                    continue@loop
                }
            }
            // Reached when no remaining certificate signs; the chain is kept only if a trusted,
            // non-self-signed issuer was added earlier.
            if (!foundTrustedCertificate) {
                throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
            }
            return result
        }
        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    /**
     * Equality and hash depend only on the trust index.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is CertificateChainCleaner && other.trustRootIndex == trustRootIndex
    }

    override fun hashCode(): Int {
        return trustRootIndex.hashCode()
    }
}
