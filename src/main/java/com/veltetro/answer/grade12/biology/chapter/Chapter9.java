/*
 * Shows another chapter's pages as a scrolling image list with native ads, following the same
 * steps as the other chapter screens. onCreate inflates chapter_main, checks connectivity with
 * isConnected and, when offline, shows the dialog from buildDialog, whose Ok button finishes the
 * activity. It then fills a fixed SubjectData list, wraps it in an ItemsAdapter and starts the
 * Mobile Ads SDK. The initialization callback calls adsload, which wraps the items in an
 * AdmobNativeAdAdapter and attaches it to the RecyclerView, so no rows appear before that.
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

public class Chapter9 extends AppCompatActivity{

    /**
     * Created in onCreate before ads initialization starts, so adsload, which runs from that
     * callback, always finds it set.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Bound to recycler_view in onCreate and given its adapter and layout manager only in adsload.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating first is what lets findViewById find recycler_view further down.
        setContentView(R.layout.chapter_main);

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        //ERROR handle
        if (isConnected(Chapter9.this)) {
            setContentView(R.layout.chapter_main);
        }else{
            // onCreate carries on after showing the dialog, so the list and ads are still set up
            // behind it until the user taps Ok.
            buildDialog(Chapter9.this).show();
        }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

        ArrayList<SubjectData> arrayList = new ArrayList<>();
        // The name doubles as the file name for the bitmap ItemsAdapter saves, so 40Aca is stored
        // as 40Aca.jpg in the private data dir.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-Z4XM4T5OhPI/XiaLkTpRnDI/AAAAAAAAPYg/jx6TlKfSmlQPjIR8TdV10StKe4R2OVnfgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_40.jpg", "40Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-l935X2wjicI/XiaLklrqH5I/AAAAAAAAPYk/jsFVagQKOm40YWCbZCWxZwDblWkaT_fxwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_41.jpg", "41Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-E7wrvJx3xjA/XiaLkxBwSNI/AAAAAAAAPYo/gU7yOIyPgLg6ZlGlUyA9YU-8S60yt6wpQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_42.jpg", "42Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-aROpdOKq9Ds/XiaLlWcc3JI/AAAAAAAAPYs/1DxiDPnEb18y8Y4jReLkoABAQA1OzwQygCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_43.jpg", "43Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-zUTChfeqL94/XiaLltl9GVI/AAAAAAAAPYw/n7Ho70ihud4KPvt1NOpli5xAWKWiYNTHgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_44.jpg", "44Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-X96_ELgWIL4/XiaLmPOS2MI/AAAAAAAAPY0/9PguCVoQgHQ0ZpIWVeHixOeZa3N_quQEgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_45.jpg", "45Aca"));
        // Six blank entries share one URL and name, and so one saved file, blank.jpg; with the six
        // named pages this gives 12 rows.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        mRecyclerView = findViewById(R.id.recycler_view);
        // Kept unattached here; adsload puts it inside the ad adapter before the RecyclerView sees
        // it.
        itemsAdapter = new ItemsAdapter(this, arrayList);

        // The listener runs once the SDK finishes initializing, which is the point where adsload
        // attaches the list.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each mediation adapter's description and latency are only logged under MyApp;
                // nothing here depends on them.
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

    private void adsload() {
        // The empty listener means the adapter setup below does not wait for this call.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create the adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Connect the adapter with a recyclerview
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView would show no rows, even with the adapter set.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //ERROR handle
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no default network, and it is treated the same as a network that is
        // neither connected nor connecting.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Returns true only when a Wi-Fi or mobile network is connected or connecting as well,
            // so an active network of any other type gives false.
            if ((mobileConn != null && mobileConn.isConnectedOrConnecting()) || (wifiConn != null && wifiConn.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * onCreate shows the returned builder right away; the Ok button is the only action it sets.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // finish ends the activity, so going offline leaves this chapter once the dialog
                // is confirmed.
                finish();
            }
        });

        return builder;
    }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
