/*
 * Shows a closable list of two app languages, English and Russian, each marked as selected when
 * LocaleHelper.SHARED.isLanguage reports its locale tag as current. setupViews wires the
 * navigator, the close button and the list, and the adapter calls back into onLanguageClicked.
 * Picking a language that is not current stores its tag in the "Locale.PREFS" preferences, updates
 * the context locale and recreates the host activity.
 */
package language

import android.content.Context
import androidx.core.content.edit
import app.binding.FragmentAppLanguageBinding
import com.kk.grow.motivation.ui.motivations.MotivationsActivity as HostActivity
import app.locale.LocaleHelper
import app.motivation.ui.FragmentNavigator
import app.room.transaction.ScrollRestoreCallback
import app.ui.base.BaseFragment
import app.ui.fragment.FragmentOpType
import app.ui.language.LanguageAdapter
import app.ui.language.LanguageAdapter.AppLanguage
import app.ui.language.LanguageAdapter.LanguageType
import app.ui.setDebouncedClickListener
import java.lang.ref.WeakReference

class AppLanguageFragment :
    BaseFragment<AppLanguageViewModel, FragmentAppLanguageBinding>(
        viewModelClass = AppLanguageViewModel::class,
        bindingInflater = FragmentAppLanguageBindingInflater
    ) {
    private val screenTag = "AppLanguageFragment"

    private var navigator: FragmentNavigator<HostActivity>? = null
    private val languageAdapter = LanguageAdapter(::onLanguageClicked)


    override val fragmentTag get() = screenTag

    override fun setupViews() {
        // The navigator is built only while attached; if it stays null, close clicks do nothing
        // because of the safe call.
        if (activity != null) {
            val activity = requireActivity() as HostActivity
            navigator = FragmentNavigator(WeakReference(activity))
        }

        binding?.btnClose?.apply {
            setDebouncedClickListener { navigator?.popBackStackToFragment(this@AppLanguageFragment) }
        }

        // The list order is the display order, and each selected flag is computed once per
        // setupViews call.
        val languages = arrayListOf(
            AppLanguage(
                LanguageType.English,
                LocaleHelper.SHARED.isLanguage(
                    context,
                    LanguageType.English.localeTag
                )
            ),
            AppLanguage(
                LanguageType.Russian,
                LocaleHelper.SHARED.isLanguage(
                    context,
                    LanguageType.Russian.localeTag
                )
            )
        )

        binding?.rvLanguages?.adapter = languageAdapter
        // This is null when the adapter has no RecyclerView or layout manager yet, and it is
        // passed to ScrollRestoreCallback as it is.
        val layoutManager = languageAdapter.recyclerView?.layoutManager
        val layoutManagerState = layoutManager?.onSaveInstanceState()

        languageAdapter.submitList(
            languages,
            ScrollRestoreCallback(
                adapter = languageAdapter,
                layoutManagerState = layoutManagerState
            )
        )
    }

    override fun shouldAddToBackStack() = true

    override val opType = FragmentOpType.Hide


    /**
     * A click on the current language is ignored; otherwise the steps run in order: save
     * preferences, update the locale, recreate the activity.
     */
    private fun onLanguageClicked(language: AppLanguage) {
        val isCurrentLanguage = LocaleHelper.SHARED.isLanguage(
            context,
            language.type.localeTag
        )

        if (isCurrentLanguage.not()) {
            val context = context
            val localeTag = language.type.localeTag

            // edit(commit = false) uses apply(), so the write reaches disk asynchronously. A null
            // context skips saving, but updateContextLocale is still called with that null
            // context.
            context?.getSharedPreferences("Locale.PREFS", Context.MODE_PRIVATE)
                ?.edit(commit = false) {
                    this.putString("Locale.Helper.Selected.Language", localeTag)
                    this.putBoolean("Locale.Helper.Selected.Language.Changed", true)
                }

            LocaleHelper.SHARED.updateContextLocale(context, localeTag)

            // requireActivity() would throw when detached, so the recreate that rebuilds the
            // screen under the new locale runs only while attached.
            if (this@AppLanguageFragment.activity != null) {
                requireActivity().recreate()
            }


        }
    }

    companion object {}

}
