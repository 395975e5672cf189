/*
 * Displays one chapter as a scrolling list built from image URLs and labels, with native ads
 * inserted once the Mobile Ads SDK has started. onCreate sets the layout and checks connectivity,
 * showing a closing dialog when neither Wi-Fi nor mobile data is up. It then fills the item list
 * and creates the item adapter, and starts SDK initialization. The completion callback calls
 * adsload, which wraps the item adapter in the ad adapter and attaches it. Both fields are shared
 * state between onCreate and adsload and must be set before the callback arrives.
 */
package com.veltetro.answer.grade12.biology.chapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class Chapter32 extends AppCompatActivity {
    /**
     * Set in onCreate and used in adsload as the target for the ad-wrapped adapter and the layout
     * manager.
     */
    private RecyclerView mRecyclerView;
    /**
     * Item adapter for this chapter; adsload hands it to the ad adapter builder rather than
     * attaching it directly.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.chapter_main);

        // The dialog only informs; onCreate keeps going after show(), so items and ad setup happen
        // even when offline, and the activity closes only when Ok is tapped.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
            // Eight labeled content entries are added first, then six entries labeled "blank" that
            // reuse one image URL, fourteen entries in total. The list order is the display order
            // handed to the item adapter.
            ArrayList<SubjectData> items = new ArrayList<>();
            items.add(new SubjectData("https://1.bp.blogspot.com/-mrJ9VVXZuW0/XiaLKv9YQeI/AAAAAAAAPVU/bHzZ5_uIJbEYgPoWLozYymF3OvBP22gVQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_156.jpg", "156Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-EU7eH_Ly0nw/XiaLLQrFsQI/AAAAAAAAPVc/8FN_Ml8aCjoZgotY5y1sV_lL3v2Uk9txgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_157.jpg", "157Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-oQY-3P6V3_8/XiaLLDDlzdI/AAAAAAAAPVY/DlCDNDGm08YaQvMFTnw6BDwje4HKw0KjACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_158.jpg", "158Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-gkhx_Al4om8/XiaLLkogRzI/AAAAAAAAPVg/5fhJOvROtSsEcVcbzjO3NvB8slZdxzJ7gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_159.jpg", "159Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-f_bYcfJ0HDQ/XiaLMa5ivNI/AAAAAAAAPVo/cbLejmFEL2wDHQpLwhdpfPelW_3IKmo3gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_160.jpg", "160Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-h2WiPB9NOvI/XiaLM5BUf5I/AAAAAAAAPVs/fRS9WiKdAAcLEzKbJoVOsUpan8YMCE79wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_161.jpg", "161Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-hQXVWcuf3QM/XiaLNd6kLRI/AAAAAAAAPVw/P5saZGFQ1qYOQj5WcXYPbt0a617G7fpaQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_162.jpg", "162Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-OJYY84maLAw/XiaLNs7cCTI/AAAAAAAAPV0/l69alxSZfacL9ltRvnusRcK8TXUGnY6gwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_163.jpg", "163Aca"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
            // These assignments happen before initialize is called below, which is what lets the
            // callback's adsload call use them without a null check.
            mRecyclerView  = findViewById(R.id.recycler_view);
            itemsAdapter = new ItemsAdapter(this, items);

        // The list has no adapter until this completion callback fires, so nothing is displayed
        // before the SDK finishes starting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // For each mediation adapter reported by the SDK, logs its class name, description
                // and latency at debug level with the tag MyApp.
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
     * Builds the ad-aware adapter from the native ad unit ID string resource, itemsAdapter, the
     * "medium" option and an interval of 2. It then sets that adapter and a vertical linear layout
     * manager on the list. It must run after onCreate has assigned both fields.
     */
    private void adsload() {

        // Calls initialize a second time with a callback that does nothing; adapter construction
        // below does not wait on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        RecyclerView.Adapter adapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                        .adItemInterval(2)
                        .build();

        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(Chapter32.this));

    }


    /**
     * Yields true only when two checks both pass: an active network that is connected or
     * connecting, and a Wi-Fi or mobile network that is connected or connecting. Null lookups
     * count as down. Example: the active network is up but is neither Wi-Fi nor mobile, and both
     * of those are down, so the inner test fails and the result is false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Suppresses the lint warning about network-state permission for this lookup.
        @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else return false;
    }

    /**
     * Creates but does not show the offline dialog; the caller shows it. The title is a fixed
     * string and the message is read from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The single Ok button finishes this activity, so the user leaves the chapter screen
        // instead of staying on it offline.
        builder.setPositiveButton("Ok", (dialog, which) ->
                finish());
        return builder;
    }
}
