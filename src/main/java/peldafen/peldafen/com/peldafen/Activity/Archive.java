/*
 * Shows the draws for the current day in a list that BookAdapterNew caps at seven rows.
 * onCreateView builds the progress dialog, binds bookList to the adapter and RecyclerView, then
 * calls getBookList. getBookList sends today's date as the draw date and refills bookList in place
 * from the callback. After a success or error response, either no_product or the RecyclerView is
 * visible: the list when non-empty data came back, the empty view otherwise.
 */
package peldafen.peldafen.com.peldafen.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import peldafen.peldafen.com.peldafen.Activity.Api.ApiClient;
import peldafen.peldafen.com.peldafen.Activity.Api.AuthApiHelper;
import peldafen.peldafen.com.peldafen.Activity.Api.CallbackManager;
import peldafen.peldafen.com.peldafen.Activity.Api.RetroError;
import peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce.ArchiveNewRequest;
import peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce.ArchiveNewResponce;
import peldafen.peldafen.com.peldafen.Activity.Api.responce.NewResponce.Datum;
import peldafen.peldafen.com.peldafen.R;
import retrofit2.Call;

public class Archive extends Fragment {
    public int pagerPosition = 0;
    public static String TAG = "HomeFragment ";
    private ViewPager viewPager;
    private BookAdapterNew bookAdapter;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * The same list object is held by bookAdapter. It is mutated in place and never reassigned
     * after onCreateView, so the adapter sees every change.
     */
    ArrayList<Datum> bookList;
    TextView no_product;

    public Archive() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_jobs_new, container, false);
        Bundle args = getArguments();
        recyclerView = rootView.findViewById(R.id.recycler_view);
        no_product = rootView.findViewById(R.id.no_product);
        // The dialog must exist before getBookList runs, since showProgressDialog does nothing
        // while it is null.
        setDylog();
        bookList = new ArrayList<>();
        bookAdapter = new BookAdapterNew(bookList, getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(bookAdapter);
        hideKeyPad();

        getBookList();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The dialog is non-cancelable, so the user cannot close it with back; it closes only through
     * hideProgressDialog.
     */
    public void setDylog() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void getBookList() {
        try {
            // Shown before the request so the callbacks' hideProgressDialog calls have something
            // to dismiss.
            showProgressDialog();
            AuthApiHelper apiInterface = ApiClient.getClient(getContext()).create(AuthApiHelper.class);
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);


            // Uses the default locale and time zone: a two-digit day, an abbreviated month name
            // and a four-digit year, joined by hyphens. The month text follows the device locale.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            String formattedDate = df.format(c);

            Log.e("formattedDate", formattedDate);
            ArchiveNewRequest archiveRequest = new ArchiveNewRequest();
            archiveRequest.setDrawDate(formattedDate);

            Call<ArchiveNewResponce> call = apiInterface.getDraws(archiveRequest, "application/json");
            // enqueue returns at once; the callback methods run later, after onCreateView has
            // returned.
            call.enqueue(new CallbackManager<ArchiveNewResponce>() {

                @Override
                public void onSuccess(Object o) {
                    // Hidden first so the dialog closes on every success path, whatever the
                    // status.
                    hideProgressDialog();
                    // Cleared before the status check, so a non-1 status also drops previously
                    // loaded rows from bookList.
                    bookList.clear();
                    ArchiveNewResponce response = (ArchiveNewResponce) o;
                    if (response.getStatus() == 1) {
                        bookList.addAll(response.getData());
                        bookAdapter.notifyDataSetChanged();
                        // Status 1 with empty data still shows the no_product view.
                        if (bookList.isEmpty()) {
                            no_product.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            no_product.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        no_product.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        // hideProgressDialog already ran at the top of onSuccess; the isShowing
                        // check makes this second call do nothing.
                        hideProgressDialog();
                    }
                }

                @Override
                protected void sessonout(Object o) {
                }

                @Override
                public void onError(RetroError retroError) {
                    // On a failed call the empty view replaces the list, even if earlier rows
                    // remain in bookList.
                    no_product.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    hideProgressDialog();

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from show are printed and swallowed, so getBookList still sends the request.
     */
    public void showProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgressDialog() {
        try {
            // The isShowing check makes repeated calls harmless; only the first call after a show
            // dismisses.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the soft keyboard only when some view in the host activity holds focus. The fragment
     * must be attached, because getActivity() and getContext() are used directly.
     */
    public void hideKeyPad() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
