/*
 * Presents a later chapter's answer pages as a RecyclerView of image entries with native ads
 * inserted through a wrapping adapter. onCreate runs a connectivity check that only shows a
 * dialog, then prepares the items, the RecyclerView field and the ItemsAdapter field. Mobile Ads
 * initialization is started last, and its completion callback calls adsload, which wraps the item
 * adapter in an AdmobNativeAdAdapter and attaches it with a linear layout manager. Until that
 * callback runs, the RecyclerView has no adapter and shows nothing.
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

public class Chapter5 extends AppCompatActivity {
    /**
     * Set before initialization begins, because adsload reads it later from the completion
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the item adapter that adsload wraps; it is never attached to the RecyclerView
     * directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not return from onCreate; the list and ads are still set up, and
        // only the dialog's Ok button ends the activity.
        if (!isConnected(Chapter5.this)) buildDialog(Chapter5.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // create items for ItemsAdapter
        ArrayList<SubjectData> items = new ArrayList<>();
        // Six page entries, labelled 19Aca to 24Aca, each built from an image URL and a label and
        // kept in this order.
        items.add(new SubjectData("https://1.bp.blogspot.com/-7XPS9S66eOI/XiaLWMt0T5I/AAAAAAAAPW8/Jbzz0BrclPMvyb9mtol7imNCLFtHWPtXgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_19.jpg","19Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-o9kRDUUxPNw/XiaLXEqQbJI/AAAAAAAAPXE/VKAH2-DNi0gkL1k3Z3GBjze70iBeru2SwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_20.jpg","20Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-_thpVNODcTk/XiaLYE6lVfI/AAAAAAAAPXI/lMvYZDNIkeMV1jEnSHOV3Et0FCKDBUi7QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_21.jpg","21Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-L-BBbv8P6BM/XiaLaDOnFoI/AAAAAAAAPXQ/cBNR3SJWKwAitnP-Sd6l8Per6sAqxbGnwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_22.jpg","22Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-fzdTVOI0GuA/XiaLZHnAjVI/AAAAAAAAPXM/0-OHmIWSrQo5VPy6dhlGHdb8aIhqTezBACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_23.jpg","23Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-LlqOG7gm7fw/XiaLcu6k0YI/AAAAAAAAPXU/TN5Tj2vp2RIc4kyUWVmYcyXPwGWo0DQsgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_24.jpg","24Aca"));
        // Six identical blank entries follow, making 12 items in all.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Get a handle to the RecyclerView.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Create an adapter and supply the data to be displayed.
        itemsAdapter = new ItemsAdapter(this, items);


        // The completion listener calls adsload, which depends on mRecyclerView and itemsAdapter,
        // so both are assigned before this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each map key is an adapter class name; the statuses are only written to the
                // debug log with their description and latency in milliseconds.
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
     * Invoked from the completion callback; it starts initialize again with an empty listener,
     * then builds the ad adapter from the Native_Advanced_ID string, itemsAdapter, "medium" and an
     * interval of 2, installs it, and sets a LinearLayoutManager so rows are laid out in a
     * vertical list.
     */
    private void adsload() {
        // The listener passed here is empty, and the adapter below is built without waiting for
        // it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The AdmobNativeAdAdapter class.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // Now using the ad adapter object as the adapter for our RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Set the layout manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //check Internet function
    public boolean isConnected(Context context) {

        // The cast is needed because getSystemService returns Object.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network, or one neither connected nor connecting, yields false without
        // checking Wi-Fi or mobile.
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {

            // The result may be null on a device without that network type, so both lookups are
            // checked for null below.
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Needs mobile or Wi-Fi itself to be connected or connecting. Example: mobile
            // connecting and Wi-Fi disconnected returns true; only another network type up returns
            // false.
            return (mobileNetInfo != null && mobileNetInfo.isConnectedOrConnecting()) || (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting());

        } else
            return false;
    }

    /**
     * Builds a dialog with a fixed title string, the R.string.text message and one Ok button, and
     * returns the builder for onCreate to show.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The handler calls this activity's finish(), whatever Context was passed to buildDialog.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //stop this activity
                finish();
            }
        });

        return builder;
    }



}
