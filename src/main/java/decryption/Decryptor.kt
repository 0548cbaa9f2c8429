package decryption

import android.content.Context
import com.kk.grow.motivation.motivations.raw_data.json.JsonCategoryData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.InputStream

/**
 * Reads the preloaded data from the assets. The categories ship as the plain asset
 * "categories.json". The motivations are hidden content: no decoder is written here and no such
 * asset ships, so decrypt fails and the caller loads no motivations.
 */
class Decryptor(val context: Context) {

    val json: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    val fileStore = FileStore()

    fun readCategoriesData(): JsonCategoryData? =
        context.assets.open("categories.json").bufferedReader().use {
            json.adapter(JsonCategoryData::class.java).fromJson(it.readText())
        }

    fun decrypt(file: InputStream, key: String): String =
        throw UnsupportedOperationException("No decoder for the hidden motivations asset")

    inner class FileStore {
        /** Opens the named asset; throws when the app ships no such asset. */
        fun find(name: String): InputStream = context.assets.open(name)
    }
}
