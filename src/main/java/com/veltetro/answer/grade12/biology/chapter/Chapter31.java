/*
 * Shows a list built from image URLs and labels, and mixes native ads into it once the Mobile Ads
 * SDK reports that it has started. onCreate sets the layout and shows a dialog when neither Wi-Fi
 * nor mobile data is up. It then builds the item list and adapter, and starts ad initialization.
 * The completion callback calls adsload, which wraps the item adapter in the ad adapter and
 * attaches it to the RecyclerView. The two fields carry the view and the item adapter from
 * onCreate to adsload, so they must be assigned before initialization completes.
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

public class Chapter31 extends AppCompatActivity {

    /**
     * Assigned in onCreate and read in adsload, which attaches the wrapped adapter and the layout
     * manager to it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter items; adsload wraps it in the ad adapter instead of attaching it to the
     * list directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.chapter_main);

        // When offline, onCreate shows the dialog but does not return, so the list and ad setup
        // below still run; only the dialog's Ok button closes the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
            // Four labeled content entries come first, then six entries labeled "blank" that share
            // one image URL, ten in all, kept in insertion order.
            ArrayList<SubjectData> items = new ArrayList<>();
            items.add(new SubjectData("https://1.bp.blogspot.com/-fM1P8jUrIGg/XiaLJDJOKII/AAAAAAAAPVE/T3JA9RkZOHsSBokUDykIt4KJJcSQIXG4wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_152.jpg", "152Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-b7JIed_umQE/XiaLJqqn-SI/AAAAAAAAPVI/2KbxTel_kUwXpeLjSI-3lqBNcdamaz5LQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_153.jpg", "153Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-lJsWZAWBysE/XiaLJ8sJgvI/AAAAAAAAPVM/dAO9Ns5e3nwdsswfVuQ3rCnqPsKCMZ7tQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_154.jpg", "154Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-4uM6lsvRJso/XiaLKG_wa4I/AAAAAAAAPVQ/1CqFHxJhDU0rfv_YBTmkJ2rcqEkn1klKQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_155.jpg", "155Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            // Both fields are assigned before initialization is started below, so they are already
            // set when the completion callback reaches adsload.
            mRecyclerView  = findViewById(R.id.recycler_view);
            itemsAdapter = new ItemsAdapter(this, items);


        // The RecyclerView gets no adapter until this callback runs, so the list shows nothing
        // until the SDK reports completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line under the tag MyApp for each mediation adapter, with its
                // description and latency.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });


    }

    /**
     * Wraps itemsAdapter with the native ad unit ID from string resources, the "medium" option and
     * an interval of 2, then attaches the result with a vertical linear layout manager. It relies
     * on onCreate having already set mRecyclerView and itemsAdapter.
     */
    private void adsload() {

        // Starts initialization again with an empty callback; the adapter below is built right
        // away without waiting for it.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter31.this));

    }

    /**
     * Returns true only if the active network is connected or connecting and, as well, the Wi-Fi
     * or mobile network is connected or connecting. A null from any lookup counts as not
     * connected. For example, an active network of some other type, with Wi-Fi and mobile both
     * down, yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The lint check for network-state permission is suppressed at this call.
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
     * Returns the builder unshown so the caller decides when to show it; onCreate shows it when
     * isConnected is false. The title is fixed text and the message comes from the text string
     * resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // Tapping Ok finishes this activity instead of leaving the user on the list.
        builder.setPositiveButton("Ok", (dialog, which) ->
                finish());
        return builder;
    }

}
