/*
 * Displays a chapter's answer pages as a scrolling list of images, with native ads inserted by a
 * wrapping adapter. Startup runs in a fixed order: set the layout, check connectivity and maybe
 * warn, fill a list of 22 SubjectData entries, wrap it in ItemsAdapter, then start the Mobile Ads
 * SDK. Only the SDK's completion callback calls adsload, which attaches the ad-wrapped adapter and
 * layout manager to the RecyclerView. The two fields are the state shared between onCreate and
 * that later callback.
 */
package com.veltetro.answer.grade12.biology.chapter;

import android.content.Context;
import android.content.DialogInterface;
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
import java.util.List;
import java.util.Map;

public class Chapter23 extends AppCompatActivity {

    /**
     * Filled by findViewById in onCreate and given its adapter only later in adsload, which
     * dereferences it without a null check.
     */
    private RecyclerView mRecyclerView;
    /**
     * Set in onCreate and read in adsload. It must be assigned before the ads callback fires,
     * which the order in onCreate ensures.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a content view before this point, the recycler_view lookup further down would
        // return null.
        setContentView(R.layout.chapter_main);
        // When the device is offline, the warning dialog appears over the activity, but execution
        // continues below and the list is still built.
        if(!isConnected(Chapter23.this)){
            buildDialog(Chapter23.this).show();
        }else {
            // Repeats the same layout on the connected path, so both branches end with
            // chapter_main showing.
            setContentView(R.layout.chapter_main);
        }

            // The list is final and local. ItemsAdapter receives it directly, and nothing in this
            // class changes it afterwards.
            final List<SubjectData> items = new ArrayList<>();
        		// The first sixteen entries each hold one page image URL with a label formed from
        		// a number and Aca, numbered 109 to 124 in display order.
        		items.add(new SubjectData("https://1.bp.blogspot.com/-P9fplBMmtTQ/XiaK07cr5nI/AAAAAAAAPSE/3Xli6LUEcDk-16nsbBjIJS79qgVbCK7HACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_109.jpg","109Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-1ng0u-niD4U/XiaK14CDqxI/AAAAAAAAPSQ/_kIuBASNxNQw3TolvX6gZJEG_sGkk30DgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_110.jpg","110Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-d7J8bksuEDw/XiaK1ktRo6I/AAAAAAAAPSM/Ih5ThbVmrOoJp8bhJoJOyddF-9Dg-3zygCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_111.jpg","111Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-pNhsSpPY8ZQ/XiaK2AX8v_I/AAAAAAAAPSU/V1H5S_5XmCYsQE0NRi237gdU534C_BdMgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_112.jpg","112Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-pvmLO9twNz8/XiaK3AMYFKI/AAAAAAAAPSY/u4GBvMNA40s9kRT-vqmaT1mjrixLq8VPwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_113.jpg","113Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-GGz083EfuBk/XiaK39m7f1I/AAAAAAAAPSg/dbRK43rViV0cKnKmslYiew4BEEjTVvH6ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_114.jpg","114Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-xjgX255Hspc/XiaK3tqh23I/AAAAAAAAPSc/f06KBeZBJvwURe95tw0_gnsgXgrYtuy5wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_115.jpg","115Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-Kln6B3cgbJE/XiaK4LP_f0I/AAAAAAAAPSk/d8OpX4QJNSsN_gIGXv7dZC0tdQkvnf1VwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_116.jpg","116Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-xTtzF8EO990/XiaK4g_SjJI/AAAAAAAAPSo/O_X506eDVO4xaU9ygwMocxbqexg0kc0uwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_117.jpg","117Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-PD0N-q-dgko/XiaK4xFeVqI/AAAAAAAAPSs/RtrNRo0wcOoh-F5Pkni5BX89O55DNZPpQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_118.jpg","118Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-b4nnSCHYPVk/XiaK5nT8FkI/AAAAAAAAPSw/VZHYil8L--c9bx4kLgFlnXCAyEmnY2h8QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_119.jpg","119Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-zKsUtD3JYx0/XiaK6OxW20I/AAAAAAAAPS4/4lwrXvAsjNY2WI9Wa10ehgKouHDGg2ZjQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_120.jpg","120Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-W0XYgjqnumc/XiaK6ujMFLI/AAAAAAAAPS8/b4ZlAUfEqko-Ezm2CPmCVJn6QQ22_PFyQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_121.jpg","121Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-fUVxTXLgulA/XiaK61E1JzI/AAAAAAAAPTA/wtGQD0avoQsAxIEXHc4uB63ZdHP1A6LSACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_122.jpg","122Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-ZiRVDBb9BwA/XiaK7e5diyI/AAAAAAAAPTE/IBzgudgDvOI3P3CHIPbRfQ_a0aLhN7pjwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_123.jpg","123Aca"));
		items.add(new SubjectData("https://1.bp.blogspot.com/-F8JooF2Iy70/XiaK73o1f3I/AAAAAAAAPTI/mTlZEqjWVWAqqRvhvmmsNL8aOS_PYyK9wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_124.jpg","124Aca"));
	    // Six entries with the label blank point to the same placeholder image, bringing the total
	    // to 16 + 6 = 22 entries.
	    items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));

        // Requires chapter_main to contain a RecyclerView with the id recycler_view.
        mRecyclerView = findViewById(R.id.recycler_view);

        itemsAdapter= new ItemsAdapter(Chapter23.this,items);


        // Initialization is asynchronous, so onCreate returns before this listener runs. Until
        // then the RecyclerView has no adapter and shows nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // The map is keyed by adapter class name. Each value supplies a description and a
                // latency for the log line.
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }

                // Runs on the completion callback, so the list appears only after the SDK reports
                // its status.
                adsload();

            }
        });
    }
    /**
     * Builds the ad-wrapped adapter and installs it. It depends on both fields having been set by
     * onCreate.
     */
    private void adsload() {

        // Starts the SDK a second time with a listener that does nothing, so nothing here waits on
        // it.
        MobileAds.initialize(Chapter23.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        // Uses the same ad unit ID resource and medium style, with an interval of 3 where the
        // other chapter screen uses 2. The builder decides where ads fall among the 22 entries.
        AdmobNativeAdAdapter mAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")

                        .adItemInterval(3)
                        .build();

        // Set the RecyclerView affect
        mRecyclerView.setAdapter(mAdapter);
        // Gives the list a vertical linear layout, attached right after the adapter in the same
        // callback.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter23.this));
    }

    //Internet Connection
    public boolean isConnected(Context context) {
        // Fetches the system connectivity service from the given context, and every check below
        // reads from it.
        android.net.ConnectivityManager cm =
                (android.net.ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        android.net.NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            android.net.NetworkInfo wifiNetwork = cm.getNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobileNetwork = cm.getNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE);
            // The active network alone is not enough: the Wi-Fi or mobile network must itself be
            // connected or connecting. A null result for either type is treated as down.
            if ((mobileNetwork != null && mobileNetwork.isConnectedOrConnecting()) || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting())) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * Hands back an unshown builder with a fixed title and a message from the text resource. The
     * caller decides when to show it.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends the activity when Ok is pressed. That is the only button the dialog
                // defines.
                finish();
            }
        });

        return builder;
    }

}
