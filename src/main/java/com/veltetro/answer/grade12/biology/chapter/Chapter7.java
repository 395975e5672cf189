/*
 * Presents another chapter's pages the same way Chapter6 does. onCreate warns with a closing
 * dialog when offline and then builds the SubjectData list and its ItemsAdapter. It starts Mobile
 * Ads initialization, whose completion callback logs the ad adapters and calls adsload. adsload
 * places the ItemsAdapter inside the native ad adapter and attaches it to the RecyclerView. The
 * two fields are written in onCreate and read only in adsload.
 */
package com.veltetro.answer.grade12.biology.chapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.veltetro.answer.grade12.biology.R;
import com.veltetro.answer.grade12.biology.ad_recyvlerview.AdmobNativeAdAdapter;

import java.util.ArrayList;
import java.util.Map;

public class Chapter7 extends AppCompatActivity {
    /**
     * Obtained in onCreate and left without an adapter until adsload runs from the ad
     * initialization callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate from the page list and later passed to the ad adapter builder as the
     * content source.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Being offline only adds the dialog; setup continues regardless, and the activity closes
        // only when the user presses Ok.
        if (!isConnected(Chapter7.this)) {
            buildDialog(Chapter7.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }



        // This chapter has five page entries, each an image URL with its label, followed by seven
        // entries that share the same blank image labelled "blank".
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-7HeEe7o_Zb4/XiaLd7dMlII/AAAAAAAAPXc/jf3Fw4lVTo8poTHyvddFSzpz5O4sY2JbQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_25.jpg", "25Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-mnxooEISDmM/XiaLeKZmFXI/AAAAAAAAPXg/hJ48CHScaEMBxP9s9VSK3OVZTS9JNK5dwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_26.jpg", "26Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-gRFPYR8fXu4/XiaLeR3GaxI/AAAAAAAAPXk/6EJDB_EK_5sDLGd-5XrszWt1DSuSI7YkACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_27.jpg", "27Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-hyrpO7EJepA/XiaLe360vZI/AAAAAAAAPXo/nuHOyLsTmuEONKKPyNL-OgmwXdTR3W8ggCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_28.jpg", "28Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-YM6fRho1SXA/XiaLfcxPH8I/AAAAAAAAPXs/ap2pP5jP24MY4v1jozZXMZVVzvQugOr6QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_29.jpg", "29Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // The assignment order matters: adsload, reached through the callback registered below,
        // dereferences both fields.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter7.this, subjectData);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Iterates the adapter status map from the initialization result, logging name,
                // description and latency for each entry under the tag MyApp.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });
    }
    /**
     * Called once initialization has completed. It builds the ad-wrapping adapter from the native
     * ad unit ID resource, itemsAdapter, the "medium" argument and an ad interval of 2. It then
     * sets that wrapper, not itemsAdapter itself, on the RecyclerView, followed by a
     * LinearLayoutManager.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        // create an instance of the AdMob native ad RecyclerView adapter
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();


        // set the adapter. remember to wrap the
        // original adapter with the ad adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // set the layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Requires two things to return true: an active network that is connected or connecting, and
     * the Wi-Fi or mobile network in that state. A null active network, or an active network of
     * another type with both of these down, makes it return false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }
    /**
     * The caller shows the returned builder. Its title is fixed text, its message is the text
     * string resource, and pressing Ok finishes this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", (dialog, which) -> finish());
        return builder;
    }
}
