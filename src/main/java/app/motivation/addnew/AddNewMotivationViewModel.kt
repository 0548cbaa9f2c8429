package app.motivation.addnew

import app.ui.base.BaseViewModel

/** The add-motivation dialog's view model; addNewMotivation stores the text. */
class AddNewMotivationViewModel : BaseViewModel()
