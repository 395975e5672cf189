/*
 * Lists the pages of one chapter as images in a vertical RecyclerView, with native ads added after
 * the Mobile Ads SDK finishes initializing. onCreate sets the layout, warns when neither Wi-Fi nor
 * mobile data is up, fills the page list and creates an ItemsAdapter. It then starts
 * initialization and attaches nothing yet. The initialization callback calls adsload, which wraps
 * the adapter and installs it, so the list appears only after that callback. The fields hold the
 * view and adapter between onCreate and the callback.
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

public class Chapter11 extends AppCompatActivity {
    /**
     * Assigned in onCreate before initialization starts, and read in adsload from the callback.
     */
    private  RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // If the check fails, a dialog is shown but the rest of onCreate still runs, so the list
        // and ads are still set up behind it.
        if (!isConnected(Chapter11.this)) buildDialog(Chapter11.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Each entry holds an image URL and a label, shown in insertion order. Three page images
        // come first, then six "blank" entries, for nine items.
        ArrayList<SubjectData> arrayList = new ArrayList<>();arrayList.add(new SubjectData("https://1.bp.blogspot.com/-byQ5EZ9LkYE/XiaLmnvONCI/AAAAAAAAPY4/XLdj19-EV_kXZvF4GaYXg1aZL9fG7VmIgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_46.jpg","46Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-rnNrdN9-wUA/XiaLnSyhqNI/AAAAAAAAPY8/YCFuyK0QFAQjUNj_Ea4QnA8zhFsMpecXACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_47.jpg","47Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-WC4O2URhwsc/XiaLnwXrZJI/AAAAAAAAPZA/RY1MHajoHswbR2b5-8G8alLXQg1_sDTxwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_48.jpg","48Aca"));
        // The six "blank" entries share one image URL and one label.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Found after the layout is set, and kept in a field so adsload can reach it when the
        // callback fires later.
        mRecyclerView  = findViewById(R.id.recycler_view);
        // Created now but wrapped and attached only in adsload.
        itemsAdapter = new ItemsAdapter(this, arrayList);

        // The callback arrives asynchronously after onCreate has returned. It logs every adapter's
        // status, then calls adsload to put the list on screen.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Keys are adapter class names. The description and latency of each are logged at
                // debug level with the tag "MyApp".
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
     * Builds the ad-wrapping adapter around itemsAdapter and sets it with a linear layout manager.
     * Until this runs, the RecyclerView has no adapter and shows nothing.
     */
    private void adsload(){

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                                    @Override
                                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                                    }

                                }
        );
        // Passes the Native_Advanced_ID resource string as the ad unit id, the inner adapter, the
        // string "medium" and an ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter,"medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMob Native Ad Adapter on the Recyclerview.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // The default LinearLayoutManager orientation is vertical.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


    }
    /**
     * True only if an active network is connected or connecting and the Wi-Fi or mobile network is
     * too. An active connection of another kind with both of those down returns false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // A null result from either lookup is treated as not connected.
            if((mobile!=null&&mobile.isConnectedOrConnecting())||(wifi!=null&&wifi.isConnectedOrConnecting())) return true;
            else return false;
        }else return false;
    }
    /**
     * Only builds the dialog, and onCreate calls show() on it. The message text comes from the
     * text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Closes this activity. Back is not disabled, so it only dismisses the dialog.
                finish();

            }
        });


        return builder;
    }

}
