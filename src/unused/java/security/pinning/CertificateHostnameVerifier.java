/*
 * Checks a hostname against the subject alternative names of the peer's leaf certificate; the
 * subject common name is never read. An IP-literal hostname is compared, ignoring case, only with
 * IP address names. Any other hostname is lowercased and tested against each DNS name by
 * verifyHostname, which allows an exact match or a wildcard for a single leftmost label. An
 * unverified session, a certificate that fails to parse, or a certificate with no alternative
 * names gives false.
 */
package security.pinning;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

import net.NetUtils;

public final class CertificateHostnameVerifier implements HostnameVerifier {
  /**
   * Shared instance; the class keeps no fields, so one is enough.
   */
  public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

  // Type 7 is an IP address name, type 2 a DNS name.
  public static ArrayList<String> getSubjectAltNames(X509Certificate certificate) {
    // IP address names come first in the list, followed by DNS names.
    List<String> listIP=getSubjectAltNamesOfType(certificate,7);
    List<String> listDNS=getSubjectAltNamesOfType(certificate,2);
    ArrayList<String> names = new ArrayList<>(listIP.size()+listDNS.size());
    names.addAll(listIP);
    names.addAll(listDNS);
    return names;
  }

  /**
   * Skips entries with fewer than two items, a null type or a null value. A missing extension or a
   * CertificateParsingException gives an empty list.
   */
  public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
    ArrayList<String> result = new ArrayList<>();

    try {
      Collection<List<?>> altNames = certificate.getSubjectAlternativeNames();
      if (altNames == null) {
        return Collections.emptyList();
      }

      for (List<?> entry : altNames) {
        if (entry != null && entry.size() >= 2) {
          Integer nameType = (Integer)entry.get(0);
          if (nameType != null && nameType.intValue() == type) {
            String value = (String)entry.get(1);
            if (value != null) {
              result.add(value);
            }
          }
        }
      }

      return result;
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }
  }

  @Override
  public final boolean verify(String host, SSLSession session) {
    try {
      // SSLPeerUnverifiedException extends SSLException, so a session without a verified peer
      // returns false here. Index 0 holds the peer's own certificate.
      return matchHostname(host, (X509Certificate)session.getPeerCertificates()[0]);
    } catch (SSLException e) {
      return false;
    }
  }

  public static boolean matchHostname(String hostname, X509Certificate certificate) {
    // IP addresses only match IP address names.
    if (NetUtils.IP_ADDRESS_PATTERN.matcher(hostname).matches()) {
      List<String> altNames=getSubjectAltNamesOfType(certificate,7);
      for (String altName:altNames){
        if (hostname.equalsIgnoreCase(altName)){
          return true;
        }
      }
      return false;
    }
    // Locale.US keeps case mapping free of locale rules, such as the Turkish dotless i.
    hostname = hostname.toLowerCase(Locale.US);

    List<String> altNames=getSubjectAltNamesOfType(certificate,2);
    for (String altName : altNames) {
      if (verifyHostname(hostname,altName)){
        return true;
      }
    }

    return false;
  }

  private static boolean verifyHostname(String hostname, String pattern) {
    // Rejects an empty or null hostname or pattern, one with a leading dot, or one ending in two
    // dots.
    if (hostname != null
            && hostname.length() != 0
            && !hostname.startsWith(".")
            && !hostname.endsWith("..")) {
      if (pattern != null
              && pattern.length() != 0
              && !pattern.startsWith(".")
              && !pattern.endsWith("..")) {
        // A trailing dot is added to both hostname and pattern, so "a.b.c" and "a.b.c." compare
        // equal.
        if (!hostname.endsWith(".")) {
          hostname = hostname + '.';
        }

        if (!pattern.endsWith(".")) {
          pattern = pattern + '.';
        }

        pattern = pattern.toLowerCase(Locale.US);
        // A pattern with no star must match exactly. A wildcard pattern must start with "*.",
        // contain no other star, not be "*." alone, and be no longer than the hostname; anything
        // else fails.
        if (!pattern.contains("*")) {
          return hostname.equals(pattern);
        } else if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1 && hostname.length() >= pattern.length() && !"*.".equals(pattern)) {
          // A wildcard covers exactly one leftmost label.
          pattern = pattern.substring(1);
          if (!hostname.endsWith(pattern)) {
            return false;
          } else {
            int prefixLength = hostname.length() - pattern.length();
            return prefixLength <= 0 || hostname.lastIndexOf(46, prefixLength - 1) == -1;
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

}
