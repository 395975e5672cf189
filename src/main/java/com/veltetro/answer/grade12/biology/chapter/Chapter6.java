/*
 * Shows one chapter's pages as a scrolling list of image entries with native ads placed among
 * them. onCreate first checks connectivity and, when offline, shows a dialog whose button closes
 * the activity. It then builds the SubjectData list, wraps it in an ItemsAdapter stored in a
 * field, and starts Mobile Ads initialization. The completion callback logs each ad adapter's
 * status and calls adsload. adsload wraps the ItemsAdapter in the native ad adapter and attaches
 * it to the RecyclerView held in the other field.
 */
package com.veltetro.answer.grade12.biology.chapter;

import android.content.Context;
import android.net.ConnectivityManager;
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

public class Chapter6 extends AppCompatActivity {
    /**
     * Looked up in onCreate, but its adapter and layout manager are only set in adsload, after ad
     * initialization completes.
     */
    private RecyclerView mRecyclerView;
    /**
     * Carries the chapter's page adapter from onCreate to adsload, where it becomes the inner
     * adapter of the ad wrapper.
     */
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);

        // The check only decides whether the dialog appears; the rest of onCreate still runs, so
        // list and ad setup proceed offline too.
        if (!isConnected(Chapter6.this)) {
            buildDialog(Chapter6.this).show();
        } else {
            setContentView(R.layout.chapter_main);
        }

        // Six page entries come first, each pairing an image URL with a label, followed by six
        // entries that reuse one blank image under the label "blank".
        ArrayList<SubjectData> subjectData = new ArrayList<>();
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-7XPS9S66eOI/XiaLWMt0T5I/AAAAAAAAPW8/Jbzz0BrclPMvyb9mtol7imNCLFtHWPtXgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_19.jpg", "19Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-o9kRDUUxPNw/XiaLXEqQbJI/AAAAAAAAPXE/VKAH2-DNi0gkL1k3Z3GBjze70iBeru2SwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_20.jpg", "20Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-_thpVNODcTk/XiaLYE6lVfI/AAAAAAAAPXI/lMvYZDNIkeMV1jEnSHOV3Et0FCKDBUi7QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_21.jpg", "21Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-L-BBbv8P6BM/XiaLaDOnFoI/AAAAAAAAPXQ/cBNR3SJWKwAitnP-Sd6l8Per6sAqxbGnwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_22.jpg", "22Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-fzdTVOI0GuA/XiaLZHnAjVI/AAAAAAAAPXM/0-OHmIWSrQo5VPy6dhlGHdb8aIhqTezBACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_23.jpg", "23Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-LlqOG7gm7fw/XiaLcu6k0YI/AAAAAAAAPXU/TN5Tj2vp2RIc4kyUWVmYcyXPwGWo0DQsgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_24.jpg", "24Aca"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        subjectData.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));

        // Both fields must be assigned before MobileAds.initialize below, because its completion
        // callback calls adsload, which reads them.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(Chapter6.this, subjectData);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Writes one debug line per ad adapter the SDK reports, with its description and
                // latency, under the tag MyApp.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format("Adapter name: %s, Description: %s, Latency: %d", adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });
    }
    /**
     * Runs from the initialization callback in onCreate. It wraps the ItemsAdapter in the native
     * ad adapter, built from the native ad unit ID string resource, the "medium" argument and an
     * ad interval of 2, then sets it on the RecyclerView with a vertical LinearLayoutManager.
     * Until this runs, the list has no adapter and shows nothing.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });



        // create an instance of the AdMob native ad RecyclerView adapter
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();


        // set the adapter. remember to wrap the
        // original adapter with the ad adapter.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // set the layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting. Any other active type yields false.
     * For example, with only an Ethernet link up and Wi-Fi and mobile both down, the inner test
     * fails.
     */
    public boolean isConnected(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else
                return false;
        } else
            return false;
    }
    /**
     * Returns the builder rather than a dialog, so the caller calls show. The title is fixed text,
     * and the message comes from the text string resource. The single Ok button calls finish,
     * which closes this activity.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", (dialog, which) -> finish());
        return builder;
    }
}
