/*
 * Presents a chapter as a list of items, each made from an image URL and a label, with native ads
 * added after the Mobile Ads SDK starts. onCreate sets the layout and checks for a Wi-Fi or mobile
 * connection, showing a dialog that closes the activity if none is found. It then builds the items
 * and their adapter, and begins SDK initialization. On completion, adsload wraps the item adapter
 * in the ad adapter and attaches it. The fields pass the view and adapter from onCreate to adsload
 * and are set before initialization starts.
 */
package com.veltetro.answer.grade12.biology.chapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

public class Chapter33 extends AppCompatActivity {

    /**
     * Filled in by onCreate and given its adapter and layout manager in adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created in onCreate from the item list and wrapped by the ad adapter in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.chapter_main);


        // Execution continues after the dialog is shown, so the rest of setup runs offline too;
        // the activity closes only from the dialog's Ok button.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Three labeled content entries followed by six "blank" entries sharing one image URL,
        // nine in total, in display order.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-RTGP9kMmIUs/XiaLOaGno9I/AAAAAAAAPV4/DPp1r4SG9bkHpN2aPNFtquSh6Jj1fpZXgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_164.jpg", "164Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-iisCMDZ5cvI/XiaLPQV4ezI/AAAAAAAAPWA/pqcK46SYfDAog35Prbem3CpXqYQTtPnXQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_165.jpg", "165Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-yRNK0ml2DTs/XiaLPCFDrdI/AAAAAAAAPV8/aR3K1FFbmN4dCiIPL2qHqzq7jKEjWTASACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_166.jpg", "166Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Assigned before initialization is started, so both are ready when the completion
        // callback runs adsload.
        mRecyclerView  = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);


        // Until this callback fires, the list has no adapter and shows nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each reported mediation adapter's name, description and latency at debug
                // level under the tag MyApp.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();
            }
        });
    }

    /**
     * Wraps itemsAdapter in the ad adapter built from the native ad unit ID resource, the "medium"
     * option and an interval of 2. It then attaches that adapter and a vertical layout manager. It
     * depends on the fields set in onCreate.
     */
    private void adsload() {

        // Second initialize call with an empty callback; the adapter below is built without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RecyclerView.Adapter adapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter33.this));

    }


    /**
     * True only if the active network is connected or connecting and the Wi-Fi or the mobile
     * network is too; a null network counts as down. For example, no active network returns false
     * before the Wi-Fi and mobile lookups are made.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else return false;
    }

    /**
     * Returns the offline dialog builder unshown; onCreate calls show() on it. The title is fixed
     * text and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Ok finishes the activity, closing the chapter screen.
        builder.setPositiveButton("Ok", (dialog, which) ->
                finish());
        return builder;
    }
}
