// Stand-in for com.limurse.iap.IapConnector (Google-IAP wrapper over Play Billing, not served on Maven Central).
// The user has bought nothing: prices come back empty, restore finds nothing, and a purchase or subscribe flow
// ends unpaid (listeners hear onPurchaseFailed with Play Billing's USER_CANCELED). Only a test's own call to
// recordPurchaseForTest makes a product owned. Listeners are called on the main thread, as the library does.
package com.limurse.iap

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class IapConnector @JvmOverloads constructor(
    context: Context,
    private val nonConsumableKeys: List<String> = emptyList(),
    private val consumableKeys: List<String> = emptyList(),
    private val subscriptionKeys: List<String> = emptyList(),
    key: String? = null,
    enableLogging: Boolean = false
) {
    private val purchaseServiceListeners = mutableListOf<PurchaseServiceListener>()
    private val subscriptionServiceListeners = mutableListOf<SubscriptionServiceListener>()

    init {
        synchronized(connectors) { connectors.add(this) }
        // Runs on a later main-loop turn, so listeners added on the main thread right after
        // construction still hear the empty prices and the restores; the library reports only once
        // its billing connection and queries have finished.
        post {
            updatePrices()
            for (sku in ownedSkus()) {
                productOwned(sku, isRestore = true)
            }
        }
    }

    fun addPurchaseListener(purchaseServiceListener: PurchaseServiceListener) {
        purchaseServiceListeners.add(purchaseServiceListener)
    }

    fun removePurchaseListener(purchaseServiceListener: PurchaseServiceListener) {
        purchaseServiceListeners.remove(purchaseServiceListener)
    }

    fun addSubscriptionListener(subscriptionServiceListener: SubscriptionServiceListener) {
        subscriptionServiceListeners.add(subscriptionServiceListener)
    }

    fun removeSubscriptionListener(subscriptionServiceListener: SubscriptionServiceListener) {
        subscriptionServiceListeners.remove(subscriptionServiceListener)
    }

    fun purchase(activity: Activity, sku: String, obfuscatedAccountId: String? = null, obfuscatedProfileId: String? = null) {
        post { purchaseFailed() }
    }

    fun subscribe(activity: Activity, sku: String, offerId: String? = "",
                  obfuscatedAccountId: String? = null, obfuscatedProfileId: String? = null) {
        post { purchaseFailed() }
    }

    fun destroy() {
        synchronized(connectors) { connectors.remove(this) }
        purchaseServiceListeners.clear()
        subscriptionServiceListeners.clear()
    }

    private fun updatePrices() {
        val prices = emptyMap<String, List<DataWrappers.ProductDetails>>()
        for (listener in purchaseServiceListeners.toList()) listener.onPricesUpdated(prices)
        for (listener in subscriptionServiceListeners.toList()) listener.onPricesUpdated(prices)
    }

    private fun purchaseFailed() {
        for (listener in purchaseServiceListeners.toList()) listener.onPurchaseFailed(null, USER_CANCELED)
        for (listener in subscriptionServiceListeners.toList()) listener.onPurchaseFailed(null, USER_CANCELED)
    }

    private fun productOwned(sku: String, isRestore: Boolean) {
        // Builds a record with an empty token, signature and JSON, no order id, and acknowledged
        // true, auto-renewing only for a subscription key; the library fills these fields from the
        // real Play purchase.
        val info = DataWrappers.PurchaseInfo(PURCHASED, "", true, sku in subscriptionKeys, null, "", "",
            System.currentTimeMillis(), "", "", sku)
        if (sku in subscriptionKeys) {
            for (listener in subscriptionServiceListeners.toList()) {
                if (isRestore) listener.onSubscriptionRestored(info) else listener.onSubscriptionPurchased(info)
            }
        } else if (sku in nonConsumableKeys || sku in consumableKeys) {
            for (listener in purchaseServiceListeners.toList()) {
                if (isRestore) listener.onProductRestored(info) else listener.onProductPurchased(info)
            }
        }
    }

    companion object {
        /** Play Billing's BillingResponseCode.USER_CANCELED. */
        private const val USER_CANCELED = 1
        /** Play Billing's Purchase.PurchaseState.PURCHASED. */
        private const val PURCHASED = 1

        private val connectors = mutableListOf<IapConnector>()
        private val owned = mutableSetOf<String>()

        /**
         * For tests only: records [sku] as bought. Connectors alive now report it as purchased, connectors
         * created later report it as restored.
         */
        @JvmStatic
        fun recordPurchaseForTest(sku: String) {
            synchronized(owned) { owned.add(sku) }
            val alive = synchronized(connectors) { connectors.toList() }
            post { for (connector in alive) connector.productOwned(sku, isRestore = false) }
        }

        /** For tests only: forgets the recorded purchases and the connectors of earlier tests. */
        @JvmStatic
        fun forgetPurchasesForTest() {
            synchronized(owned) { owned.clear() }
            synchronized(connectors) { connectors.clear() }
        }

        private fun ownedSkus(): List<String> = synchronized(owned) { owned.toList() }

        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
