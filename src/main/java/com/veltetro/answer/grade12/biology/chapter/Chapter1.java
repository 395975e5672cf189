/*
 * Shows the pages of one chapter as a vertical list of images with native ads mixed in, after
 * checking connectivity. onCreate builds SubjectData entries into an ItemsAdapter and starts
 * Mobile Ads initialization. Its completion callback calls adsLoad, which wraps the adapter in
 * AdmobNativeAdAdapter and attaches it to the RecyclerView. Because the callback reads the fields,
 * mRecyclerView and itemsAdapter must be assigned before initialize runs. isConnected decides
 * whether buildDialog's dialog is shown; tapping its Ok button finishes the activity.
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

public class Chapter1 extends AppCompatActivity {
    /**
     * Both fields are filled in onCreate and used later by adsLoad, which runs from the
     * initialization callback rather than directly.
     */
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // An offline result shows the dialog but does not stop onCreate: the list is still built
        // and ad initialization still starts.
        if(!isConnected(Chapter1.this)) buildDialog(Chapter1.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Entries are shown in insertion order, each an image URL with a label. The first four are
        // page images labelled 3Aca to 6Aca, followed by six placeholder entries labelled blank,
        // ten in all.
        ArrayList<SubjectData> data = new ArrayList<>();
        data.add(new SubjectData("https://1.bp.blogspot.com/-tWKy1WIRIcM/XiaLf37Vc0I/AAAAAAAAPXw/UCu8gzPFt2cNAxnvcT-RBr40SGAe3xBwACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_3.jpg", "3Aca"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-ypTZHsikg6Q/XiaLj44tUjI/AAAAAAAAPYc/tatNyVVCP48Pzz95cLca3U8diCJXjNCegCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_4.jpg", "4Aca"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-8fpA2p5Letk/XiaLpPXgbCI/AAAAAAAAPZI/ekk_V2kVhyEBocDNHj8G9ANiPm6aVMcegCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_5.jpg", "5Aca"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-9-FnIUf-h5k/XiaLuPp8OtI/AAAAAAAAPZ0/j_8qbG338Wg-fByMRbBjma-RNvcQoWnhgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_6.jpg", "6Aca"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        data.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        // Nothing is attached to the RecyclerView here; the list appears empty until the callback
        // below reaches adsLoad.
        itemsAdapter = new ItemsAdapter(this, data);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes each ad adapter's name, description and latency to the debug log under
                // the tag MyApp before the list is loaded.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // The list is loaded only after Mobile Ads finishes initializing, so a slow start
                // delays every item, not just the ads.
                adsLoad();

            }
        });
    }
    private void adsLoad() {MobileAds.initialize(this, new OnInitializationCompleteListener() {
        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {}
    });
        // The ad unit ID comes from a string resource, along with the medium style and an interval
        // value of 2. The built wrapper, not itemsAdapter, becomes the adapter the RecyclerView
        // talks to.
        AdmobNativeAdAdapter admobAdAdapter =AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2).build();
        mRecyclerView.setAdapter(admobAdAdapter);
        // The default LinearLayoutManager lays the items out in a vertical scrolling list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
    //check if connect to internet
    public boolean isConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        //no active network gives null
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            // Past the active-network check, true still needs the Wi-Fi or mobile network itself
            // to be connected or connecting. For example, an active Ethernet link with both of
            // those down returns false.
            NetworkInfo wifiInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting()) || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }
    public AlertDialog.Builder buildDialog(Context c)
    {

        // The title is a fixed literal and the message comes from the text resource. The builder
        // is returned unshown, so the caller calls show().
        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            // Finishes this activity whatever context was passed in as c.
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        return builder;
    }

}
