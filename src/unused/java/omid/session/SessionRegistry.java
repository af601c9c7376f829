/*
 * A process-wide singleton with two lists of ad sessions, one active and one pending, both
 * starting empty.
 */
package omid.session;

import java.util.ArrayList;

import omidsession.AdSession;

public final class SessionRegistry {
    public static SessionRegistry instance = new SessionRegistry();

    public final ArrayList<AdSession> activeSessions = new ArrayList<>();
    public final ArrayList<AdSession> pendingSessions = new ArrayList<>();
}
