/*
 * Rebuilds a presented certificate chain from the leaf up to a trust root. At each step it asks
 * the TrustRootIndex for a root that issued and signed the last certificate. If there is none, it
 * searches the remaining presented certificates for a signer and moves that signer into the
 * result. It returns when it reaches a self-signed trusted root, or when no further signer exists
 * after a trusted certificate was found. Otherwise it throws SSLPeerUnverifiedException, and it
 * also throws after nine steps.
 */
package security.pinning;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicChainCleaner extends ChainCleaner {
    /**
     * Consulted at every step; equals and hashCode depend only on this index.
     */
    public final TrustRootIndex trustRootIndex;

    public BasicChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final List<Certificate> cleanCertificateChain(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        ArrayDeque queue = new ArrayDeque(chain);
        ArrayList result = new ArrayList();
        // The first certificate is taken as the leaf. An empty chain throws NoSuchElementException
        // here.
        result.add(queue.removeFirst());
        boolean foundTrustedCertificate = false;

        // Walks up the chain, at most 9 links, until a self-signed trusted certificate is reached.
        for(int depth = 0; depth < 9; ++depth) {
            X509Certificate toVerify = (X509Certificate)result.get(result.size() - 1);
            X509Certificate trustedCert = this.trustRootIndex.findByIssuerAndSignature(toVerify);
            if (trustedCert != null) {
                // A trusted certificate is not added twice when it is the lone leaf itself. For
                // example, a chain holding only a trusted root returns one entry.
                if (result.size() > 1 || !toVerify.equals(trustedCert)) {
                    result.add(trustedCert);
                }

                // A certificate counts as self-signed when its issuer equals its own subject and
                // its own key verifies its signature.
                if (this.verifySignature(trustedCert, trustedCert)) {
                    return result;
                }

                // A trusted certificate that is not self-signed lets the walk go on upward from
                // it.
                foundTrustedCertificate = true;
            } else {
                Iterator iterator = queue.iterator();

                while(true) {
                    X509Certificate signingCert;
                    if (!iterator.hasNext()) {
                        // No presented certificate signed toVerify. The walk ends with the result
                        // only if a trusted certificate was already reached.
                        if (!foundTrustedCertificate) {
                            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + toVerify);
                        }

                        return result;
                    }

                    signingCert = (X509Certificate)iterator.next();
                    if (this.verifySignature(toVerify, signingCert)) {
                        // Removing the signer from the queue keeps it from being matched again
                        // further up.
                        iterator.remove();
                        result.add(signingCert);
                        break;
                    }
                }
            }
        }

        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    private boolean verifySignature(X509Certificate toVerify, X509Certificate signingCert) {
        // The names are compared before the costly verify call. Any GeneralSecurityException, such
        // as a bad signature or an unsupported algorithm, gives false.
        if (!toVerify.getIssuerDN().equals(signingCert.getSubjectDN())) {
            return false;
        } else {
            try {
                toVerify.verify(signingCert.getPublicKey());
                return true;
            } catch (GeneralSecurityException e) {
                return false;
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            return other instanceof BasicChainCleaner && ((BasicChainCleaner)other).trustRootIndex.equals(this.trustRootIndex);
        }
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
