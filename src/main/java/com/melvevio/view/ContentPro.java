/*
 * Shows the paid cookbooks and paid collections in a grid and starts cookbook PDF downloads.
 * load() asks for the first page of books, then getCollections() asks for the first page of
 * collections, and init() merges both into one list with section headers. The endless-scroll
 * listener built in initScrollListener() fetches later pages, driven by the static page counters
 * and the two hasMore flags. Tapping a book, or a push-notification arguments bundle, opens a
 * download dialog that checks login, pro status and storage permission, then asks the server for a
 * code and hands the file URL to DownloadService. The logo and theming of the activity's toolbar
 * are added while the fragment is shown and removed in onDestroyView.
 */
package com.melvevio.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melvevio.Aplication.AppConstants;
import com.melvevio.Enums.ViewsCollections;
import com.melvevio.Utils.RetrofitClient;
import com.melvevio.adapter.CollectionAdapter;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseAlertDialog;
import com.melvevio.base.BaseFragment;
import com.melvevio.composite.EndlessRecyclerOnScrollListeners;
import com.melvevio.composite.Login;
import com.melvevio.core.ExtensionsKiwiKt;
import com.melvevio.core.Resource;
import com.melvevio.data.Models.CollectionProHeaders;
import com.melvevio.data.Models.Feedpro;
import com.melvevio.data.Models.Payload;
import com.melvevio.data.Models.PaymentFree;
import com.melvevio.data.Models.RecipeBookModel;
import com.melvevio.data.Models.T;
import com.melvevio.data.Models.payments.PaymentInformationClient;
import com.melvevio.data.remote.payments.RemotePaymentsDataSource;
import com.melvevio.framework.ActionBarUtils;
import com.melvevio.framework.DownloadService;
import com.melvevio.framework.PermissionsCheck;
import com.melvevio.interfaces.DialogListener;
import com.melvevio.interfaces.OnItemClick;
import com.melvevio.repository.Gr_melvevio_V6;
import com.melvevio.repository.payments.RepositoryPaymentsImpl;
import com.melvevio.ui.SingleLiveEvent;
import com.melvevio.view.autentication.LoginKL;
import com.melvevio.viewmodels.payments.PaymentsViewModel;
import com.melvevio.viewmodels.payments.PaymentsViewModelFactory;
import com.renvovel.ActivationSubscription;
import com.renvovel.MainActivity;
import com.renvovel.R;
import com.renvovel.databinding.FragmentContentProBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that owns one RecyclerView fed by two paged server feeds. It also shares static fields
 * and static events with every other instance in the process.
 */
public class ContentPro extends BaseFragment {

    /**
     * Root of the inflated binding. It is kept so that initViews and setup receive the same view
     * that onCreateView returns.
     */
    private View rootview;

    /**
     * Argument key for the feed type. onCreate copies its value into the static type field.
     */
    public static final String MODE_PRO = "mode";
    /**
     * Section value passed to getFeetPro to select the books feed. init keeps only entries of type
     * "producto" from it.
     */
    public static final String PRO_BOOKS = "probooks";
    /**
     * Section value passed to getFeetPro to select the collections feed. init keeps only entries
     * of type "coleccionventa" from it.
     */
    public static final String PRO_COLLECTIONS = "procollections";
    public static final String PRO_RECIPES = "a_pro_recipes";
    public static final String IS_PURCHASED = "isPurchased";
    public final static int COLLECTION_DETAIL_CHANGES = 9028;
    /**
     * These fields are static, so they outlive any single ContentPro instance. A fragment created
     * without an "origin" argument has its origin cleared, but keeps the key, image, name and path
     * of the last instance that had one.
     */
    private static String type = "", origin = "", key = "", image = "", name = "", path = "";
    /**
     * Last payment information delivered with a Success state by the payments view model. Loading
     * and error states leave it unchanged.
     */
    private PaymentInformationClient information;
    public static SingleLiveEvent<Boolean> changeInstanceFragment = new SingleLiveEvent<>();
    /**
     * Static event that init fires once the grid has data. The observer registered in onCreate
     * reacts only when origin is "push-notification", so the download dialog opens on top of a
     * list that is already built.
     */
    public static SingleLiveEvent<Boolean> openDownload = new SingleLiveEvent<>();
    PermissionsCheck permissionsCheck;
    PaymentsViewModelFactory paymentsFactory;
    PaymentsViewModel paymentsViewModel;
    /**
     * Activity captured in onCreateView. The permission check uses it, and so does the toast shown
     * when permission is refused.
     */
    Activity host;
    /**
     * Item of the most recently opened download dialog. onRequestPermissionsResult resumes the
     * download for this item after the user answers the storage prompt.
     */
    Payload itemFromdownload;
    Toolbar toolbar;

    /**
     * List handed to the adapter. init clears it and rebuilds it from the two per-type lists on
     * every call.
     */
    List<T> listItems = new ArrayList<>();
    /**
     * init appends the books here without clearing this list first, then copies it into listItems.
     */
    List<T> listItemsBooks = new ArrayList<>();
    /**
     * Collections accumulated by init. The collections-only scroll branch also treats an empty
     * list as a sign that no subtitle header has been added yet.
     */
    List<T> listItemsCollections = new ArrayList<>();

    private CollectionAdapter mAdapter;
    private FragmentContentProBinding binding;
    /**
     * Set from the feed's "more" value after each response. onLoadMore issues requests only while
     * at least one of the two is true.
     */
    private Boolean hasMoreProBooks, hasMoreCollections;
    /**
     * The page counters are static. load() always asks for page 1 and resets them to 1, and
     * onLoadMore continues from there.
     */
    private static int PageCollections = 1;
    private static int PageProBooks = 1;
    /**
     * Static, so initDownloadPDF can dismiss whichever dialog was opened last, even from another
     * instance.
     */
    private static Dialog dialogDownloadRecipe;
    /**
     * Static listener. initScrollListener detaches the previous one from the RecyclerView before
     * it builds a replacement.
     */
    public static EndlessRecyclerOnScrollListeners endlessRecyclerOnScrollListeners;
    private GridLayoutManager layoutManager;

    /**
     * Both flags start false, so onLoadMore does nothing until the first responses arrive. The
     * assignment also keeps the Boolean fields from being null when the scroll code unboxes them.
     */
    public ContentPro() {
        hasMoreCollections = hasMoreProBooks = false;
    }

    /**
     * The type argument is stored under MODE_PRO. origin and key are stored only when both are
     * non-null. image, path and name are never put here, so onCreate reads them as null unless a
     * caller's bundle includes them.
     */
    public ContentPro newInstance(String mode, String type, String origin, String key) {
        ContentPro contentPro = new ContentPro();
        Bundle args = new Bundle();
        args.putString(MODE_PRO, type);
        if (origin != null && key != null) {
            args.putString("origin", origin);
            args.putString("key", key);
        }
        contentPro.setArguments(args);
        return contentPro;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // When the bundle lacks "origin", the static origin is cleared, while key, image, path and
        // name keep their previous values.
        origin = "";
        if (bundle != null) {
            type = bundle.getString(MODE_PRO);
            if (bundle.containsKey("origin")) {
                origin = bundle.getString("origin");
                key = bundle.getString("key");

                // These keys are read only inside the origin branch. A bundle with an origin but
                // without these keys sets them to null.
                image = bundle.getString("image");
                path = bundle.getString("path");
                name = bundle.getString("name");

            }
        }

        // Any exception while building the payments stack is swallowed. The fragment then runs
        // without payment information, and the observer below is never registered.
        try {
            paymentsFactory = new PaymentsViewModelFactory(new RepositoryPaymentsImpl(
                            new RemotePaymentsDataSource(Gr_melvevio_V6.ClientRetrofit.INSTANCE.instanceService(
                                    "https://api.recipes.example/v6/"), getContext())
                    )
            );

            // The host activity is used as the ViewModelStoreOwner. The view model is therefore
            // shared with anything else in that activity that asks for PaymentsViewModel, and the
            // cast fails if the context is not an owner.
            paymentsViewModel = new ViewModelProvider(((ViewModelStoreOwner) getContext()),
                    paymentsFactory).get(
                    PaymentsViewModel.class);
            paymentsViewModel.getPaymentsData().observe(
                    this,
                    new Observer<Resource<PaymentInformationClient>>() {
                        @Override
                        public void onChanged(Resource<PaymentInformationClient> paymentInformationClientResource) {
                            if (paymentInformationClientResource instanceof Resource.Success) {
                                information = ((Resource.Success<PaymentInformationClient>) paymentInformationClientResource).getData();
                            }
                        }
                    }
            );
        } catch (Exception ex) {

        }

        // Only deliveries that arrive while this fragment is at least started reach this observer,
        // because it is bound to the fragment lifecycle.
        openDownload.observe(
                this,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (origin.equals("push-notification")) {
                            // Builds a Payload from the static key, image, name and path values
                            // and fills every other field with zero or an empty string. It stands
                            // for the product named in the notification.
                            Payload item = new Payload(0, 0, 0, 0, "",
                                    "", image, "", "", "", "", key, "",
                                    name, path, "producto",
                                    "", "", 0, "", "", "", "", "", 0.0, "", "");

                            // The cover path combines item.getK() and item.getI() with a fixed
                            // 320x420 size segment. This matches what the dialog expects from
                            // getComplete_image.
                            item.setComplete_image("https://cdn.recipes.example/productoventa/" + item.getK() + "/320x420/" + item.getI() + ".webp");

                            openDownloadDialog(item).show();
                        }
                    }
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pro styling applies only in dark mode. In light mode every user gets Melvevio, whether
        // or not they are a pro client.
        int theme;
        if (AppConstants.INSTANCE.darkModeIsActive(getResources().getConfiguration())) {
            if (clientPro(getContext())) {
                theme = R.style.Pro_Dark;
            } else {
                theme = R.style.Dark_Theme;
            }
        } else {
            theme = R.style.Melvevio;
        }

        // Cloning the inflater with a ContextThemeWrapper applies the chosen theme to this layout
        // only. The activity's own theme is left unchanged.
        binding = FragmentContentProBinding.inflate(inflater.cloneInContext(
                new ContextThemeWrapper(getActivity(), theme)), container, false);
        rootview = binding.getRoot();
        toolbar = getToolbar();
        this.permissionsCheck = new PermissionsCheck(this);

        // locationUrl is observed with the view lifecycle owner, so the observer is removed when
        // the view is destroyed. A new one is added each time the view is recreated.
        locationUrl.observe(
                getViewLifecycleOwner(),
                new Observer<RecipeBookModel>() {
                    @Override
                    public void onChanged(RecipeBookModel recipeBookModel) {
                        Uri uri;
                        // From Android Q on, the model already carries a content Uri. Below Q, the
                        // File is wrapped by the FileProvider registered under
                        // "com.renvovel.provider", because other apps cannot open a raw file path.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q)
                            uri = recipeBookModel.getUri();
                        else
                            uri = FileProvider.getUriForFile(getContext(), "com.renvovel.provider", recipeBookModel.getFile());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri, "application/pdf");
                        // NO_HISTORY keeps the PDF viewer off the back stack.
                        // GRANT_READ_URI_PERMISSION lets the viewer read the content Uri.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // Thrown when no installed app handles application/pdf. The user then
                            // sees an alert instead of a crash.
                            BaseAlertDialog.showDownloadRecipeBook(getActivity(), getResources().getString(R.string.pdfRecipebookdownloaded)).show();
                        }
                    }
                }
        );

        host = getActivity();

        // initViews must run before setup, because setup may call load, whose callbacks fill the
        // binding's RecyclerView.
        initViews(rootview);
        setup(rootview, savedInstanceState);
        return rootview;
    }

    @Override
    public void setup(View rootView, Bundle savedInstanceState) {
        if (BaseActivity.clientPro(getContext())) {
            binding.buttonwhitCode.setVisibility(View.GONE);
        }
        if (first) {
            load(false, true, true);
        }

        binding.buttonwhitCode.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), ActivationSubscription.class));
                    }
                }
        );
    }

    @Override
    public void load(boolean usesCache, boolean showProgress, boolean withInternetComprobation) {
        super.load(usesCache, showProgress, withInternetComprobation);
        PageCollections = 1;
        PageProBooks = 1;

        RetrofitClient.sharedInstance("https://api.recipes.example/v6/").getServices_v6()
                .getFeetPro(1, PRO_BOOKS, 1, 1, "android", "es", 1)
                .enqueue(
                        new Callback<Feedpro>() {
                            @Override
                            public void onResponse(Call<com.melvevio.data.Models.Feedpro> call, Response<com.melvevio.data.Models.Feedpro> response) {
                                if (response.isSuccessful()) {
                                    com.melvevio.data.Models.Feedpro feetpro = response.body();
                                    // hasMoreProBooks is set before the collections request
                                    // starts. If the user scrolls in that gap, the books branch of
                                    // onLoadMore can already run.
                                    hasMoreProBooks = feetpro.getMore();
                                    // The books payload is passed along so that init receives both
                                    // feeds together.
                                    getCollections(feetpro.getPayload());

                                    showMainContainer();
                                }
                            }

                            @Override
                            public void onFailure(Call<Feedpro> call, Throwable t) {
                                // An unsuccessful HTTP response leaves the screen as it is. Only a
                                // transport failure reaches setFirst here.
                                ContentPro.this.setFirst();
                            }
                        }
                );
    }

    /**
     * Second step of the first load. It always ends in init, with an empty collections list when
     * the request fails.
     */
    private void getCollections(List<Payload> payloadProBooks) {
        RetrofitClient.sharedInstance("https://api.recipes.example/v6/").getServices_v6()
                .getFeetPro(1, PRO_COLLECTIONS, 1, 1, "android", "es", 1)
                .enqueue(
                        new Callback<Feedpro>() {
                            @Override
                            public void onResponse(Call<Feedpro> call, Response<Feedpro> response) {
                                // On failure of this second call, the list is built from the
                                // books page alone.
                                ContentPro.this.setFirst();
                                if (!response.isSuccessful()) {
                                    init(payloadProBooks, new ArrayList<>(), false);
                                    return;
                                }
                                Feedpro p = response.body();
                                hasMoreCollections = p.getMore();

                                init(payloadProBooks, p.getPayload(), false);

                            }

                            @Override
                            public void onFailure(Call<Feedpro> call, Throwable t) {
                                ContentPro.this.setFirst();
                                init(payloadProBooks, new ArrayList<>(), false);
                            }
                        }
                );
    }

    /**
     * Rebuilds the whole grid from scratch: a title header, the books, a subtitle header, then the
     * collections. The subtitle header is added only if there is at least one collection. For
     * example, with 3 books, no collections and empty per-type lists, listItems becomes the title
     * plus 3 books. The method also creates a new adapter, layout manager and scroll listener each
     * time.
     */
    private void init(List<Payload> response, List<Payload> feedproCollections, Boolean fromOptional) {
        if (listItems.size() > 0) {
            listItems.clear();
        }


        listItems.add(
                new T(new CollectionProHeaders(true, getString(R.string.title_cookboocks_pro_downloading)))
                        .isTitleSection()
        );

        for (Payload payload : response) {
            // Entries of any other type in the books feed are dropped.
            if (payload.getT().equals("producto"))
                listItemsBooks.add(new T(payload).isCollectionRecipeBook());
        }

        for (Payload payload : feedproCollections) {
            // Only "coleccionventa" entries are shown from the collections feed.
            if (payload.getT().equals("coleccionventa"))
                listItemsCollections.add(new T(payload).isCollection());
        }


        listItems.addAll(listItemsBooks);

        if (!listItemsCollections.isEmpty()) {
            listItems.add(
                    new T(new CollectionProHeaders(false, getString(R.string.subtitle_cookboocks_pro_downloading)))
                            .isTitleSection()
            );
        }

        listItems.addAll(listItemsCollections);

        mAdapter = new CollectionAdapter(listItems, this.getContext(), getActivity());

        // Fired after the adapter exists, so a push-notification dialog opens over a populated
        // screen. setValue requires the main thread, which is where Retrofit delivers callbacks on
        // Android.
        openDownload.setValue(true);
        mAdapter.setOnItemClickListener(
                new OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Books open the download dialog. Any other item goes through the same
                        // gate as downloads: login first, then pro status, and only then the
                        // collection detail screen, marked as purchased.
                        Payload item = (Payload) mAdapter.getListItems().get(position).getTClass();
                        if (item.getT().equals("producto")) {
                            openDownloadDialog(item).show();
                        } else {
                            if (!Login.isLogged(getActivity())) {
                                startActivity(new Intent(getContext(), LoginKL.class));
                            } else if (!BaseActivity.clientPro(getContext())) {
                                BaseActivity.showSubscription(getActivity());
                            } else {
                                // The item key is passed both as the collection key and as the
                                // last argument, with "10" and the ANOTHER_COLLECTION_DETAIL mode.
                                Intent i = Clasification.getIntentWithResult(
                                        getActivity(),
                                        item.getN(),
                                        item.getK(),
                                        "10",
                                        Clasification.ANOTHER_COLLECTION_DETAIL,
                                        item.getK());
                                i.putExtra("isPurchased", true);
                                startActivity(i);
                            }
                        }
                    }
                }
        );

        // The span counts pair with getSpanSize below. A tablet has 12 spans with items of 4, so 3
        // per row. A phone has 4 spans with items of 2, so 2 per row.
        if (BaseActivity.isTablet(getActivity())) {
            layoutManager = new GridLayoutManager(getActivity(), 12);
        } else {
            layoutManager = new GridLayoutManager(getActivity(), 4);
        }


        layoutManager.canScrollVertically();
        binding.rcv.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Section headers take the full span count, so each header sits on its own row.
                if (mAdapter.getItemViewType(position) == ViewsCollections.TITLE_SECTION.viewValue())
                    return layoutManager.getSpanCount();
                else
                    return (BaseActivity.isTablet(getContext())) ? 4 : 2;

            }

        });

        binding.rcv.setAdapter(mAdapter);
        // The scroll listener is built from layoutManager, so it must be created after the layout
        // manager above has been assigned.
        initScrollListener();
        binding.rcv.addOnScrollListener(endlessRecyclerOnScrollListeners);
    }

    /**
     * Remembers the item for the permission callback and opens the shared download dialog. The
     * dialog's listener ignores which button was pressed and checks the conditions in order:
     * login, pro status, then storage permission.
     */
    private Dialog openDownloadDialog(Payload item) {
        itemFromdownload = item;
        dialogDownloadRecipe = BaseAlertDialog.showDialogDownloadRecipe(
                getActivity(),
                item.getN(),
                item.getComplete_image(),
                item.getD(),
                new DialogListener() {
                    @Override
                    public void onElementListener(boolean isPositive) {
                        if (!Login.isLogged(getActivity())) {
                            startActivity(new Intent(getContext(), LoginKL.class));
                        } else if (!BaseActivity.clientPro(getContext())) {
                            BaseActivity.showSubscription(getActivity());
                        } else if (permissionsCheck.isGrantendFromFragment(host, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            initDownloadPDF(item);
                        }
                    }
                },
                true,
                -1,
                null,
                item.getK()
        );
        return dialogDownloadRecipe;
    }

    /**
     * Replaces the static scroll listener. The old one is detached first so that one scroll cannot
     * trigger two page loads.
     */
    public void initScrollListener() {
        if (endlessRecyclerOnScrollListeners != null) {
            binding.rcv.removeOnScrollListener(endlessRecyclerOnScrollListeners);
        }

        endlessRecyclerOnScrollListeners = new EndlessRecyclerOnScrollListeners(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (hasMoreProBooks || hasMoreCollections) {
                    if (hasMoreCollections)
                        PageCollections++;
                    if (hasMoreProBooks)
                        PageProBooks++;

                    // When both feeds have more pages, the collections page is requested only
                    // after the books page succeeds. The two pages are then appended together.
                    if (hasMoreProBooks && hasMoreCollections) {
                        RetrofitClient.sharedInstance("https://api.recipes.example/v6/").getServices_v6()
                                .getFeetPro(
                                        1,
                                        PRO_BOOKS,
                                        1,
                                        1, "android",
                                        "es",
                                        PageProBooks
                                )
                                .enqueue(
                                        new Callback<Feedpro>() {
                                            @Override
                                            public void onResponse(Call<Feedpro> call, Response<Feedpro> response) {
                                                if (response.isSuccessful()) {
                                                    Feedpro feedprobooks = response.body();

                                                    hasMoreProBooks = feedprobooks.getMore();

                                                    RetrofitClient.sharedInstance("https://api.recipes.example/v6/").getServices_v6()
                                                            .getFeetPro(
                                                                    1,
                                                                    PRO_COLLECTIONS,
                                                                    1,
                                                                    1, "android",
                                                                    "es",
                                                                    PageCollections).enqueue(
                                                            new Callback<Feedpro>() {
                                                                @Override
                                                                public void onResponse(Call<Feedpro> call, Response<Feedpro> response) {
                                                                    // On failure the books page is still appended and the
                                                                    // collections page is requested again on a later scroll.
                                                                    ContentPro.this.setFirst();
                                                                    if (!response.isSuccessful()) {
                                                                        // Reuses the failure path, so an unsuccessful HTTP
                                                                        // response still appends the books page and rolls
                                                                        // the collections page back.
                                                                        onFailure(call, null);
                                                                        return;
                                                                    }
                                                                    Feedpro feedpro = response.body();

                                                                    hasMoreCollections = feedpro.getMore();


                                                                    // New books and collections are appended at the end
                                                                    // of the adapter list. They follow earlier pages and
                                                                    // are not merged into their sections.
                                                                    for (Payload payload : feedprobooks.getPayload()) {
                                                                        if (payload.getT().equals("producto")) {
                                                                            mAdapter.getListItems().add(new T(payload).isCollectionRecipeBook());
                                                                        }
                                                                    }

                                                                    for (Payload payload : feedpro.getPayload()) {
                                                                        if (payload.getT().equals("coleccionventa")) {
                                                                            mAdapter.getListItems().add(new T(payload).isCollection());
                                                                        }
                                                                    }

                                                                    mAdapter.notifyDataSetChanged();
                                                                }

                                                                @Override
                                                                public void onFailure(Call<Feedpro> call, Throwable t) {
                                                                    ContentPro.this.setFirst();
                                                                    // Rolling the counter back makes the next scroll ask
                                                                    // for the same collections page again.
                                                                    PageCollections--;
                                                                    for (Payload payload : feedprobooks.getPayload()) {
                                                                        if (payload.getT().equals("producto")) {
                                                                            mAdapter.getListItems().add(new T(payload).isCollectionRecipeBook());
                                                                        }
                                                                    }
                                                                    mAdapter.notifyDataSetChanged();
                                                                }
                                                            }
                                                    );

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<Feedpro> call, Throwable t) {
                                                ContentPro.this.setFirst();
                                            }
                                        }
                                );
                    } else if (hasMoreProBooks) {
                        RetrofitClient.sharedInstance("https://api.recipes.example/v6/").getServices_v6()
                                .getFeetPro(
                                        1,
                                        PRO_BOOKS,
                                        1,
                                        1, "android",
                                        "es",
                                        PageProBooks
                                )
                                .enqueue(
                                        new Callback<Feedpro>() {
                                            @Override
                                            public void onResponse(Call<Feedpro> call, Response<Feedpro> response) {
                                                if (response.isSuccessful()) {
                                                    Feedpro feetpro = response.body();
                                                    hasMoreProBooks = feetpro.getMore();

                                                    for (Payload payload : feetpro.getPayload()) {
                                                        if (payload.getT().equals("producto")) {
                                                            mAdapter.getListItems().add(new T(payload).isCollectionRecipeBook());
                                                        }
                                                    }
                                                    mAdapter.notifyDataSetChanged();
                                                }

                                            }

                                            @Override
                                            public void onFailure(Call<Feedpro> call, Throwable t) {
                                                ContentPro.this.setFirst();
                                            }
                                        }
                                );
                    } else {
                        // Only the collections feed has more pages. Here "producto" entries are
                        // appended as books, and every other type is appended as a collection.
                        RetrofitClient.sharedInstance("https://api.recipes.example/v6/").getServices_v6()
                                .getFeetPro(
                                        1,
                                        PRO_COLLECTIONS,
                                        1,
                                        1, "android",
                                        "es",
                                        PageCollections).enqueue(
                                new Callback<Feedpro>() {
                                    @Override
                                    public void onResponse(Call<Feedpro> call, Response<Feedpro> response) {
                                        if (response.isSuccessful()) {
                                            Feedpro feedpro = response.body();

                                            hasMoreCollections = feedpro.getMore();


                                            for (Payload payload : feedpro.getPayload()) {
                                                if (payload.getT().equals("producto")) {
                                                    mAdapter.getListItems().add(new T(payload).isCollectionRecipeBook());
                                                } else {
                                                    // A subtitle header is added once, before the first
                                                    // collection, when init had none. A header marker is
                                                    // also added to listItemsCollections so that the
                                                    // next entry skips this block.
                                                    if (listItemsCollections.isEmpty()) {
                                                        listItems.add(
                                                                new T(new CollectionProHeaders(false, getString(R.string.subtitle_cookboocks_pro_downloading)))
                                                                        .isTitleSection()
                                                        );

                                                        listItemsCollections.add(
                                                                new T(new CollectionProHeaders(false, getString(R.string.subtitle_cookboocks_pro_downloading)))
                                                                        .isTitleSection()
                                                        );
                                                    }

                                                    mAdapter.getListItems().add(new T(payload).isCollection());
                                                }

                                            }

                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<Feedpro> call, Throwable t) {
                                        ContentPro.this.setFirst();
                                    }
                                }
                        );
                    }

                }
            }
        };
    }

    /**
     * Closes the download dialog and shows a "downloading" alert. It then requests a code for
     * "ebook-" plus the item key and, on success, starts DownloadService with the file URL, name
     * and key. A failed request produces no message.
     */
    private void initDownloadPDF(Payload item) {
        try {
            // Any exception from dismissing the dialog is ignored, for example when its window is
            // already gone.
            if (dialogDownloadRecipe != null) {
                dialogDownloadRecipe.dismiss();
            }
        } catch (Exception ex) {
        }

        BaseAlertDialog.showDownloadRecipeBook(getActivity(), getResources().getString(R.string.downloadRecipeBook)).show();

        // The callback uses the application context, so starting the service does not depend on
        // this fragment still being attached when the response arrives.
        final Context appContext = getContext().getApplicationContext();
        RetrofitClient.sharedInstance("https://api.recipes.example/v6/").getServices_v6()
                .getCId(
                        "{\"code\":\"ebook-" + item.getK() + "\"}",
                        "json",
                        1,
                        1,
                        Login.getToken(getContext())
                )
                .enqueue(
                        new Callback<PaymentFree>() {
                            @Override
                            public void onResponse(Call<PaymentFree> call, Response<PaymentFree> response) {
                                if (response.isSuccessful()) {
                                    PaymentFree body = response.body();
                                    Intent intent = new Intent(appContext, DownloadService.class);
                                    // The download URL joins item.getDl() with the returned cid
                                    // and the user's token as query parameters.
                                    intent.putExtra(
                                            "url",
                                            "https://www.recipes.example" + item.getDl() + "?cid=" + body.getCid() + "&token=" + Login.getToken(appContext)
                                    );
                                    intent.putExtra("name", item.getN());
                                    // Concatenating with "" turns the key into a String extra
                                    // whatever its declared type.
                                    intent.putExtra("keyProduct", "" + item.getK());
                                    appContext.startService(intent);
                                }
                            }

                            @Override
                            public void onFailure(Call<PaymentFree> call, Throwable t) {

                            }
                        }
                );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // An interrupted request delivers empty results
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initDownloadPDF(itemFromdownload);
                } else {
                    Toast.makeText(host, "No se aceptó permisos", Toast.LENGTH_SHORT).show();
                }

                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Requires the hosting activity to be a MainActivity, because the cast fails otherwise. The
     * toolbar belongs to the activity, not to this fragment.
     */
    public Toolbar getToolbar() {
        return ((MainActivity) getActivity()).getToolbar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        removeLogo();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ActionBarUtils.setTitle(getActivity(), ((MainActivity) getActivity()).getSupportActionBar(), ".", 0, false);
        initToolbarTheme(getToolbar());
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            initToolbarTheme(getToolbar());
        } catch (Exception ex) {
        }
    }

    /**
     * Adds the logo only when no view with the toolbar_logo id exists yet. Repeated calls from
     * onCreateOptionsMenu and onResume therefore leave a single logo.
     */
    public void initToolbarTheme(Toolbar toolbar) {
        if (toolbar != null) {

            if (toolbar.findViewById(R.id.toolbar_logo) == null) {
                ImageView imageView = new ImageView(getActivity());
                imageView.setId(R.id.toolbar_logo);
                imageView.setImageResource(R.drawable.cic_title_logo);

                // Dark mode tints the logo green and paints the toolbar black.
                if (AppConstants.INSTANCE.darkModeIsActive(getResources().getConfiguration())) {
                    ExtensionsKiwiKt.tintColor(imageView, R.color.greenColor, false);
                    toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_black));

                }

                // This check runs after the dark-mode block, so a pro client in dark mode ends up
                // with the pro toolbar color and a white logo. It also sets sticky immersive mode
                // and the pro status bar color.
                if (clientPro(getContext())) {
                    //Toolbar
                    toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.name_color_pro));
                    //Logo
                    ExtensionsKiwiKt.tintColor(imageView, R.color.colorWhite, false);
                    //Status bar
                    getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.name_color_pro));
                }

                Toolbar.LayoutParams layoutParams =
                        new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
                // The logo sits at the start edge of the toolbar, after any views the toolbar
                // already holds.
                layoutParams.gravity = Gravity.LEFT;

                imageView.setLayoutParams(layoutParams);
                toolbar.addView(imageView);
            }
        }
    }

    /**
     * Removes the logo that initToolbarTheme added, found by its toolbar_logo id.
     */
    public void removeLogo() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            toolbar.removeView(toolbar.findViewById(R.id.toolbar_logo));
        }
    }
}
