/*
 * Turns a presented certificate chain and hostname into a cleaned chain. Implementations throw
 * SSLPeerUnverifiedException when no chain can be built; BasicChainCleaner extends this class.
 */
package security.pinning;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class ChainCleaner {
    public ChainCleaner() {
    }

    public abstract List<Certificate> cleanCertificateChain(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;
}
