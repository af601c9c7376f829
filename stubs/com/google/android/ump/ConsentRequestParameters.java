package com.google.android.ump;

/* Stand-in for the UMP consent SDK (not served here): consent is not required, ads may be requested. */
public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
