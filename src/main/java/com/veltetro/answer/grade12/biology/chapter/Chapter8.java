/*
 * Shows a chapter's pages as a scrolling list of images, with native ads mixed in. onCreate
 * inflates chapter_main and checks the network through isConnected; when that returns false it
 * shows the dialog from buildDialog, whose Ok button closes the activity. It then builds a fixed
 * list of SubjectData entries, wraps it in an ItemsAdapter and starts the Mobile Ads SDK. Only
 * when initialization reports back does adsload wrap that adapter in an AdmobNativeAdAdapter and
 * attach it to the RecyclerView, so the list stays empty until then. itemsAdapter and
 * mRecyclerView are the state that onCreate hands to that callback.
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

public class Chapter8 extends AppCompatActivity{

    /**
     * Set in onCreate before MobileAds.initialize is called, so it is already non-null when
     * adsload reads it from the initialization callback.
     */
    private ItemsAdapter itemsAdapter;
    /**
     * Looked up from chapter_main in onCreate; adsload gives it both its adapter and its layout
     * manager, and RecyclerView lays out no rows until both are set.
     */
    private RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the findViewById call below, or recycler_view would
        // not be found.
        setContentView(R.layout.chapter_main);

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        //ERROR handle
        if (isConnected(Chapter8.this)) {
            setContentView(R.layout.chapter_main);
        }else{
            // Showing the dialog does not stop onCreate: the list and ads are still set up below,
            // and the activity ends only when the user taps Ok.
            buildDialog(Chapter8.this).show();
        }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

        ArrayList<SubjectData> arrayList = new ArrayList<>();
        // Each entry pairs an image URL with a name. ItemsAdapter loads the URL and saves the
        // bitmap in the app's private data dir as the name plus .jpg, so 30Aca is stored as
        // 30Aca.jpg, and entries with the same name share one file.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-vUxCUgvW0hM/XiaLgXsjxyI/AAAAAAAAPX0/Kqaz01Sr89Id8VIU3PZFPZ1hRecGO0S9wCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_30.jpg", "30Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-cwQQ0SeikMU/XiaLgndWjQI/AAAAAAAAPX4/72GDw_btrsoxUCcTB-sv9QTggXtbWbbuACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_31.jpg", "31Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-l_nRW466kyY/XiaLhCj5BKI/AAAAAAAAPYA/d5Iz2TW0JR0KepnE1fg4AswuIlhUYJC4gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_32.jpg", "32Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-VtNue7wsRrk/XiaLhdJTl9I/AAAAAAAAPYE/OYpZ6zH5mY0_qA2_e7hyceNAd4rwBNYfQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_34.jpg", "34Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-kSBtig9ahSM/XiaLhhWd2dI/AAAAAAAAPYI/VoEHOAA5OIkTy3bRl_Ew7DXpUPL_G4zTgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_35.jpg", "35Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-yIn6er-s_3M/XiaLiOwlxFI/AAAAAAAAPYM/7iSy1wcXHwszUuRQiS_4u8lEI8I1tf5CwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_36.jpg", "36Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-Ydee5GvTC0g/XiaLirXAgTI/AAAAAAAAPYQ/9ERPWXd39LkxqeYEC4lUXJ-mh3bgf1csACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_37.jpg", "37Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/--hAFJrRbeFA/XiaLjPM210I/AAAAAAAAPYU/vD6by9wJOegMAgOf3u3gY99LvUcva29BwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_38.jpg", "38Aca"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-1WzwtXdTX0c/XiaLjezPi4I/AAAAAAAAPYY/yuvHk0iCysk_D3iJZOmtqpX4tLycVKhlgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_39.jpg", "39Aca"));
        // The six blank entries repeat one URL and one name, so they all map to the single saved
        // file blank.jpg and add six rows after the nine named pages, 15 rows in all.
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        arrayList.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        mRecyclerView = findViewById(R.id.recycler_view);
        // The adapter is built here but not attached; adsload attaches it, wrapped in the ad
        // adapter.
        itemsAdapter = new ItemsAdapter(this, arrayList);

        // Initialization runs asynchronously and the listener is called once it completes, so the
        // list is attached only after that.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Maps each mediation adapter class name to its status; the loop only logs the
                // description and latency under the tag MyApp and changes nothing.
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

    private void adsload() {

        // This listener is empty, so the lines below run straight away and do not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create the adapter.
        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium").adItemInterval(2).build();

        // Connect the adapter with a recyclerview
        mRecyclerView.setAdapter(admobNativeAdAdapter);
        // LinearLayoutManager stacks the rows in a single vertical column, its default
        // orientation.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    //ERROR handle
    public boolean isConnected(Context context) {
        // onCreate passes the activity itself as the Context here.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and the check below
        // treats that as offline.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifiConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileConn = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // true needs both an active network and a Wi-Fi or mobile network that is connected or
            // connecting. An active network of neither type gives false, and the null checks cover
            // devices that lack one of the two types.
            if ((mobileConn != null && mobileConn.isConnectedOrConnecting()) || (wifiConn != null && wifiConn.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * The builder is returned unshown so the caller decides when to show it; onCreate calls show
     * on it right away.
     */
    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        // The title above is a fixed literal, while the message comes from the text string
        // resource.
        builder.setMessage(getString(R.string.text));
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping Ok closes this activity, so it leaves the chapter and does not run the
                // network check again.
                finish();
            }
        });

        return builder;
    }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
}
