package com.adjust.sdk;

/* Stand-in for the Adjust attribution SDK (not served here): accepts calls, sends nothing. */
public enum LogLevel {
    /**
     * Adjust also defines VERBOSE through ASSERT.
     */
    SUPRESS
}
