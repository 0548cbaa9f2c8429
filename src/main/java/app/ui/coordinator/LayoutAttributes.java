package app.ui.coordinator;

import com.kk.grow.motivation.R;

import java.util.LinkedHashMap;

/*
import container.AppContainer;

import snapshot.SnapshotProvider;

import state.AppStates;
import state.StateHolder;
import state.StateProvider;
*/

public final class LayoutAttributes {
    public static final LayoutAttributes INSTANCE = new LayoutAttributes();
    public static final int[] THEME_ATTRS = {16842948};
    public static final int[] STATUS_BAR_ATTRS = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] LAYOUT_PARAMS_ATTRS = {16842931, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};

    /*
    @Override
    public Object getSnapshot() {
        StateHolder<Long> stateHolder = AppStates.longState;
        return AppContainer.searchEngineClicksRepository.get().getValue();
    }

    @Override
    public Object createMap() {
        return new LinkedHashMap<>();
    }
    */
}
