/*
 * Stand-in for the Google Play services advertising id client, written from the project's
 * callers. This runtime has no Play services to ask, so the lookup fails with an IOException and
 * no Info is ever made.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services are not available");
    }

    public abstract static class Info {

        public abstract String getId();
    }
}
