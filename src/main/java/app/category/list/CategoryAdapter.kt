/*
 * Shows category rows and header rows in a RecyclerView, picking a view type per DisplayCategory
 * item. A full bind fills a category row's text, colours, image, lock icon and selection marker,
 * and a header's title. A partial bind, driven by CategoryRowDiffCallback payloads, refreshes only
 * the description, the lock or the selection marker. updateSelection stores the chosen category
 * and gender, then notifies just the previously and newly selected rows with a Selected payload,
 * which the partial bind handles. isPremium, userAge, gender and selectedCategory are adapter
 * state read at bind time, so rows already on screen show a change only after they are rebound or
 * notified.
 */
package app.category.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryItemBinding
import app.binding.ItemBinding
import app.categories.ui.HeaderViewHolder
import app.motivation.ui.CategoryRowDiffCallback
import app.ui.ViewUtils
import com.kk.grow.motivation.R
import com.kk.grow.motivation.motivations.categories.DisplayCategory
import app.di2.KoinComponent
import org.koin.core.component.get
import preferences.AppPrefs
import ui.onboarding.select_gender.Gender

class CategoryAdapter(
    private val onEditClick: (DisplayCategory) -> Unit,
    private val onSelectClick: (DisplayCategory) -> Unit
) : ListAdapter<DisplayCategory, RecyclerView.ViewHolder>(CategoryRowDiffCallback()), KoinComponent {

    /**
     * Resolved from Koin on first access; the isPremium and userAge initializers below read it, so
     * this happens when the adapter is constructed.
     */
    val settings by lazy { get<AppPrefs>() }

    var selectedCategory: DisplayCategory? = null
    var isPremium: Boolean = settings.isPremium()
    /**
     * Starts from the preferences' getFreeCategoryId value and is copied into each category holder
     * at full bind.
     */
    var userAge: Int = settings.getFreeCategoryId()
    var gender = Gender.Male

    var recyclerView: RecyclerView? = null

    override fun getItemViewType(position: Int): Int {
        // Header items get view type 1 and every other item gets 0; onCreateViewHolder and
        // onBindViewHolder both branch on this value.
        return when (getItem(position)) {
            is DisplayCategory.CategoryHeader -> VIEW_TYPE_HEADER
            else -> VIEW_TYPE_CATEGORY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
                HeaderViewHolder(binding)
            }

            else -> {
                val binding = CategoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CategoryViewHolder(
                    binding,
                    onSelectClick,
                    onEditClick
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The safe cast means a holder of the wrong class is left untouched rather than
            // throwing.
            VIEW_TYPE_HEADER -> (holder as? HeaderViewHolder)?.apply {
                val item = getItem(position)
                // Only a header that is not the default-categories header gets
                // category_only_yours; every other case falls back to category_other.
                binding.title.setText(
                    if (item is DisplayCategory.CategoryHeader && !item.isDefaultCategoriesHeader()) {
                        R.string.category_only_yours
                    } else {
                        R.string.category_other
                    }
                )
            }

            VIEW_TYPE_CATEGORY -> (holder as? CategoryViewHolder)?.apply {
                val item = getItem(position)
                // The adapter's current age is stored on the holder, so a later Lock payload
                // computes the unlock state from this value even if the adapter's userAge changes
                // afterwards.
                val adapterUserAge = this@CategoryAdapter.userAge
                val isMale = gender != Gender.Female
                userAge = adapterUserAge
                category = item
                // The unlocked result is kept on the holder and later decides whether the lock
                // icon at the end of this bind is shown.
                isChecked = item.isCategoryUnlocked(adapterUserAge, isPremium)
                ViewUtils.setVisibilityState(
                    view = binding.selectedView,
                    visible = item.isCategorySelected(selectedCategory),
                    customTag = false
                )
                binding.tvCategoryName.text = item.getCategoryDisplayName(itemView.context)
                binding.tvCategoryDescription.text =
                    item.getCategoryDescription(itemView.context, isMale)
                item.setBackgroundForView(binding.vBackground)
                // Margin and alpha both come from the item's image display rules; the layout
                // params are assigned back so the new end margin takes effect.
                val params = binding.ivCategoryImage.layoutParams as ViewGroup.MarginLayoutParams
                params.marginEnd = item.getImageDisplayRules().margin
                binding.ivCategoryImage.layoutParams = params
                binding.ivCategoryImage.alpha = item.getImageDisplayRules().alpha
                val accentColor = item.categoryAccentColor
                binding.tvCategoryName.setTextColor(accentColor)
                binding.tvCategoryDescription.setTextColor(accentColor)
                binding.tvLock.setColorFilter(accentColor)
                // Custom categories hide the image and show their id text instead; the other kinds
                // do the reverse.
                val isCustom = item is DisplayCategory.CustomDisplayCategory
                ViewUtils.setVisibilityState(
                    view = binding.ivCategoryImage,
                    visible = !isCustom,
                    customTag = false
                )
                ViewUtils.setVisibilityState(
                    view = binding.tvCategoryId,
                    visible = isCustom,
                    customTag = false
                )
                binding.selectedView.setCardBackgroundColor(item.getContrastColor(itemView.context))
                binding.tvSelected.setTextColor(item.getSelectViewContrastColor(itemView.context))
                val listImage = item.getCategoryListImage()
                // With no list image the drawable is cleared, so a recycled view does not keep the
                // picture of the row it showed before.
                if (listImage != null) {
                    binding.ivCategoryImage.setImageResource(listImage)
                } else {
                    binding.ivCategoryImage.setImageDrawable(null)
                }
                // Only these category kinds tint the edit icon; custom ones also show their id
                when (item) {
                    is DisplayCategory.DefaultDisplayCategory,
                    is DisplayCategory.FavoritesDisplayCategory,
                    is DisplayCategory.MyMotivationsDisplayCategory -> {
                        // Default, favourites and my-motivations rows tint the edit icon with the
                        // contrast colour, while other non-custom kinds keep whatever tint the
                        // view already has.
                        binding.ivEdit.backgroundTintList = item.getContrastColor(itemView.context)
                    }

                    is DisplayCategory.CustomDisplayCategory -> {
                        binding.tvCategoryId.text = item.id.toString()
                        binding.ivEdit.backgroundTintList = item.getContrastColor(itemView.context)
                    }

                    else -> {}
                }
                ViewUtils.setVisibilityState(
                    view = binding.tvLock,
                    visible = !isChecked,
                    customTag = false
                )
                // The edit button is made visible on every category row, whatever its kind.
                ViewUtils.setVisible(binding.btnEdit)
            }
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        val payload = payloads.firstOrNull()
        // Only the first payload is examined; if the list is empty or its first element is not a
        // CategoryRowDiffCallback.Payload, the row gets a full bind instead.
        if (payloads.isNotEmpty() && payload is CategoryRowDiffCallback.Payload) {
            when (payload) {
                is CategoryRowDiffCallback.Payload.Description -> {
                    if (holder is CategoryViewHolder) {
                        val item = getItem(position)
                        val isMale = gender != Gender.Female
                        holder.category = item
                        with(holder.binding) {
                            tvCategoryDescription.text =
                                item
                                    .getCategoryDescription(holder.itemView.context, isMale)
                        }
                    }
                }

                is CategoryRowDiffCallback.Payload.Lock -> {
                    if (holder is CategoryViewHolder) {
                        // The category and age come from the holder's last full bind rather than
                        // from getItem, while premium status is the adapter's current value.
                        val item = holder.category
                        val isPremium = isPremium
                        val isUnlocked =
                            item.isCategoryUnlocked(
                                holder.userAge,
                                isPremium
                            )
                        holder.isChecked = isUnlocked
                        ViewUtils.setVisibilityState(
                            view = holder.binding.tvLock,
                            visible = !isUnlocked,
                            customTag = false
                        )

                    }
                }

                is CategoryRowDiffCallback.Payload.Other -> {}
                is CategoryRowDiffCallback.Payload.Selected -> {
                    // Header holders ignore selection payloads; only category rows update their
                    // selected marker.
                    if (holder is CategoryViewHolder) {
                        val item = getItem(position)
                        holder.category = item
                        ViewUtils.setVisibilityState(
                            view = holder.binding.selectedView,
                            visible = item.isCategorySelected(selectedCategory),
                            customTag = false
                        )
                    }
                }

            }
        } else {
            // Falls back to the two-argument bind, which redraws every part of the row.
            onBindViewHolder(holder, position)
        }
    }

    fun updateSelection(category: DisplayCategory?, gender: Gender) {
        // Gender is stored before the early return, but returning skips all notifications, so a
        // gender change alone does not redraw any row.
        this.gender = gender
        if (selectedCategory?.isCategorySelected(category) == true) return

        // The previous index must be looked up before selectedCategory is overwritten below.
        // indexOfFirst gives -1 when nothing matches, and the indices checks then skip that
        // notification.
        val previousIndex =
            currentList.indexOfFirst { it.isSameDisplayCategory(selectedCategory) }
        val newIndex = currentList.indexOfFirst { it.isSameDisplayCategory(category) }

        selectedCategory = category

        // For example, moving the selection from row 3 to row 5 sends two Selected payloads, one
        // to clear the marker on row 3 and one to show it on row 5.
        if (previousIndex in currentList.indices) {
            notifyItemChanged(previousIndex, CategoryRowDiffCallback.Payload.Selected())
        }
        if (newIndex in currentList.indices) {
            notifyItemChanged(newIndex, CategoryRowDiffCallback.Payload.Selected())
        }
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Keeps a reference to the attached RecyclerView; nothing in this adapter reads it.
        this.recyclerView = recyclerView
    }
}

/**
 * These two ids only have to differ from each other; getItemViewType produces them and
 * onCreateViewHolder matches on them.
 */
private const val VIEW_TYPE_HEADER = 1
private const val VIEW_TYPE_CATEGORY = 0

/** AppPrefs' premium flag under the name this adapter calls it. */
private fun AppPrefs.isPremium() = isPremiumEnabled()

/** ViewUtils.setVisibilityState under the argument name this adapter gives its fade flag. */
private fun ViewUtils.setVisibilityState(view: View?, visible: Boolean, customTag: Boolean) =
    setVisibilityState(view, visible, fade = customTag)
