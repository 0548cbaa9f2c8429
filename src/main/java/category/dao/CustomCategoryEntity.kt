/*
 * Stores a user-made category mix: its id, name, color, the display categories it includes and a
 * description set after construction. toDisplayCategory maps it to a CustomDisplayCategory for
 * display. equals and hashCode are written out so that the description, which lives outside the
 * constructor, takes part in comparison.
 */
package category.dao

import com.kk.grow.motivation.motivations.categories.DisplayCategory

data class CustomCategoryEntity(
    @JvmField val categoryId: Int,
    @JvmField val name: String,
    @JvmField val color: Int,
    @JvmField val categories: List<DisplayCategory>,
) {

    /**
     * Declared outside the constructor, so copy() and the generated toString leave it out, and a
     * copy starts with an empty description.
     */
    var description: String = ""

    /**
     * The stored name and categoryId become the display name and id.
     */
    fun toDisplayCategory(): DisplayCategory.CustomDisplayCategory =
        DisplayCategory.CustomDisplayCategory(
            name = name,
            id = categoryId,
            backgroundColor = color,
            description = description,
            includedCategories = categories,
        )

    // Unlike the generated data class members, equality and hash also cover description
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomCategoryEntity

        if (categoryId != other.categoryId) return false
        if (name != other.name) return false
        if (color != other.color) return false
        if (categories != other.categories) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Combines the same five fields that equals compares, so equal entities hash alike.
     */
    override fun hashCode(): Int {
        var result = categoryId
        result = 31 * result + name.hashCode()
        result = 31 * result + color
        result = 31 * result + categories.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }
}
