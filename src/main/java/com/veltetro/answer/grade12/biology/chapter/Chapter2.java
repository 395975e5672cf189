/*
 * Shows a vertical list built from ten SubjectData entries: four images labelled 3Aca through
 * 6Aca, followed by six blank entries sharing one image URL. onCreate inflates chapter_main, warns
 * with a dialog when isConnected sees no Wi-Fi or mobile connection, builds the list and
 * ItemsAdapter, and starts the Mobile Ads SDK. When the SDK's completion callback fires, adsload
 * wraps itemsAdapter in an AdmobNativeAdAdapter and sets it on mRecyclerView with a
 * LinearLayoutManager. Both fields therefore have to be assigned before initialization begins.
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
 * Activity whose only state is the two fields below; both helpers take a Context, and onCreate
 * supplies the activity.
 */
public class Chapter2 extends AppCompatActivity {

    /**
     * Found in onCreate but left without an adapter or layout manager until adsload runs from the
     * SDK callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * Wrapped by AdmobNativeAdAdapter rather than attached to the RecyclerView directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline, the dialog appears but execution continues, so the list is still built and
        // ad initialization still starts.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Items are added in the order they will appear: four labelled images, then six blank
        // placeholders.
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-tWKy1WIRIcM/XiaLf37Vc0I/AAAAAAAAPXw/UCu8gzPFt2cNAxnvcT-RBr40SGAe3xBwACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_3.jpg", "3Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-ypTZHsikg6Q/XiaLj44tUjI/AAAAAAAAPYc/tatNyVVCP48Pzz95cLca3U8diCJXjNCegCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_4.jpg", "4Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-8fpA2p5Letk/XiaLpPXgbCI/AAAAAAAAPZI/ekk_V2kVhyEBocDNHj8G9ANiPm6aVMcegCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_5.jpg", "5Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-9-FnIUf-h5k/XiaLuPp8OtI/AAAAAAAAPZ0/j_8qbG338Wg-fByMRbBjma-RNvcQoWnhgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_6.jpg", "6Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Must follow setContentView so that recycler_view exists in the inflated layout.
        mRecyclerView = findViewById( R.id.recycler_view);
        // Set before initialization so that the callback's call to adsload finds it ready.
        itemsAdapter = new ItemsAdapter(this,list);

        // adsload runs only from this listener, so the list stays empty until the SDK reports
        // completion.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Emits one debug line per adapter status entry with its description and latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Runs after every status entry has been logged.
                adsload();
            }
        });

    }

    /**
     * Depends on onCreate having assigned itemsAdapter and mRecyclerView before it is called.
     */
    private void adsload(){
        // Another initialize call with a no-op listener; the adapter is built immediately
        // afterwards without waiting on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit ID is looked up from the Native_Advanced_ID string resource when adsload
        // runs.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A context-only LinearLayoutManager stacks rows vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network is connected or connecting and, in addition, the
     * Wi-Fi or mobile network is too. For example, with no active network it returns false at
     * once.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null means there is no default network, so the outer condition fails.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Either lookup may be null if the device lacks that type, so each one is null-checked
            // before use.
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
     * Returns the builder unshown; the caller shows it.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // A literal title paired with a message from the text resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the whole activity when Ok is pressed, not only the dialog.
                finish();
            }
        });
        return builder;
    }
}
