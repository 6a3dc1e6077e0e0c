/*
 * Common base for the app's activities. On creation it registers a Shout listener that finishes
 * the activity when a kill message for its tag arrives, runs the service-task and scheme
 * injectors, and calls the subclass hook onInjected, all before super.onCreate. A toolbar passed
 * to setToolBar becomes the support action bar, and chainable setters then style its title, home
 * icon and background. Status and navigation bar colors use a tint manager on API 19–20 and the
 * Window on API 21 and up. onDestroy releases the listener, the injectors and the toolbar click
 * listener.
 */
package com.ru.notifications.vk.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import by.soldeto.lib.helper.DrawableHelper;
import by.soldeto.lib.helper.statusbar.SystemBarTintManager;
import by.soldeto.lib.shout.Shout;
import by.soldeto.lib.shout.listeners.ShoutListener;
import by.soldeto.schemeinjector.SchemeInjector;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.lang.ref.WeakReference;
import java.util.List;

import ru.soldeto.servicetask.ServiceTaskInjector;

public abstract class BaseActivity extends FragmentsNavigationAppCompatActivity {
    /**
     * Suffix added to a tag to form the message name: tag "Main" gives "Main_KILL", which is what
     * kill sends and what onCreate listens for.
     */
    private static final String KILL = "KILL";

    private SystemBarTintManager tintManager;
    /**
     * Kept apart from this so onDestroy can clear it; the setters use it as the Context for
     * drawables and strings, so they must not run after onDestroy.
     */
    private Activity activity = this;

    /**
     * Identifies this activity for kill messages; activities built with the same tag all finish on
     * one kill call.
     */
    private final String tag;
    private ServiceTaskInjector serviceTaskInjector;
    private SchemeInjector schemeInjector;
    private Shout killListener;
    /**
     * Set only by setToolBar; the toolbar-based setters dereference it without a check, so
     * setToolBar must be called first.
     */
    private Toolbar currentToolbar;

    public BaseActivity(String tag) {
        this.tag = tag;
    }

    public static void start(Context context, Class activityClass){
        context.startActivity(new Intent(context, activityClass));
    }

    /**
     * Clears any activities above an existing instance of activityClass and suppresses the
     * transition animation.
     */
    public static void startNoAnim(Context context, Class activityClass){
        Intent intent = new Intent(context, activityClass);
        // setFlags replaces all flags, so the second flag is added with addFlags to keep both.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        context.startActivity(intent);
    }

    /**
     * Brings an existing instance to the front without clearing the activities above it; otherwise
     * a new one is started.
     */
    public static void reorderToTop(Context context, Class activityClass){
        Intent intent = new Intent(context, activityClass);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        context.startActivity(intent);
    }

    /**
     * Unchecked cast: the context must be a BaseActivity or a ClassCastException is thrown.
     */
    public static BaseActivity get(Context context){
        return (BaseActivity) context;
    }

    /**
     * Every live BaseActivity whose tag equals _tag finishes, through the listener it registered
     * in onCreate.
     */
    public static void kill(Context context, String _tag){
        Shout.sendShout(context, _tag + "_" + KILL);
    }

    public String getTag() {
        return tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so a kill message can finish the activity from
        // creation on; released in onDestroy.
        killListener = Shout.create(activity, tag + "_" + KILL, new ShoutListener() {
            @Override
            public void onReceiveShout() {
                finish();
            }
        });

        // Both injectors get this instance as target; the service-task injector is built from the
        // Application, the scheme injector from the activity.
        this.serviceTaskInjector = ServiceTaskInjector
                .getInstance(activity.getApplication(), this)
                .inject();
        this.schemeInjector = SchemeInjector
                .getInstance(activity, this)
                .inject();

        // Runs after both injectors, so subclasses can use injected members here, but before
        // super.onCreate.
        onInjected();

        super.onCreate(savedInstanceState);
    }

    public abstract void onInjected();

    @Override
    protected void onDestroy() {
        // Drops the click listener so the toolbar keeps no reference to the handler after
        // destruction.
        if(currentToolbar != null) {
            currentToolbar.setOnClickListener(null);
            currentToolbar = null;
        }

        activity = null;
        tintManager = null;

        // Each resource is released and nulled once; the null checks make a second pass harmless.
        if(killListener != null){
            killListener.release();
            killListener = null;
        }
        if(schemeInjector != null){
            schemeInjector.release();
            schemeInjector = null;
        }
        if(serviceTaskInjector != null){
            serviceTaskInjector.release();
            serviceTaskInjector = null;
        }

        super.onDestroy();
    }

    //action bar
    private void initActionBar() {
        // Runs from setToolBar right after setSupportActionBar, so the action bar exists here; it
        // gives a transparent background and an enabled up button by default.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(
                DrawableHelper.getDrawableResId(activity, android.R.color.transparent));
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * Returns this for chaining, as most setters here do.
     */
    public BaseActivity hideHomeButton() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
        return this;
    }

    /**
     * Unlike the colored variants, the enabled state of the home button comes from _homeEnable,
     * while the up indicator is always shown.
     */
    public BaseActivity setHomeIconResId(int _drawable, boolean _homeEnable) {
        Drawable drawable = DrawableHelper.getDrawableResId(activity, _drawable);

        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(_homeEnable);
        return this;
    }

    public BaseActivity setHomeIconColoredResId(int _resid, int _color) {
        Drawable drawable = DrawableHelper.getColoredDrawableResId(activity, _resid, _color);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        return this;
    }

    public BaseActivity setHomeIconColored(int resid, int _color) {
        Drawable drawable = DrawableHelper.getColoredDrawable(activity, resid, _color);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        return this;
    }

    /**
     * _id is a color resource resolved through ContextCompat; setActionBarTitleTextViewColor takes
     * a color value instead.
     */
    public BaseActivity setActionBarTitleTextViewColorResId(int _id) {
        currentToolbar.setTitleTextColor(ContextCompat.getColor(activity, _id));
        return this;
    }

    public BaseActivity setActionBarTitleTextViewColor(int color) {
        currentToolbar.setTitleTextColor(color);
        return this;
    }

    public BaseActivity setActionBarColorResId(int _id) {
        // View.setBackground exists from API 16; older versions fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            currentToolbar.setBackground(
                    DrawableHelper.getDrawableResId(activity, _id));
        } else {
            currentToolbar.setBackgroundDrawable(
                    DrawableHelper.getDrawableResId(activity, _id));
        }
        return this;
    }

    public BaseActivity setActionBarColor(int _color) {
        currentToolbar.setBackgroundColor(_color);
        return this;
    }

    public BaseActivity setActionBarDrawableResId(int _id) {
        if (Build.VERSION.SDK_INT >= 16) {
            currentToolbar.setBackground(
                    DrawableHelper.getDrawableResId(activity, _id));
        } else {
            currentToolbar.setBackgroundDrawable(
                    DrawableHelper.getDrawableResId(activity, _id));
        }
        return this;
    }

    public BaseActivity setActionBarIcon(Drawable drawable) {
        currentToolbar.setNavigationIcon(drawable);

        return this;
    }

    /**
     * Turns the title on and the custom view off, undoing setActionBarCustomView.
     */
    public BaseActivity setActionBarTitle(Spannable _title) {
        getSupportActionBar().setTitle(_title);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        return this;
    }

    public BaseActivity setActionBarTitle(String _title) {
        getSupportActionBar().setTitle(_title);
        getSupportActionBar().setDisplayShowCustomEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        return this;
    }

    public BaseActivity setActionBarCustomView(View _view, ActionBar.LayoutParams _LayoutParams) {
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setCustomView(_view, _LayoutParams);
        return this;
    }

    /**
     * Detaches the old toolbar's click listener before replacing it, then installs the new one and
     * reapplies the default action bar setup.
     */
    public BaseActivity setToolBar(Toolbar toolbar) {
        if(currentToolbar != null){
            currentToolbar.setOnClickListener(null);
        }

        currentToolbar = toolbar;
        setSupportActionBar(currentToolbar);

        initActionBar();
        return this;
    }

    public BaseActivity setActionBarTitle(int _resId) {
        return setActionBarTitle(activity.getString(_resId));
    }

    public BaseActivity showActionBar() {
        // Checks isShowing first so repeated calls do nothing.
        if (!getSupportActionBar().isShowing()) {
            getSupportActionBar().show();
        }
        return this;
    }

    public BaseActivity hideActionBar() {
        if (getSupportActionBar().isShowing()) {
            getSupportActionBar().hide();
        }
        return this;
    }


    //translucent
    private void setTranslucentStatus(boolean on) {
        // Sets or clears only the FLAG_TRANSLUCENT_STATUS bit and keeps the other flags; the
        // attributes take effect only once written back with setAttributes.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();

        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }

        win.setAttributes(winParams);
    }

    public BaseActivity setStatusBarColor(int color) {
        // API 19–20 lack a window status bar color, so a tint manager draws it; from 21 the window
        // sets it; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            createTintManager();
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(color);
        }
        return this;
    }


    public BaseActivity setStatusBarColorResId(int colorId) {
        return setStatusBarColor(ContextCompat.getColor(this, colorId));
    }

    /**
     * The value goes as is to the tint manager and the window, so it must already be a resolved
     * color; setNavigationBarColor resolves a resource first and calls this.
     */
    public void setNavigationBarColorResId(int colorId) {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            createTintManager();

            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setNavigationBarTintColor(colorId);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(colorId);
        }
    }

    /**
     * Created lazily; one tint manager is shared by status and navigation bar coloring.
     */
    private void createTintManager() {
        if (tintManager == null) {
            tintManager = new SystemBarTintManager(this);
        }
    }

    public void setNavigationBarColor(int color) {
        setNavigationBarColorResId(ContextCompat.getColor(this, color));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Any exception from the start, such as no activity matching the intent, is printed and
        // swallowed, so callers get no error.
        try{
             super.startActivityForResult(intent, requestCode);
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public View onCreateTopContainer(Activity activity) {
        return null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onRestoreFragments(List<WeakReference<BaseFragment>> mFragments, Bundle savedInstanceState){ }

    @Override
    public void onBackPressed() {
        // Lets the selected fragment consume back: default handling runs only when no fragment is
        // selected or it returns true.
        if (getSelectedFragment() == null || getSelectedFragment().onBackPressed(this)) {
            super.onBackPressed();
        }
    }

    public void setOnToolbarClickListener(View.OnClickListener onClickListener){
        // Does nothing when no toolbar is set; the listener is cleared again in setToolBar and
        // onDestroy.
        if(currentToolbar != null) {
            currentToolbar.setOnClickListener(onClickListener);
        }
    }
}
