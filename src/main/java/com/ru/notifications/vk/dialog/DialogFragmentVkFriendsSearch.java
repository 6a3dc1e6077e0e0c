/*
 * Full-screen dialog fragment that searches the user's VK friends and passes the chosen friend's
 * domain to a Listener before dismissing itself. After the view is created, it measures the header
 * container once and uses that height to pad the loading and empty views, build the RecyclerView
 * adapter and fire the first request. Requests go through the paginator field configured as
 * local-only. Its onComplete feeds populate, which replaces the list on page 0 and appends on
 * later pages, and its onError starts a VK login. Typing cancels the running request and schedules
 * a new first-page search 500 ms later through searchRunnable. onDestroyView removes the posted
 * runnables and listeners before the views are released.
 */
package com.ru.notifications.vk.dialog;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import by.soldeto.lib.helper.ViewMeter;
import by.soldeto.lib.helper.WebViewHelper;
import by.soldeto.lib.helper.layout.Inflater;
import by.soldeto.lib.helper.recyclerview.EdgeChanger;
import by.soldeto.lib.helper.sweet.SweetTextWatcher;

import com.ru.notifications.vk.App;
import com.ru.notifications.vk.R;
import com.ru.notifications.vk.activity.MainActivity;
import com.ru.notifications.vk.activity.base.BaseDialogFragment;
import com.ru.notifications.vk.adapter.VkFriendsAdapter;
import com.ru.notifications.vk.api.servicetasks.vk.VkFriendsSearchApiServiceTask;
import com.ru.notifications.vk.db.models.VkFriendModel;
import com.ru.notifications.vk.helper.EditTextHelper;
import com.ru.notifications.vk.helper.TouchHelper;
import com.vk.sdk.VKSdk;
import com.vk.sdk.util.VKUtil;

import java.util.List;

import ru.soldeto.servicetask.SearchPaginatorInjectableServiceTaskInterface;
import ru.soldeto.servicetask.annotation.ServiceTaskConfiguration;

public class DialogFragmentVkFriendsSearch extends BaseDialogFragment {

    public static final String TAG = DialogFragmentVkFriendsSearch.class.getSimpleName();

    private LinearLayoutManager layoutManager;
    private VkFriendsAdapter adapter;

    private Context context;
    private TouchHelper touchHelper;
    private AskWithNegativeDialog askWithNegativeDialog;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.stub)
    View stub;

    @BindView(R.id.loading)
    View loading;

    @BindView(R.id.searchFirstContainer)
    View searchFirstContainer;

    @BindView(R.id.searchContainer)
    View searchContainer;

    @BindView(R.id.searchEditText)
    EditText searchEditText;

    @BindView(R.id.loadingContainer)
    View loadingContainer;

    /**
     * Posted to the RecyclerView from populate after a full page. The null check is needed because
     * adapter exists only once the header is measured, and onDestroy clears it.
     */
    private final Runnable hideLoadingRunnable = () -> {
        if (adapter != null) {
            adapter.setLoadingInProgress(false);
        }
    };

    /**
     * Posted from populate when a page is short or null, so the adapter stops asking for further
     * pages.
     */
    private final Runnable disableNextPageLoaderRunnable = () -> {
        if (adapter != null) {
            adapter.disableNextPageLoader();
        }
    };

    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    private Listener listener;

    public DialogFragmentVkFriendsSearch() {
        super(true, true, true);

        // The instance is not retained, so a configuration change recreates the fragment and
        // restarts the search from onViewCreated.
        setRetainInstance(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity resolved here is used for inflation, colours, the adapter and the error
        // dialogs; onDestroyView clears it.
        context = MainActivity.get(getActivity());

        return Inflater.inflate(context, R.layout.dialog_fragment_vk_friends_search);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Calls local() on the paginator before any request is made; this matches the localOnly
        // setting on its field.
        friendsSearchApiInterface.local();

        // Touch on the search container stays disabled until onDestroyView re-enables it.
        touchHelper = new TouchHelper(searchContainer);
        touchHelper.disableTouch();

        // Hides the list and shows the spinner until populate receives the first page.
        loadingVisible(true);

        // Everything that needs the header height, including creating the adapter and the first
        // reload, waits for this callback, so adapter is null until it fires. The returned
        // listener is kept so onDestroyView can unregister it.
        onGlobalLayoutListener = ViewMeter.measure(searchFirstContainer, false, false, (x, y) -> {
            // A top padding equal to the header height y keeps the loading and empty views below
            // the header; for example, a 56 px header moves both down by 56 px.
            loadingContainer.setPadding(0, y, 0, 0);
            stub.setPadding(0, y, 0, 0);

            initRecyclerView(y);

            // The watcher is attached only now, because its callbacks lead to reload, which
            // dereferences adapter.
            searchEditText.addTextChangedListener(searchEditTextChangedListener);

            // When the field already has text, the caret moves to the end and the field is touched
            // on the next frame through editTextTouchRunnable.
            if (searchEditText.getText() != null && searchEditText.getText().length() > 0) {
                searchEditText.setSelection(searchEditText.getText().length());
                searchEditText.post(editTextTouchRunnable);
            }

            // First request; an empty field requests the first page with a null query.
            reload();
        });
    }

    private void initRecyclerView(int toolbarHeight) {
        // Below API 21 the overscroll glow is tinted through EdgeChanger with the edge colour.
        if (Build.VERSION.SDK_INT < 21) {
            EdgeChanger.setEdgeGlowColor(recyclerView, ContextCompat.getColor(context, R.color.edge));
        }

        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // A tapped item reports its domain to the listener, if one is set, and then closes the
        // dialog. When the adapter asks for more items, it calls loadNextPage.
        adapter = new VkFriendsAdapter(recyclerView, toolbarHeight, model -> {
            if (listener != null)
                listener.onSelected(model.getDomain());

            dismiss();
        })
                .setRequestLoadNextListener(this::loadNextPage);

        recyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty model list shows the stub and hides the list; otherwise the stub is hidden
     * and the list is shown.
     */
    private void checkShowNoItems() {
        if (adapter.getModels() != null && adapter.getModels().size() > 0) {
            stub.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            stub.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Called for every page from onComplete, with the page number read from the paginator. On page
     * 0 it scrolls to the top and replaces the contents; a null list leaves the old contents in
     * place. On later pages it appends.
     */
    public void populate(List<VkFriendModel> models) {
        if (friendsSearchApiInterface.getPage() == 0) {
            layoutManager.scrollToPositionWithOffset(0, 0);

            if (adapter != null && models != null) {
                adapter.setModelsFirstPage(models, true);
            }
        } else {
            if (adapter != null) {
                adapter.addModels(models);
            }
        }

        checkShowNoItems();

        loadingVisible(false);

        // A page shorter than 30 items means there is nothing more to load
        if (models == null || models.size() < 30)
            recyclerView.post(disableNextPageLoaderRunnable);
        else
            recyclerView.post(hideLoadingRunnable);
    }

    /**
     * Both branches disable the next-page loader and then request page 0. The query is the field's
     * text, or null when the field is empty.
     */
    private void reload() {
        if (searchEditText != null) {
            if (searchEditText.getText() != null && searchEditText.getText().length() > 0) {
                adapter.disableNextPageLoader();

                friendsSearchApiInterface.requestFirstPage(searchEditText.getText().toString());
            } else {
                adapter.disableNextPageLoader();

                friendsSearchApiInterface.requestFirstPage(null);
            }
        }
    }

    /**
     * Marks the adapter busy. Once populate gets the page, hideLoadingRunnable clears the flag, or
     * disableNextPageLoaderRunnable stops further paging.
     */
    private void loadNextPage() {
        adapter.setLoadingInProgress(true);

        friendsSearchApiInterface.requestNextPage();
    }

    /**
     * The list uses INVISIBLE rather than GONE while loading, so it keeps its layout space.
     */
    private void loadingVisible(boolean loading) {
        if (loading) {
            recyclerView.setVisibility(View.INVISIBLE);
            this.loading.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            this.loading.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The first tap on a non-empty field clears the text, which fires the watcher and starts a
     * null-query search. A tap on an empty field dismisses the dialog.
     */
    @OnClick(R.id.crossIcon)
    public void crossIcon() {
        if (searchEditText.getText() != null && searchEditText.getText().length() > 0) {
            searchEditText.setText("");
        } else {
            dismiss();
        }
    }

    private Runnable editTextTouchRunnable = () -> EditTextHelper.touchEditText(searchEditText);

    @Override
    public void onDestroyView() {
        // Cleanup runs before super.onDestroyView while the bound views are still set: the prompt
        // is closed, the layout listener is removed, posted runnables are cancelled and touch is
        // restored.
        if (askWithNegativeDialog != null) {
            askWithNegativeDialog.dismiss();
            askWithNegativeDialog = null;
        }

        if (searchFirstContainer != null)
            searchFirstContainer.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);

        if (searchEditText != null) {
            searchEditText.removeCallbacks(searchRunnable);
            searchEditText.removeCallbacks(editTextTouchRunnable);
        }

        if (recyclerView != null) {
            recyclerView.removeCallbacks(hideLoadingRunnable);
            recyclerView.removeCallbacks(disableNextPageLoaderRunnable);
        }

        if (touchHelper != null) {
            // Re-enables the touch that onViewCreated disabled on the search container.
            touchHelper.enableTouch();
            touchHelper = null;
        }

        super.onDestroyView();

        layoutManager = null;

        listener = null;
        context = null;
    }

    /**
     * The adapter outlives the view and is released only when the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    /**
     * Dismisses the dialog and ignores any exception that dismiss throws.
     */
    public void release() {
        try {
            dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretches the dialog window to match the parent in both directions; this is done in
        // onStart, when getDialog() has a window.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Receives the domain of the friend picked from the list.
     */
    public interface Listener {
        void onSelected(String domain);
    }

    /**
     * The paginator's type arguments are the task, an untyped error and the friend list returned
     * for each page.
     */
    @ServiceTaskConfiguration(localOnly = true)
    private SearchPaginatorInjectableServiceTaskInterface<VkFriendsSearchApiServiceTask, Object, List<VkFriendModel>> friendsSearchApiInterface
            = new SearchPaginatorInjectableServiceTaskInterface<VkFriendsSearchApiServiceTask, Object, List<VkFriendModel>>() {
        @Override
        public void onComplete(boolean local, SearchPaginatorInitialize type, List<VkFriendModel> content) {
            // Every completed page, first or next, goes through populate.
            populate(content);
        }

        @Override
        public void onError(boolean local, SearchPaginatorInitialize type, Object error) {
            // After the toast, the login path depends on whether the package passed to VKUtil is
            // installed. If it is, the user chooses between logging in directly (positive) and
            // clearing web-view cookies before logging in with the second argument true
            // (negative). If it is not, the second path runs at once. Every path requests the
            // friends scope.
            App.toast(R.string.cant_connect_to_vk_need_auth);

            if (VKUtil.isAppInstalled(context, "com.vkontakte.android")) {

                // Any earlier prompt is dismissed so that repeated errors leave one prompt on
                // screen.
                if (askWithNegativeDialog != null)
                    askWithNegativeDialog.dismiss();

                askWithNegativeDialog = AskWithNegativeDialog.show(context, getString(R.string.auth_vk_app), new AskWithNegativeDialog.Listener() {
                    @Override
                    public void onClickPositive() {
                        askWithNegativeDialog.dismiss();

                        VKSdk.login(getActivity(), false, "friends");
                    }

                    @Override
                    public void onClickNegative() {
                        askWithNegativeDialog.dismiss();

                        WebViewHelper.clearCookies(context);
                        VKSdk.login(getActivity(), true, "friends");
                    }
                });
            } else {
                WebViewHelper.clearCookies(context);
                VKSdk.login(getActivity(), true, "friends");
            }
        }
    };

    /**
     * Debounced search target, posted 500 ms after each edit and cancelled on the next edit or in
     * onDestroyView.
     */
    private final Runnable searchRunnable = () -> {
        reload();
    };

    private final TextWatcher searchEditTextChangedListener = new SweetTextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Each edit cancels the request in flight and the pending search, and shows the
            // spinner.
            friendsSearchApiInterface.cancel();

            searchEditText.removeCallbacks(searchRunnable);

            loadingVisible(true);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both branches hide the stub and push searchRunnable 500 ms out. For example, typing
            // "ab" quickly posts it twice; the second post removes the first, so only one request
            // runs, for "ab".
            if (searchEditText != null)
                if (searchEditText.getText() != null && searchEditText.getText().length() > 0) {
                    stub.setVisibility(View.GONE);

                    searchEditText.removeCallbacks(searchRunnable);
                    searchEditText.postDelayed(searchRunnable, 500);
                } else {
                    stub.setVisibility(View.GONE);

                    searchEditText.removeCallbacks(searchRunnable);
                    searchEditText.postDelayed(searchRunnable, 500);
                }
        }
    };

}
