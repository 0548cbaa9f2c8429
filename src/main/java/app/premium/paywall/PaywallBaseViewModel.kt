package app.premium.paywall

import app.ui.base.BaseViewModel

/** Base of the paywall view models. */
open class PaywallBaseViewModel : BaseViewModel()
