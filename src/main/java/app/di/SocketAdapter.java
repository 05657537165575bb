/*
 * Strategy for configuring TLS sockets. Callers can check isSupported and matchesSocket, then use
 * configureProtocols to set the host name and protocol list, and getSelectedProtocol to read the
 * chosen protocol.
 */
package app.di;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {

    String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException;

    boolean isSupported();

    boolean matchesSocket(SSLSocket sSLSocket);


    void configureProtocols(SSLSocket sSLSocket, String str, List<? extends Protocol> list) throws IOException, NoSuchMethodException;
}
