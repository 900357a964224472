// Stand-in for the Facebook SDK's deferred app link lookup (com.facebook.applinks.AppLinkData),
// an ad-attribution service on an outside host: nothing is asked of any host, and the handler
// hears that there is no deferred link (null), on a new thread as the SDK answers off the main one.
package com.facebook.applinks;

import android.content.Context;

public class AppLinkData {

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }

    private AppLinkData() {
    }

    public static void fetchDeferredAppLinkData(Context context, String applicationId, CompletionHandler completionHandler) {
        new Thread(() -> completionHandler.onDeferredAppLinkDataFetched(null)).start();
    }
}
