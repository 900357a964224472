// Stand-in for the Play Billing Library's SkuDetailsParams: the SKUs and the SKU type to look up.
package com.android.billingclient.api;

import java.util.List;

/**
 * Unlike the library's class, has no public getSkusList or getSkuType; both fields are
 * package-private.
 */
public class SkuDetailsParams {

    final List<String> skus;
    final String type;

    private SkuDetailsParams(List<String> skus, String type) {
        this.skus = skus;
        this.type = type;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private List<String> skus;
        private String type;

        private Builder() {
        }

        public Builder setSkusList(List<String> skusList) {
            this.skus = skusList;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public SkuDetailsParams build() {
            return new SkuDetailsParams(skus, type);
        }
    }
}
