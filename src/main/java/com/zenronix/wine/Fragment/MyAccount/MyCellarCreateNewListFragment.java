/*
 * Drives one screen in two modes: creating a named wish list, optionally followed by adding a
 * product to it, or renaming an existing list. onResume reads mode and shows either the create or
 * the edit layout. The create button runs createList, which may first show a reminder dialog
 * before createWishList sends the request, and the edit button sends a rename request. Each
 * request shows a loading indicator, and its result comes back as an EventBus event handled by one
 * of the three onMessageEvent overloads, which hide the indicator and then go back, add the
 * product to the new list, or show an error. productCode, navigateToProduct, pendingProduct,
 * initialListName and currentListName are public fields that this class never sets, and they
 * decide which path runs.
 */
package com.zenronix.wine.Fragment.MyAccount;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenronix.wine.Dialog.GlobalDialogFragment;
import com.zenronix.wine.R;
import com.zenronix.wine.Rest.Event.AddProductWishListResponseEvent;
import com.zenronix.wine.Rest.Event.AddWishListResponseEvent;
import com.zenronix.wine.Rest.Event.EditMyCellarNameEvent;
import com.zenronix.wine.Rest.Model.Response.ProductListResponse;
import com.zenronix.wine.View.EditTextWithHeader;
import com.zenronix.wine.View.GeneralButton;
import com.zenronix.wine.View.TopBar;
import com.lannorix.hawk.Hawk;

import app.wine.core.fragment.BaseFragment;
import lib.core.app.rest.callback.AddWishListCallback;
import lib.core.app.rest.callback.EditWishListCallback;
import app.wine.core.util.Analytics;
import app.wine.core.util.AnalyticsTracker;
import app.wine.core.util.ApiClient;
import app.wine.core.util.ErrorDialogHelper;
import app.wine.core.util.UserSession;
import stubs.monitoring.ClickTracker;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCellarCreateNewListFragment extends BaseFragment {

    public static final int requestCode = 0;

    @BindView(R.id.edtwMyCellarListName)
    public EditTextWithHeader edtwMyCellarListName;
    @BindView(R.id.gbtnMyCellarCreate)
    public GeneralButton gbtnMyCellarCreate;
    @BindView(R.id.llCreate)
    public LinearLayout llCreate;
    @BindView(R.id.llEdit)
    public LinearLayout llEdit;
    @BindView(R.id.gbtnMyCellarEdit)
    public GeneralButton gbtnMyCellarEdit;
    @BindView(R.id.topBar)
    public TopBar topBar;
    @BindView(R.id.edtwEditMyCellarListName)
    public EditTextWithHeader edtwEditMyCellarListName;
    /**
     * Compared case-insensitively in onResume; only "CREATE" and "EDIT" change the layout, and any
     * other value leaves the views as the layout file defines them.
     */
    public String mode = "CREATE";

    public Context context;
    /**
     * Used only after a product is added to a new list: true clears the back stack and opens the
     * product detail screen, false sets the detail screen's static showAddMessage flag and goes
     * back.
     */
    public boolean navigateToProduct = true;
    /**
     * When null or empty, creating a list just returns to the previous screen; otherwise the new
     * list's pk is used to add this product to it.
     */
    public String productCode;

    public TextWatcher listNameWatcher;
    public TextWatcher editListNameWatcher;
    /**
     * Placed into the edit field on resume in EDIT mode; ignored when empty.
     */
    public String initialListName;
    /**
     * Old name sent with the rename request; null or empty is sent as an empty string.
     */
    public String currentListName;
    /**
     * Supplies only analytics values for the add_to_wishlist event; an empty Product is
     * substituted when null.
     */
    public ProductListResponse.Product pendingProduct;

    @OnClick(R.id.gbtnMyCellarCreate)
    public void createList() {
        hideKeyboard();

        // Proceed only when a list name has been entered
        if (!TextUtils.isEmpty(edtwMyCellarListName.getText().trim())) {

            // Show the reminder dialog unless the user chose not to see it again
            if (!Hawk.get("DO_NOT_SHOW_ADD_TO_CELLAR_POPUP", false)) {
                // Both buttons create the list, so the dialog never blocks creation;
                // setCancelable(false) forces a choice between them instead of a dismissal that
                // creates nothing.
                final GlobalDialogFragment globalDialogFragment = new GlobalDialogFragment();
                globalDialogFragment.silent = true;
                globalDialogFragment.setCancelable(false);
                globalDialogFragment.buttonMode = 3;
                globalDialogFragment.desc = getString(R.string.productDetail_hint_offline);
                // The top button remembers the choice in Hawk before creating the list
                final String buttonTwo = getString(R.string.productDetail_hint_dontRemind);
                globalDialogFragment.topClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // enter and exit are paired through finally, so exit runs even if
                        // the handler throws.
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                        try {
                            // The flag is stored before the request, so the next createList goes
                            // straight to createWishList even if this request fails.
                            Hawk.put("DO_NOT_SHOW_ADD_TO_CELLAR_POPUP", true);
                            createWishList();
                            globalDialogFragment.dismiss();
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                };
                globalDialogFragment.topButtonText = buttonTwo;
                String buttonOne = getString(R.string.button_dismiss);
                globalDialogFragment.bottomClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickTracker.enter(ClickTracker.ClickType.Clicked, view);
                        try {
                            // Creates the list without storing the flag, so the dialog appears
                            // again next time.
                            createWishList();
                            globalDialogFragment.dismiss();
                        } finally {
                            ClickTracker.exit(ClickTracker.ClickType.Clicked);
                        }
                    }
                };
                globalDialogFragment.bottomButtonText = buttonOne;
                globalDialogFragment.show(getFragmentManager(), "");
            } else {
                createWishList();
            }
        } else {
            // No name entered: ask the user to input one
            ErrorDialogHelper.showMessageDialog(getFragmentManager(), context, getString(R.string.myCellar_hint_inputName), getString(R.string.button_dismissCap));
        }
    }

    @OnClick(R.id.gbtnMyCellarEdit)
    public void editList() {
        hideKeyboard();

        showLoading("70");
        ApiClient apiClient = ApiClient.getInstance(getContext());
        // Sends the old name and the trimmed new name; the result arrives as
        // EditMyCellarNameEvent, whose handler hides this loading indicator.
        apiClient.enqueue(apiClient.service.editWishListName(TextUtils.isEmpty(currentListName) ? "" : currentListName, edtwEditMyCellarListName.getText().trim()), new EditWishListCallback());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding sets every @BindView field and click handler, so no view may be used before this
        // returns; context is cached for the dialog helpers used later.
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_my_account_my_cellar_create_new_list, container, false);
        ButterKnife.bind(this, rootView);
        context = getContext();
        return rootView;
    }

    /**
     * POSTING delivers the event on the thread that posted it, with no switch to the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddWishListResponseEvent addWishListResponseEvent) {
        hideLoading("MyCellarCreateNewListFragment AddWishListResponseEvent");
        // On failure only the loading indicator is hidden; no error is shown for list creation.
        if (addWishListResponseEvent.isSuccess()) {
            Analytics.logEvent(
                    getActivity(),
                    "create_wishlist",
                    Analytics.createBundle("Interaction", "create_wishlist", ""));
            if (TextUtils.isEmpty(productCode)) {
                goBack();
            } else {
                // A second loading indicator covers the follow-up request that adds the product.
                showLoading("MyCellarCreateNewListFragment AddWishListResponseEvent add again");
                // Log Add to wishlist
                if (pendingProduct == null) {
                    pendingProduct = new ProductListResponse.Product();
                }
                Bundle bundle = Analytics.createBundle("Interaction", "add_to_wishlist", pendingProduct.getCode());
                bundle.putString("item_id", pendingProduct.getCode());
                bundle.putString("item_name", pendingProduct.getProductNameForGA());
                bundle.putString("item_category", pendingProduct.getCategoriesNameForGA());
                bundle.putDouble("price", pendingProduct.getFirebasePrice());
                bundle.putString("currency", pendingProduct.getFirebaseCurrencyIso());
                bundle.putString("item_brand", pendingProduct.getIgcBrandName());
                bundle.putString("item_variant", pendingProduct.getVariantTypeForGA());
                Analytics.logEvent(
                        getActivity(),
                        "add_to_wishlist",
                        bundle);
                AnalyticsTracker.getInstance().trackEvent("Interaction", "add_to_wishlist", pendingProduct.getCode(), pendingProduct.getFirebasePrice());

                // getPk of the creation response identifies the new list; the outcome arrives as
                // AddProductWishListResponseEvent.
                ApiClient.getInstance(getActivity()).addProductToWishList(productCode, addWishListResponseEvent.getResponse().getPk());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        listNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentText = edtwMyCellarListName.getText().toString();
                // If first character is space then don't show it
                if (currentText.length() > 0 && currentText.startsWith(" ")) {
                    // trim also drops trailing spaces, but only when the text starts with a space:
                    // " Reds " becomes "Reds" and the cursor moves to position 4. setText fires
                    // this watcher again, and that call does nothing because the text no longer
                    // starts with a space.
                    currentText = currentText.trim();
                    edtwMyCellarListName.setText(currentText);
                    edtwMyCellarListName.getEditTextView().setSelection(edtwMyCellarListName.getText().length());
                }
            }
        };

        editListNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String currentText = edtwEditMyCellarListName.getText().toString();
                // If first character is space then don't show it
                if (currentText.length() > 0 && currentText.startsWith(" ")) {
                    // Same rule as the create field; the nested call from setText ends at once
                    // because the leading space is gone.
                    currentText = currentText.trim();
                    edtwEditMyCellarListName.setText(currentText);
                    edtwEditMyCellarListName.getEditTextView().setSelection(edtwEditMyCellarListName.getText().length());
                }
            }
        };

        edtwMyCellarListName.addTextChangedListener(listNameWatcher);
        edtwEditMyCellarListName.addTextChangedListener(editListNameWatcher);

        // Check if we are coming from create list screen or edit list them change corresponding layout
        if (mode.equalsIgnoreCase("CREATE")) {
            Analytics.trackScreen(getActivity(), "my-account", "my-account/wish-list/create-wish-list");

            // If we are coming from CREATE mode then show CREATE MODE layout and hide edit mode layout
            llCreate.setVisibility(View.VISIBLE);
            llEdit.setVisibility(View.GONE);
            gbtnMyCellarCreate.setVisibility(View.VISIBLE);
            gbtnMyCellarEdit.setVisibility(View.GONE);

            // Set corresponding title based on CREATE mode
            topBar.setTitle(getString(R.string.myCellar_title_createNewList));
        } else if (mode.equalsIgnoreCase("EDIT")) {
            // If we are coming from EDIT mode then show EDIT MODE layout and hide create mode layout
            llCreate.setVisibility(View.GONE);
            llEdit.setVisibility(View.VISIBLE);
            gbtnMyCellarCreate.setVisibility(View.GONE);
            gbtnMyCellarEdit.setVisibility(View.VISIBLE);

            // Set corresponding title based on EDIT mode
            topBar.setTitle(getString(R.string.myCellar_title_editName));

            // Filling the field here also fires editListNameWatcher, attached just above, so a
            // stored name with a leading space is trimmed.
            if (!TextUtils.isEmpty(initialListName)) {
                edtwEditMyCellarListName.setText(initialListName);
            }
        }
    }

    /**
     * Called from all three create paths in createList, each after the name was found non-blank;
     * sends the field's text, and the result comes back as AddWishListResponseEvent.
     */
    public final void createWishList() {
        showLoading("MyCellarCreateNewListFragment create");
        ApiClient apiClient = ApiClient.getInstance(getContext());
        apiClient.enqueue(apiClient.service.addWishList(edtwMyCellarListName.getText()), new AddWishListCallback());
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(AddProductWishListResponseEvent event) {
        hideLoading("59");
        if (event.isSuccess()) {
            // A success with no productCode does nothing further, since the loading indicator is
            // already hidden.
            if (!TextUtils.isEmpty(productCode)) {
                if (navigateToProduct) {
                    // Reopen the product detail screen for the added product
                    clearBackStack();
                    // The wish list and its products are fetched again, and the code is recorded
                    // in the current profile's wishlist product codes before the detail screen
                    // opens.
                    ApiClient.getInstance(getActivity()).refreshWishlist();
                    ApiClient.getInstance(context).fetchWishListProducts();
                    UserSession.getCurrentProfile().addProductCodeToWishlistProductCodes(productCode);
                    ProductDetailFragment productDetailFragment = new ProductDetailFragment();
                    productDetailFragment.productCode = productCode;
                    // addMessagePending is set on this new instance, whereas the other branch
                    // returns with goBack and uses the static showAddMessage instead.
                    productDetailFragment.addMessagePending = true;
                    addFragment(productDetailFragment, getContainerId());
                } else {
                    ProductDetailFragment.showAddMessage = true;
                    UserSession.getCurrentProfile().addProductCodeToWishlistProductCodes(productCode);
                    goBack();
                }
            }
        } else {
            // Any failure of the add request is reported using its error code and response.
            ErrorDialogHelper.showError(getFragmentManager(), context, event.getErrorCode(), event.getResponse(), null);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageEvent(EditMyCellarNameEvent editMyCellarNameEvent) {
        hideLoading("60");
        if (editMyCellarNameEvent.isSuccess()) {
            // A failed rename only hides the loading indicator and leaves the screen open.
            goBack();
        }
    }
}
