/*
 * An empty final view model that adds nothing to BaseViewModel.
 */
package app.base;

import app.ui.base.BaseViewModel;

public final class ExtraBase extends BaseViewModel {
}
