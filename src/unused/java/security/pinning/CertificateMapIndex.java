/*
 * Indexes trust roots by subject name so a certificate's issuer can be looked up directly. The
 * constructor groups the given roots by subject, keeping the order they were given.
 * findByIssuerAndSignature takes the roots whose subject equals the certificate's issuer and
 * returns the first whose public key verifies its signature, or null. Two indexes are equal when
 * their maps are equal.
 */
package security.pinning;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateMapIndex implements TrustRootIndex {
  public final LinkedHashMap<X500Principal,Set<X509Certificate>> certificatesBySubject = new LinkedHashMap<>();

  public CertificateMapIndex(X509Certificate... trustRootArray) {
    for (X509Certificate certificate : trustRootArray) {
      X500Principal subject = certificate.getSubjectX500Principal();
      Set certificates = this.certificatesBySubject.get(subject);
      if (certificates == null) {
        // A subject can hold several roots. LinkedHashSet keeps their order and drops equal
        // duplicates.
        certificates = new LinkedHashSet(1);
        this.certificatesBySubject.put(subject, certificates);
      }

      certificates.add(certificate);
    }

  }

  @Override
  public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
    X500Principal issuer = certificate.getIssuerX500Principal();
    Set candidates = this.certificatesBySubject.get(issuer);
    // No root has this issuer as its subject.
    if (candidates == null) {
      return null;
    } else {
      Iterator iterator = candidates.iterator();

      PublicKey publicKey;
      do {
        if (!iterator.hasNext()) {
          return null;
        }

        X509Certificate candidate = (X509Certificate)iterator.next();
        publicKey = candidate.getPublicKey();

        // Any exception from verify, such as a wrong key or bad signature, moves on to the next
        // candidate.
        try {
          certificate.verify(publicKey);
          return candidate;
        } catch (Exception e) {
        }
      } while(true);
    }
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else {
      return other instanceof CertificateMapIndex && ((CertificateMapIndex)other).certificatesBySubject.equals(this.certificatesBySubject);
    }
  }

  @Override
  public int hashCode() {
    return this.certificatesBySubject.hashCode();
  }
}
