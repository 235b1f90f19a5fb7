// Stand-in for com.limurse.iap.SubscriptionServiceListener (Google-IAP wrapper, not served on Maven Central).
package com.limurse.iap

interface SubscriptionServiceListener : BillingServiceListener {
    fun onSubscriptionRestored(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onSubscriptionPurchased(purchaseInfo: DataWrappers.PurchaseInfo)
}
