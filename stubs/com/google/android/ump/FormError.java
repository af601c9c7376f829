package com.google.android.ump;

/* Stand-in for the UMP consent SDK (not served here): consent is not required, ads may be requested. */
public final class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
