package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad request, which no registry here serves. With no ad server
 * behind it, the request carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
