package util

import com.kk.grow.motivation.motivations.categories.DisplayCategory
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Builds the Moshi for DisplayCategory JSON: the sealed class is told apart by its "type" label,
 * one label per DisplayCategoryType.
 */
fun createConverter(builder: Moshi.Builder): Moshi = builder
    .add(
        PolymorphicJsonAdapterFactory.of(DisplayCategory::class.java, "type")
            .withSubtype(DisplayCategory.DefaultDisplayCategory::class.java, "Default")
            .withSubtype(DisplayCategory.CustomDisplayCategory::class.java, "Custom")
            .withSubtype(DisplayCategory.MyMotivationsDisplayCategory::class.java, "MyMotivations")
            .withSubtype(DisplayCategory.FavoritesDisplayCategory::class.java, "Favorites")
            .withSubtype(DisplayCategory.CategoryHeader::class.java, "Header")
    )
    .add(KotlinJsonAdapterFactory())
    .build()
