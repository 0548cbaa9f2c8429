package ui.my_motivations

import android.os.Bundle
import app.motivation.ui.FragmentNavigator
import app.motivation2.MyMotivation
import com.kk.grow.motivation.R
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import java.lang.ref.WeakReference

/**
 * The options pop-up of one own motivation: its edit item opens "EditMotivationDialog" with the
 * motivation, its delete item asks in "DeleteCategoryDialog" (motivation variant). Receives the id
 * of the item view clicked.
 */
class EditListener(
    private val fragment: MyMotivationsFragment,
    private val motivation: MyMotivation,
) : (Int) -> Unit {

    override fun invoke(viewId: Int) {
        // As the screen itself: no navigator, and so no dialog, while detached from the activity.
        val activity = fragment.activity ?: return
        val navigator = FragmentNavigator(WeakReference(activity as HostActivity))
        // A stored motivation always has its id; the display model reads a missing one as 0 too.
        val id = motivation.id ?: 0
        when (viewId) {
            R.id.btnEdit -> navigator.showDialog("EditMotivationDialog", Bundle().apply {
                putInt("MotivationId", id)
                putString("MotivationText", motivation.motivationText)
            })
            R.id.btnDelete -> navigator.showDialog("DeleteCategoryDialog", Bundle().apply {
                putInt("CategoryId", id)
                putBoolean("IsMotivation", true)
            })
        }
    }
}
