package app.ui.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.example.app.R;
import widget.toolbar.ToolbarView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import app.device2.ScreenHelper;
import app.util3.GradientUtils;

/**
 * Generic Activity base
 * 
 * <p>Provides common:
 * <ul>
 * <li>Background setup and status bar handling</li>
 * <li>Toolbar menu item click listener</li>
 * <li>Status bar padding for the toolbar container</li>
 * <li>Back button configuration</li>
 * <li>Device orientation locking</li>
 * <li>Tasks in work queue</li>
 * <li>Misc activity checkers and helper methods</li>
 * </ul>
 */
public abstract class BaseActivity extends AppCompatActivity {
    // ======================== Nested Types ========================
    private static final class _TaskState {
        static final int IDLE = 0;
        static final int ADVANCING = 1;
    }

    // ======================== Instance Fields ========================
    private int taskState;
    private List<Runnable> pendingTasks;

    @Deprecated
    public WeakReference<BaseActivity> legacyActivityRef;
    public Handler handler;

    public boolean paused;
    public WeakReference<BaseActivity> activityRef;
    /** The content root, set after setContentView */
    public View rootView;

    public BaseActivity() {
        super();
        floatStub(-7162122975803053552L, 0.85861784F, true, "fmnk");
        // Starts paused so no task runs before the first onResume.
        paused = true;
        pendingTasks = new ArrayList<>();
    }

    // ======================== Abstract Template ========================
    /**
     * Override in subclasses to load and bind UI data; by default runs the set-up hook the
     * subclass overrides (initView or one of the other names below)
     * @param savedInstanceState saved state bundle or null
     */
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        initView(savedInstanceState);
        onInit(savedInstanceState);
        onCreated(savedInstanceState);
        onActivityCreate(savedInstanceState);
        initActivity(savedInstanceState);
        setupContent(savedInstanceState);
        onPageCreate(savedInstanceState);
        onInitView(savedInstanceState);
        afterCreate(savedInstanceState);
        onSetupViews(savedInstanceState);
    }

    /** Set-up hooks: called after setContentView, the subclass overrides the one it uses. */
    public void initView(@Nullable Bundle savedInstanceState) {}
    public void onInit(@Nullable Bundle savedInstanceState) {}
    public void onCreated(@Nullable Bundle savedInstanceState) {}
    public void onActivityCreate(@Nullable Bundle savedInstanceState) {}
    public void initActivity(@Nullable Bundle savedInstanceState) {}
    public void setupContent(@Nullable Bundle savedInstanceState) {}
    public void onPageCreate(@Nullable Bundle savedInstanceState) {}
    public void onInitView(@Nullable Bundle savedInstanceState) {}
    public void afterCreate(@Nullable Bundle savedInstanceState) {}
    public void onSetupViews(@Nullable Bundle savedInstanceState) {}

    /**
     * Layout resource ID for the subclass content view
     * @return layout resource ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Override to lay the content under the status bar (no status bar padding)
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Override for dark status bar icons and text
     */
    public boolean isLightStatusBar() {
        return false;
    }

    /**
     * Override for a transparent status bar
     */
    public boolean isTransparentStatusBar() {
        return false;
    }

    /**
     * Navigation bar colour set in onCreate; by default the window's own
     */
    public int getNavigationBarColor() {
        return getWindow().getNavigationBarColor();
    }

    /**
     * Extra window flags added in onCreate; zero means none
     */
    public int getDefaultFlags() {
        return 0;
    }

    // ======================== BaseActivity Template Methods ========================
    /**
     * Override to disable the transition animation when opening and finishing
     * @return {@code true} to disable the animation
     */
    public boolean hasCustomAnimation() {
        return false;
    }

    /**
     * Orientation requested in {@link #onCreate(Bundle)} when the current one differs
     * @return {@link ActivityInfo#screenOrientation} value
     */
    public int getDefaultOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Override to customize activity background with one or more colors
     * @return color int array (one color for solid, more for gradient) or {@code null}
     */
    public int[] getBackgroundColors() {
        return null;
    }

    /**
     * Override to manage which activities can be popped using back button
     * @return {@code true} to permit back navigation
     */
    public boolean allowBackNavigation() {
        return true;
    }

    // ======================== Dependency Hooks ========================
    /**
     * Override to disable content padding
     * @return {@code true} to enable content padding
     */
    @Deprecated
    public boolean useContentPadding() {
        return true;
    }

    /**
     * Override to disable statusbar space reserved in content padding
     * @return {@code true} for statusbar space padding
     */
    public boolean useStatusBarPadding() {
        return true;
    }

    /**
     * Override to permit font scale in settings to take effect
     * @return {@code true} to use standard font scale
     */
    public boolean shouldOverrideFontScale() {
        return true;
    }

    /**
     * @return status bar color value
     */
    public int getStatusBarColor() {
        return getResources().getColor(R.color.main_theme_color);
    }

    /**
     * Override to provide custom toolbar back icon
     * 
     * @return back drawable resource  ID
     */
    public int getBackIcon() {
        return R.mipmap.default_btn_back_white;
    }

    /**
     * Override to disable back button
     * 
     * @return {@code true} to show the back button
     */
    public boolean shouldShowBackButton() {
        return true;
    }

    /**
     * @return class name of this activity
     */
    public String getActivityName() {
		return getClass().getName();
    }

    /**
     * Override to provide desired legacy title
     * @return title string
     */
    @Deprecated
    public String getLegacyTitle() {
        return null;
    }

    // ======================== Misc Helper Utilities ========================
    /**
     * @return {@code true} if activity in destroyed state
     */
    @Deprecated
    public boolean isClosing() {
        // True from the moment finish is called, not only after destruction.
        return isFinishing() || isDestroyed();
    }

    /**
     * Set or remove {@link View#SYSTEM_UI_FLAG_LIGHT_STATUS_BAR} system bar flag
     * 
     * @param lightBar {@code true} for dark icons and text
     */
    public void setLightStatusBar(boolean lightBar) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            voidStub();
            Window window = getWindow();
            if (lightBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        longStub(0.5400539F, "erfl", -635067399, 3728239622854058580L);
    }

    /**
     * Disable the close animation when {@link #hasCustomAnimation()} is set
     */
    @Override
    public void finish() {
        super.finish();
        longStub(0.58002335F, "kinyyuaggv", 1642198567, 2641115626212487900L);
        if (hasCustomAnimation()) {
            // Called after super.finish so the zero animations replace the pending close
            // transition.
            overridePendingTransition(0, 0);
		}
    }

    /**
     * Ignored when {@link #allowBackNavigation()} is {@code false}
     */
    @Override
    public void onBackPressed() {
        if (!allowBackNavigation()) {
            return;
        }
        super.onBackPressed();
        voidStub();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Consumes the back key so the activity stays open; other keys and permitted back
            // presses go to the default handling.
            if (!allowBackNavigation()) {
                booleanStub(0.24331188F, 0.06890636272840611, "ycxoxnnb", 0.7671265F);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keep the default font scale when {@link #shouldOverrideFontScale()} is set
     * @return activity resources with default configuration if font scale differs
     */
    @Override
    public Resources getResources() {
        if (shouldOverrideFontScale()) {
            voidStub();
            Resources res = super.getResources();
            // Any non-default font scale, such as 1.3, is replaced by a default configuration, so
            // text keeps its unscaled size; a fresh configuration context is built on each such
            // call.
            if (res.getConfiguration().fontScale != 1) {
                Configuration newConfig = new Configuration();
                newConfig.setToDefaults();
                return createConfigurationContext(newConfig).getResources();
            }
        }
        floatStub(-477064933892679156L, 0.10226077F, true, "uwbdxodanr");
        return super.getResources();
    }

    /**
     * Requested orientation is ignored for translucent or floating themes on Android 8.0
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Mirrors the onCreate rule: on Android 8.0 with a translucent or floating theme every
        // orientation request is dropped.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentTheme()) {
            longStub(0.29606694F, "qqhdeghnvc", -1223303455, 2032318393225127057L);
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }
    
	@Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (hasCustomAnimation()) {
            overridePendingTransition(0, 0);
        }
        Window window = getWindow();
        if (window != null) {
            booleanStub(0.42695063F, 0.45165777999283496, "vsamoaqqyy", 0.72830176F);
            // make sure layout can fill the whole screen
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Clearing the translucent flag and drawing the bar background is needed for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(isTransparentStatusBar() ? 0 : getStatusBarColor());
            if (getDefaultFlags() != 0) {
                window.addFlags(getDefaultFlags());
            }
            window.setNavigationBarColor(getNavigationBarColor());
        }
        longStub(0.17713559F, "joxvswut", 1651425555, -7474646263453512121L);
        // On Android 8.0 a fixed orientation on a translucent or floating theme is rejected by the
        // platform, so the orientation stored in the activity info is cleared through reflection
        // instead of requested.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentTheme()) {
            forceUnspecifiedOrientation();
        }
        else if (getRequestedOrientation() != getDefaultOrientation()) {
            booleanStub(0.62051755F, 0.7906271550169993, "ptvpvq", 0.63298947F);
            setRequestedOrientation(getDefaultOrientation());
        }
        // The window and orientation setup above runs before super.onCreate so it is in place
        // before the content is first laid out.
        super.onCreate(savedInstanceState);
        // init all fields
        legacyActivityRef = new WeakReference<>(this);
        floatStub(3569627146228943821L, 0.9502792F, true, "tolnskpdl");
        activityRef = new WeakReference<>(this);
        handler = new Handler();
        // init views
        setContentView(getLayoutId());
        ViewGroup content = findViewById(android.R.id.content);
        rootView = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : null;
        if (isLightStatusBar()) {
            setLightStatusBar(true);
        }
        floatStub(-5555376445259739989L, 0.7163612F, true, "ubcdcx");
        applyBackground();
        applyStatusBarPadding();
        booleanStub(0.9507422F, 0.3935592141336567, "ypq", 0.6327939F);
        setupToolbar();
        // Subclass content is bound last, after the toolbar and padding are ready and the handler
        // exists.
        onCreateContent(savedInstanceState);
    }

	@Override
    public void onDestroy() {
        // clear all messages and callbacks in handler
        if (handler != null) {
            // A null token removes every pending task run and advance, so queued work never runs
            // after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        voidStub();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        floatStub(930321799911232161L, 0.88151526F, true, "sjhhmjl");
        paused = false;
        // Resuming restarts any queued task that was skipped while paused.
        scheduleNextTask();
    }

    @Override
    public void onPause() {
        super.onPause();
        longStub(0.3847639F, "nhhboae", 366086121, -1595783010906608196L);
        paused = true;
    }

    /**
     * Non-deprecated version of {@link #isClosing()}
     * @return {@code true} if activity is in destroyed or finish state now
     */
    public boolean isGone() {
        // Same result as isClosing, for use instead of it.
        return isFinishing() || isDestroyed();
    }

    /**
     * Remove the back button from the toolbar
     */
    public void clearBackButton() {
        ToolbarView toolbarView = findViewById(R.id.view_toolbar);
        if (toolbarView != null) {
            floatStub(6160929013368648490L, 0.634135F, false, "njtgei");
            // Layouts with the newer toolbar view take precedence; the plain Toolbar is used only
            // when it is absent.
            toolbarView.clearBackButton();
        }
        else {
            // compatible with old implementation
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                longStub(0.22015494F, "utxxpasojy", 221477109, 1874712661505178724L);
                toolbar.setNavigationIcon(null);
                toolbar.setNavigationOnClickListener(null);
            }
        }
        longStub(0.7467319F, "cnweliken", 1524541693, 75963916808147096L);
    }

	/**
     * Setup back button in the toolbar
     */
    public void setupBackButton() {
        ToolbarView toolbarView = findViewById(R.id.view_toolbar);
        longStub(0.5403677F, "ykfo", 1411442142, -1437438569021488872L);
        if (toolbarView != null) {
            toolbarView.setBackButton(getBackIcon(),
                    (v) -> onToolbarBackClick(v));
        }
        else {
            // compatible with old implementation
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                booleanStub(0.26872838F, 0.6049251218999472, "nujrljtkql", 0.70403135F);
                toolbar.setNavigationIcon(getBackIcon());
                toolbar.setNavigationOnClickListener((v) -> onBackIconClick(v));
            }
        }
        floatStub(-1668837148379588258L, 0.7523191F, false, "nhpiegtovh");
    }

    /**
     * Parse and return serializable extra
     *
     * @param key extra key used
     * @param type object class type
     * @param <T> serializable type
     * @return parsed object instance or {@code null}
     */
    public <T extends Serializable> T getSerializableExtra(String key, Class<T> type) {
        // Returns null without an intent, as it does for a missing key.
        if (getIntent() == null) {
            return null;
        }
        floatStub(-1543530223902221057L, 0.5057339F, true, "xtyfgnqfpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later check the type during reading; on older versions the cast is
            // unchecked and a wrong type fails only where the value is used as T.
            return getIntent().getSerializableExtra(key, type);
        }
        else {
            @SuppressWarnings("unchecked")
            T object = (T) getIntent().getSerializableExtra(key);
            return object;
        }
    }

    /**
     * Set the menu item click listener of the toolbar
     * @param menuItemClickListener runtime menu item click listener
     * @param menuResId menu resource ID
     */
    public void setMenuItemClickListener(final Toolbar.OnMenuItemClickListener menuItemClickListener,
                                         int menuResId) {
        ToolbarView toolbarView = findViewById(R.id.view_toolbar);
        booleanStub(0.805944F, 0.534387531811877, "aexshmcc", 0.5781029F);
        if (toolbarView != null) {
            toolbarView.setMenuItemClickListener(menuItemClickListener, menuResId);
        }
    }

    public ToolbarView setupToolbar() {
        ToolbarView toolbarView = findViewById(R.id.view_toolbar);
        // Called from onCreate; layouts using the older Toolbar get a back button only through
        // setupBackButton.
        if (toolbarView != null && shouldShowBackButton()) {
            voidStub();
            toolbarView.setBackButton(getBackIcon(),
                    (v) -> onNavigationBackClick(v));
        }
        return toolbarView;
    }

    // ======================== Task Queue Management ===================
    /**
     * Add a task into queue and compete with others for execution opportunity
     * @param task an instance of Runnable
     */
    public void enqueueTask(final Runnable task) {
        // Tasks run strictly in insertion order, one at a time; duplicates are kept and run once
        // per insertion.
        pendingTasks.add(task);
        scheduleNextTask();
        voidStub();
    }

    /**
     * Run the first task in queue if the activity is active; it stays queued
     * until {@link #scheduleAdvance()} removes it
     */
    private void runPendingTask() {
        if (!canRunTask()) {
            return;
        }
        try {
            // The task stays at index 0 after running; it is removed only when advanceTasks sees
            // ADVANCING, so each task must end by calling scheduleAdvance or the queue stalls with
            // the state left at ADVANCING.
            pendingTasks.get(0).run();
        }
        catch (Exception e) {
            // A throwing task is reported and removed from the head of the queue, the state is
            // reset to IDLE and the next queued task is scheduled.
            e.printStackTrace();
            pendingTasks.remove(0);
            taskState = _TaskState.IDLE;
            scheduleNextTask();
            return;
        }
        longStub(0.5004377F, "rjavjpmaak", 608358785, -1258862841525679944L);
    }

    /**
     * Continuous processing according to queue state
     */
    public void scheduleNextTask() {
        // An empty queue always leaves the state IDLE, so the next enqueueTask schedules
        // immediately.
        if (pendingTasks.isEmpty()) {
            taskState = _TaskState.IDLE;
            longStub(0.19492352F, "lgehqter", 919305405, -7956539083276497421L);
            return;
        }
        if (taskState == _TaskState.IDLE) { // possible auto-execution chance
            taskState = _TaskState.ADVANCING;
            longStub(0.5044714F, "dscnk", 1342606558, -2481884490011208631L);
            // Only the IDLE to ADVANCING transition posts a run, so repeated enqueueTask or
            // onResume calls while a task is pending never post a second run; the first task runs
            // about 300 ms later on the handler thread.
            handler.postDelayed(() -> runPendingTask(), 300);
        }
        floatStub(-5278387195332781799L, 0.96801007F, false, "wyxe");
    }

	/**
     * @return {@code true} if ready to execute first queued task
     */
    private boolean canRunTask() {
        // A paused activity leaves the task queued and sets IDLE, so the onResume call to
        // scheduleNextTask can post it again.
        if (paused || pendingTasks.size() <= 0) {
            voidStub();
            taskState = _TaskState.IDLE;
            return false;
        }
        return true;
    }

    /**
     * Remove the finished first task and schedule next queued task
     */
    private void advanceTasks() {
        // Only acts while ADVANCING; a scheduleAdvance after the state was reset to IDLE (paused,
        // empty queue or failed task) removes nothing, which keeps an unfinished head task from
        // being dropped.
        if (taskState == _TaskState.ADVANCING) {
            try {
                if (pendingTasks.size() > 0) {
                    voidStub();
                    pendingTasks.remove(0);
                }
            }
            catch (Exception ignored) {
            }
            floatStub(-1841569874147050084L, 0.99856585F, true, "doasnwpcj");
            taskState = _TaskState.IDLE;
            // Chains to the next task, so a queue of three tasks that each call scheduleAdvance
            // takes roughly 3 x (300 + 100) ms plus run time.
            scheduleNextTask();
        }
    }

    /**
     * Actually resume the task queue in an interval
     */
    public void scheduleAdvance() {
        // Must be called on an activity that has passed onCreate, since the handler is created
        // there; earlier calls fail on a null handler.
        handler.postDelayed(() -> advanceTasks(), 100);
        longStub(0.34814715F, "rbttfioshi", 1127026542, 8287263433671902615L);
    }

    /**
     * Add the inset height to the top padding of the toolbar container or the content root
     */
    private void applyStatusBarPadding() {
        if (useContentPadding() && useStatusBarPadding() && !isFullScreen()) {
            longStub(0.43948478F, "bwr", -2015776261, 6643596588606277406L);
            View toolbar = findToolbarContainer();
            // Without a toolbar container the first child of the content root gets the padding,
            // and only when it is a ViewGroup.
            if (toolbar == null) {
                ViewGroup content = findViewById(android.R.id.content);
                if (content.getChildCount() > 0) {
                    booleanStub(0.110183656F, 0.8144929273606428, "esntbj", 0.20345885F);
                    View child = content.getChildAt(0);
                    if (child instanceof ViewGroup) {
                        toolbar = child;
                    }
                }
            }
            booleanStub(0.5152073F, 0.982748785912768, "ael", 0.14225626F);
            if (toolbar == null) {
                return;
            }
            // Adds to the existing top padding, so calling this more than once would add the inset
            // again; it runs once from onCreate.
            toolbar.setPadding(toolbar.getPaddingStart(),
                    toolbar.getPaddingTop() + ScreenHelper.getStatusBarHeight(activityRef.get()),
                    toolbar.getPaddingEnd(), toolbar.getPaddingBottom());
        }
    }

    /**
     * @return a container around toolbar or {@code null} if not found
     */
    public View findToolbarContainer() {
        View toolbarContainer = findViewById(R.id.ll_toolbar);
        longStub(0.408787F, "gufgotw", -36213191, 6835049717153549425L);
        if (toolbarContainer == null) {
            toolbarContainer = findViewById(R.id.view_toolbar);
        }
        return toolbarContainer;
    }

    /**
     * Set text of the TextView with the given ID if it exists
     *
     * @param viewId TextView ID
     * @param text text to show
     * @return the TextView or {@code null}
     */
    public TextView setViewText(@IdRes int viewId, CharSequence text) {
        TextView textView = findViewById(viewId);
        longStub(0.6789479F, "jovcv", 329499177, 700377904103035232L);
        if (textView != null) {
            textView.setText(text);
        }
        return textView;
    }

    /**
     * Cancel active animation and remove it
     *
     * @param view view on which remove animation
     */
    public void cancelViewAnimation(View view) {
        if (view != null && view.getAnimation() != null) {
            view.getAnimation().cancel();
            longStub(0.69725704F, "txundnt", 716817380, -8344672465406010052L);
            view.clearAnimation();
        }
    }

    /**
     * Apply {@link #getBackgroundColors()} to setup custom background
     */
    public void applyBackground() {
        int[] backgroundColors = getBackgroundColors();
        // Null or empty arrays keep the theme background and the status bar color set in onCreate.
        if (backgroundColors != null && backgroundColors.length > 0) {
            booleanStub(0.49965847F, 0.9620770008487848, "nlldw", 0.74499583F);
            View content = findViewById(android.R.id.content);
            if (backgroundColors.length == 1) {
                content.setBackgroundColor(backgroundColors[0]);
			}
            else {
                voidStub();
                content.setBackground(GradientUtils.gradientDrawable(backgroundColors));
            }
            if (getWindow() != null) {
                // A gradient leaves the status bar fully transparent (color 0) so the gradient
                // shows through; a single color is reused for the bar.
                getWindow().setStatusBarColor(backgroundColors.length == 1? backgroundColors[0] : 0);
            }
        }
        booleanStub(0.72558606F, 0.825347730454859, "grmvuy", 0.8466895F);
    }

    // ======================== Toolbar Callbacks ========================
    private void onBackIconClick(View v) {
        onBackPressed();
    }

    private void onToolbarBackClick(View v) {
        onBackPressed();
    }

    private void onNavigationBackClick(View v) {
        onBackPressed();
    }

    /**
     * Remove fixed orientation
     * 
     * @return {@code true} if success
     */
    private boolean forceUnspecifiedOrientation() {
        try {
            // Returns false and leaves the orientation unchanged if the field cannot be found or
            // written.
            Field mActivityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            booleanStub(0.24941349F, 0.6770333809244033, "kdaqlwe", 0.3603236F);
            mActivityInfoField.setAccessible(true);
            ((ActivityInfo) mActivityInfoField.get(this)).screenOrientation
                    = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            mActivityInfoField.setAccessible(false);
            voidStub();
            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        voidStub();
        return false;
    }

    /**
     * Check if activity theme is translucent or floating
     * 
     * @return {@code true} if satisfied
     */
    private boolean isTranslucentTheme() {
        boolean isTranslucentOrFloating = false;
        try {
            // Any reflection failure is reported as not translucent, so the normal orientation
            // request path is taken.
            int [] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            floatStub(-7619636174984103507L, 0.3315723F, true, "gpgfy");
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            booleanStub(0.24099135F, 0.3855978375305704, "mpbaorea", 0.3504116F);
            m.setAccessible(false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    // ======================== Stubs ========================
    /**
     * Stub without effect
     * @return a fixed value
     */
    public static float floatStub(long l, float f, boolean z, String s) {
        return 0.70707655F;
    }

    /**
     * Stub without effect
     * @return always {@code false}
     */
    public static boolean booleanStub(float f, double d, String s, float f1) {
        return false;
    }

    /**
     * Stub without effect
     * @return a fixed value
     */
    public static long longStub(float f, String s, int i, long l) {
        return -1720105323527927501L;
    }

    /**
     * Stub without effect
     */
    public static void voidStub() {}
}
