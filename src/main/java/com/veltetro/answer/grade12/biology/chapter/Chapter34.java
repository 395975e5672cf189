/*
 * Shows one chapter as a vertical list of page images backed by SubjectData entries. onCreate
 * checks connectivity first and, when it finds none, shows a dialog whose only button closes the
 * screen; either way it goes on to build the list and wrap it in an ItemsAdapter. The list is not
 * attached at once: the Mobile Ads SDK is initialized and its completion callback calls adsload,
 * which wraps ItemsAdapter in an AdmobNativeAdAdapter and sets it on the RecyclerView. The two
 * fields carry state from onCreate into that later callback.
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
 * One activity per chapter; this one lists the pages labelled 164Aca to 166Aca.
 */
public class Chapter34 extends AppCompatActivity {
    /**
     * Found in onCreate and given its adapter and layout manager only later, inside adsload.
     */
    private RecyclerView mRecyclerView;
    /**
     * Built in onCreate before MobileAds.initialize is called, so it is already set when the init
     * callback reaches adsload.
     */
    private ItemsAdapter itemsAdapter;

    /**
     * Sets the layout, checks the network, builds the data list and starts the SDK; the list stays
     * empty on screen until the SDK callback runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // With no usable connection the dialog is shown, but onCreate does not return, so the list
        // and the SDK start still run behind the dialog.
        if (!isConnected(Chapter34.this))
            buildDialog(Chapter34.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Three page images come first, in page order, followed by six entries that all use the
        // same blank image.
        ArrayList<SubjectData> subjectDataArrayList = new ArrayList<>();
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-RTGP9kMmIUs/XiaLOaGno9I/AAAAAAAAPV4/DPp1r4SG9bkHpN2aPNFtquSh6Jj1fpZXgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_164.jpg", "164Aca"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-iisCMDZ5cvI/XiaLPQV4ezI/AAAAAAAAPWA/pqcK46SYfDAog35Prbem3CpXqYQTtPnXQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_165.jpg", "165Aca"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-yRNK0ml2DTs/XiaLPCFDrdI/AAAAAAAAPV8/aR3K1FFbmN4dCiIPL2qHqzq7jKEjWTASACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_166.jpg", "166Aca"));

        // The six blank entries share one URL and the label "blank", giving nine items in total.
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Must come after setContentView, since the view id is looked up in the layout just set.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataArrayList);

        // Initialization runs asynchronously; the listener logs each mediation adapter's state and
        // then calls adsload, so the list depends on this callback firing.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Map<String, AdapterStatus> statusMap =
                                initializationStatus.getAdapterStatusMap();
                        // One debug line per adapter entry, with its class name, description and
                        // latency.
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d(
                                    "MyApp",
                                    String.format(
                                            "Adapter name: %s, Description: %s, Latency: %d",
                                            adapterClass,
                                            status.getDescription(),
                                            status.getLatency()));
                        }

                        // Start loading ads here...
                        adsload();
                    }
                });

    }

    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter using the ad unit id from resources, the
     * "medium" style and an item interval of 2, then attaches it to mRecyclerView.
     */
    private void adsload() {

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // The built wrapper, not itemsAdapter itself, becomes the RecyclerView adapter, so it owns
        // the positions shown on screen.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),itemsAdapter
                ,"medium").adItemInterval(2).build();

        mRecyclerView .setAdapter(adapter);
        // LinearLayoutManager defaults to a vertical list with one item per row.
        mRecyclerView .setLayoutManager(new LinearLayoutManager(this));
    }


    // network check function
    public boolean isConnected(Context context) {
        // The system service is cast to ConnectivityManager before its network queries are used.
        ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        // getActiveNetworkInfo returns null when no network is active, which leads straight to
        // false.
        if(networkInfo!=null && networkInfo.isConnectedOrConnecting()){
            android.net.NetworkInfo wifi=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // True only if the mobile or Wi-Fi network is connected or connecting; an active
            // network of another type with both of these down gives false.
            return (mobile!=null && mobile.isConnectedOrConnecting()) ||
                    (wifi!=null && wifi.isConnectedOrConnecting());
        }else
            return false;

    }



    /**
     * Returns an unshown builder; the caller calls show(). The title is a fixed string and the
     * message comes from R.string.text.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The "Ok" button is the dialog's only action.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Closes this chapter activity, since without a connection its images cannot be
                // loaded.
                finish();

            }
        });
        return builder;
    }

}
