package internal.push.core;

/**
 * Stand-in for the second push SDK's network callback (no registry serves the SDK): ties the
 * network receiver to the connection manager that it reconnects or holds back.
 */
public class NetworkCallback {
    public final ConnectionManager manager;

    public NetworkCallback(ConnectionManager manager) {
        this.manager = manager;
    }
}
