/*
 * Shows a chapter's answer pages, each a remote image with a short label, in a RecyclerView whose
 * adapter mixes in native ads. onCreate first checks connectivity with isConnected and, when
 * offline, shows the dialog from buildDialog, whose Ok button closes the screen. It then fills a
 * list of SubjectData, wraps it in ItemsAdapter and starts the Mobile Ads SDK. Only when that
 * initialization reports back does adsload wrap ItemsAdapter in AdmobNativeAdAdapter and attach
 * it. Until that callback runs, the RecyclerView has no adapter or layout manager and shows no
 * items.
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

public class Chapter13 extends AppCompatActivity {
    /**
     * Assigned in onCreate and read later from the ads callback in adsload, so it must be found
     * before initialization completes.
     */
    private  RecyclerView mRecyclerView;
    /**
     * The content adapter over the chapter list; adsload passes it to the ad adapter builder as
     * the wrapped adapter.
     */
    private ItemsAdapter itemsAdapter;

    /**
     * Builds the data and starts ad initialization; the list reaches the screen only when the
     * initialization callback calls adsload.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // When offline the dialog is shown but onCreate keeps going, so the list and ad setup
        // still run behind the dialog until the user presses Ok.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Add your data



        ArrayList<SubjectData> list = new ArrayList<>();
        // Each entry pairs a page image address with its label, in the order handed to
        // ItemsAdapter. The 17 page entries here plus the six "blank" ones below give ItemsAdapter
        // 23 items before any ads are added.
        list.add(new SubjectData("https://1.bp.blogspot.com/-U-9s0cn9h0o/XiaLrO7BOkI/AAAAAAAAPZY/2sUDIddTpuksyMspIiJnhcd5mkuY2PsjwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_53.jpg", "53Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-QQglQuUfVE4/XiaLrbDfeZI/AAAAAAAAPZc/G64MrKOqAn005CIetwGp_y56pDn9QmWkgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_54.jpg", "54Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-3a_oxi6_K-s/XiaLr38AIuI/AAAAAAAAPZg/uQrZ8w-VI1AZs5FI8fzozhdNci1FwmSMwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_55.jpg", "55Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-l_hicvp2Tu8/XiaLseiUhyI/AAAAAAAAPZk/roOIc6burvcMrVR4VILBDq1ui4Bc3xhMgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_56.jpg", "56Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-PVtkEyPLdio/XiaLs5vwQBI/AAAAAAAAPZo/gyeyX1AfWcUEZXudGcXlyAuAAtwqV0r0ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_57.jpg", "57Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-rwI6siT3_3w/XiaLtLMC-_I/AAAAAAAAPZs/qed1dDoN_WsL3J_dMP_3JbFWe1NvpW_jgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_58.jpg", "58Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-R9GOtep98wo/XiaLt_4rlLI/AAAAAAAAPZw/kB45BKRc31AgwEX7sVXbDzKSt7yJexO_gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_59.jpg", "59Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-c5sOC9WSFQE/XiaLuoEyRYI/AAAAAAAAPZ4/16REoa_QuF45tDdOU0JhAbue9xu-7v4oQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_61.jpg", "60Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-zQMon7MNryM/XiaLu0B2JgI/AAAAAAAAPZ8/ncFEPs7Y7uA2NG9W6s1IEoohPKpTVg5_gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_62.jpg", "61Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-xuIzJn-Q28s/XiaLv91nUzI/AAAAAAAAPaE/ARtt_esAa_oX-HbN099NQl5g42MrcEi3ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_63.jpg", "62Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-Biw-tIJp4Jg/XiaLvv3AjyI/AAAAAAAAPaA/7qRIIk7Ub5Qfb6qoW4QSR_VJGYDm0vUDQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_64.jpg", "63Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-oYgaxG-VBkw/XiaLwfC6axI/AAAAAAAAPaI/mooegZbomEkBgtGMg_ppQx2kAX7Ghwg3QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_65.jpg", "64Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-GFlCLadPm6w/XiaLwyKPE-I/AAAAAAAAPaM/DbGTHYHkuNAR66HBCrXHvv2PBXUm08B4wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_66.jpg", "65Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-NpEucQa2VJk/XiaLxS0BGYI/AAAAAAAAPaQ/fJC8ZPCd0Zk5Ay0TWXyD_G1_9b90ohtxACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_67.jpg", "66Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-HgfpSrSdtIU/XiaLyK_rXaI/AAAAAAAAPaU/LxnnRs1K-bIVanV-Xm1cl_IyscKxUrtwgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_68.jpg", "67Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-v5rgTXArPk4/XiaLydJMXgI/AAAAAAAAPaY/em5HzQZxzqIZbABgkTI1p7547Qzb2yoMgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_69.jpg", "68Aca"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-J_rW3mnCR-4/XiaLzRaVKmI/AAAAAAAAPag/sZBQWTiZMbEN_PihttTwtqTPN-eh5em-wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_70.jpg", "69Aca"));
        // The six trailing entries all reuse one image and carry the label "blank".
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        list.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // Resolved from the chapter_main layout set above; adsload calls setAdapter on this view,
        // so a missing recycler_view id would only fail later, inside the callback.
        mRecyclerView = findViewById(R.id.recycler_view);

        // Init adapter
        itemsAdapter = new ItemsAdapter(this, list);

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // Called once the SDK finishes initializing; it logs the result and then builds the ad
            // adapter.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Logs, under the tag MyApp, the name, description and latency of each adapter the
                // SDK reports, then starts the ad-backed list.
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
     * Runs from the initialization callback in onCreate. The RecyclerView is then driven by the ad
     * adapter rather than by ItemsAdapter directly, so any change to how items are shown has to go
     * through that wrapper.
     */
    private void adsload() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Built from the native ad unit ID in string resources, the "medium" style string and an
        // ad item interval of 3, with itemsAdapter as the content it wraps.
        AdmobNativeAdAdapter admobNativeAdAdapter =
                AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter,
                        "medium").adItemInterval(3).build();

        // Set the AdMob Native Ad Adapter as the adapter for RecyclerView.
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // A LinearLayoutManager with default settings lays the items out in one vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Returns true only when there is an active network that is connected or connecting and, in
     * addition, the Wi-Fi or mobile network is connected or connecting.
     */
    public boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // No active network, or one that is neither connected nor connecting, gives false straight
        // away.
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi =
                    cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            android.net.NetworkInfo mobile =
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // An active link of another type, such as Ethernet with no Wi-Fi or mobile link,
            // reaches this check and gives false, so the offline dialog is shown.
            if ((mobile != null && mobile.isConnectedOrConnecting()) ||
                    (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }

    /**
     * Returns the builder without showing it; onCreate calls show() on it when isConnected gives
     * false.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The message comes from the string resource text, while the title is fixed in code.
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ending the activity here means pressing Ok while offline leaves the chapter
                // screen.
                finish();

            }
        });


        return builder;
    }
}
