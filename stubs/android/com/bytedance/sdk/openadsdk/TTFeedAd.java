// Stand-in for the Pangle (GroMore) ad SDK's TTFeedAd, written for this project; the real SDK is not available here.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import java.util.HashMap;
import java.util.Map;

/** A placeholder feed ad made for one slot; its view is a grey box with "广告" and a "×" close control. */
public class TTFeedAd {
    private final Context context;
    private final AdSlot slot;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private View adView;
    private boolean shown;

    /**
     * The network name "pangle" and eCPM "0" are fixed in this stub, whereas the real SDK reports
     * the values of the ad that won.
     */
    private final MediationAdEcpmInfo ecpmInfo = new MediationAdEcpmInfo() {
        @Override
        public String getSdkName() {
            return "pangle";
        }

        @Override
        public String getSlotId() {
            return slot.getCodeId();
        }

        @Override
        public String getEcpm() {
            return "0";
        }
    };

    private final MediationNativeManager manager = new MediationNativeManager() {
        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public boolean isExpress() {
            return true;
        }

        @Override
        public MediationAdEcpmInfo getShowEcpm() {
            return shown ? ecpmInfo : null;
        }
    };

    TTFeedAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public String getButtonText() {
        return "查看详情";
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /** Reports a successful render of the placeholder view, then its show. */
    public void render() {
        MediationExpressRenderListener listener = renderListener;
        if (listener == null) {
            return;
        }
        // Renders synchronously and never calls onRenderFail here; in the real SDK rendering is
        // asynchronous and can fail.
        listener.onRenderSuccess(getAdView(), Math.max(slot.imageWidth, 0), Math.max(slot.imageHeight, 0), true);
        shown = true;
        listener.onAdShow();
    }

    /**
     * The activity is ignored here; the real SDK uses it to show its dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public View getAdView() {
        if (adView == null) {
            adView = buildAdView();
        }
        return adView;
    }

    private View buildAdView() {
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.parseColor("#DDDDDD"));
        root.setMinimumHeight((int) (120 * density));
        root.setLayoutParams(new ViewGroup.LayoutParams(
                slot.imageWidth > 0 ? slot.imageWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                slot.imageHeight > 0 ? slot.imageHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOnClickListener(v -> {
            if (renderListener != null) {
                renderListener.onAdClick();
            }
        });

        TextView label = new TextView(context);
        label.setText("广告");
        label.setTextColor(Color.parseColor("#333333"));
        label.setTextSize(18);
        root.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView close = new TextView(context);
        close.setText("×");
        close.setContentDescription("×");
        close.setTextColor(Color.parseColor("#333333"));
        close.setTextSize(16);
        int pad = (int) (8 * density);
        close.setPadding(pad, pad / 2, pad, pad / 2);
        close.setOnClickListener(v -> {
            TTAdDislike.DislikeInteractionCallback callback = dislikeCallback;
            if (callback != null) {
                callback.onShow();
                callback.onSelected(0, "不感兴趣", false);
            }
        });
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }
}
