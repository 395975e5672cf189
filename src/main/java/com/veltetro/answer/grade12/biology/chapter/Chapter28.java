/*
 * Presents a chapter's answer pages as a scrolling image list, wiring that list to its
 * RecyclerView only once the mobile ads SDK reports that initialization is complete. onCreate runs
 * the connectivity check in isConnected, showing buildDialog's closing dialog when it fails, and
 * then continues regardless. It fills twenty SubjectData entries, stores the RecyclerView and
 * ItemsAdapter in fields and starts ads initialization. The completion callback logs adapter
 * statuses and hands off to adsload, which wraps the items in AdmobNativeAdAdapter and installs it
 * with a vertical layout manager. The two fields are shared between onCreate and that later
 * callback, so their assignments must stay ahead of MobileAds.initialize.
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

public class Chapter28 extends AppCompatActivity {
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
            // The dialog does not stop onCreate; list building and ad initialization below proceed
            // even with no network.
            buildDialog(Chapter28.this).show();
        }
        // List
        ArrayList<SubjectData> objects = new ArrayList<>();
        // Fourteen page images are listed in order, followed by six entries that reuse one image
        // with the label "blank", giving twenty items before any ads are added.
        objects.add(new SubjectData("https://1.bp.blogspot.com/-BlmwORKgPDI/XiaLBDc72VI/AAAAAAAAPT4/R5IK-8vNqacicShHCroCtIuaeDfAB7EcgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_135.jpg","135Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-c5cYZfGdYG0/XiaLBXu8B4I/AAAAAAAAPT8/a99ukmqWJUEhawDHJl2r7A_dBM3LEVAawCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_136.jpg","136Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-62UF3ttk9kA/XiaLB-FtJFI/AAAAAAAAPUA/_BHa4sTLS20Ux4LyMwXknT1-5TNweyoRACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_137.jpg","137Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-353-FtZscOw/XiaLCWqA1jI/AAAAAAAAPUE/G_xCXWQbAhsiBHixpj4FSQBawwT1OWOmwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_138.jpg","138Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-8vhmJz6a2H0/XiaLC4AWAtI/AAAAAAAAPUI/78S-gFzwt_sdSGgwltvXvrgPctkSI5qxwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_139.jpg","139Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-HS9lSQZrZ4g/XiaLDv6u9BI/AAAAAAAAPUQ/2dbVIhhOtQYR2XbjFsNUcn_n7wOnHIXswCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_140.jpg","140Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-peAbNqGgobs/XiaLEKOe-aI/AAAAAAAAPUU/kfyhUPVgBhYHYPDN6q66B46JX0BxFvA5ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_141.jpg","141Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-YRksbjCtpOE/XiaLERzZt5I/AAAAAAAAPUY/q61Kx2J9YJ0rU9Jz0r_gwnyioQDN-4TzQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_142.jpg","142Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-16h0urmutvg/XiaLEoeW-0I/AAAAAAAAPUc/IL6zhQqZ1WgG8Xf1MWi3h0_8SVyMudmQwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_143.jpg","143Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-xCNVJQkQOM8/XiaLFGDE_FI/AAAAAAAAPUg/30F1j1nnO_MrcuqYdQ91YKQzeAe03dWLgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_144.jpg","144Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-FKrp32PQ35I/XiaLFuAnNlI/AAAAAAAAPUk/l8J2eQ1iWy4ZyhG9PceuiBcrMNIpcMEQACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_145.jpg","145Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-qit96goXZXg/XiaLGN0iXWI/AAAAAAAAPUo/EvbQLVZ1Yt8HqOk012Apifi8ykKDTyi0QCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_146.jpg","146Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-mOruuDI9G34/XiaLGZD5sjI/AAAAAAAAPUs/2RK76II75vkcRP7Ya-pH96CrUOe860utACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_147.jpg","147Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-OJGFhnOkj8g/XiaLG3iy39I/AAAAAAAAPUw/13nVwQsSWoMMQrBidehyX9psLEf3YtKhACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_148.jpg","148Aca"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        objects.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        // This lookup depends on chapter_main having been set above; called before setContentView,
        // findViewById would return null and adsload would fail when it uses the field.
        mRecyclerView = findViewById(R.id.recycler_view);
        // Kept in a field because adsload, run later from the ads callback, wraps this adapter
        // instead of receiving it as a parameter.
        itemsAdapter = new ItemsAdapter(this, objects);
        // Admob
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    // Each key is an ad adapter class name; its status supplies a description and
                    // an int latency for the %d slot, so one debug line is logged per adapter.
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

    // Ads Function
    private void adsload(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        // Same wrapper set-up as the other chapter screens except for the interval, which is 3
        // here; the ad unit id is read from the Native_Advanced_ID string resource.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(3).build();
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // RecyclerView lays out no rows without a layout manager, so this call is needed even
        // though the adapter is already set; LinearLayoutManager defaults to a vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    // Function Test Connection
    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Returns false at once when there is no active network or it is neither connected nor
        // connecting.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Even with an active network, true also needs Wi-Fi or mobile data to be connected or
            // connecting; either getNetworkInfo result may be null, and a null counts as not
            // connected.
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }


    /**
     * The builder is returned unshown; onCreate calls show() on it only in the offline branch.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing Ok ends this activity; dismissing the dialog another way does not,
                // since the builder keeps its default cancelable setting.
                finish();
            }
        });


        return builder;
    }
}
