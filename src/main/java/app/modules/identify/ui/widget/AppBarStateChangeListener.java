package app.modules.identify.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns an app bar's offsets into its state: fully expanded, fully collapsed, or in between.
 * onStateChanged is called when the state changes, onOffsetUpdated on every offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting as IDLE means the first offset fires onStateChanged only if it lands at an end,
     * EXPANDED or COLLAPSED.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // Offsets run from 0 down to minus the total scroll range. Zero is checked first, so a bar
        // with no scroll range still reads EXPANDED at rest.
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
        // This runs after any state change, so a subclass already has the new state when it sees
        // the offset.
        onOffsetUpdated(appBarLayout, verticalOffset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onOffsetUpdated(AppBarLayout appBarLayout, int verticalOffset);
}
