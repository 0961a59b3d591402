// Stand-in for the Pangle (GroMore) ad SDK's TTAdNative, written for this project; the real SDK is not available here.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Answers on the main thread: an error for a null or blank code id, else one placeholder ad. */
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String codeId = adSlot == null ? null : adSlot.getCodeId();
            if (codeId == null || codeId.isBlank()) {
                listener.onError(-1, "code id is empty");
            } else {
                List<TTFeedAd> ads = new ArrayList<>();
                ads.add(new TTFeedAd(context, adSlot));
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
