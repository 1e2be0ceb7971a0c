/*
 * Shows every draw for one date passed in the "childText" intent extra. onCreate puts that date in
 * the header, binds bookList to an uncapped BookAdapter and builds the progress dialog. It then
 * calls getBookList, which sends the date to the server and refills bookList from the callback.
 * The response decides whether no_product or the list is visible, and tapping iv_refress closes
 * the activity.
 */
package peldafen.peldafen.com.peldafen.Activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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

public class DetailActivity extends BaseActivity {
    public int pagerPosition = 0;
    public static String TAG = "HomeFragment ";
    private ViewPager viewPager;
    private BookAdapter bookAdapter;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    /**
     * Held by reference by bookAdapter; the callback clears and refills this same list before
     * notifying.
     */
    ArrayList<Datum> bookList;
    TextView no_product,header_text;
    ImageView iv_refress;
    /**
     * Used both as header text and as the draw date in the request.
     */
    String date;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.deailactivity);
        recyclerView = findViewById(R.id.recycler_view);
        iv_refress = findViewById(R.id.iv_refress);
        iv_refress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only closes the activity; it does not reload anything.
                finish();
            }
        });
        // Null when the extra is missing; the header and the request then both receive null.
        date=getIntent().getStringExtra("childText");
        header_text = findViewById(R.id.header_text);
        header_text.setText(date);

        no_product = findViewById(R.id.no_product);
        bookList = new ArrayList<>();
        // The application context serves the adapter and layout manager. The dialog below uses the
        // activity itself, since a dialog window must attach to an activity.
        bookAdapter = new BookAdapter(bookList, getApplicationContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(bookAdapter);
        hideKeyPad();
        // Built before getBookList because showProgressDialog skips a null dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);

        getBookList();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void getBookList() {
        try {
            showProgressDialog();
            AuthApiHelper apiInterface = ApiClient.getClient(getApplicationContext()).create(AuthApiHelper.class);
            Date c = Calendar.getInstance().getTime();
            System.out.println("Current time => " + c);


            // Today's date is only formatted and logged here; the request below carries the date
            // from the intent.
            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
            String formattedDate = df.format(c);

            Log.e("formattedDate", formattedDate);
            ArchiveNewRequest archiveRequest = new ArchiveNewRequest();
            archiveRequest.setDrawDate(date);

            Call<ArchiveNewResponce> call = apiInterface.getDraws(archiveRequest, "application/json");
            call.enqueue(new CallbackManager<ArchiveNewResponce>() {

                @Override
                public void onSuccess(Object o) {
                    hideProgressDialog();
                    // Cleared before the status check, so a non-1 status also empties bookList.
                    bookList.clear();
                    ArchiveNewResponce response = (ArchiveNewResponce) o;
                    if (response.getStatus() == 1) {
                        bookList.addAll(response.getData());
                        bookAdapter.notifyDataSetChanged();
                        // Status 1 with no rows still shows the no_product view.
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
                        // This repeats the call made at the top of onSuccess; the isShowing check
                        // makes it a no-op.
                        hideProgressDialog();
                    }
                }

                @Override
                protected void sessonout(Object o) {
                }

                @Override
                public void onError(RetroError retroError) {
                    // A failed call shows the empty view in place of the list.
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
     * Overrides the BaseActivity method to show this activity's own dialog. Exceptions from show
     * are printed and ignored, so the request still goes out.
     */
    @Override
    public void showProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
