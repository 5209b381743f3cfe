package com.ironsource.mediationsdk.logger;

/** Stand-in for the ironSource SDK's error: the message b() says what failed. */
public class IronSourceError {

    private final String message;

    /**
     * Takes only a message; the SDK's error also carries a code.
     */
    public IronSourceError(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
