/*
 * Shows one chapter's answer pages as a scrolling list of images, with native ads mixed in by a
 * wrapping adapter. onCreate first checks connectivity and, when offline, shows a dialog whose Ok
 * button closes the activity. It then builds a list of SubjectData entries, stores the
 * RecyclerView and an ItemsAdapter in fields, and starts Mobile Ads initialization. Only when that
 * initialization reports back does adsload wrap itemsAdapter in an AdmobNativeAdAdapter and attach
 * it with a linear layout manager, so the list stays empty until then.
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

public class Chapter4 extends AppCompatActivity {
    /**
     * Assigned in onCreate before Mobile Ads initialization starts, and read later by adsload from
     * inside the initialization callback.
     */
    private RecyclerView mRecyclerView;
    /**
     * The plain item adapter; adsload wraps it instead of attaching it, so the RecyclerView is
     * given only the ad adapter.
     */
    private ItemsAdapter itemsAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // The offline check does not stop onCreate: after the dialog is shown, the item list and
        // ad setup below still run, and the activity ends only when the user taps Ok.
        if (!isConnected(Chapter4.this)) buildDialog(Chapter4.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // create items for ItemsAdapter
        ArrayList<SubjectData> items = new ArrayList<>();
        // Eight page entries, labelled 11Aca to 18Aca, each built from an image URL and a label;
        // ItemsAdapter receives them in this insertion order.
        items.add(new SubjectData("https://1.bp.blogspot.com/-uTBFmIUcqCQ/XiaK1LzLkJI/AAAAAAAAPSI/W5reArtgsFs5qvMskmT_wrbxjvSzR1_cwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_11.jpg","11Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-Fhm-xcxCQhg/XiaK55E5GGI/AAAAAAAAPS0/hM5aNE8QT2o7kVcp93ikhwq65UWIkWg5ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_12.jpg","12Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-eaAo5yi6154/XiaK-7ukMdI/AAAAAAAAPTg/1FEcRRVIUU8_A115UQaq48IWcUPbqV6AACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_13.jpg","13Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-XKBLfbExvN0/XiaLDNo8g8I/AAAAAAAAPUM/_YUFidrAqCIfyadFbydx-JVXWKmBpOudgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_14.jpg","14Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-gEkMRGEKMjE/XiaLHwqCzEI/AAAAAAAAPU4/WN4wsRyzAxkG2cgFnL3S3WImxL-g8dBWACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_15.jpg","15Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-oMeW7kGS5K8/XiaLMC3yQ1I/AAAAAAAAPVk/aSW_yhG6aowNBGaG-7kCv6xYKEye32DmgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_16.jpg","16Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-TGjpJHsidLY/XiaLRc168tI/AAAAAAAAPWQ/jWhJkzYeJikPs5t0lb28Ae2qIyAjE3ljACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_17.jpg","17Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-8BSnlS6vp_M/XiaLVQrTiAI/AAAAAAAAPW4/TEeEKiNxfe0mM3Jj43-FxDGrxHmrPZcPgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_18.jpg","18Aca"));
        // These six entries share one URL and the label blank, bringing the list to 14 items, all
        // placed after the eighth page.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Get a handle to the RecyclerView.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Create an adapter and supply the data to be displayed.
        itemsAdapter = new ItemsAdapter(this, items);


        // adsload reads mRecyclerView and itemsAdapter, so both must already be set when this
        // listener runs; they are assigned just above.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Keys are adapter class names; the loop only logs each adapter's description and
                // latency and does not use the statuses to decide whether ads load.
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
     * Called from the initialization callback: it builds the ad adapter around itemsAdapter using
     * the Native_Advanced_ID string resource, the "medium" argument and an item interval of 2,
     * installs it, then sets a vertical LinearLayoutManager, without which the RecyclerView lays
     * out no rows.
     */
    private void adsload() {
        // This second initialize call has a listener that does nothing, and the code below does
        // not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The AdmobNativeAdAdapter class.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();
        // Now using the ad adapter object as the adapter for our RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // Set the layout manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    //check Internet function
    public boolean isConnected(Context context) {

        // getSystemService returns Object, so the cast is needed to reach the ConnectivityManager
        // methods.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, or one neither connected nor connecting, returns false at once.
        if (activeNetInfo != null && activeNetInfo.isConnectedOrConnecting()) {

            // getNetworkInfo can return null for a type the device lacks, such as a device with no
            // mobile radio, which is why both results are null-checked.
            NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // True when mobile or Wi-Fi is connected or connecting. Example: Wi-Fi connected and
            // mobile null gives true from the second clause; an active network of another type
            // with both of these down gives false.
            return (mobileNetInfo != null && mobileNetInfo.isConnectedOrConnecting()) || (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting());

        } else
            return false;
    }

    /**
     * Returns the builder rather than a dialog, so onCreate calls show() itself; the dialog has a
     * fixed title string, the R.string.text message and a single Ok button.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // finish() acts on this activity, not on the Context c passed in, so the Ok button always
        // closes this activity.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //stop this activity
                finish();
            }
        });

        return builder;
    }



}
