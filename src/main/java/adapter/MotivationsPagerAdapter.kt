/*
 * Binds each DisplayMotivation of the adapter's list into a MotivationViewHolder, setting the
 * favorite icon and tint, the text localized for the stored gender, the typeface with its
 * auto-size range, and the text colour. The font and background theme fields override the themes
 * stored in AppPrefs when they are set; when null, every bind reads the stored theme again. The
 * payload overload of onBindViewHolder rebinds only the parts its ItemPayload.Update entries name,
 * so a gender or theme change does not redo the whole page. bindText and bindColor read the
 * lateinit context, which onAttachedToRecyclerView sets. DiffUtil matches items by id together
 * with isCustom and compares their contents with equals.
 */
package adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.MotivationItemBinding
import app.displaydata.DisplayMotivation
import app.favorites.MotivationViewHolder
import com.kk.grow.motivation.R
import common.ItemPayload
import motivation.theme.MotivationBackgroundTheme
import motivation.theme.MotivationFontTheme
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import preferences.AppPrefs

/**
 * The main screen's pager: one page per motivation of the current list, drawn with the font and
 * background themes and the gender set here; a payload rebinds only what it names.
 */
class MotivationsPagerAdapter(
    private val onFavoritesClickListener: (DisplayMotivation, Int) -> Unit,
    private val onShareClickListener: (DisplayMotivation) -> Unit,
) : ListAdapter<DisplayMotivation, MotivationViewHolder>(MotivationDiffCallback()), KoinComponent {
    /**
     * Injected through Koin's lazy inject(), so the preferences are first resolved on first use,
     * which is the first holder creation or bind.
     */
    private val prefs: AppPrefs by inject()
    /**
     * Set while the adapter is attached; onDetachedFromRecyclerView sets it back to null.
     */
    var recyclerView: RecyclerView? = null
    lateinit var context: Context
    /**
     * When null, bindColor falls back to prefs.getMotivationBackgroundTheme() on every bind.
     */
    var backgroundTheme: MotivationBackgroundTheme? = null
    /**
     * When null, bindFont and bindColor fall back to prefs.getMotivationFontTheme() on every bind.
     */
    var fontTheme: MotivationFontTheme? = null
    /**
     * bindFont applies it apart from fontTheme, so changing fontTheme alone leaves the old
     * typeface on the text.
     */
    var fontFamily: Typeface? = null

    /** The list index shown at a pager position. */
    fun getPosition(position: Int): Int = position

    /**
     * Keeps the context of the view it is attached to; the text and colour bindings need it for
     * localized strings and colour resources.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        context = recyclerView.context
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * The item binding is inflated without attaching, because RecyclerView adds the holder's view
     * itself; each holder gets prefs and both click callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MotivationViewHolder(
        prefs,
        MotivationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        onFavoritesClickListener,
        onShareClickListener,
    )

    /**
     * Full bind: stores the position and item on the holder, then sets the favorite button and
     * runs the text, font and colour steps.
     */
    override fun onBindViewHolder(holder: MotivationViewHolder, position: Int) {
        val motivation = getItem(position)
        holder.position = position
        holder.displayMotivation = motivation
        holder.binding.btnFavorites.setImageResource(if (motivation.isFavorite) R.drawable.vec_favorite_added else R.drawable.vec_favorite_default)
        // A non-favorite gets a null tint so that a recycled holder that showed a favorite does
        // not keep the favorite tint.
        holder.binding.btnFavorites.imageTintList = if (motivation.isFavorite) holder.favoriteTint else null
        bindText(holder)
        bindFont(holder)
        bindColor(holder)
    }

    /**
     * Each payload rebinds only its part; FontThemeChanged also reruns bindColor because the
     * colour depends on the font theme's textColorType. A payload of any other kind does nothing,
     * and two payloads of one kind rebind twice.
     */
    override fun onBindViewHolder(holder: MotivationViewHolder, position: Int, payloads: MutableList<Any>) {
        // No payloads means a full rebind was asked for.
        if (payloads.isEmpty()) return onBindViewHolder(holder, position)
        payloads.forEach {
            when (it) {
                is ItemPayload.Update.GenderChanged -> bindText(holder)
                is ItemPayload.Update.FontThemeChanged -> { bindFont(holder); bindColor(holder) }
                is ItemPayload.Update.BackgroundThemeChanged -> bindColor(holder)
            }
        }
    }

    private fun bindText(holder: MotivationViewHolder) {
        // The gender is read from prefs at bind time, so after a gender change a GenderChanged
        // payload refreshes only this text.
        holder.binding.tvMotivationText.text = holder.displayMotivation.getLocalizedText(context, prefs.getUserGender())
    }

    private fun bindFont(holder: MotivationViewHolder) {
        // The auto-size range runs from textSize12Px up to the theme's size in steps of
        // textSize1Px, but the maximum is kept at least one step above the minimum, because the
        // auto-size setup throws when the maximum is not above the minimum. With textSize12Px 36,
        // textSize1Px 3 and a theme size of 30, the maximum becomes max(30, 39) = 39.
        val theme = fontTheme ?: prefs.getMotivationFontTheme()
        holder.fontTheme = theme
        holder.binding.tvMotivationText.typeface = fontFamily
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            holder.binding.tvMotivationText, holder.textSize12Px, maxOf(theme.textSize, holder.textSize12Px + holder.textSize1Px), holder.textSize1Px, TypedValue.COMPLEX_UNIT_PX,
        )
    }

    /** The text colour follows the font theme, or the background theme for theme-coloured text. */
    private fun bindColor(holder: MotivationViewHolder) {
        // Picks the colour in order: a font textColorType other than 1 takes the font's own
        // textColor; otherwise a background mode of 3 takes theme_text_main_color, and any other
        // background mode takes that background's defaultColor. With textColorType 1 and mode 0,
        // the text gets background.defaultColor.
        val font = fontTheme ?: prefs.getMotivationFontTheme()
        val background = backgroundTheme ?: prefs.getMotivationBackgroundTheme()
        holder.binding.tvMotivationText.setTextColor(
            when {
                font.textColorType != 1 -> font.textColor
                background.mode == 3 -> context.getColor(R.color.theme_text_main_color)
                else -> background.defaultColor
            },
        )
    }

    /**
     * Items are the same only when both id and isCustom match, so an own motivation and a built-in
     * one that share an id stay apart; areContentsTheSame uses equals, so any changed field, such
     * as isFavorite, causes a rebind.
     */
    class MotivationDiffCallback : DiffUtil.ItemCallback<DisplayMotivation>() {
        override fun areItemsTheSame(oldItem: DisplayMotivation, newItem: DisplayMotivation) =
            oldItem.id == newItem.id && oldItem.isCustom == newItem.isCustom

        override fun areContentsTheSame(oldItem: DisplayMotivation, newItem: DisplayMotivation) = oldItem == newItem
    }
}
