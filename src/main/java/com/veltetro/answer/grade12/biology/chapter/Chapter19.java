/*
 * Shows a vertical list built from thirteen SubjectData entries: seven images labelled 89Aca
 * through 95Aca, then six entries labelled blank that reuse a single image URL. onCreate inflates
 * chapter_main, shows a dialog if isConnected finds neither Wi-Fi nor mobile connected, fills the
 * list and ItemsAdapter, and then initializes the Mobile Ads SDK. The SDK's completion callback
 * calls adsload, which wraps itemsAdapter in an AdmobNativeAdAdapter and attaches it with a
 * LinearLayoutManager. The fields must be filled before initialization starts.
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

/**
 * Activity holding only a view field and an adapter field; isConnected and buildDialog accept any
 * Context, but here they receive the activity itself.
 */
public class Chapter19 extends AppCompatActivity {

    /**
     * Assigned in onCreate; it gets its adapter and layout manager only in adsload, so it displays
     * nothing before the SDK callback fires.
     */
    private RecyclerView mRecyclerView;
    /**
     * Inner content adapter. The RecyclerView never receives it directly, only wrapped by the
     * AdmobNativeAdAdapter builder.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The method keeps going after the dialog is shown, so the list and ad setup still run
        // while the device is offline.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries are added in display order. The six blank entries at the end all use the same
        // image URL.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-kO0VGRLG0eM/XiaL83pYrgI/AAAAAAAAPbw/8rH2U05EkfU19UTKstkDo0XffRhlqiRIQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_89.jpg", "89Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-UngC0vjvE5I/XiaL9kKT0lI/AAAAAAAAPb4/OUapJUagf8Ax8eXPHtv47BRsuUJ0omG1gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_90.jpg", "90Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-BRDgFN0oznI/XiaL-Zuht0I/AAAAAAAAPb8/gi9Cm7L0IE87OTbCvjBb7QVs7IMkgOUQgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_91.jpg", "91Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-ZmRs8HH9EnQ/XiaL--Rx_ZI/AAAAAAAAPcA/nmyh7lIsEcQkUpHIPTbpqhB-6aPa4Y-TACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_92.jpg", "92Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-Vjj_fxQmwZQ/XiaL_G7HBZI/AAAAAAAAPcE/vNyVKgAiuCwj_wt46Gmk2m8y1ThStyCwgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_93.jpg", "93Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-Y9BXwa2XycU/XiaL_tgEn1I/AAAAAAAAPcI/5BD3ziP0XsoRRf5k4z-YP6nPnUSOGKpbgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_94.jpg", "94Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-UMeF09UK2ls/XiaL_4Yt1YI/AAAAAAAAPcM/SXVSzQW0VGcTfNAAZQeWeoycyXoLfxUmQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_95.jpg", "95Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Works only after setContentView has inflated chapter_main, which holds recycler_view.
        mRecyclerView = findViewById( R.id.recycler_view);
        // Built before initialization begins, so adsload never sees this field unset.
        itemsAdapter = new ItemsAdapter(this,list);

        // adsload is reached only through this listener, so the list's adapter depends on
        // initialization completing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Logs each adapter in the status map with its description and latency, for
                // debugging only.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The last step of the callback, run after the logging loop.
                adsload();
            }
        });

    }

    /**
     * Uses itemsAdapter and mRecyclerView, so both must already be set by onCreate.
     */
    private void adsload(){
        // A second initialize call with an empty listener; the code below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit ID comes from the Native_Advanced_ID resource and is read at call time.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Without a layout manager the RecyclerView would not lay out any rows; this one stacks
        // them vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only if the active network is connected or connecting and the Wi-Fi or mobile
     * network is as well. A missing active network, or one where neither of those two types is up,
     * gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null here means there is no default network, which leads straight to false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Either lookup can be null on devices lacking that network type, which the combined
            // condition checks before use.
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }

    /**
     * Hands back an unshown builder; onCreate shows it as soon as the connectivity check fails.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a literal in code, and the message is taken from the text resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends the activity itself, not just the dialog, so Ok leaves the screen rather
                // than retrying.
                finish();
            }
        });
        return builder;
    }
}
