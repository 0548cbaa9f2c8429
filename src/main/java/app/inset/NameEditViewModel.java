/*
 * Declares no members, so all of its behavior comes from BaseViewModel.
 */
package app.inset;

import app.ui.base.BaseViewModel;

public final class NameEditViewModel extends BaseViewModel {
}
