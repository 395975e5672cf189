/*
 * Shows one chapter as a vertical list of images with native ads mixed in, after a connectivity
 * check. onCreate builds the item list and an ItemsAdapter, then starts Mobile Ads initialization.
 * Only when that initialization reports completion does adsLoad wrap the adapter and attach it.
 * mRecyclerView and itemsAdapter must therefore be set before initialize is called.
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

public class Chapter0 extends AppCompatActivity {
    /**
     * Both fields are assigned in onCreate and read later by adsLoad from the initialization
     * callback.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Being offline only shows the dialog: the list and ad setup below still run, and the
        // activity closes only when Ok is tapped.
        if(!isConnected(Chapter0.this)) buildDialog(Chapter0.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Each entry pairs an image URL with a label, and list order is display order; this
        // chapter holds six identical placeholder entries labelled blank.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is not attached yet, so the list stays empty until adsLoad runs.
        itemsAdapter = new ItemsAdapter(this, data);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs one line per ad adapter under the tag MyApp; an empty map logs nothing
                // before adsLoad runs.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsLoad();

            }
        });
    }
    private void adsLoad() {MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {}
    });
        // The wrapper gets the ad unit ID from resources, the medium style and an interval value
        // of 2, and it replaces itemsAdapter as the RecyclerView adapter.
        AdmobNativeAdAdapter admobAdAdapter =AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();
        mRecyclerView.setAdapter(admobAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    //check if connect to internet
    public boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        //no active network gives null
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // An active network alone is not enough: true also needs the Wi-Fi or mobile network
            // to be connected or connecting. For example, an active Ethernet link with Wi-Fi and
            // mobile both down returns false.
            NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }
    public AlertDialog.Builder buildDialog(Context c)
    {

        // The builder is returned unshown, so the caller must call show(); Ok finishes this
        // activity whatever context is passed.
        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        return builder;
    }

}
