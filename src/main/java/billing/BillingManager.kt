package billing

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsResponseListener
/* Play Billing internals that the library-body copies below use; the public BillingClient calls replace them.
import b2.a_2
import b2.c_2
import b2.i_2
import b2.k_2
import b2.m
import b2.n_2
import b2.p_2
import b2.q_2
import b2.r_2
import b2.t_2
import b2.u_2
import b2.w_2
*/
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import app.displaydata.DisplayDataManager
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.motivation.ui.ObservableFlagLiveData
import billing.network.PurchaseVerifier
import org.json.JSONException
import org.json.JSONObject
import preferences.AppPrefs
import billing.sku.SkuDetailsStore
import motivation.theme.MotivationBackgroundTheme

/**
 * Manages billing lifecycle, startup connection, and purchase updates.
 * Publishes each acknowledged purchase through [events].
 */
class BillingManager(context: Context, internal val prefs: AppPrefs,
                     private val skuDatabase: SkuDetailsStore,
                     private val databaseManager: DisplayDataManager,
                     internal val networkClient: PurchaseVerifier) : PurchasesUpdatedListener, BillingClientStateListener, SkuDetailsResponseListener, PurchasesResponseListener, CoroutineScope {

    private var job: Job = Job()

    companion object {
        val premiumSkus = listOf("grow_premium_annual", "grow_premium_month")
    }

    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    private var billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()

    private fun startConnection() {
        billingClient.startConnection(this)
        /* A copy of the body of BillingClient.startConnection, which the call above makes.
        if (!billingClient.a()) {
            val client = billingClient
            val result: d_2
            if (client.a()) {
                m4.a_2.f("BillingClient", "Service connection is valid. No need to re-initialize.")
                result = n_2.k
            } else if (client.a == 1) {
                m4.a_2.g("BillingClient", "Client is already in the process of connecting to billing service.")
                result = n_2.d
            } else if (client.a == 3) {
                m4.a_2.g("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.")
                result = n_2.l
            } else {
                client.a = 1
                val broadcastManager = client.d
                val receiver = broadcastManager.r as q_2
                val receiverContext = broadcastManager.q as Context
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                if (!receiver.b) {
                    receiverContext.registerReceiver(receiver.c.r as q_2, filter)
                    receiver.b = true
                }
                m4.a_2.f("BillingClient", "Starting in-app billing setup.")
                client.g = m(client, this)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services = client.e.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        val message: String
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            bindIntent.putExtra("playBillingLibraryVersion", client.b)
                            if (client.e.bindService(bindIntent, client.g, 1)) {
                                m4.a_2.f("BillingClient", "Service was bonded successfully.")
                                return
                            }
                            message = "Connection to Billing service is blocked."
                        } else {
                            message = "The device doesn't have valid Play Store."
                        }
                        m4.a_2.g("BillingClient", message)
                    }
                }
                client.a = 0
                m4.a_2.f("BillingClient", "Billing service unavailable on device.")
                result = n_2.c
            }
            b(result)
        }
        */
    }

    override fun onBillingServiceDisconnected() {}
    sealed class BillingEvent {
        class Ready : BillingEvent()
    }

    // Answer to acknowledgePurchase: the purchase is complete
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            0 -> {
                queryPurchases()
                events.postValue(BillingEvent.Ready())
            }
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            0 -> {
                //query sku details
                val skus = ArrayList(premiumSkus)
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType("subs").build(), this)
                /* A copy of the body of BillingClient.querySkuDetailsAsync, which the call above makes.
                val client = billingClient
                if (!client.a()) {
                    c(n_2.l, null)
                } else if (TextUtils.isEmpty("subs")) {
                    m4.a_2.g("BillingClient", "Please fix the input params. SKU type can't be empty.")
                    c(n_2.e, null)
                } else {
                    val skuParams = ArrayList<p_2>()
                    for (sku in skus) {
                        if (TextUtils.isEmpty(sku)) {
                            throw IllegalArgumentException("SKU must be set.")
                        }
                        skuParams.add(p_2(sku))
                    }
                    if (client.e(q4.r3_2(client, "subs", skuParams, this), 30000L, u_2(this, 0), client.b()) == null) {
                        c(client.d(), null)
                    }
                }
                */
                queryPurchases()
            }
        }
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
        when (billingResult.responseCode) {
            0 -> {
                //store sku details
                launch(Dispatchers.IO) {
                    skuDetailsList?.forEach { skuDatabase.saveDetails(it) }
                }
            }
        }
    }


    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) =
            onQueryPurchasesResponse(billingResult, purchases ?: mutableListOf())

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        when (billingResult.responseCode) {
            0 -> {
                val newPurchases = mutableListOf<Purchase>()
                purchases.forEach { entry ->
                    // raw state 4 is a pending purchase (2), anything else counts as purchased (1)
                    val state = entry.purchaseState

                    when (state) {
                        1 ->
                            if (entry.orderId.startsWith("GPA")) {
                                newPurchases.add(entry)
                            }
                    }
                }

                if (newPurchases.isEmpty()) {
                    prefs.setPremiumEnabled(false)
                    prefs.saveActivePurchase(null)

                    //Lock the display data
                    rollBackToAvailableCategoryIfNeeded(false)
                } else {
                    //are they currently in the middle of a cycle?
                    var inCycle = false
                    newPurchases.forEach {
                        val annualSub = it.skus.any { sku -> sku == "grow_premium_annual" }
                        val cal = Calendar.getInstance()
                        cal.timeInMillis = it.purchaseTime
                        if (annualSub) {
                            cal.add(Calendar.YEAR, 1)
                        } else {
                            cal.add(Calendar.MONTH, 1)
                        }

                        if (cal.timeInMillis > System.currentTimeMillis()) {
                            inCycle = true
                            return@forEach
                        }
                    }
                    prefs.setPremiumEnabled(inCycle)

                    //Store the most recent purchase

                    prefs.saveActivePurchase(newPurchases.maxByOrNull { entry -> entry.purchaseTime })

                    rollBackToAvailableCategoryIfNeeded(inCycle)
                    newPurchases.forEach {
                        if (!it.isAcknowledged) {

                            //acknowledge purchase
                            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(it.purchaseToken).build()
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { result -> onAcknowledgePurchaseResponse(result) }
                            /* A copy of the body of BillingClient.acknowledgePurchase, which the call above makes.
                            val client = billingClient
                            val listener = z0.c_2.z
                            val result: d_2
                            if (!client.a()) {
                                result = n_2.l
                            } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                                m4.a_2.g("BillingClient", "Please provide a valid purchase token.")
                                result = n_2.i
                            } else if (!client.k) {
                                result = n_2.b
                            } else {
                                if (client.e(i_2(client, acknowledgePurchaseParams, listener, 1), 30000L,
                                                k_2(listener, 1), client.b()) != null) {
                                    return@forEach
                                }
                                result = client.d()
                            }
                            listener.d(result)
                            */
                        }
                    }
                    launch(Dispatchers.IO) {
                        verifyPurchasesCoroutine(newPurchases)
                    }
                }
            }
        }
    }

    fun launchPurchaseFlow(details: SkuDetails?, activity: FragmentActivity) {
        details?.let {
            if (!prefs.isPremiumEnabled()) {

                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())

                /* A copy of the bodies of BillingFlowParams.Builder.build and BillingClient.launchBillingFlow, which the call above makes.
                val skuDetailsList = ArrayList<SkuDetails>()
                skuDetailsList.add(details)
                if (skuDetailsList.isEmpty()) {
                    throw IllegalArgumentException("SkuDetails must be provided.")
                }
                for (item in skuDetailsList) {
                    if (item == null) {
                        throw IllegalArgumentException("SKU cannot be null.")
                    }
                }
                if (skuDetailsList.size > 1) {
                    val first = skuDetailsList[0]
                    val type = first.c()
                    for (item in skuDetailsList) {
                        if (type != "play_pass_subs" && item.c() != "play_pass_subs" && type != item.c()) {
                            throw IllegalArgumentException("SKUs should have the same type.")
                        }
                    }
                    val packageName = first.d()
                    for (item in skuDetailsList) {
                        if (type != "play_pass_subs" && item.c() != "play_pass_subs" && packageName != item.d()) {
                            throw IllegalArgumentException("All SKUs must have the same package name.")
                        }
                    }
                }

                val flowParams = c_2()
                flowParams.a = !skuDetailsList[0].d().isEmpty()
                flowParams.b = null
                flowParams.d = null
                flowParams.c = null
                flowParams.e = 0
                flowParams.f = skuDetailsList
                flowParams.g = false

                launchFlow(this.billingClient, flowParams, activity)?.let { billingClient.c(it) }
                */
            }
        }
    }

    fun queryPurchases() {
        billingClient.queryPurchasesAsync("subs", this)
        /* A copy of the body of BillingClient.queryPurchasesAsync, which the call above makes.
        val client = billingClient
        if (!client.a()) {
            d(n_2.l, m4.n_2.t)
        } else if (TextUtils.isEmpty("subs")) {
            m4.a_2.g("BillingClient", "Please provide a valid SKU type.")
            d(n_2.e, m4.n_2.t)
        } else if (client.e(com.android.billingclient.api.c_2(client, this), 30000L, k_2(this, 2), client.b()) == null) {
            d(client.d(), m4.n_2.t)
        }
        */

        // Check the purchase history for an annual subscription
        val historyClient = billingClient
        val historyListener = object : PurchaseHistoryResponseListener {
            override fun onPurchaseHistoryResponse(billingResult: BillingResult, purchaseHistoryRecordList: MutableList<PurchaseHistoryRecord>?) {
                if (purchaseHistoryRecordList == null || purchaseHistoryRecordList.isEmpty()) return

                val record = purchaseHistoryRecordList.find { record ->
                    val productIds = record.skus
                    /* A copy of the body of PurchaseHistoryRecord.getSkus, which the line above calls.
                    val productIds = mutableListOf<String>()
                    if (record.c.has("productIds")) {
                        val jsonIds = record.c.optJSONArray("productIds")
                        if (jsonIds != null) {
                            for (i in 0..jsonIds.length() - 1) {
                                productIds.add(jsonIds.optString(i))
                            }
                        }
                    } else {
                        if (record.c.has("productId")) {
                            productIds.add(record.c.optString("productId"))
                        }
                    }

                    */
                    val annualSku = productIds.any { productId -> productId == "grow_premium_annual" }
                    annualSku
                }
                //has to be annual
                record?.let {
                    prefs.disableFreeTrial()
                }
            }
        }
        historyClient.queryPurchaseHistoryAsync("subs", historyListener)
        /* A copy of the body of BillingClient.queryPurchaseHistoryAsync, which the call above makes.
        val historyResult: d_2
        if (!historyClient.a()) {
            historyResult = n_2.l
        } else {
            if (historyClient.e(i_2(historyClient, "subs", historyListener, 0), 30000L,
                            t_2(historyListener, 0), historyClient.b()) != null) {
                return
            }
            historyResult = historyClient.d()
        }
        historyListener.a(historyResult, null)
        */
    }

    /**
     * Without a subscription, falls back to an unlocked category and the default background theme
     */
    fun rollBackToAvailableCategoryIfNeeded(isSubscribed: Boolean) {

        if (isSubscribed) {
            return
        }
        // Deactivate current category if required
        prefs.selectedCategory?.let { category ->
            if (!category.isCategoryUnlocked(prefs.freeCategoryId, isSubscribed)) {

                launch(Dispatchers.IO) {
                    //Set to default one of the general categories
                    databaseManager.getCategoriesData().categories.let { cats ->
                        val newCat = cats.firstOrNull { cat ->
                            cat is DisplayCategory.DefaultDisplayCategory && cat.isGeneralCategory()
                        }
                                ?: DisplayCategory.DefaultDisplayCategory.createGeneralCategory()

                        databaseManager.reloadCategoryMotivations(newCat)
                    }
                }

            }
        }

        if (prefs.motivationBackgroundTheme.lockByDefault) {
            prefs.motivationBackgroundTheme = MotivationBackgroundTheme(36, 3, Color.BLACK, false, 0, 56)
        }
    }

    /* A copy of the body of BillingClient.launchBillingFlow, which launchPurchaseFlow calls.
    /**
     * Starts the purchase screen; returns the result to report, or null once the flow was started.
     */
    private fun launchFlow(client: com.android.billingclient.api.b_2, params: c_2, activity: FragmentActivity): d_2? {

        if (!client.a()) {
            return n_2.l
        }

        val list = ArrayList<SkuDetails>()
        list.addAll(params.f)
        val sku = list[0]
        val skuType: String = sku.c()
        if (skuType == "subs" && !client.h) {
            m4.a_2.g("BillingClient", "Current client doesn't support subscriptions.")
            return n_2.n
        }
        if ((params.g || params.b != null || params.d != null || params.e != 0 || params.a) && !client.j) {
            m4.a_2.g("BillingClient", "Current client doesn't support extra params for buy intent.")
            return n_2.f
        }
        if (list.size > 1 && !client.o) {
            m4.a_2.g("BillingClient", "Current client doesn't support multi-item purchases.")
            return n_2.o
        }
        var skuIdsString = ""
        var i = 0
        while (i < list.size) {
            skuIdsString += list[i].toString()
            if (i < list.size - 1) {
                skuIdsString += ", "
            }
            i++
        }
        m4.a_2.f("BillingClient", "Constructing buy intent for $skuIdsString, item type: $skuType")
        val execute: Callable<Bundle>
        val mHandler: Handler
        if (client.j) {
            val extraParams = Bundle()
            extraParams.putString("playBillingLibraryVersion", client.b)
            if (params.e != 0) {
                extraParams.putInt("prorationMode", params.e)
            }
            if (!TextUtils.isEmpty(params.b)) {
                extraParams.putString("accountId", params.b)
            }
            if (!TextUtils.isEmpty(params.d)) {
                extraParams.putString("obfuscatedProfileId", params.d)
            }
            if (params.g) {
                extraParams.putBoolean("vr", true)
            }
            if (!TextUtils.isEmpty(null)) {
                extraParams.putStringArrayList("skusToReplace", ArrayList(Arrays.asList<String?>(null)))
            }
            if (!TextUtils.isEmpty(params.c)) {
                extraParams.putString("oldSkuPurchaseToken", params.c)
            }
            if (!TextUtils.isEmpty(null)) {
                extraParams.putString("oldSkuPurchaseId", null)
            }
            if (!TextUtils.isEmpty(null)) {
                extraParams.putString("paymentsPurchaseParams", null)
            }
            if (client.k && client.p) {
                extraParams.putBoolean("enablePendingPurchases", true)
            }
            val skuIdsList = ArrayList<String>()
            val skuOfferTokensList = ArrayList<String>()
            val skuOfferIdsList = ArrayList<String>()
            val skuOfferTypesList = ArrayList<Int>()
            val skuSerializedDocIdsList = ArrayList<String>()
            var skuOfferTokenIsSet = false
            var skuOfferIdIsSet = false
            var hasOfferType = 0
            var skuSerialDocIdIsSet = false
            for (detailsItem in list) {
                if (!detailsItem.b.optString("skuDetailsToken").isEmpty()) {
                    skuIdsList.add(detailsItem.b.optString("skuDetailsToken"))
                }
                var skuOfferToken = ""
                try {
                    skuOfferToken = JSONObject(detailsItem.a).optString("offer_id_token")
                } catch (e: JSONException) {
                    // keep an empty offer token
                }
                val skuOfferId: String = detailsItem.b.optString("offer_id")
                val offerType: Int = detailsItem.b.optInt("offer_type")
                val serializedDocId: String = detailsItem.b.optString("serializedDocid")
                skuOfferTokensList.add(skuOfferToken)
                skuOfferTokenIsSet = skuOfferTokenIsSet or !TextUtils.isEmpty(skuOfferToken)
                skuOfferIdsList.add(skuOfferId)
                skuOfferIdIsSet = skuOfferIdIsSet or !TextUtils.isEmpty(skuOfferId)
                skuOfferTypesList.add(offerType)
                hasOfferType = hasOfferType or if (offerType == 0) 0 else 1
                skuSerialDocIdIsSet = if (!TextUtils.isEmpty(serializedDocId)) true else skuSerialDocIdIsSet
                skuSerializedDocIdsList.add(serializedDocId)
            }
            if (!skuIdsList.isEmpty()) {
                extraParams.putStringArrayList("skuDetailsTokens", skuIdsList)
            }
            if (skuOfferTokenIsSet) {
                if (!client.m) {
                    return n_2.g
                }
                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", skuOfferTokensList)
            }
            if (skuOfferIdIsSet) {
                extraParams.putStringArrayList("SKU_OFFER_ID_LIST", skuOfferIdsList)
            }
            if (hasOfferType != 0) {
                extraParams.putIntegerArrayList("SKU_OFFER_TYPE_LIST", skuOfferTypesList)
            }
            if (skuSerialDocIdIsSet) {
                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", skuSerializedDocIdsList)
            }
            var hasSkuPackage = false
            if (!TextUtils.isEmpty(sku.d())) {
                extraParams.putString("skuPackageName", sku.d())
                hasSkuPackage = true
            }
            if (!TextUtils.isEmpty(null)) {
                extraParams.putString("accountName", null)
            }
            if (list.size > 1) {
                val moreSkusList = ArrayList<String>()
                val moreSkuTypesList = ArrayList<String>()
                for (i1 in 1 until list.size) {
                    moreSkusList.add(list[i1].b())
                    moreSkuTypesList.add(list[i1].c())
                }
                extraParams.putStringArrayList("additionalSkus", moreSkusList)
                extraParams.putStringArrayList("additionalSkuTypes", moreSkuTypesList)
            }
            if (!TextUtils.isEmpty(activity.intent.getStringExtra("PROXY_PACKAGE"))) {
                val proxyPackageName = activity.intent.getStringExtra("PROXY_PACKAGE")
                extraParams.putString("proxyPackage", proxyPackageName)
                try {
                    val packageVersion = client.e.packageManager.getPackageInfo(proxyPackageName!!, 0).versionName
                    extraParams.putString("proxyPackageVersion", packageVersion)
                } catch (e: PackageManager.NameNotFoundException) {
                    extraParams.putString("proxyPackageVersion", "package not found")
                }
            }
            val apiVersion = if (client.n && hasSkuPackage) 15 else if (client.k) 9 else if (params.g) 7 else 6
            execute = w_2(client, apiVersion, sku, skuType, params, extraParams)
            mHandler = client.c
        } else {
            execute = r_2(client, sku, skuType)
            mHandler = client.c
        }
        val future = client.e(execute, 5000L, null, mHandler)
        return try {
            val buyIntentBundle = future[5000L, TimeUnit.MILLISECONDS] as Bundle?
            val responseCode: Int = m4.a_2.a(buyIntentBundle, "BillingClient")
            m4.a_2.e(buyIntentBundle, "BillingClient")
            if (responseCode != 0) {
                m4.a_2.g("BillingClient", "Unable to buy item, Error response code: $responseCode")
                return d_2().apply { a = responseCode }
            }
            activity.startActivity(Intent(activity, ProxyBillingActivity::class.java).apply {
                putExtra("BUY_INTENT", buyIntentBundle?.getParcelable<PendingIntent>("BUY_INTENT"))
            })
            null
        } catch (e: TimeoutException) {
            m4.a_2.g("BillingClient", "Time out while launching billing flow: ; for sku: $skuIdsString; try to reconnect")
            n_2.m
        } catch (e2: CancellationException) {
            m4.a_2.g("BillingClient", "Time out while launching billing flow: ; for sku: $skuIdsString; try to reconnect")
            n_2.m
        } catch (e2: Exception) {
            m4.a_2.g("BillingClient", "Exception while launching billing flow: ; for sku: $skuIdsString; try to reconnect")
            n_2.l
        }
    }
    */

    val events = ObservableFlagLiveData<BillingEvent>()

    val skuList = skuDatabase.observeAll()

    init {
        startConnection()
    }
}
