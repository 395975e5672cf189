/*
 * Presents a vertical list of nine SubjectData entries, each an image URL and a label, via an
 * AdmobNativeAdAdapter wrapped around an ItemsAdapter. onCreate checks connectivity and, when
 * offline, shows a dialog whose single button closes the activity, yet still builds the list. The
 * RecyclerView and ItemsAdapter are stored in fields so that adsload, triggered by the Mobile Ads
 * initialization callback, can wrap the item adapter and attach it. The list shows nothing until
 * that callback has run.
 */
package com.veltetro.answer.grade12.biology.chapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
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

public class Chapter30 extends AppCompatActivity {

    /**
     * Assigned in onCreate ahead of the initialization call, because the callback path through
     * adsload reads it.
     */
    private RecyclerView mRecyclerView;
    /**
     * Only ever reaches the screen through the ad adapter built in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // Showing the dialog does not halt onCreate; list and ad setup below still run.
        if (!isConnected(Chapter30.this)) buildDialog(Chapter30.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // The order of additions is the row order given to ItemsAdapter.
        ArrayList<SubjectData> itemlist = new ArrayList<>();

        itemlist.add(new SubjectData("https://1.bp.blogspot.com/-xylAAK2Dslk/XiaLHTgoXDI/AAAAAAAAPU0/QTkSp6vIgA07KWrJYNVbQQghqHyr3gVcwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_149.jpg", "149Aca"));
        itemlist.add(new SubjectData("https://1.bp.blogspot.com/-kr8OMMnZlyQ/XiaLIFyF9uI/AAAAAAAAPU8/_CmCoTqpLsEKB5r_jL-wcBKRrs55va7zwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_150.jpg", "150Aca"));
        itemlist.add(new SubjectData("https://1.bp.blogspot.com/-T4OrkQghZ5M/XiaLIca4ynI/AAAAAAAAPVA/WJ_kE5nv8ngei_JqCukn0PoYcRsD2FleACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_151.jpg", "151Aca"));


        // The last six entries share one URL and the label "blank", giving six identical rows
        // after the three labelled pages.
        itemlist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemlist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemlist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemlist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemlist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        itemlist.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        // Holds the nine entries with this activity as context; it is attached later, not here.
        itemsAdapter = new ItemsAdapter(this, itemlist);

        // Initialize the Mobile Ads SDK, then attach the ad adapter
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {

                // Debug logging of each adapter's name, description and latency; it does not
                // affect what is shown.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Because attachment waits for this callback, the RecyclerView has no adapter
                // until initialization reports completion.
                adsload();
            }
        });


    }

    private void adsload() {
        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });
        // Built from the ad unit id resource, the wrapped itemsAdapter, a "medium" style string
        // and an interval of 2; this adapter, not itemsAdapter, is set on the list.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder
                .with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(adapter);
        // The list needs both this layout manager and the adapter above before any rows are laid
        // out.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * No active network, or one neither connected nor connecting, gives false. Otherwise the
     * result is true only when the Wi-Fi or mobile network is itself connected or connecting.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            // Each per-type lookup may be null, and a null counts as not connected.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            return (mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting());
        } else return false;
    }

    /**
     * The caller gets the builder unshown. It carries a fixed title, the text string resource as
     * message, and an Ok button.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ok closes the activity, so an offline user leaves this screen instead of waiting
                // on the list.
                finish();
            }
        });
        return builder;
    }
}
