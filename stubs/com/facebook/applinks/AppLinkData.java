// Stands in for AppLinkData of the Facebook SDK (com.facebook.android:facebook-applinks): its
// deferred-link fetch needs an initialized SDK with an app id and Facebook's servers, which the
// project has not; here there is never a deferred link, so the handler gets null.
package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

public class AppLinkData {
    private Uri targetUri;

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public Uri getTargetUri() {
        return targetUri;
    }
}
