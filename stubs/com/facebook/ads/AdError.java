// Stand-in for the Audience Network SDK (com.facebook.ads), which no package registry serves.
// It never delivers an ad: every load ends in the failure callback.
package com.facebook.ads;

public class AdError {
    /**
     * The only error this stand-in reports, since it has no ads to fill any request.
     */
    static final AdError NO_FILL = new AdError("No fill: this build has no Audience Network SDK");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
