// Stand-in: OkHttp's connection internals (its handshake field is internal). Only the member that
// app/task/DialogCallback's library kind 15 reads.
package connection;

import okhttp3.Handshake;

public class TlsConnection {
    /**
     * Nothing here fills handshake, while OkHttp sets it during a TLS connect.
     */
    public Handshake handshake;

}
