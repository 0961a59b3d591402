// Stand-in for the Baidu Mobads SDK's RequestParameters, written for this project; the real SDK is not available here.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public RequestParameters build() {
            return new RequestParameters();
        }
    }
}
