/*
 * Shows a short chapter's answer pages as remote images with labels in a RecyclerView, with native
 * ads mixed in. The flow matches the other chapter screen: a connectivity check that may show a
 * closing dialog, a fixed list wrapped in ItemsAdapter, and an ad adapter attached only when the
 * Mobile Ads initialization callback calls adsload. This list holds three page entries plus six
 * "blank" ones, and the ad adapter gets an interval of 2.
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

public class Chapter14 extends AppCompatActivity {
    /**
     * Read from the initialization callback in adsload, so it has to be assigned in onCreate
     * before that callback fires.
     */
    private  RecyclerView mRecyclerView;
    /**
     * The content adapter over the nine list items, wrapped by the ad adapter in adsload.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);


        // The offline dialog does not stop onCreate; list and ad setup continue behind it.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Add your data
        ArrayList<SubjectData> list = new ArrayList<>();
        // Three page entries followed by six "blank" ones give ItemsAdapter 9 items in this order
        // before ads are added.
        list.add(new SubjectData("https://1.bp.blogspot.com/-Imw7DMPnXYc/XiaL0A8esKI/AAAAAAAAPak/DeEi9SXheVIr4OsE7fsmpj-d25o8bpb1ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_71.jpg", "71Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-keWBjI2yKiU/XiaL0Rsj6fI/AAAAAAAAPao/HiOw3QQffhobDnaZz49GYp41b1GPlPNHACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_72.jpg", "72Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-BKKCvpWVdbQ/XiaL09psVcI/AAAAAAAAPas/UYjV6Pw0OQAA1P-5YgkK85ZGPdxaAPdjQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_73.jpg", "73Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Looked up after the layout is set so that adsload can attach its adapter to it.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Init adapter
        itemsAdapter = new ItemsAdapter(this, list);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs each reported adapter's name, description and latency under MyApp before
                // loading the ad-backed list.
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
     * Same wrapping as in the other chapter, but with an ad item interval of 2 instead of 3.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter,
                        "medium").adItemInterval(2).build();

        // Set the AdMob Native Ad Adapter as the adapter for RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A default LinearLayoutManager stacks the items vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only when an active network is connected or connecting and either the Wi-Fi or
     * the mobile network is as well; for example, an active link that is neither Wi-Fi nor mobile
     * yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi =
                    cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            android.net.NetworkInfo mobile =
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) ||
                    (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }

    /**
     * The caller shows the returned builder; its only button closes this screen.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends this activity, so the user leaves the chapter when no connection was found.
                finish();

            }
        });


        return builder;
    }
}
