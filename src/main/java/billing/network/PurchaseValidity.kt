package billing.network

/** The server's answer to brainapi/verifySubscription. */
class PurchaseValidity(val validPurchase: Boolean)
