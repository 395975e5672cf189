/*
 * Shows a vertical list built from thirteen SubjectData entries, each an image URL plus a label:
 * seven labelled 82Aca through 88Aca, then six labelled blank that share one image. onCreate
 * inflates chapter_main, shows a dialog when isConnected finds no Wi-Fi or mobile link, builds the
 * list and ItemsAdapter, then starts the Mobile Ads SDK. Only when the SDK reports that
 * initialization is complete does adsload wrap itemsAdapter in an AdmobNativeAdAdapter and attach
 * it to mRecyclerView. Both fields must therefore be set before MobileAds.initialize is called.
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
 * Activity whose only state is the two fields below; the connectivity and dialog helpers take a
 * Context, and onCreate passes the activity itself.
 */
public class Chapter18 extends AppCompatActivity {

    /**
     * Found in onCreate but given an adapter and layout manager only inside adsload, so until then
     * the list lays out no rows.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the SubjectData list; it is never set on the RecyclerView directly, only passed to the
     * AdmobNativeAdAdapter builder as its inner adapter.
     */
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // No early return here: when offline, the dialog is shown and the rest of onCreate still
        // builds the list and starts ad initialization behind it.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        ArrayList<SubjectData> list = new ArrayList<>();
        list.add(new SubjectData("https://1.bp.blogspot.com/-ZPeqS-LjptE/XiaL6IXzmxI/AAAAAAAAPbU/ag6yY59NtcAZEoIp05ADHwmAmTzgrD5zwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_82.jpg", "82Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-oD2xs6pQ-Ls/XiaL6THHgVI/AAAAAAAAPbY/Vdq8BUzDVZY8Ptt9bgNynQA-xBNuFsARgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_83.jpg", "83Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-TXphkb7kAx8/XiaL7EEb7nI/AAAAAAAAPbc/GFM_6qcenhoa3M7QW34LmQprQ6fIR9rewCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_84.jpg", "84Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-4GhS_sYeqhM/XiaL7VK3RfI/AAAAAAAAPbg/qJ82BXyBKtsBnX7FbLZlwW0wDymw_JKAgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_85.jpg", "85Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-X9Zh1YnWvQ8/XiaL7ppTE3I/AAAAAAAAPbk/OxCDMpmO3og8VnAYYGIjhBPhJpDgzgf_gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_86.jpg", "86Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-ipbEBl1N40g/XiaL8C1LpzI/AAAAAAAAPbo/V9MPmGjv7L0q-yd1SmgoUd5FN7a8VGoJACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_87.jpg", "87Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-rAPdM9xbBYg/XiaL8ZaazbI/AAAAAAAAPbs/0tSIEFYveTs4V8MgZyw5hI1c6KOJMTEXwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_88.jpg", "88Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png", "blank"));
        // Must come after setContentView, because findViewById searches the layout that has
        // already been inflated.
        mRecyclerView = findViewById( R.id.recycler_view);
        // Created before MobileAds.initialize so the field is already set when the completion
        // callback calls adsload.
        itemsAdapter = new ItemsAdapter(this,list);

        // The listener runs once the SDK finishes initializing; before that the RecyclerView has
        // no adapter.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                // Writes one debug line per entry in the adapter status map, giving its name,
                // description and latency.
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Calling adsload from inside the callback means the list appears only after SDK
                // initialization completes.
                adsload();
            }
        });

    }

    /**
     * Reads itemsAdapter and mRecyclerView, so it depends on onCreate having assigned both first.
     */
    private void adsload(){
        // The listener here does nothing, and the builder below runs straight after this call
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // The ad unit ID is read from the Native_Advanced_ID string resource each time adsload
        // runs.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),
                itemsAdapter,
                "medium")
                .adItemInterval(2)
                .build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager built with only a context stacks rows vertically.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network is also connected or connecting. For example, an active link of
     * another type with neither Wi-Fi nor mobile up gives false.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means there is no default network, and the method returns false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // getNetworkInfo returns null for a type the device does not support, hence the null
            // checks on both values.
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
     * Returns the builder without showing it; onCreate calls show right away.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        // The title is a fixed literal, while the message comes from the text string resource.
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Calls finish on the enclosing activity, so pressing Ok closes the whole chapter
                // screen rather than rechecking the connection.
                finish();
            }
        });
        return builder;
    }

}
