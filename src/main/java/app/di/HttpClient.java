/*
 * Holds one HTTP client's settings, taken from a Builder, and acts as the factory that turns
 * requests into calls. The constructor copies the builder values and uses the system proxy
 * selector, or NullProxySelector.INSTANCE when there is none. TLS objects are fetched from
 * ProtocolListConverter.INSTANCE only when at least one connection spec is TLS; otherwise they
 * stay null and the pinner is CertificatePinner.DEFAULT. The constructor then rejects null
 * interceptors and checks that the TLS fields agree with the specs. newCall binds each request to
 * this client in a new Job.
 */
package app.di;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class HttpClient implements Cloneable, Call.Factory {
    /**
     * Both default lists are built once in the static block at the end of the class.
     */
    public static final List<Protocol> DEFAULT_PROTOCOLS;
    public static final List<ConnectionSpec> DEFAULT_CONNECTION_SPECS;
    public final Dispatcher dispatcher;
    public final ConnectionPool connectionPool;
    public final List<Interceptor> interceptors;
    public final List<Interceptor> networkInterceptors;
    public final FontTypeListener eventListenerFactory;
    public final boolean retryOnConnectionFailure;
    public final PointJsonAdapter authenticator;
    public final boolean followRedirects;
    public final boolean followSslRedirects;
    public final NoOpListener cookieJar;
    public final ByteDecoder cache;
    /**
     * Never null after construction, because a missing system default is replaced.
     */
    public final ProxySelector proxySelector;
    public final PointJsonAdapter proxyAuthenticator;
    public final SocketFactory socketFactory;
    /**
     * This field, certificateChainCleaner and trustManager are null exactly when no connection
     * spec has isTls set.
     */
    public final SSLSocketFactory sslSocketFactory;
    public final List<ConnectionSpec> connectionSpecs;
    public final List<Protocol> protocols;
    public final HostnameVerifier hostnameVerifier;
    public final CertificatePinner certificatePinner;
    public final BillingClientBase certificateChainCleaner;
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    /**
     * Created fresh for every client rather than taken from the builder.
     */
    public final ListenerRegistry2 routeDatabase;
    public final X509TrustManager trustManager;

    /**
     * Uses a default Builder, so every field gets the values set in Builder's constructor.
     */
    public HttpClient() {
        this(new Builder());
    }

    public HttpClient(Builder builder) {
        this.dispatcher = builder.dispatcher;
        this.connectionPool = builder.connectionPool;
        // Both interceptor lists go through Util.toImmutableList, and the null checks further down
        // run on the result.
        this.interceptors = Util.toImmutableList(builder.interceptors);
        this.networkInterceptors = Util.toImmutableList(builder.networkInterceptors);
        this.eventListenerFactory = builder.eventListenerFactory;
        this.retryOnConnectionFailure = builder.retryOnConnectionFailure;
        this.authenticator = builder.authenticator;
        this.followRedirects = builder.followRedirects;
        this.followSslRedirects = builder.followSslRedirects;
        this.cookieJar = builder.cookieJar;
        this.cache = builder.cache;
        // ProxySelector.getDefault returns null when no system-wide selector is installed. The
        // builder has no proxy selector field, so this value is always system-derived.
        ProxySelector selector = ProxySelector.getDefault();
        this.proxySelector = selector == null ? NullProxySelector.INSTANCE : selector;
        this.proxyAuthenticator = builder.proxyAuthenticator;
        this.socketFactory = builder.socketFactory;
        this.connectionSpecs = builder.connectionSpecs;
        // Unchecked cast from the builder's List<? extends Protocol>. It is fine for reading,
        // because elements are never added through this reference.
        this.protocols = (List<Protocol>) builder.protocols;
        this.hostnameVerifier = builder.hostnameVerifier;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.routeDatabase = new ListenerRegistry2();
        Iterable<ConnectionSpec> specs = this.connectionSpecs;
        boolean noTlsSpec;
        // Empty collections skip iteration. Otherwise the scan stops at the first spec with isTls
        // true. A list whose specs all have isTls false ends with noTlsSpec true.
        if (specs instanceof Collection && ((Collection) specs).isEmpty()) {
            noTlsSpec = true;
        } else {
            Iterator<ConnectionSpec> iterator = specs.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    noTlsSpec = true;
                    break;
                }

                ConnectionSpec spec = iterator.next();
                if (spec.isTls) {
                    noTlsSpec = false;
                    break;
                }
            }
        }

        if (noTlsSpec) {
            this.sslSocketFactory = null;
            this.certificateChainCleaner = null;
            this.trustManager = null;
            this.certificatePinner = CertificatePinner.DEFAULT;
        } else {
            // TLS path: the trust manager is fetched once and passed to both the socket factory
            // and the chain cleaner, so all three match.
            ProtocolListConverter platform = ProtocolListConverter.INSTANCE;
            X509TrustManager trustManager = platform.platformTrustManager();
            this.trustManager = trustManager;
            this.sslSocketFactory = platform.sslSocketFactory(trustManager);
            BillingClientBase cleaner = platform.certificateChainCleaner(trustManager);
            this.certificateChainCleaner = cleaner;
            CertificatePinner result = builder.certificatePinner;
            // The builder's pins are kept, but the pinner is rebuilt around the platform cleaner
            // whenever ObjectsUtils.equal reports that its own cleaner differs. The same pinner
            // instance is reused when they match.
            if (!ObjectsUtils.equal(result.certificateChainCleaner, cleaner)) {
                result = new CertificatePinner(result.pins, cleaner);
            }

            this.certificatePinner = result;
        }

        // Any null entry fails construction, and the message includes the whole list.
        if (this.interceptors.contains(null)) {
            throw new IllegalStateException(ObjectsUtils.concat("Null interceptor: ", this.interceptors).toString());
        }
        if (this.networkInterceptors.contains(null)) {
            throw new IllegalStateException(ObjectsUtils.concat("Null network interceptor: ", this.networkInterceptors).toString());
        }

        // Verify that the TLS setup matches the connection specs
        Iterable<ConnectionSpec> it = this.connectionSpecs;
        // Same scan as above, repeated so the check below is independent of how the fields were
        // set.
        boolean noTls;
        if (it instanceof Collection && ((Collection) it).isEmpty()) {
            noTls = true;
        } else {
            Iterator<ConnectionSpec> iterator = it.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    noTls = true;
                    break;
                }

                ConnectionSpec spec = iterator.next();
                if (spec.isTls) {
                    noTls = false;
                    break;
                }
            }
        }

        // With no TLS spec, all three TLS fields must be null and the pinner must be the default,
        // which the first branch guarantees. With a TLS spec, each value obtained from the
        // platform must be non-null, so a platform returning null fails here.
        if (noTls) {
            if (this.sslSocketFactory != null) {
                throw new IllegalStateException("Check failed.");
            }
            if (this.certificateChainCleaner != null) {
                throw new IllegalStateException("Check failed.");
            }
            if (this.trustManager != null) {
                throw new IllegalStateException("Check failed.");
            }
            if (!ObjectsUtils.equal(this.certificatePinner, CertificatePinner.DEFAULT)) {
                throw new IllegalStateException("Check failed.");
            }
        } else if (this.sslSocketFactory == null) {
            throw new IllegalStateException("sslSocketFactory == null");
        } else if (this.certificateChainCleaner == null) {
            throw new IllegalStateException("certificateChainCleaner == null");
        } else if (this.trustManager == null) {
            throw new IllegalStateException("x509TrustManager == null");
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public final Job newCall(Request originalRequest) {
        return new Job(this, originalRequest, false);
    }

    /**
     * Every field except the dispatcher, pool and interceptor lists is final and fixed by the
     * constructor below. Those lists are mutable, so interceptors can only be added to them.
     */
    public static final class Builder {
        /**
         * Each builder makes its own dispatcher and pool, and the client keeps these same
         * references.
         */
        public final Dispatcher dispatcher = new Dispatcher();
        public final ConnectionPool connectionPool = new ConnectionPool();
        /**
         * Raw lists accept any object. Null entries are only caught later, by the HttpClient
         * constructor.
         */
        public final ArrayList interceptors = new ArrayList<>();
        public final ArrayList networkInterceptors = new ArrayList<>();

        public final FontTypeListener eventListenerFactory;
        public final boolean retryOnConnectionFailure;

        public final PointJsonAdapter authenticator;
        public final boolean followRedirects;
        public final boolean followSslRedirects;
        public final NoOpListener cookieJar;
        public final ByteDecoder cache;

        public final PointJsonAdapter proxyAuthenticator;
        public final SocketFactory socketFactory;
        public final List<ConnectionSpec> connectionSpecs;
        public final List<? extends Protocol> protocols;
        public final HostnameVerifier hostnameVerifier;
        public final CertificatePinner certificatePinner;
        public final int connectTimeout;
        public final int readTimeout;
        public final int writeTimeout;

        public Builder() {
            this.eventListenerFactory = new FontTypeListener(EventListeners.INSTANCE);
            this.retryOnConnectionFailure = true;
            this.authenticator = Authenticator.INSTANCE;
            this.followRedirects = true;
            this.followSslRedirects = true;
            this.cookieJar = ActionListener.INSTANCE;
            this.cache = NoCache.INSTANCE;
            // The proxy authenticator is the same instance as the server authenticator.
            this.proxyAuthenticator = this.authenticator;
            this.socketFactory = SocketFactory.getDefault();
            this.connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
            this.protocols = HttpClient.DEFAULT_PROTOCOLS;
            this.hostnameVerifier = HostnameVerifier.INSTANCE;
            this.certificatePinner = CertificatePinner.DEFAULT;
            // All three timeouts default to 10000.
            this.connectTimeout = 10000;
            this.readTimeout = 10000;
            this.writeTimeout = 10000;
        }
    }

    static {
        // Order is kept in the immutable list: HTTP_2 first, then HTTP_1_1.
        Protocol[] protocols = new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1};
        DEFAULT_PROTOCOLS = Util.immutableListOf(protocols);
        // TLS_SPEC precedes CLEARTEXT_SPEC. Whether a default client takes the TLS path depends on
        // their isTls flags.
        ConnectionSpec[] specs = new ConnectionSpec[]{ConnectionSpec.TLS_SPEC, ConnectionSpec.CLEARTEXT_SPEC};
        DEFAULT_CONNECTION_SPECS = Util.immutableListOf(specs);
    }
}
