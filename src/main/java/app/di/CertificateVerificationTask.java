/*
 * Defers a certificate chain check until compute runs. At that point it reads the current
 * certificate list from the certificate source and the package name from the package source. It
 * passes both to the verifier held by the trust holder and returns that verifier's result
 * unchanged.
 */
package app.di;

import java.security.cert.Certificate;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class CertificateVerificationTask extends LambdaBase implements Function0 {
    public final TrustHolder trustHolder;
    public final CertificateSource certificateSource;
    public final PackageSource packageSource;

    @Override
    public final Object compute() {
        BillingClientBase bytecodeString = trustHolder.verifier;
        List<Certificate> certificates = certificateSource.getCertificates();
        return bytecodeString.verifyChain(packageSource.info.packageName, certificates);
    }

    public CertificateVerificationTask(TrustHolder trustHolder, CertificateSource certificateSource, PackageSource packageSource) {
        // Arity zero matches Function0: the task takes no arguments and reads everything from its
        // three fields.
        super(0);
        this.trustHolder = trustHolder;
        this.certificateSource = certificateSource;
        this.packageSource = packageSource;
    }
}
