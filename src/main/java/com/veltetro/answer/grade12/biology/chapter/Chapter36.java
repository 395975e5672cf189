/*
 * Shows one chapter as a vertical list of page images from SubjectData entries. onCreate tests
 * connectivity and, when there is none, shows a dialog whose button finishes the activity; setup
 * continues regardless, building the list and wrapping it in an ItemsAdapter. The Mobile Ads SDK
 * is then initialized, and its completion callback calls adsload, which wraps ItemsAdapter in an
 * AdmobNativeAdAdapter and attaches it to the RecyclerView. Both fields are set in onCreate and
 * read later in that callback, so nothing appears on screen before it fires.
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
 * Chapter screen listing the pages labelled 170Aca to 178Aca, the longest list of these chapter
 * screens.
 */
public class Chapter36 extends AppCompatActivity {
    /**
     * Looked up in onCreate and configured in adsload after SDK initialization.
     */
    private RecyclerView mRecyclerView;
    /**
     * Set before MobileAds.initialize so the later callback sees a non-null adapter.
     */
    private ItemsAdapter itemsAdapter;

    /**
     * Builds the page list, then waits for the SDK callback before anything is attached to the
     * RecyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // A missing connection only adds the dialog; execution continues into the list setup
        // below.
        if (!isConnected(Chapter36.this))
            buildDialog(Chapter36.this).show();
        else {
            setContentView(R.layout.chapter_main);
        }
        // Nine page images in page order, from 170Aca through 178Aca, are added first.
        ArrayList<SubjectData> subjectDataArrayList = new ArrayList<>();
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-Rn9VxnbCFW0/XiaLReG2gFI/AAAAAAAAPWU/Tc7QPBALVZAElV9tui4KvaaPBV7K5-9fQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_170.jpg", "170Aca"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-WRn5CsP15Zs/XiaLR9jYj3I/AAAAAAAAPWY/k2yTdBMti24ovk_zmfA5VV6xme1K7Ll1wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_171.jpg", "171Aca"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-r9eV9uD2z3s/XiaLShrmmFI/AAAAAAAAPWc/p0BIRMg5XYkKgxDYUduhFTlV_p_1LHcbQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_172.jpg", "172Aca"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-N3PY6YNp3Ek/XiaLTNJ402I/AAAAAAAAPWk/TawQ4GP7kRYAAfi-N70DhDbIR5NArJSkgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_173.jpg", "173Aca"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-WUGgsFzb_8g/XiaLS1rDdtI/AAAAAAAAPWg/Mg0z0EGjtYQcQB-7GBcvgPQ9P_OG3kdhwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_174.jpg", "174Aca"));

        // Pages 175Aca to 178Aca continue the same sequence begun above.
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-mJs-Pql3w1g/XiaLTvWryyI/AAAAAAAAPWo/6MO7d1kgbdcQw3d8ae3a11fkeS2pVJc2ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_175.jpg", "175Aca"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-iSfMpJFP_mw/XiaLUPfnErI/AAAAAAAAPWs/hQC30-SAqncdYrsEDopm4a4q2Supa1N7ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_176.jpg", "176Aca"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-w21CMwUxiXw/XiaLUgN-mAI/AAAAAAAAPWw/0LN6K-g3RjEPnKLiB7_xeB_4H68vUJPAACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_177.jpg", "177Aca"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-6aS8i0GamMw/XiaLVO-9cZI/AAAAAAAAPW0/4w1HTAzLmnol21DEOOHP4cMBNnLWzgS0gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_178.jpg", "178Aca"));

        // Six entries with the same blank image and the label "blank" follow the pages, so the
        // list holds fifteen items.
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        subjectDataArrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));


        // Depends on chapter_main having been set by setContentView above.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, subjectDataArrayList);


        // The listener runs when initialization finishes; it logs each adapter and then calls
        // adsload, the only place the RecyclerView is given an adapter.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Map<String, AdapterStatus> statusMap =
                                initializationStatus.getAdapterStatusMap();
                        // Writes one debug line per adapter with its class name, description and
                        // latency in that order.
                        for (String adapterClass : statusMap.keySet()) {
                            AdapterStatus status = statusMap.get(adapterClass);
                            Log.d(
                                    "MyApp",
                                    String.format(
                                            "Adapter name: %s, Description: %s, Latency: %d",
                                            adapterClass,
                                            status.getDescription(),
                                            status.getLatency()));
                        }

                        // Start loading ads here...
                        adsload();
                    }
                });

    }

    /**
     * Wraps itemsAdapter in an AdmobNativeAdAdapter with the resource ad unit id, the "medium"
     * style and an interval of 2, and shows it in a vertical list.
     */
    private void adsload() {

        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // The wrapper built here, not itemsAdapter, is what the RecyclerView uses to map positions
        // to items.
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.Native_Advanced_ID),itemsAdapter
                ,"medium").adItemInterval(2).build();

        mRecyclerView .setAdapter(adapter);
        // A LinearLayoutManager with its default vertical orientation lays out one item per row.
        mRecyclerView .setLayoutManager(new LinearLayoutManager(this));
    }




    // network check function
    public boolean isConnected(Context context) {
        // The cast relies on CONNECTIVITY_SERVICE returning a ConnectivityManager.
        ConnectivityManager connectivityManager=(ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        // Null when no network is active; that case falls through to false.
        NetworkInfo networkInfo=connectivityManager.getActiveNetworkInfo();

        // The active network must be connected or connecting before the per-type checks run.
        if(networkInfo!=null && networkInfo.isConnectedOrConnecting()){
            android.net.NetworkInfo wifi=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile=connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            // Returns true if the mobile network or the Wi-Fi network is connected or connecting;
            // for example, an active network of another type with Wi-Fi and mobile both down gives
            // false.
            return (mobile!=null && mobile.isConnectedOrConnecting()) ||
                    (wifi!=null && wifi.isConnectedOrConnecting());
        }else
            return false;

    }



    /**
     * Returns an unshown builder with a fixed title and the message from R.string.text; the caller
     * calls show().
     */
    public AlertDialog.Builder buildDialog(Context c) {

        final AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));
        // The single "Ok" button is the dialog's only action.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Finishing the activity removes this chapter screen, since its page images need a
                // connection.
                finish();

            }
        });
        return builder;
    }
}
