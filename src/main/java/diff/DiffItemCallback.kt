package diff

import androidx.recyclerview.widget.DiffUtil
import category.dao.CustomCategoryEntity

/**
 * Diffs the custom mixes of the mixes list (`kind` 0): the same mix is the same id, and a row is
 * redrawn when anything shown in it changed.
 */
class DiffItemCallback(val kind: Int) : DiffUtil.ItemCallback<CustomCategoryEntity>() {
    override fun areItemsTheSame(oldItem: CustomCategoryEntity, newItem: CustomCategoryEntity) =
        oldItem.categoryId == newItem.categoryId

    override fun areContentsTheSame(oldItem: CustomCategoryEntity, newItem: CustomCategoryEntity) =
        oldItem == newItem
}
