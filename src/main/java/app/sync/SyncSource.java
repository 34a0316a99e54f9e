/*
 * Declares a named source that can be reloaded, queried for a result, and disposed.
 */
package app.sync;

import app.effect.CheckPhoneEffect;

import java.io.IOException;

public interface SyncSource {

    String getName();

    void reload() throws IOException;

    CheckPhoneEffect<String> fetchResult();

    void dispose();
}
