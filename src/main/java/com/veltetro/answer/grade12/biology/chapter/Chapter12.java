/*
 * Displays a chapter's answer pages as a scrolling list of images, with native ads inserted
 * through a wrapping adapter. onCreate sets the layout and shows a dialog if neither Wi-Fi nor
 * mobile data is connected. It then fills the page list, creates an ItemsAdapter and starts Mobile
 * Ads initialization. The adapter is installed only in adsload, called from the initialization
 * callback, so the list stays empty until initialization reports back. The two fields pass the
 * view and adapter from onCreate to that callback.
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

public class Chapter12 extends AppCompatActivity {
    /**
     * Filled in onCreate and used by adsload once the initialization callback fires, so they must
     * be set before initialize is called.
     */
    private ItemsAdapter itemsAdapter;
    private  RecyclerView mRecyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // A failed check only shows the dialog; loading below still proceeds, and the screen
        // closes only if Ok is pressed.
        if (!isConnected(Chapter12.this)) buildDialog(Chapter12.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries pair an image URL with a label and keep insertion order. Four page images are
        // followed by six "blank" entries, ten items in total.
        ArrayList<SubjectData> arrayList = new ArrayList<>();arrayList.add(new SubjectData("https://1.bp.blogspot.com/-HVHwOfzTMXw/XiaLonYPqpI/AAAAAAAAPZE/A2kmPebduHQFPXaSmtoBUXiKyxoJixQgACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_49.jpg","49Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-nH-A4zE2kas/XiaLqB8mC6I/AAAAAAAAPZM/rqLa9e4_iXcYq0bnMHXlhOYP2KolXInhQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_50.jpg","50Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-fVvkCKkavTE/XiaLqYU3u9I/AAAAAAAAPZQ/KsdBM6cTxdwW2t3gdniDMHTZMn7svnKYQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_51.jpg","51Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-ldZIdKyO2V4/XiaLqjX-gbI/AAAAAAAAPZU/nLuq936Ve3UUHb7dI6UMF7VWZqM5s81ZgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_52.jpg","52Aca"));
        // The six "blank" entries all use one image URL and one label.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // The lookup depends on the layout set above. The field keeps the view for adsload, which
        // runs later from the callback.
        mRecyclerView  = findViewById(R.id.recycler_view);
        // Not attached yet; adsload wraps it in the ad adapter before display.
        itemsAdapter = new ItemsAdapter(this, arrayList);

        // Runs asynchronously, so onCreate finishes first. The callback logs each adapter's status
        // and then loads the list through adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Every key is an adapter class name, and its description and latency go to the
                // debug log tagged "MyApp".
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
     * Installs an AdmobNativeAdAdapter that wraps itemsAdapter, plus a linear layout manager. No
     * adapter is on the RecyclerView before this call, so pages show only after initialization
     * completes.
     */
    private void adsload(){

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
                                    @Override
                                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                                    }

                                }
        );
        // The builder gets the ad unit id from the Native_Advanced_ID string resource, the wrapped
        // adapter, the string "medium" and 2 as the ad item interval.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter,"medium")
                        .adItemInterval(2)
                        .build();

        // Set the AdMob Native Ad Adapter on the Recyclerview.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // With no orientation given, LinearLayoutManager lays items out vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


    }
    /**
     * Returns true only when an active network is connected or connecting and Wi-Fi or mobile is
     * as well. An active link of another type with Wi-Fi and mobile both down yields false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()){
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Null from either per-type lookup counts as not connected.
            if((mobile!=null&&mobile.isConnectedOrConnecting())||(wifi!=null&&wifi.isConnectedOrConnecting())) return true;
            else return false;
        }else return false;
    }
    /**
     * Returns the unshown builder for onCreate to show. The title is fixed, and the message comes
     * from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Ends the activity. Cancelable stays at its default, so Back dismisses just the
                // dialog and leaves the screen open.
                finish();

            }
        });


        return builder;
    }

}
