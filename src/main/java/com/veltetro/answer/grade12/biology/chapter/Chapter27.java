/*
 * Shows one chapter as a vertical list of image entries, with the list adapter attached only after
 * the mobile ads SDK finishes initializing. onCreate checks connectivity with isConnected and,
 * when offline, shows the dialog from buildDialog, whose button closes the activity. It then
 * builds nine SubjectData entries, keeps the RecyclerView and ItemsAdapter in fields, and starts
 * ads initialization. The completion callback logs each ad adapter's status and calls adsload,
 * which reads both fields, so they must be assigned before MobileAds.initialize is called.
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

public class Chapter27 extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ItemsAdapter itemsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        //Network test
        if (isConnected(this)) {
            setContentView(R.layout.chapter_main);
        } else {
            // Offline, the dialog is shown but onCreate keeps going, so the list and ad setup
            // below still run; the activity closes only when the dialog's button is pressed.
            buildDialog(Chapter27.this).show();
        }
        // List
        ArrayList<SubjectData> objects = new ArrayList<>();
        // Each entry pairs an image address with a label: three page images come first, then six
        // entries share one image and the label "blank", for nine items in all.
        objects.add(new SubjectData("https://1.bp.blogspot.com/-dYLSPRo-2lI/XiaK_wHVO2I/AAAAAAAAPTs/2vaEppKb7rsywrys_dCzqiVNO2SzwS-ewCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_132.jpg","132Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-chb2c_HZZLo/XiaLAa2jbDI/AAAAAAAAPTw/e-BIVzTcUHoMOg2eQnGk2wx-SgulPrHnACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_133.jpg","133Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-pSOng9qP4cE/XiaLBNLuSTI/AAAAAAAAPT0/VBvkELtiPxQMDwMz4q9QCsD9gnZfioDZwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_134.jpg","134Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, objects);
        // Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    // One debug line is written per ad adapter in the status map; an empty map
                    // writes nothing, and adsload still runs.
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                // Start loading ads here...
                adsload();
            }
        });
    }

    // Ads Function
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // The native ad unit id comes from resources, "medium" is passed as the layout name and
        // the interval is 2, wrapping the itemsAdapter built in onCreate.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // Function Test Connection
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // True needs an active network that is connected or connecting, plus a Wi-Fi or mobile
        // network in that state; an active Ethernet link with Wi-Fi and mobile both down returns
        // false.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }


    /**
     * Returns the builder rather than a shown dialog, so the caller decides when to call show();
     * the title is a fixed literal and the message comes from the text string resource.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The button's only action is finish(); setCancelable is never called, so the
                // dialog keeps the default and dismissing it with back leaves the activity open.
                finish();
            }
        });


        return builder;
    }
}
