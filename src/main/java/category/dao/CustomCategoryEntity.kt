package category.dao

import com.kk.grow.motivation.motivations.categories.DisplayCategory

data class CustomCategoryEntity(
    val id: Int,
    val name: String,
    val color: Int,
    val categories: List<DisplayCategory>,
) {

    /**
     * Declared outside the constructor, so the generated copy resets it to "" and toString omits
     * it.
     */
    var description: String = ""

    /**
     * The stored name and id become the display title and categoryId.
     */
    fun toDisplayCategory(): DisplayCategory.CustomDisplayCategory =
        DisplayCategory.CustomDisplayCategory(
            title = name,
            categoryId = id,
            color = color,
            description = description,
            selectedCategories = categories,
        )

    // Unlike the generated data class members, equality and hash also cover description
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomCategoryEntity

        if (id != other.id) return false
        if (name != other.name) return false
        if (color != other.color) return false
        if (categories != other.categories) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Mixes the same five fields as equals, so entities that compare equal also hash equal.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + color
        result = 31 * result + categories.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }
}
