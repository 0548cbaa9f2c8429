package purchase

import app.ui.base.BaseViewModel

/** View model of the purchase state; BaseViewModel holds the billing members. */
class PurchaseViewModel : BaseViewModel()
