package app.fonts;

import androidx.core.content.res.ResourcesCompat;
import app.ui.ViewUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import android.util.Log;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FontItemBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

import com.kk.grow.motivation.R;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Objects;

import androidx.core.widget.TextViewCompat;
import android.util.TypedValue;
import kotlin.jvm.internal.Intrinsics;

import preferences.AppPrefs;

import motivation.theme.MotivationBackgroundTheme;
import motivation.theme.MotivationFontTheme;

import app.motivation.ui.CategoryDiffCallback;

/**
 * Each row shows the same text in that row's font. A row is marked selected when its fontResId
 * matches currentFontTheme.
 */
public final class FontListAdapter extends ListAdapter<MotivationFontTheme, FontViewHolder> {

	/**
	 * currentFontTheme, backgroundTheme and text are public and mutable. A caller that changes
	 * them must notify the adapter so rows rebind. An UpdateType payload limits what gets redrawn.
	 */
	public MotivationFontTheme currentFontTheme;

	public MotivationBackgroundTheme backgroundTheme;

	public String text;

	public RecyclerView recyclerView;

	public final Lazy lazyService;

	/**
	 * As a payload: TEXT resets only the label text, and COLOR reapplies text size and color.
	 * SELECTION returns without changing the row.
	 */
	public enum UpdateType {
		TEXT,
		SELECTION,
		COLOR
	}

	public FontListAdapter(MotivationFontTheme motivationFontTheme, MotivationBackgroundTheme motivationBackgroundTheme) {
		super(new CategoryDiffCallback(3));
		this.currentFontTheme = motivationFontTheme;
		this.backgroundTheme = motivationBackgroundTheme;
		this.text = "";
		// AppPrefs is resolved lazily through Koin, on first use.
		this.lazyService = KoinJavaComponent.inject(AppPrefs.class);
		// AppPrefs has no settings object to load (no loadSettings()/getSettings()); nothing here
		// reads one.
		/*
		((AppPrefs) lazyService.getValue()).loadSettings();
		Objects.requireNonNull(((AppPrefs) lazyService.getValue()).getSettings());
		*/
	}

	@Override
	public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		this.recyclerView = recyclerView;
	}

	@Override
	public final void onBindViewHolder(FontViewHolder fontViewHolder, int i) {
		FontViewHolder fontViewHolder2 = fontViewHolder;
		Object obj = getCurrentList().get(i);
		Intrinsics.checkNotNullExpressionValue(obj, "currentList[position]");
		MotivationFontTheme motivationFontTheme = (MotivationFontTheme) obj;
		String str = this.text;
		MotivationFontTheme motivationFontTheme2 = this.currentFontTheme;
		MotivationBackgroundTheme motivationBackgroundTheme = this.backgroundTheme;
		Intrinsics.checkNotNullParameter(str, "text");
		Intrinsics.checkNotNullParameter(motivationFontTheme2, "currentFontTheme");
		Intrinsics.checkNotNullParameter(motivationBackgroundTheme, "backgroundTheme");
		// Rows are matched by fontResId alone, so themes sharing a font resource all show as
		// selected.
		ViewUtils.setVisibilityState(fontViewHolder2.binding.selected, motivationFontTheme.fontResId == motivationFontTheme2.fontResId, false);
		fontViewHolder2.binding.label.setText(str);
		fontViewHolder2.binding.label.setTypeface(ResourcesCompat.getFont(fontViewHolder2.itemView.getContext(), motivationFontTheme.fontResId));
		// The color comes from currentFontTheme, not the row's theme, so all rows share one color.
		// When textColorType is 1, a background mode of 3 uses theme_text_main_color and any other
		// mode uses the background's defaultColor.
		int i2 = motivationFontTheme2.textColor;
		if (motivationFontTheme2.textColorType == MotivationFontTheme.COLOR_DEFAULT) {
			if (motivationBackgroundTheme.mode == MotivationBackgroundTheme.MODE_DEFAULT) {
				i2 = fontViewHolder2.itemView.getContext().getColor(R.color.theme_text_main_color);
			} else {
				i2 = motivationBackgroundTheme.defaultColor;
			}
		}
		// A full bind never sets text size. Only the COLOR payload path passes textSize, min and
		// max to TextViewCompat.
		fontViewHolder2.binding.label.setTextColor(i2);
	}

	@Override
	public final FontViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		// attachToRoot is false because RecyclerView adds the row itself.
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_edit_font, viewGroup, false);
		// i2 holds the id looked up last, so the exception names whichever view is missing.
		int i2 = R.id.tvMotivationText;
		AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvMotivationText);
		if (appCompatTextView != null) {
			i2 = R.id.tvSelected;
			LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.tvSelected);
			if (linearLayout != null) {
				return new FontViewHolder(new FontItemBinding((ConstraintLayout) inflate, appCompatTextView, linearLayout));
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
	}

	@Override
	public final void onBindViewHolder(FontViewHolder fontViewHolder, int i, List list) {
		FontViewHolder fontViewHolder2 = fontViewHolder;
		Intrinsics.checkNotNullParameter(list, "payloads");
		// Only a list whose first element is an UpdateType takes the partial path. An empty list
		// or any other payload falls back to the full bind.
		if (!list.isEmpty() && (CollectionsKt.firstOrNull(list) instanceof UpdateType)) {
			UpdateType updateType = (UpdateType) CollectionsKt.firstOrNull(list);
			int ordinal = updateType.ordinal();
			if (ordinal == 0) {
				Log.d("FontListAdapter", "UpdateType.TEXT " + i);
				String str = this.text;
				Intrinsics.checkNotNullParameter(str, "text");
				fontViewHolder2.binding.label.setText(str);
				return;
			}
			if (ordinal != 2) {
				return;
			}
			MotivationFontTheme motivationFontTheme = this.currentFontTheme;
			MotivationBackgroundTheme motivationBackgroundTheme = this.backgroundTheme;
			Intrinsics.checkNotNullParameter(motivationFontTheme, "currentFontTheme");
			Intrinsics.checkNotNullParameter(motivationBackgroundTheme, "backgroundTheme");
			TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fontViewHolder2.binding.label, fontViewHolder2.min, Math.max(motivationFontTheme.textSize, fontViewHolder2.min + fontViewHolder2.max), fontViewHolder2.max, TypedValue.COMPLEX_UNIT_PX);
			int i2 = motivationFontTheme.textColor;
			if (motivationFontTheme.textColorType == MotivationFontTheme.COLOR_DEFAULT) {
				if (motivationBackgroundTheme.mode == MotivationBackgroundTheme.MODE_DEFAULT) {
					i2 = fontViewHolder2.itemView.getContext().getColor(R.color.theme_text_main_color);
				} else {
					i2 = motivationBackgroundTheme.defaultColor;
				}
			}
			fontViewHolder2.binding.label.setTextColor(i2);
			return;
		}
		Log.d("FontListAdapter", new StringBuilder("1onBindViewHolder ").append(list.isEmpty()).toString());
		onBindViewHolder(fontViewHolder2, i);
	}
}
