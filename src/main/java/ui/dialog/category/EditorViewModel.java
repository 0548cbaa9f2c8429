/*
 * Declares an editor view model that adds nothing to BaseViewModel.
 */
package ui.dialog.category;

import app.ui.base.BaseViewModel;

public final class EditorViewModel extends BaseViewModel {
}
