/*
 * Shows each font theme as a RecyclerView row, drawing the shared preview text in that row's
 * typeface and marking the row whose font resource matches currentFontTheme. The public fields
 * currentFontTheme, backgroundTheme and text are read at bind time, so a caller sets them and then
 * notifies the adapter. A notify carrying an UpdateType payload refreshes only part of a row, and
 * any other notify runs the full bind. Both paths pick the text color the same way. It is the font
 * theme's own color, or for the default color type either the theme_text_main_color resource or
 * the background's default color.
 */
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

public final class FontListAdapter extends ListAdapter<MotivationFontTheme, FontViewHolder> {

	/**
	 * Its fontResId marks the selected row, and its color settings drive every row's text color.
	 * It must be non-null at bind time, or the null checks throw.
	 */
	public MotivationFontTheme currentFontTheme;

	public MotivationBackgroundTheme backgroundTheme;

	/**
	 * Preview text shown in every row. It starts empty, and the TEXT payload path re-applies it
	 * without a full rebind.
	 */
	public String text;

	public RecyclerView recyclerView;

	public final Lazy appPrefs;

	/**
	 * The partial bind switches on ordinal, so TEXT must stay 0 and COLOR 2. Reordering these
	 * constants changes which path a payload takes.
	 */
	public enum UpdateType {
		TEXT,
		SELECTION,
		COLOR
	}

	public FontListAdapter(MotivationFontTheme currentFontTheme, MotivationBackgroundTheme backgroundTheme) {
		super(new CategoryDiffCallback(3));
		this.currentFontTheme = currentFontTheme;
		this.backgroundTheme = backgroundTheme;
		this.text = "";
		// AppPrefs is resolved lazily through Koin, on first use.
		this.appPrefs = KoinJavaComponent.inject(AppPrefs.class);
		// AppPrefs has no settings object to load (no loadSettings()/getSettings()); nothing here
		// reads one.
		/*
		((AppPrefs) appPrefs.getValue()).loadSettings();
		Objects.requireNonNull(((AppPrefs) appPrefs.getValue()).getSettings());
		*/
	}

	@Override
	public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		this.recyclerView = recyclerView;
	}

	@Override
	public final void onBindViewHolder(FontViewHolder holder, int position) {
		Object item = getCurrentList().get(position);
		Intrinsics.checkNotNullExpressionValue(item, "currentList[position]");
		MotivationFontTheme rowTheme = (MotivationFontTheme) item;
		String text = this.text;
		MotivationFontTheme currentFontTheme = this.currentFontTheme;
		MotivationBackgroundTheme backgroundTheme = this.backgroundTheme;
		Intrinsics.checkNotNullParameter(text, "text");
		Intrinsics.checkNotNullParameter(currentFontTheme, "currentFontTheme");
		Intrinsics.checkNotNullParameter(backgroundTheme, "backgroundTheme");
		// The marker compares font resource ids, so two themes that share a fontResId both show as
		// selected.
		ViewUtils.setVisibilityState(holder.binding.selected, rowTheme.fontResId == currentFontTheme.fontResId, false);
		holder.binding.label.setText(text);
		holder.binding.label.setTypeface(ResourcesCompat.getFont(holder.itemView.getContext(), rowTheme.fontResId));
		int textColor = currentFontTheme.textColor;
		// Example: COLOR_DEFAULT with a background mode other than MODE_DEFAULT gives
		// backgroundTheme.defaultColor. Any other textColorType keeps currentFontTheme.textColor
		// whatever the background is.
		if (currentFontTheme.textColorType == MotivationFontTheme.COLOR_DEFAULT) {
			if (backgroundTheme.mode == MotivationBackgroundTheme.MODE_DEFAULT) {
				textColor = holder.itemView.getContext().getColor(R.color.theme_text_main_color);
			} else {
				textColor = backgroundTheme.defaultColor;
			}
		}
		// A full bind never sets text size. Only the COLOR payload path passes textSize, min and
		// max to TextViewCompat.
		holder.binding.label.setTextColor(textColor);
	}

	@Override
	public final FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because RecyclerView adds the item view to the parent itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_font, parent, false);
		// missingId holds the id looked up last, so the exception names whichever view is missing.
		int missingId = R.id.tvMotivationText;
		AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvMotivationText);
		if (label != null) {
			missingId = R.id.tvSelected;
			LinearLayout selected = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tvSelected);
			if (selected != null) {
				// The inflated root is cast to ConstraintLayout, so the layout's root view must be
				// one.
				return new FontViewHolder(new FontItemBinding((ConstraintLayout) view, label, selected));
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onBindViewHolder(FontViewHolder holder, int position, List payloads) {
		Intrinsics.checkNotNullParameter(payloads, "payloads");
		// Only a list whose first element is an UpdateType takes the partial path. An empty list
		// or any other payload falls back to the full bind.
		if (!payloads.isEmpty() && (CollectionsKt.firstOrNull(payloads) instanceof UpdateType)) {
			UpdateType updateType = (UpdateType) CollectionsKt.firstOrNull(payloads);
			int ordinal = updateType.ordinal();
			// TEXT replaces only the label text. Typeface, color and selection marker stay as last
			// bound.
			if (ordinal == 0) {
				Log.d("FontListAdapter", "UpdateType.TEXT " + position);
				String text = this.text;
				Intrinsics.checkNotNullParameter(text, "text");
				holder.binding.label.setText(text);
				return;
			}
			// SELECTION (ordinal 1) returns without touching the row, so a selection change sent
			// with that payload leaves the marker where it was.
			if (ordinal != 2) {
				return;
			}
			MotivationFontTheme currentFontTheme = this.currentFontTheme;
			MotivationBackgroundTheme backgroundTheme = this.backgroundTheme;
			Intrinsics.checkNotNullParameter(currentFontTheme, "currentFontTheme");
			Intrinsics.checkNotNullParameter(backgroundTheme, "backgroundTheme");
			// Auto-size runs from minTextSize up to the larger of the theme size and min plus one
			// step, so the max always exceeds the min. Example: min 36, step 3, theme size 20
			// gives max 39, all in px.
			TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.binding.label, holder.minTextSize, Math.max(currentFontTheme.textSize, holder.minTextSize + holder.stepSize), holder.stepSize, TypedValue.COMPLEX_UNIT_PX);
			int textColor = currentFontTheme.textColor;
			if (currentFontTheme.textColorType == MotivationFontTheme.COLOR_DEFAULT) {
				if (backgroundTheme.mode == MotivationBackgroundTheme.MODE_DEFAULT) {
					textColor = holder.itemView.getContext().getColor(R.color.theme_text_main_color);
				} else {
					textColor = backgroundTheme.defaultColor;
				}
			}
			holder.binding.label.setTextColor(textColor);
			return;
		}
		Log.d("FontListAdapter", new StringBuilder("1onBindViewHolder ").append(payloads.isEmpty()).toString());
		// The full bind also re-applies the typeface and the selection marker, which the payload
		// paths never touch.
		onBindViewHolder(holder, position);
	}
}
