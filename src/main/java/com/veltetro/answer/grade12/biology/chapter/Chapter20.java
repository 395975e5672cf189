/*
 * Shows one chapter's answer pages as a scrolling list of images, where each row is built from an
 * image address and a short label. onCreate checks the network and, when offline, shows a dialog
 * whose OK button closes the screen. It then fills the list and starts the Mobile Ads SDK. Only
 * when the SDK reports that initialization is complete does adsload wrap the items adapter in a
 * native-ad adapter and attach it to the RecyclerView, so the list shows nothing until then.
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

public class Chapter20 extends AppCompatActivity {
    /**
     * Assigned in onCreate before ads start. adsload reads it later from the initialization
     * callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the chapter rows. adsload wraps it in the ad adapter instead of attaching it to the
     * list directly.
     */
    private ItemsAdapter itemsAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // Showing the dialog does not stop onCreate, so the list and ad setup below run whether or
        // not the device is online. Only pressing OK ends the activity.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Seven page images labelled 89Aca to 95Aca come first, followed by six blank entries.
        // ItemsAdapter receives the rows in this order.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-kO0VGRLG0eM/XiaL83pYrgI/AAAAAAAAPbw/8rH2U05EkfU19UTKstkDo0XffRhlqiRIQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_89.jpg","89Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-UngC0vjvE5I/XiaL9kKT0lI/AAAAAAAAPb4/OUapJUagf8Ax8eXPHtv47BRsuUJ0omG1gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_90.jpg","90Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-BRDgFN0oznI/XiaL-Zuht0I/AAAAAAAAPb8/gi9Cm7L0IE87OTbCvjBb7QVs7IMkgOUQgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_91.jpg","91Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-ZmRs8HH9EnQ/XiaL--Rx_ZI/AAAAAAAAPcA/nmyh7lIsEcQkUpHIPTbpqhB-6aPa4Y-TACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_92.jpg","92Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-Vjj_fxQmwZQ/XiaL_G7HBZI/AAAAAAAAPcE/vNyVKgAiuCwj_wt46Gmk2m8y1ThStyCwgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_93.jpg","93Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-Y9BXwa2XycU/XiaL_tgEn1I/AAAAAAAAPcI/5BD3ziP0XsoRRf5k4z-YP6nPnUSOGKpbgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_94.jpg","94Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-UMeF09UK2ls/XiaL_4Yt1YI/AAAAAAAAPcM/SXVSzQW0VGcTfNAAZQeWeoycyXoLfxUmQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_95.jpg","95Aca"));
        // Each of the six blank rows uses the same image address and the label blank.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        // Both fields must hold their values before the initialization callback runs, because
        // adsload uses both of them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        // This callback can fire after onCreate has returned. It logs each ad adapter's name,
        // description and latency under the tag MyApp, then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }
    /**
     * Called only from the initialization callback. It builds the native-ad wrapper from the ad
     * unit id in the string resources, the items adapter, the medium style and an item interval of
     * 2. It then installs the wrapper on the list with a vertical linear layout.
     */
    private void  adsload(){

        // This second initialize call has an empty callback, and the wrapper is built right after
        // it without waiting for the callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }

        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting. For example, an active connection
     * with Wi-Fi and mobile both absent or down returns false. No active network also returns
     * false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork . isConnectedOrConnecting()) {
                NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if ((mobileNetwork != null && mobileNetwork . isConnectedOrConnecting())
                 || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()))
                    return true;

                else return false;
            }
            else return false;
        }
        else return false;
    }

    /**
     * Returns the builder without showing it, so the caller decides when to display it. The title
     * is a fixed string, and the message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Closing this activity is the only action the offline dialog offers.
                finish();
            }

        });

        return builder;
    }



}
