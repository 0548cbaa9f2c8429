package billing.network

/** Body of brainapi/verifySubscription. */
data class VerifyPurchaseRequest(
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseToken: String,
    val versionCode: Int
)
