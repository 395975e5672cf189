/*
 * Shows a scrollable list of image entries with native ads mixed in, after a network check.
 * onCreate builds a fixed SubjectData list, wraps it in ItemsAdapter and starts the Mobile Ads
 * SDK. When the SDK reports it is ready, the callback logs each adapter's status and calls
 * adsload, which wraps ItemsAdapter in AdmobNativeAdAdapter and attaches the wrapper to the
 * RecyclerView. If isConnected finds no usable network, buildDialog supplies a dialog whose Ok
 * button closes the activity. itemsAdapter and mRecyclerView must be set in onCreate before
 * adsload runs.
 */
package com.veltetro.answer.grade12.biology.chapter;

import android.content.Context;
import android.content.DialogInterface;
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

public class Chapter25 extends AppCompatActivity {

    /**
     * Created in onCreate from the item list and later wrapped by the ad adapter in adsload;
     * adsload needs it already assigned.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Found in the chapter_main layout in onCreate; it stays without an adapter, and so shows
     * nothing, until adsload runs from the SDK callback.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Both branches fall through to building the list, so ad setup starts even when offline;
        // the dialog closes the activity only when Ok is tapped.
        if (!isConnected(Chapter25.this)) {
            buildDialog(Chapter25.this).show();

        } else {
            setContentView(R.layout.chapter_main);
        }

            // Entries pair an image address with a label and reach ItemsAdapter in the order
            // added: four labelled images, then six identical "blank" entries, ten in total.
            ArrayList<SubjectData> items = new ArrayList<>();
            items.add(new SubjectData("https://1.bp.blogspot.com/-s0oiVefOXz0/XiaK8bU3ABI/AAAAAAAAPTM/ZNCvoL89HnAVKGcphaq_ZCm6FcxRHMPlQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_125.jpg" ,"125Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-N74e7v_0dzI/XiaK87IPRoI/AAAAAAAAPTQ/RI4dZI00rs8VFGa12wKTPSX6Yw-ar0wDQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_126.jpg" ,"126Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-CSio_EIQmCY/XiaK9G4usPI/AAAAAAAAPTU/6ER7czCe9J4m4kImy5MYARh5dAloK9YmgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_127.jpg" ,"127Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-uay4wntOF0A/XiaK9vwbHMI/AAAAAAAAPTY/y-MBwyqWW4gCdWG2pq4yeDA9qTEouFkgACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_128.jpg" ,"128Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png" ,"blank"));

            // These assignments come before MobileAds.initialize so that adsload, called from its
            // completion callback, sees both fields set.
            mRecyclerView = findViewById(R.id.recycler_view);
            itemsAdapter = new ItemsAdapter(this, items);

            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    // Keys are adapter class names; the loop logs each one's description and
                    // latency under the MyApp tag and changes nothing on screen.
                    Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                    for (String adapterClass : statusMap.keySet()) {
                        AdapterStatus status = statusMap.get(adapterClass);
                        Log.d("MyApp", String.format(
                                "Adapter name: %s, Description: %s, Latency: %d",
                                adapterClass, status.getDescription(), status.getLatency()));
                    }

                    // This is the only path that gives the RecyclerView an adapter, and it runs
                    // after the SDK reports initialization complete.
                    adsload();                    // Start loading ads here...
                }
            });
        }


    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter built from the Native_Advanced_ID string
     * resource, the "medium" style string and an item interval of 2; the wrapper, not
     * itemsAdapter, becomes the RecyclerView's adapter.
     */
    private void adsload(){
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create adapter and wrap other adapter
        AdmobNativeAdAdapter adAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();


        // Set adapter to the RecyclerView
        mRecyclerView.setAdapter(adAdapter);
        // The vertical LinearLayoutManager stacks the wrapped rows in one scrolling column.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * True only when an active network exists and is connected or connecting, and Wi-Fi or mobile
     * is connected or connecting. Example: an active network that is neither Wi-Fi nor mobile
     * passes the first test, fails the second, and yields false.
     */
    public boolean isConnected(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {
            // getNetworkInfo gives null for a network type the device does not have, hence the
            // null checks on both values.
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if((mobile!=null && mobile.isConnectedOrConnecting()) || (wifi!=null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }
    //show message if internet not connect

    public AlertDialog.Builder buildDialog(Context c) {

        // The builder is returned unshown for the caller to show; its message is read from the
        // text string resource.
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish runs only from Ok; since the dialog is cancelable by default, closing it
                // with Back keeps the activity open.
                finish();
            }
        });
        return builder;
    }
}
