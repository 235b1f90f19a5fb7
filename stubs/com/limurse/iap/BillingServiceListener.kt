// Stand-in for com.limurse.iap.BillingServiceListener (Google-IAP wrapper, not served on Maven Central).
package com.limurse.iap

interface BillingServiceListener {
    fun onPricesUpdated(iapKeyPrices: Map<String, List<DataWrappers.ProductDetails>>)

    fun onPurchaseFailed(purchaseInfo: DataWrappers.PurchaseInfo?, billingResponseCode: Int?)
}
