// Stand-in for the Baidu Mobads SDK's StyleParams, written for this project; the real SDK is not available here.
package com.baidu.mobads.sdk.api;

public class StyleParams {
    public static class Builder {
        public StyleParams build() {
            return new StyleParams();
        }
    }
}
