package app.anim;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll helper of the onboarding reminder carousel.
 */
public final class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    // Smooth, so the carousel's scroll listener sees the scroll settle.
    public static void scrollToPosition(RecyclerView recyclerView, int position) {
        recyclerView.smoothScrollToPosition(position);
    }
}
