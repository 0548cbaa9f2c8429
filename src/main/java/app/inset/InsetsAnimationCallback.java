/*
 * Follows the soft keyboard's animation frame by frame, padding the given view so its bottom
 * tracks the keyboard while keeping the dialog's stored top inset. Each progress call looks for
 * the first running animation whose type mask has the IME bit. With none, nothing changes. The
 * current keyboard bottom inset is stored on the dialog before it is applied.
 */
package app.inset;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.Iterator;
import java.util.List;

// An earlier import kept for reference (Intrinsics).
/*
import ob.j_2;
*/
import kotlin.jvm.internal.Intrinsics;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
	public final EditMotivationTextDialog dialog;

	public final View view;

	public InsetsAnimationCallback(EditMotivationTextDialog editMotivationTextDialog, View view) {
		// Dispatch mode 0 is DISPATCH_MODE_STOP, so child views do not receive these insets.
		super(0);
		this.dialog = editMotivationTextDialog;
		this.view = view;
	}

	@Override
	public final WindowInsets onProgress(WindowInsets windowInsets, List<WindowInsetsAnimation> list) {
		Intrinsics.checkNotNullParameter(windowInsets, "insets");
		Intrinsics.checkNotNullParameter(list, "runningAnimations");
		Iterator<WindowInsetsAnimation> it = list.iterator();
		WindowInsetsAnimation imeAnimation;
		while (true) {
			if (!it.hasNext()) {
				imeAnimation = null;
				break;
			}
			WindowInsetsAnimation next = it.next();
			// 8 is the IME inset type
			if ((next.getTypeMask() & 8) != 0) {
				imeAnimation = next;
				break;
			}
		}
		if (imeAnimation == null) {
			return windowInsets;
		}
		this.dialog.bottomInset = windowInsets.getInsets(8).bottom;
		View view = this.view;
		// With a null view, the dialog's bottomInset is still updated.
		if (view != null) {
			view.setPadding(view.getPaddingLeft(), this.dialog.topInset, view.getPaddingRight(), this.dialog.bottomInset);
		}
		return windowInsets;
	}
}
