/*
 * Models the entries of a category picker as a sealed hierarchy: built-in categories, user-made
 * custom categories, the Favorites and My Motivations pseudo-categories, and section headers. The
 * base class works out names, descriptions, images, colors and lock state by switching on the
 * concrete subtype, so a new subtype must be added to every when block. Selection is mutable state
 * in categorySelected and is part of equals and hashCode, so toggling it changes how an instance
 * compares while it sits in a hash-based collection. Each class is marked for Moshi adapter
 * generation, and displayCategoryType is written under the JSON name "type".
 */
package com.kk.grow.motivation.motivations.categories

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.categories.Category
import app.categories.CategoryImageOffsets
import app.categories.CategoryImageRules
import app.categories.CategorySource
import colors.getContrastColor
import com.kk.grow.motivation.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
sealed class DisplayCategory(
  val name: String,
  val id: Int,
  @Json(name = "type") val displayCategoryType: DisplayCategoryType,
) {
  /**
   * Not a constructor parameter, so every copy() starts with this set to false whatever the source
   * instance held.
   */
  var categorySelected: Boolean = false

  /**
   * Runs the background color through getContrastColor twice, so the result comes from the
   * contrast of the contrast rather than from the background itself.
   */
  fun getSelectViewContrastColor(context: Context): Int {
    val categoryColor = getCategoryBackgroundColor(context)
    return categoryColor.getContrastColor().getContrastColor()
  }

  /**
   * Among built-in categories only General gets black; custom categories derive the accent from
   * their own stored backgroundColor, and every other subtype uses white.
   */
  val categoryAccentColor: Int
    get() {
      return when (this) {
        is DefaultDisplayCategory -> {
          if (isGeneralCategory()) {
            Color.BLACK
          } else {
            Color.WHITE
          }
        }

        is MyMotivationsDisplayCategory -> Color.WHITE
        is CustomDisplayCategory -> backgroundColor.getContrastColor()
        is FavoritesDisplayCategory -> Color.WHITE
        is CategoryHeader -> Color.WHITE
      }
    }

  /**
   * Built-in and pseudo-categories use localized string resources, while custom categories and
   * headers return their stored name as is, which is an empty string for headers.
   */
  fun getCategoryDisplayName(context: Context): String {
    return when (this) {
      is DefaultDisplayCategory ->
        context.getString(this.category.displayNameResId)
      is MyMotivationsDisplayCategory -> context.getString(R.string.category_my_motivations)
      is FavoritesDisplayCategory -> context.getString(R.string.category_favorites)
      is CustomDisplayCategory -> name
      is CategoryHeader -> name
    }
  }

  /**
   * For built-in categories descriptionResIds() gives a pair: first is used when isMale is true,
   * second otherwise.
   */
  fun getCategoryDescription(context: Context, isMale: Boolean): String {
    return when (this) {
      is DisplayCategory.DefaultDisplayCategory -> {
        val descriptionResIds = category.descriptionResIds()
        context.getString(if (isMale) descriptionResIds.first else descriptionResIds.second)
      }
      is MyMotivationsDisplayCategory -> context.getString(R.string.category_my_motivations_desc)
      is FavoritesDisplayCategory -> context.getString(R.string.category_favorites_desc)
      is CustomDisplayCategory -> description
      is CategoryHeader -> ""
    }
  }

  abstract fun isSameDisplayCategory(otherCategory: DisplayCategory?): Boolean

  /**
   * Returns null for custom categories and headers, whereas getDisplayImage below gives custom
   * categories the add-new drawable, so callers must handle null from both.
   */
  fun getCategoryListImage(): Int? {
    return when (this) {
      is DefaultDisplayCategory -> category.imageRes()
      is MyMotivationsDisplayCategory -> R.drawable.vec_my_motivations
      is FavoritesDisplayCategory -> R.drawable.vec_favorites_v4
      is CustomDisplayCategory -> null
      is CategoryHeader -> null
    }
  }

  fun getDisplayImage(): Int? = when (this) {
    is DefaultDisplayCategory -> category.imageRes()
    is MyMotivationsDisplayCategory ->
      R.drawable.vec_my_motivations
    is FavoritesDisplayCategory -> R.drawable.vec_favorites_v4
    is CustomDisplayCategory -> R.drawable.vec_add_new_category_v2
    is CategoryHeader -> null
  }

  /**
   * Custom categories return their stored color int at once from inside the when, skipping
   * ContextCompat because it is already a color value rather than a resource id.
   */
  private fun getCategoryBackgroundColor(context: Context): Int {
    val colorRes = when (this) {
      is MyMotivationsDisplayCategory -> R.color.my_motivations_color
      is DefaultDisplayCategory -> category.colorResId()
      is FavoritesDisplayCategory -> R.color.favorites_color
      is CustomDisplayCategory -> return backgroundColor
      is CategoryHeader -> R.color.general_color
    }
    return ContextCompat.getColor(context, colorRes)
  }

  /**
   * Premium unlocks everything; otherwise only the built-in category whose id equals
   * freeCategoryId, General, Favorites and My Motivations are open. Example: not premium, built-in
   * id 7 with freeCategoryId 7 gives true; with freeCategoryId 3 and not General it gives false;
   * custom categories and headers give false.
   */
  fun isCategoryUnlocked(freeCategoryId: Int, isPremium: Boolean): Boolean {
    return isPremium || (
      (this is DefaultDisplayCategory && this.id == freeCategoryId) ||
        (this is DefaultDisplayCategory && this.isGeneralCategory()) ||
        (this is FavoritesDisplayCategory) ||
        (this is MyMotivationsDisplayCategory)
      )
  }

  fun selectCategory(value: Boolean) {
    categorySelected = value
  }

  /**
   * Grow Selection gets a drawable background instead of a flat color, even though the color is
   * still computed first.
   */
  fun setBackgroundForView(view: View) {
    val backgroundColor = getCategoryBackgroundColor(view.context)
    if (this is DefaultDisplayCategory && category == Category.GrowSelection) {
      view.setBackgroundResource(R.drawable.gr_grow_selection)
    } else {
      view.setBackgroundColor(backgroundColor)
    }
  }

  fun getContrastColor(context: Context): ColorStateList {
    val backgroundColor = getCategoryBackgroundColor(context)
    return ColorStateList.valueOf(backgroundColor.getContrastColor())
  }

  /**
   * The no-argument form reads this instance's own flag; the abstract overload below instead
   * compares this category's identity against another one.
   */
  fun isCategorySelected() = categorySelected

  abstract fun isCategorySelected(otherCategory: DisplayCategory?): Boolean

  fun isCategoryGrowSelection(): Boolean {
    return this is DefaultDisplayCategory && this.isGrowSelection()
  }

  fun isAffirmationsCategory(): Boolean {
    return this is DefaultDisplayCategory && this.category == Category.Affirmation
  }

  /**
   * Headers get zero offset and zero scale; the other subtypes use fixed offset and scale pairs.
   */
  fun getImageDisplayRules(): CategoryImageRules {
    return when (this) {
      is DefaultDisplayCategory -> this.category.imageRules()
      is MyMotivationsDisplayCategory -> {
        CategoryImageRules(
          CategoryImageOffsets.offset2,
          0.55f,
        )
      }
      is FavoritesDisplayCategory -> {
        CategoryImageRules(
          CategoryImageOffsets.offset0,
          0.45f,
        )
      }
      is CustomDisplayCategory -> {
        CategoryImageRules(
          CategoryImageOffsets.offset0,
          0.65f,
        )
      }
      is CategoryHeader -> {
        CategoryImageRules(
          0,
          0f,
        )
      }
    }
  }

  abstract fun copy(): DisplayCategory

  /**
   * Compares runtime class, name, id, type and selection flag only, so subtype fields are ignored
   * unless a subtype overrides this, as CustomDisplayCategory does; two CategoryHeader instances
   * with different headerType compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as DisplayCategory

    if (name != other.name) return false
    if (id != other.id) return false
    if (displayCategoryType != other.displayCategoryType) return false
    if (categorySelected != other.categorySelected) return false

    return true
  }

  /**
   * Mixes the same four fields as equals with multiplier 31, so equal objects get equal hashes.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + id
    result = 31 * result + displayCategoryType.hashCode()
    result = 31 * result + categorySelected.hashCode()
    return result
  }

  /**
   * category is looked up once at construction by matching id against each entry's categoryId();
   * since it is a var, later reassignment can leave it out of step with id.
   */
  @Keep
  @JsonClass(generateAdapter = true)
  class DefaultDisplayCategory(name: String, id: Int) : DisplayCategory(name, id, DisplayCategoryType.Default) {
    // Falls back to None when no category has this id
    var category: Category = Category.entries.firstOrNull { it.categoryId() == id } ?: Category.None

    override fun copy() = DefaultDisplayCategory(name, id)

    /**
     * Both matching methods need an equal id and an equal resolved category.
     */
    override fun isSameDisplayCategory(otherCategory: DisplayCategory?): Boolean {
      return otherCategory != null && otherCategory is DefaultDisplayCategory &&
        id == otherCategory.id &&
        category == otherCategory.category
    }

    override fun isCategorySelected(otherCategory: DisplayCategory?): Boolean {
      return otherCategory != null && otherCategory is DefaultDisplayCategory &&
        id == otherCategory.id &&
        category == otherCategory.category
    }

    fun isGrowSelection() = category == Category.GrowSelection
    fun isGeneralCategory() = category == Category.General

    companion object {
      /**
       * Builds General with the lowercase name "general" and the id from Category.General.
       */
      fun createGeneralCategory() = DefaultDisplayCategory(
        name = "general",
        id = Category.General.categoryId(),
      )
    }
  }

  @Keep
  @JsonClass(generateAdapter = true)
  class CustomDisplayCategory(
    name: String,
    id: Int,
    val backgroundColor: Int,
    val description: String,
    val includedCategories: List<DisplayCategory>,
  ) : DisplayCategory(name, id, DisplayCategoryType.Custom) {
    /**
     * super.equals already checks class, so the cast is reached only for another
     * CustomDisplayCategory; the included list is compared element by element through each
     * element's own equals.
     */
    override fun equals(other: Any?): Boolean {
      return super.equals(other) &&
        other?.javaClass == CustomDisplayCategory::class.java &&
        backgroundColor == (other as CustomDisplayCategory).backgroundColor &&
        description == other.description &&
        includedCategories == other.includedCategories
    }
    override fun copy() =
      CustomDisplayCategory(name, id, backgroundColor, description, includedCategories)

    /**
     * Custom categories match on id alone, so an edited category with a new name or color still
     * counts as the same one.
     */
    override fun isSameDisplayCategory(otherCategory: DisplayCategory?): Boolean {
      return otherCategory != null && otherCategory is CustomDisplayCategory && id == otherCategory.id
    }

    override fun isCategorySelected(otherCategory: DisplayCategory?): Boolean {
      return otherCategory != null && otherCategory is CustomDisplayCategory && id == otherCategory.id
    }

    /**
     * Extends the base hash with the same extra fields compared in equals.
     */
    override fun hashCode(): Int {
      var result = super.hashCode()
      result = 31 * result + backgroundColor
      result = 31 * result + description.hashCode()
      result = 31 * result + includedCategories.hashCode()
      return result
    }

    /**
     * Checks only the direct entries of includedCategories; entries nested inside included custom
     * categories are not inspected.
     */
    fun motivationCategoryIncluded(): Boolean {
      return this.includedCategories.any { it is MyMotivationsDisplayCategory }
    }
  }

  /**
   * Every instance has an empty name and the fixed Favorites id, so any two compare equal unless
   * their selection flags differ.
   */
  @Keep
  @JsonClass(generateAdapter = true)
  class FavoritesDisplayCategory : DisplayCategory("", FAVORITES_CATEGORY_ID, DisplayCategoryType.Favorites) {
    override fun isSameDisplayCategory(otherCategory: DisplayCategory?): Boolean {
      return (otherCategory != null && otherCategory is FavoritesDisplayCategory)
    }

    override fun isCategorySelected(otherCategory: DisplayCategory?): Boolean {
      return (otherCategory != null && otherCategory is FavoritesDisplayCategory)
    }

    override fun copy(): FavoritesDisplayCategory = FavoritesDisplayCategory()
  }

  /**
   * Like Favorites, all instances share an empty name and one fixed id.
   */
  @Keep
  @JsonClass(generateAdapter = true)
  class MyMotivationsDisplayCategory : DisplayCategory("", MY_MOTIVATIONS_CATEGORY_ID, DisplayCategoryType.MyMotivations) {
    override fun isSameDisplayCategory(otherCategory: DisplayCategory?): Boolean {
      return (otherCategory != null && otherCategory is MyMotivationsDisplayCategory)
    }

    override fun isCategorySelected(otherCategory: DisplayCategory?): Boolean {
      return (otherCategory != null && otherCategory is MyMotivationsDisplayCategory)
    }

    override fun copy(): MyMotivationsDisplayCategory = MyMotivationsDisplayCategory()
  }

  /**
   * Headers all use an empty name and id 0, and match any other header whatever their headerType.
   */
  @Keep
  @JsonClass(generateAdapter = true)
  class CategoryHeader(val headerType: CategorySource) : DisplayCategory("", 0, DisplayCategoryType.Header) {
    override fun isSameDisplayCategory(otherCategory: DisplayCategory?): Boolean {
      return (otherCategory != null && otherCategory is CategoryHeader)
    }

    override fun isCategorySelected(otherCategory: DisplayCategory?): Boolean {
      return (otherCategory != null && otherCategory is CategoryHeader)
    }

    override fun copy() = CategoryHeader(headerType = headerType)

    /**
     * True only for the header of the built-in category section.
     */
    fun isDefaultCategoriesHeader(): Boolean {
      return headerType == CategorySource.DefaultCategories
    }
  }

  companion object {
    /**
     * Fixed ids given to every My Motivations and Favorites instance, so all instances of each
     * pseudo-category share one id.
     */
    const val MY_MOTIVATIONS_CATEGORY_ID = 10001
    const val FAVORITES_CATEGORY_ID = 10002

    /**
     * Serialized under "type"; each subtype passes its own value to the base constructor.
     */
    enum class DisplayCategoryType {
      Default,
      Custom,
      MyMotivations,
      Favorites,
      Header,
    }
  }
}
