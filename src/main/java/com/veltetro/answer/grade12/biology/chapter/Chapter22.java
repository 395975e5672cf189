/*
 * Shows one chapter as a vertical list of page images with native ads mixed in. onCreate checks
 * connectivity and may show a dialog whose button closes the activity, then builds a fixed list of
 * SubjectData entries and an ItemsAdapter over it. The RecyclerView gets no adapter until the
 * Mobile Ads SDK reports initialization complete and adsload wraps itemsAdapter in an
 * AdmobNativeAdAdapter, so the list stays empty until that callback runs.
 */
package com.veltetro.answer.grade12.biology.chapter;

import android.content.Context;
import android.content.DialogInterface;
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
import java.util.List;
import java.util.Map;

public class Chapter22 extends AppCompatActivity {

    /**
     * Looked up in onCreate and configured in adsload, so adsload must not run before onCreate has
     * assigned it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Carries the plain item adapter from onCreate to the asynchronous ads callback, which reads
     * it in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before the check, so findViewById below finds the list whichever
        // branch runs.
        setContentView(R.layout.chapter_main);
        // The dialog is only shown, not awaited: onCreate still builds the list and starts ad
        // initialization while offline.
        if(!isConnected(Chapter22.this)){
            buildDialog(Chapter22.this).show();
        }else {
            setContentView(R.layout.chapter_main);
        }

            // Each entry pairs an image URL with a label, and the order here is the display order
            // before ads are inserted.
            final List<SubjectData> items = new ArrayList<>();
        		items.add(new SubjectData("https://1.bp.blogspot.com/-8L11TtpxjkA/XiaKxoPZJqI/AAAAAAAAPRw/XeEhNdaTZj8Da3Zaxqc2TVkUeR7Ssh0IACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_104.jpg","104Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-irUgWq3AOEs/XiaKyGJlOQI/AAAAAAAAPR0/-8_jW58qikI66LsSGZAeWWNmyls5MCggQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_105.jpg","105Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-6K695f2y5B4/XiaKy-OCV9I/AAAAAAAAPR4/tLFLvZ1bnBkMNtDGennQsrkC0CYvL8KZACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_106.jpg","106Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-A6okAX8co04/XiaKz9EtRtI/AAAAAAAAPR8/PWsUq2T7-lkBede08yAqW7tsWWdxuG9pQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_107.jpg","107Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-2z4Jr9-JQpo/XiaK0m-5qXI/AAAAAAAAPSA/1zi6s-5WymkJz9JySR-4PMf38dL8KBzVQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_108.jpg","108Aca"));
	    // Six entries share one placeholder image and the label blank, for 11 entries in all.
	    items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        mRecyclerView = findViewById(R.id.recycler_view);

        // Assigned before MobileAds.initialize, so the field is already set when the completion
        // callback reaches adsload.
        itemsAdapter= new ItemsAdapter(Chapter22.this,items);


        // The listener runs once the SDK reports per-adapter status. It logs each status and then
        // calls adsload, the only place the list is attached.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // Logs one line under the tag MyApp for each mediation adapter in the status
                    // map, with its description and latency.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                adsload();

            }
        });
    }

    /**
     * Wraps itemsAdapter in an ad-inserting adapter and attaches it to mRecyclerView with a
     * vertical LinearLayoutManager.
     */
    private void adsload() {

        MobileAds.initialize(Chapter22.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Passes the native ad unit ID from resources, the adapter to wrap, the layout style
        // medium and an interval of 2 to the builder.
        AdmobNativeAdAdapter mAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")

                        .adItemInterval(2)
                        .build();

        // Set the RecyclerView affect
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter22.this));
    }

    //Internet Connection
    public boolean isConnected(Context context) {
        // Returns true only when an active network is connected or connecting and the Wi-Fi or
        // mobile network is too. Either lookup may return null, which counts as not connected, so
        // any other transport yields false.
        android.net.ConnectivityManager cm =
                (android.net.ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        android.net.NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            android.net.NetworkInfo wifiNetwork = cm.getNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobileNetwork = cm.getNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE);
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Returns the builder rather than a dialog, and onCreate calls show on it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the activity. Other dismissals, such as the back key, leave it open
                // because the builder keeps the default cancelable setting.
                finish();
            }
        });

        return builder;
    }

}
