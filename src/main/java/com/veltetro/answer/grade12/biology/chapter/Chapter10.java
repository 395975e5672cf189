/*
 * Shows one chapter's answer pages as a vertical list of images, with native ads mixed in once the
 * Mobile Ads SDK reports it is ready. onCreate sets the layout and shows a dialog that can close
 * the screen when no Wi-Fi or mobile network is up. It then builds the page list and an
 * ItemsAdapter, and starts SDK initialization. The list is attached to the RecyclerView only in
 * adsload, which runs from the initialization callback, so the screen stays empty until that
 * callback fires. The two fields carry the view and the adapter from onCreate into that later
 * callback.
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

public class Chapter10 extends AppCompatActivity {
    /**
     * Both fields are set in onCreate and read later by adsload, so they must be assigned before
     * the initialization callback can run.
     */
    private ItemsAdapter itemsAdapter;
    private  RecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The check runs after the layout is set, so the dialog appears over the chapter screen.
        // Without a connection, setup still continues below: the list is built and ads are
        // requested, and only pressing Ok leaves the screen.
        if (!isConnected(Chapter10.this)) buildDialog(Chapter10.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Each entry pairs an image URL with a label, and the list keeps insertion order. Six page
        // images are followed by six "blank" entries, giving twelve items in all.
        ArrayList<SubjectData> arrayList = new ArrayList<>();arrayList.add(new SubjectData("https://1.bp.blogspot.com/-Z4XM4T5OhPI/XiaLkTpRnDI/AAAAAAAAPYg/jx6TlKfSmlQPjIR8TdV10StKe4R2OVnfgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_40.jpg","40Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-l935X2wjicI/XiaLklrqH5I/AAAAAAAAPYk/jsFVagQKOm40YWCbZCWxZwDblWkaT_fxwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_41.jpg","41Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-E7wrvJx3xjA/XiaLkxBwSNI/AAAAAAAAPYo/gU7yOIyPgLg6ZlGlUyA9YU-8S60yt6wpQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_42.jpg","42Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-aROpdOKq9Ds/XiaLlWcc3JI/AAAAAAAAPYs/1DxiDPnEb18y8Y4jReLkoABAQA1OzwQygCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_43.jpg","43Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-zUTChfeqL94/XiaLltl9GVI/AAAAAAAAPYw/n7Ho70ihud4KPvt1NOpli5xAWKWiYNTHgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_44.jpg","44Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-X96_ELgWIL4/XiaLmPOS2MI/AAAAAAAAPY0/9PguCVoQgHQ0ZpIWVeHixOeZa3N_quQEgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_45.jpg","45Aca"));

        // All six "blank" entries point at the same image URL and carry the same label.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // This lookup works because the layout was already set above. The view and adapter are
        // stored in fields because the callback below reaches them only through adsload.
        mRecyclerView  = findViewById(R.id.recycler_view);
        // The adapter is created here but not attached; adsload wraps it before anything is shown.
        itemsAdapter = new ItemsAdapter(this, arrayList);

        // Initialization is asynchronous, so onCreate returns before this callback runs. The
        // callback logs every mediation adapter's status and then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Each map key is an adapter class name. Its description and latency are written
                // to the debug log under the tag "MyApp".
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
     * Wraps itemsAdapter in an AdmobNativeAdAdapter and installs it on the RecyclerView. This is
     * the only place the list gets an adapter, so until it runs no pages are displayed.
     */
    private void adsload(){

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                                    @Override
                                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                                    }

                                }
        );
        // The ad unit id comes from the Native_Advanced_ID string resource. The builder also
        // receives the wrapped itemsAdapter, the string "medium" and an ad item interval of 2.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter,"medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMob Native Ad Adapter on the Recyclerview.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager defaults to vertical orientation, so the pages stack top to bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


    }
    /**
     * Returns true only when an active network is connected or connecting and the Wi-Fi or mobile
     * network is too. For example, an active link over another transport while Wi-Fi and mobile
     * are both down gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Either per-type lookup may return null, which counts as not connected, so no null is
            // dereferenced here.
            if((mobile!=null&&mobile.isConnectedOrConnecting())||(wifi!=null&&wifi.isConnectedOrConnecting())) return true;
            else return false;
        }else return false;
    }
    /**
     * Returns the builder without showing it, and the caller calls show(). The title is a fixed
     * string and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ok finishes this activity. Because cancelable is left at its default, dismissing
                // with Back closes only the dialog and keeps the screen open.
                finish();

            }
        });


        return builder;
    }

}
