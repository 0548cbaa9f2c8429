/*
 * List adapter for choosing an app language. Each item is an AppLanguage rendered by a
 * LanguageViewHolder, which shows the language label and a selected or not-selected marker. Taps
 * on a row are passed back through the onLanguageClicked function given to the constructor.
 * AppPrefs is resolved from Koin only when first needed.
 */
package app.ui.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.koin.core.Koin;

import app.binding.ItemLanguageBinding;
import app.diff.ItemDiffCallback;

import app.di2.KoinComponent;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.kk.grow.motivation.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preferences.AppPrefs;

public final class LanguageAdapter extends ListAdapter implements KoinComponent {
    public final Function1<AppLanguage, Unit> onLanguageClicked;
    public RecyclerView recyclerView;
    public final Lazy<AppPrefs> appPrefs;

    public LanguageAdapter(Function1<? super AppLanguage, Unit> onLanguageClicked) {
        // Diffing of submitted lists is delegated to ItemDiffCallback.
        super(new ItemDiffCallback(0));
        this.onLanguageClicked = (Function1<AppLanguage, Unit>) onLanguageClicked;
        // SYNCHRONIZED mode guarantees a single resolution even if the property is first read from
        // several threads at once.
        this.appPrefs = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AppPrefsProvider(this));
    }

    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Keeps a reference to the list this adapter is attached to.
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder below.
        LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        AppLanguage appLanguage = (AppLanguage) item;
        // The holder keeps the current item so its click listener reports the language shown now,
        // even after the holder is rebound to another position.
        languageHolder.appLanguage = appLanguage;
        ItemLanguageBinding itemLanguageBinding = languageHolder.binding;
        itemLanguageBinding.tvLanguage.setText(appLanguage.type.getLabelRes());
        // The marker drawable is chosen only by isSelected. For example, English with isSelected
        // true gets the selected drawable.
        itemLanguageBinding.ivSelection.setImageResource(appLanguage.isSelected ? R.drawable.dr_category_selected : R.drawable.dr_category_not_selected);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemLanguageBinding itemLanguageBinding = ItemLanguageBinding.inflate(inflater, parent);
        return new LanguageViewHolder(itemLanguageBinding, this.onLanguageClicked);
    }

    /**
     * Immutable list item pairing a language with its selection state. Two entries for the same
     * language with different selection are unequal, so changing the selection changes the item.
     */
    public static final class AppLanguage {
        public final boolean isSelected;
        public final LanguageType type;

        public AppLanguage(LanguageType type, boolean isSelected) {
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.isSelected = isSelected;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AppLanguage)) {
                return false;
            }
            AppLanguage appLanguage = (AppLanguage) other;
            return this.type == appLanguage.type && this.isSelected == appLanguage.isSelected;
        }

        @Override
        public final int hashCode() {
            // Consistent with equals. For example, English selected hashes to English.hashCode() *
            // 31 + 1, and English unselected to English.hashCode() * 31 + 0.
            return (this.type.hashCode() * 31) + (this.isSelected ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "AppLanguage(type=" + this.type + ", isSelected=" + this.isSelected + ')';
        }
    }

    /**
     * Each supported language pairs a string resource for its label with a locale tag.
     */
    public enum LanguageType {
        English(R.string.language_english, "en"),
        Russian(R.string.language_russian, "ru");

        private final int labelRes;
        private final String localeTag;

        LanguageType(int labelRes, String localeTag) {
            this.labelRes = labelRes;
            this.localeTag = localeTag;
        }

        public final int getLabelRes() {
            return this.labelRes;
        }

        public final String getLocaleTag() {
            return this.localeTag;
        }
    }
}
