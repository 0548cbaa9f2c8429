/*
 * Shows background themes in a grid as header rows and preview tiles, backed by a ListAdapter
 * diffed with ItemDiffCallback. The constructor reads premium state and the saved theme's id from
 * AppPrefs into isPremium and selectedThemeId. A full bind draws a tile's preview by theme mode
 * and sets its lock and selected badges from those two fields. After either field changes,
 * notifying items with a PremiumChanged or SelectionChanged payload redraws only the matching
 * badge. When attached to a GridLayoutManager, header positions are given a span of 2.
 */
package app.background2;

import app.ui.ViewUtils;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBinding;
import app.binding.ListItemMotivationBackgroundBinding;

import app.categories.ui.HeaderViewHolder;

import androidx.viewbinding.ViewBindings;

import app.motivation.ui.ItemDiffCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.kk.grow.motivation.R;

import motivation.theme.MotivationBackgroundTheme;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import app.di2.KoinComponent;
import app.di2.KoinScopeComponent;

import preferences.AppPrefs;

public final class BackgroundAdapter extends ListAdapter<MotivationBackgroundTheme, RecyclerView.ViewHolder>
        implements KoinComponent {

    /**
     * Sent as the payload of an item change and read back in the three-argument onBindViewHolder;
     * only the first payload in the list is examined.
     */
    public enum PayloadType {
        PremiumChanged,
        SelectionChanged
    }

    /**
     * Null until onAttachedToRecyclerView runs; it holds the last RecyclerView the adapter was
     * attached to.
     */
    public RecyclerView recyclerView;

    /**
     * Passed to every BackgroundViewHolder created for a tile, which calls it with that tile's
     * theme when tapped.
     */
    public final Function1<MotivationBackgroundTheme, Unit> onBackgroundClick;
    /**
     * Copied into each holder at bind time, so changing it alone redraws nothing until items are
     * rebound.
     */
    public boolean isPremium;
    /**
     * Compared with each tile theme's id; the one tile with a matching id shows the selected
     * badge.
     */
    public int selectedThemeId;
    /**
     * AppPrefs is resolved the first time getAppPrefs() is called. The constructor makes that call,
     * so resolution happens during construction.
     */
    public final Lazy appPrefsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new Function0<Object>() {
        @Override
        public final Object invoke() {
            // Resolve from the component's own scope if it has one, else from the root scope
            KoinComponent component = BackgroundAdapter.this;
            return (component instanceof KoinScopeComponent
                    ? ((KoinScopeComponent) component).getScope()
                    : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AppPrefs.class), null, null);
        }
    });
    /**
     * The first call runs the lazy initializer under a lock; later calls return the same AppPrefs
     * instance.
     */
    public final AppPrefs getAppPrefs() {
        return (AppPrefs) appPrefsLazy.getValue();
    }

    public BackgroundAdapter(
            Function1<? super MotivationBackgroundTheme, Unit> onBackgroundClick
    ) {
        super(new ItemDiffCallback(1));
        this.onBackgroundClick = (Function1<MotivationBackgroundTheme, Unit>) onBackgroundClick;
        isPremium = getAppPrefs().isPremiumEnabled();
        // The initially selected tile is the theme currently saved in prefs.
        selectedThemeId = getAppPrefs().getMotivationBackgroundTheme().id;
    }

    @Override
    public final int getItemViewType(int position) {
        // View type 0 means header and 1 means tile; onCreateViewHolder and the span lookup rely
        // on these same two values.
        return getCurrentList().get(position).header ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder categoryHolder = (HeaderViewHolder) holder;
            MotivationBackgroundTheme theme = getCurrentList().get(position);
            // The int overload of setText treats colorRes as a string resource id for the header
            // title.
            categoryHolder.binding.title.setText(theme.colorRes);
        } else if (holder instanceof BackgroundViewHolder) {
            BackgroundViewHolder backgroundHolder = (BackgroundViewHolder) holder;
            MotivationBackgroundTheme theme = getCurrentList().get(position);

            boolean isPremiumTemp = isPremium;
            // A tile counts as selected when its theme id equals selectedThemeId.
            boolean isSelected = selectedThemeId == getCurrentList().get(position).id;
            backgroundHolder.isPremium = isPremiumTemp;
            // Both fields are stored so a later payload bind and the click listener can use them
            // without the list position.
            backgroundHolder.theme = theme;

            // laySystem shows only in MODE_DEFAULT and ivBackground only in the other modes, so
            // exactly one of the two is visible per tile.
            ViewUtils.setVisibilityState(backgroundHolder.binding.laySystem,
                    theme.mode == MotivationBackgroundTheme.MODE_DEFAULT,
                    false
            );
            ViewUtils.setVisibilityState(backgroundHolder.binding.ivBackground,
                    theme.mode != MotivationBackgroundTheme.MODE_DEFAULT,
                    false
            );

            // Header items skip the preview and badge setup.
            if (!theme.header) {
                // The color and the old drawable are cleared before the Glide load so a recycled
                // tile doesn't show the previous tile's preview while the image loads.
                if (theme.mode == MotivationBackgroundTheme.MODE_RES) {
                    backgroundHolder.binding.ivBackground.setBackgroundColor(
                            Color.TRANSPARENT
                    );
                    backgroundHolder.binding.ivBackground.setImageDrawable(null);

                    Glide.with(backgroundHolder.itemView)
                            .load(theme.colorRes)
                            .transform(new CenterCrop())
                            .into(backgroundHolder.binding.ivBackground);
                } else if (theme.mode == MotivationBackgroundTheme.MODE_SOLID) {
                    backgroundHolder.binding.ivBackground.setImageDrawable(null);
                    backgroundHolder.binding.ivBackground.setBackgroundColor(
                            backgroundHolder.itemView.getContext().getColor(theme.colorRes)
                    );
                } else {
                    backgroundHolder.binding.ivBackground.setImageDrawable(null);
                    backgroundHolder.binding.ivBackground.setBackgroundColor(
                            backgroundHolder.itemView.getContext().getColor(R.color.background_color)
                    );
                }
                // The lock shows only for a theme locked by default while the user isn't premium;
                // for example, lockByDefault true with isPremium false shows it, and isPremium
                // true hides it.
                ViewUtils.setVisibilityState(backgroundHolder.binding.tvLock,
                        theme.lockByDefault && !isPremiumTemp,
                        false
                );

                ViewUtils.setVisibilityState(backgroundHolder.binding.tvSelected,
                        isSelected,
                        false
                );
            }
        }
    }

    /**
     * Partial bind path; RecyclerView passes any payloads given to notifyItemChanged and similar
     * calls.
     */
    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position,
            List<Object> payloads
    ) {
        // An empty list, or a first payload that isn't a PayloadType, falls through to a full
        // bind.
        if (!payloads.isEmpty() && CollectionsKt.firstOrNull(payloads) instanceof PayloadType) {
            PayloadType payloadType = (PayloadType) CollectionsKt.firstOrNull(payloads);
            switch (payloadType) {
                case PremiumChanged:
                    // Header holders ignore both payloads, since they have no badges.
                    if (!(holder instanceof HeaderViewHolder) && holder instanceof BackgroundViewHolder) {
                        BackgroundViewHolder backgroundHolder = (BackgroundViewHolder) holder;

                        boolean isPremiumTemp = isPremium;
                        // The holder's copy is refreshed too, keeping it in step with the lock
                        // shown.
                        backgroundHolder.isPremium = isPremiumTemp;

                        ViewUtils.setVisibilityState(backgroundHolder.binding.tvLock,
                                backgroundHolder.theme.lockByDefault && !isPremiumTemp,
                                false
                        );
                    }
                    break;
                case SelectionChanged:
                    if (!(holder instanceof HeaderViewHolder) && holder instanceof BackgroundViewHolder) {
                        BackgroundViewHolder backgroundHolder = (BackgroundViewHolder) holder;

                        // The id comes from the current list at this position, not from the
                        // holder's stored theme.
                        boolean isSelected = selectedThemeId == getCurrentList().get(position).id;

                        ViewUtils.setVisibilityState(backgroundHolder.binding.tvSelected,
                                isSelected,
                                false
                        );
                    }
                    break;
            }
        } else {
            // Same result as a first-time bind for this position.
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // Type 0 gets a header holder; every other type is inflated as a background tile.
        if (viewType == 0) {
            ItemBinding binding = ItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent);

            return new HeaderViewHolder(binding);
        } else {
            // attachToRoot is false because RecyclerView adds the item view itself.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_motivation_background,
                            parent,
                            false
                    );
            // missingId always holds the id currently being looked up. If a lookup fails, the exception
            // names the first missing view.
            int missingId = R.id.ivBackground;
            // The lookups are nested, so each one runs only if the one before it found its view.
            AppCompatImageView backgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
            if (backgroundImageView != null) {
                missingId = R.id.laySystem;
                RelativeLayout systemLayout = (RelativeLayout) ViewBindings.findChildViewById(view, missingId);
                if (systemLayout != null) {
                    missingId = R.id.tvColorName;
                    AppCompatTextView colorNameView = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                    if (colorNameView != null) {
                        missingId = R.id.tvLock;
                        AppCompatImageView lockImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                        if (lockImageView != null) {
                            missingId = R.id.tvSelected;
                            AppCompatImageView selectedImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, missingId);
                            if (selectedImageView != null) {
                                // Reached only when all five lookups found their views.
                                return new BackgroundViewHolder(
                                        new ListItemMotivationBackgroundBinding((ConstraintLayout) view,
                                                backgroundImageView,
                                                systemLayout,
                                                lockImageView,
                                                selectedImageView
                                        ),
                                        onBackgroundClick
                                );
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returns null; the message gives the full resource name of
            // the id that failed, such as the laySystem entry when only that view is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }

    @Override
    public final Koin getKoin() {
        // Uses the default implementation supplied by the KoinComponent interface.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            // Only a GridLayoutManager gets the span lookup; under other layout managers header
            // positions are laid out like any other item.
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                // Headers span both columns
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public final int getSpanSize(int position) {
                        // Returns 2 for header positions and 1 for tiles, so in a two-column grid
                        // a header takes the whole row.
                        return BackgroundAdapter.this.getItemViewType(position) == 0 ? 2 : 1;
                    }
                });
            }
        }
    }

}
