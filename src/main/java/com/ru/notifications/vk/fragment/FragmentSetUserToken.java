/*
 * Shows the VK OAuth authorization page in a WebView and turns its redirect into a server call.
 * onViewInflated sets up the action bar, scroll view and WebView, hides the WebView behind a
 * loading view, and loads VK_AUTH_URL; onPageFinished reveals the page once that URL has loaded.
 * When navigation reaches REDIRECT_URL, handleUri pulls the code out of the URL and runs
 * setUserTokenApiServiceTask locally with it. The task's callbacks close the loading wheel, show a
 * message and return to the previous screen. The activity field is shared by all these steps: it
 * is set on attach and on each show, and cleared on detach.
 */
package com.ru.notifications.vk.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import by.soldeto.lib.helper.WebViewHelper;
import by.soldeto.lib.helper.input.Keyboard;
import by.soldeto.lib.helper.recyclerview.EdgeChanger;
import by.soldeto.schemeinjector.annotation.InjectScheme;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.activity.base.BaseFragment;
import com.ru.notifications.vk.api.servicetasks.logs.TargetsUpdatesApiServiceTask;
import com.ru.notifications.vk.api.servicetasks.setusertoken.SetUserTokenApiServiceTask;
import com.ru.notifications.vk.data.OAuthData;
import com.ru.notifications.vk.data.SetUserTokenData;
import com.ru.notifications.vk.helper.LoadingWheel;
import com.ru.notifications.vk.scheme.LoadingWheelScheme;

import java.lang.reflect.InvocationTargetException;

import javax.inject.Inject;

import ru.soldeto.servicetask.InjectableServiceTaskInterface;
import ru.soldeto.servicetask.annotation.ServiceTaskConfiguration;

public class FragmentSetUserToken extends BaseFragment {

    private final static String API_VERSION = "5.101";
    private final static String APP_ID = "YOUR_VK_APP_ID";
    private final static String REDIRECT_URL = "http://auth-server.example:8080/api/v1/vk/setUserToken/redirectUrl";
    private final static String SCOPE = "offline,friends";
    /**
     * Authorization-code request: response_type=code makes VK send the user back to REDIRECT_URL
     * with a code parameter, which handleUri intercepts, while scope asks for offline and friends
     * access.
     */
    private final static String VK_AUTH_URL = "https://oauth.vk.com/authorize?client_id=" + APP_ID + "&display=mobile" +
            "&redirect_uri=" + REDIRECT_URL + "&scope=" + SCOPE +
            "&response_type=code&v=" + API_VERSION;

    public final static String TAG = FragmentSetUserToken.class.getSimpleName();
    /**
     * Hosting activity; it is null after onDetach until the next attach or show, so code that may
     * run after detach checks it before use.
     */
    private MainActivity activity;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.text)
    WebView text;
    @BindView(R.id.loading)
    View loading;

    @InjectScheme(LoadingWheelScheme.class)
    LoadingWheel loadingWheel;


    @Inject
    OAuthData oAuthData;

    @Inject
    SetUserTokenData setUserTokenData;

    /**
     * Name of the query parameter that handleUri looks for in the redirect URL.
     */
    final String CODE = "code";
    final String STATE = "state";

    public FragmentSetUserToken() {
    }

    /**
     * Builds the fragment with an empty argument bundle and retain-instance off. The WebViewHelper
     * call runs first, before any WebView of this fragment is created.
     */
    public static BaseFragment newInstance(final Activity activity) {
        WebViewHelper.clearCookies(activity);
        final Bundle args = new Bundle();
        final FragmentSetUserToken fragment = new FragmentSetUserToken();
        fragment.setArguments(args);
        fragment.setRetainInstance(false);
        return fragment;
    }

    private void initActionBar(final View view) {
        // Both null checks matter, because onFragmentShow passes getView(), which is null before
        // the layout is inflated.
        if (activity != null && view != null) {
            activity.setMenuItemSelected(0).hideBottomBar()

                    .setToolBar((Toolbar) view.findViewById(R.id.toolbar))
                    .setHomeIconColoredResId(R.drawable.zzz_arrow_left, R.color.actionBarIconColor)
                    .setActionBarTitle(R.string.set_user_token_perm)
                    .setActionBarTitleTextViewColorResId(R.color.white)
                    .setActionBarColorResId(R.color.ab_color).showActionBar();
            // Required for onCreateOptionsMenu and onOptionsItemSelected below to be called for
            // this fragment.
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        activity = MainActivity.get(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Inject fields oAuthData and setUserTokenData from the app component before
        // any view exists.
        App.INSTANCE.getAppComponent().inject(this);
    }

    @Override
    public int onInflateLayout() {
        return R.layout.fragment_set_user_token;
    }

    @Override
    public void onViewInflated(final View view, final Bundle savedInstanceState) {
        // The action bar is set up here only for the selected fragment; otherwise onFragmentShow
        // sets it up when the fragment is shown.
        if (isFragmentSelected(activity, this))
            initActionBar(view);
        initScrollView();
        initText();
        // The WebView stays invisible behind the loading view until onPageFinished sees the auth
        // URL.
        loadingVisible(true);
        text.loadUrl(VK_AUTH_URL);
    }

    /*
     * Tints the scroll view's edge glow on versions before Lollipop.
     */
    private void initScrollView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            EdgeChanger.setEdgeGlowColor(scrollView, ContextCompat.getColor(activity, R.color.edge));
        }
    }

    /**
     * Swaps visibility between the WebView and the loading view. INVISIBLE rather than GONE keeps
     * both views laid out, and the null checks let the method run when the views are not bound.
     */
    private void loadingVisible(final boolean visible) {
        if (visible) {
            if (text != null)
                text.setVisibility(View.INVISIBLE);
            if (loading != null)
                loading.setVisibility(View.VISIBLE);
        } else {
            if (text != null)
                text.setVisibility(View.VISIBLE);
            if (loading != null)
                loading.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar home arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    private void initText() {
        final WebSettings webSettings = text.getSettings();
        // A wide viewport, overview mode and an initial scale of 1 together fit the page to the
        // WebView's width; JavaScript and DOM storage are turned on for the pages loaded here.
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        text.setInitialScale(1);
        text.setScrollbarFadingEnabled(false);

        text.setWebViewClient(new WebViewClient() {

            // The String overload serves older platform versions and the WebResourceRequest
            // overload serves newer ones; both hand the URL to handleUri.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                return handleUri(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                final Uri uri = request.getUrl();
                return handleUri(view, uri.toString());
            }

            // Catches the OAuth redirect and passes the received code on to the server task
            private boolean handleUri(final WebView view, final String url) {
                if (url != null && url.startsWith(REDIRECT_URL)) {
                    if(url.contains(CODE)) {
                        // The code is the text that starts one character after the first "code",
                        // skipping the "=". For REDIRECT_URL + "?code=abc", the start index lands
                        // just past "=" and code becomes "abc".
                        String code = url.substring( url.indexOf( CODE ) + CODE.length() + 1 );
                        if(code != null && code.length() > 0) {
                            // The wheel stays up until one of the task callbacks dismisses it.
                            if(loadingWheel != null) loadingWheel.show();
                            if(setUserTokenApiServiceTask != null) setUserTokenApiServiceTask.runLocal(code);
                        }
                        else if(activity != null){
                            activity.showMessageDialog(getString(R.string.app_name), getString(R.string.err_unknown));
                            activity.back();
                        }
                    }
                    else if(activity != null){
                        activity.showMessageDialog(getString(R.string.app_name), getString(R.string.err_unknown));
                        activity.back();
                    }

                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(final WebView view, final String url) {
                // Only a finished URL that contains the whole auth URL reveals the WebView; other
                // finished pages leave the visibility unchanged.
                if (url.contains(VK_AUTH_URL)) {
                    loadingVisible(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebView.onResume and onPause exist only from API 11, hence the version check; they
        // follow the fragment's own resume and pause.
        if (Build.VERSION.SDK_INT >= 11 && text != null)
            text.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= 11 && text != null)
            text.onPause();
    }

    @Override
    public void onDestroyView() {
        if (text != null) {
            // Loading an empty page first stops the current page before the WebView is paused and
            // destroyed.
            text.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            try {
                // Pauses the WebView through reflection. Each reflective failure is only printed,
                // so destroy still runs afterwards.
                final Class<?> webviewClass = Class.forName("android.webkit.WebView");
                webviewClass.getMethod("onPause", (Class[]) null).invoke(text, (Object[]) null);
            } catch (final ClassNotFoundException e) {
                e.printStackTrace();
            } catch (final NoSuchMethodException e) {
                e.printStackTrace();
            } catch (final InvocationTargetException e) {
                e.printStackTrace();
            } catch (final IllegalAccessException e) {
                e.printStackTrace();
            }
            text.destroy();
        }
        // The base class runs last, after the WebView has been released.
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every menu item, so the toolbar offers only its home arrow.
        menu.clear();
    }

    @Override
    public void onFragmentShow(final Activity activity) {
        // Takes the activity reference again because onDetach may have cleared it, then hides the
        // keyboard and rebuilds the action bar.
        this.activity = (MainActivity) activity;
        Keyboard.hide(activity);
        initActionBar(getView());
    }

    @Override
    public void onFragmentShowFromBackStack(final Activity activity) {
        // Same steps as onFragmentShow, for when the fragment returns from the back stack.
        this.activity = (MainActivity) activity;
        Keyboard.hide(activity);
        initActionBar(getView());
    }

    /**
     * Started by handleUri through runLocal with the code. On success it stops the wheel, starts
     * TargetsUpdatesApiServiceTask with the injected OAuth data, tells the user to wait and goes
     * back. On error it shows the error's message instead and also goes back.
     */
    @ServiceTaskConfiguration(localOnly = true)
    private InjectableServiceTaskInterface<SetUserTokenApiServiceTask, String, Object, Object, SetUserTokenApiServiceTask.Error, Boolean> setUserTokenApiServiceTask =
            new InjectableServiceTaskInterface<SetUserTokenApiServiceTask, String, Object, Object, SetUserTokenApiServiceTask.Error, Boolean>(){
                @Override
                public void onComplete(final boolean isLocalTask, final String tag, final Boolean result) {
                    super.onComplete( isLocalTask, tag, result );
                    FragmentSetUserToken.this.loadingWheel.dismiss();
                    TargetsUpdatesApiServiceTask.run(FragmentSetUserToken.this.oAuthData);
                    FragmentSetUserToken.this.activity.showMessageDialog(FragmentSetUserToken.this.getString(R.string.app_name),
                            FragmentSetUserToken.this.getString(R.string.set_user_token_wait));
                    FragmentSetUserToken.this.activity.back();
                }

                @Override
                public void onError(final boolean isLocalTask, final String tag, final SetUserTokenApiServiceTask.Error error) {
                    super.onError(isLocalTask, tag, error);
                    FragmentSetUserToken.this.loadingWheel.dismiss();
                    FragmentSetUserToken.this.activity.showMessageDialog(FragmentSetUserToken.this.getString(R.string.app_name),
                            error.getMessage());
                    FragmentSetUserToken.this.activity.back();
                }
            };
}
