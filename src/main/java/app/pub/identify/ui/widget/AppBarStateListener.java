package app.pub.identify.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an AppBarLayout's offsets into states: EXPANDED at offset 0, COLLAPSED at the full scroll
 * range, IDLE between. onStateChanged runs when the state changes, onScrolled on every offset.
 */
public abstract class AppBarStateListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting as IDLE means the first offset of 0 reports EXPANDED.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // This is called before the state is worked out, so during it currentState still holds the
        // earlier state.
        onScrolled(appBarLayout, verticalOffset);
        State state;
        // When the bar has no scroll range, any nonzero offset counts as COLLAPSED.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onScrolled(AppBarLayout appBarLayout, int offset);
}
