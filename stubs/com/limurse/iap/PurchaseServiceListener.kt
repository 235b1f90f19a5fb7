// Stand-in for com.limurse.iap.PurchaseServiceListener (Google-IAP wrapper, not served on Maven Central).
package com.limurse.iap

interface PurchaseServiceListener : BillingServiceListener {
    fun onProductPurchased(purchaseInfo: DataWrappers.PurchaseInfo)

    fun onProductRestored(purchaseInfo: DataWrappers.PurchaseInfo)
}
