package sdk.push.internal;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the second push SDK's TLS socket factory (no registry serves the SDK): the platform's
 * TLS sockets with TLS 1.2 and 1.3 switched on (older platforms leave 1.2 off by default).
 */
public class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public TlsSocketFactory() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    private Socket enable(Socket socket) {
        if (socket instanceof SSLSocket) {
            java.util.List<String> wanted = new java.util.ArrayList<>();
            for (String p : ((SSLSocket) socket).getSupportedProtocols()) {
                if (p.equals("TLSv1.2") || p.equals("TLSv1.3")) wanted.add(p);
            }
            if (!wanted.isEmpty()) ((SSLSocket) socket).setEnabledProtocols(wanted.toArray(new String[0]));
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enable(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enable(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enable(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enable(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enable(delegate.createSocket(address, port, localAddress, localPort));
    }
}
