package apptheme

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemLanguageBinding
import app.anim.DebouncedClickListener
import com.kk.grow.motivation.R

/**
 * The list of app themes (light, dark, system) on the app-theme screen; a tap reports the row's
 * theme. Rows share the language list's row (title and selection mark).
 */
class AppThemeAdapter(
    private val onThemeClicked: (AppTheme) -> Unit,
) : ListAdapter<AppThemeAdapter.AppTheme, AppThemeAdapter.AppThemeViewHolder>(AppThemeDiffCallback) {

    /**
     * The app theme the user picked; stored by AppPreferences.
     */
    enum class AppThemeMode {
        Light,
        Dark,
        System;

        fun toNightMode(): Int = when (this) {
            Light -> AppCompatDelegate.MODE_NIGHT_NO
            Dark -> AppCompatDelegate.MODE_NIGHT_YES
            System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    }

    /** One row: the theme, its title and whether it is the current one. */
    data class AppTheme(
        val mode: AppThemeMode,
        @StringRes val title: Int,
        val isSelected: Boolean,
    )

    /** Set while attached, so the screen can save and restore the list's scroll state. */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppThemeViewHolder =
        AppThemeViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: AppThemeViewHolder, position: Int) {
        val appTheme = getItem(position)
        holder.appTheme = appTheme
        holder.binding.tvLanguage.setText(appTheme.title)
        holder.binding.ivSelection.setImageResource(
            if (appTheme.isSelected) R.drawable.dr_category_selected else R.drawable.dr_category_not_selected
        )
    }

    inner class AppThemeViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root) {
        var appTheme: AppTheme? = null

        init {
            binding.main.setOnClickListener(DebouncedClickListener(300) { appTheme?.let(onThemeClicked) })
        }
    }

    private object AppThemeDiffCallback : DiffUtil.ItemCallback<AppTheme>() {
        override fun areItemsTheSame(oldItem: AppTheme, newItem: AppTheme) = oldItem.mode == newItem.mode
        override fun areContentsTheSame(oldItem: AppTheme, newItem: AppTheme) = oldItem == newItem
    }
}
