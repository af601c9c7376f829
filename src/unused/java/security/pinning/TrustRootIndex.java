/*
 * Finds a trusted root that both issued and signed a given certificate, returning null if none
 * does.
 */
package security.pinning;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate findByIssuerAndSignature(X509Certificate certificate);
}
