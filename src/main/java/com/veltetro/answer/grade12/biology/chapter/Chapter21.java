/*
 * Lists the answer pages of another chapter as image rows, with the same flow as its sibling
 * chapter screens. After the layout is set, a connectivity check may raise a dialog that closes
 * the activity. The rows are then built and the Mobile Ads SDK is started. The initialization
 * callback logs the status of each ad adapter and calls adsload, which wraps the rows in a
 * native-ad adapter and attaches it to the RecyclerView. Until that callback runs, the
 * RecyclerView has no adapter.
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

public class Chapter21 extends AppCompatActivity {
    /**
     * Set in onCreate. The ad callback needs it later to attach the wrapped adapter.
     */
    private RecyclerView mRecyclerView;
    /**
     * Created from the row list in onCreate and used only as the inner adapter of the native-ad
     * wrapper.
     */
    private ItemsAdapter itemsAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chapter_main);
        // If the device is offline, the dialog appears, but execution continues past this check.
        // The rows and the ad initialization below still run, and the screen closes only when the
        // user presses OK.
        if (!isConnected(this)) buildDialog(this).show();
        else {
            setContentView(R.layout.chapter_main);
        }

        // Eight page images labelled 96Aca to 103Aca come first, followed by six blank rows.
        // ItemsAdapter gets them in this order.
        ArrayList<SubjectData> items = new ArrayList<>();
        items.add(new SubjectData("https://1.bp.blogspot.com/-8hecm-p9U8A/XiaMABRgAKI/AAAAAAAAPcQ/UjmvWdZtASIMROsPWhxjqQefCwpeWpPvACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_96.jpg","96Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-uc4kNGGrQkk/XiaMA5EnOXI/AAAAAAAAPcU/IWcbII-evaIVtibJGDp3oWUjcK1Bb2RuQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_97.jpg","97Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-bdRLDPRnzc8/XiaMBC1dfII/AAAAAAAAPcY/31RooEhQuYYOEzUCWBYs4RHAHjQkoxiswCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_98.jpg","98Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-x0hpae8e2FM/XiaMBT5hTVI/AAAAAAAAPcc/o1mYX-aKuOQYhzzYd0HsoTbIUYJXnXkVQCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_99.jpg","99Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-Uly0y4onfsM/XiaKsfZvbCI/AAAAAAAAPRg/LeUNP1w5gg43q-o0ItXPJVqCqim72B2egCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_100.jpg","100Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-MEE9-0UWW20/XiaKsiPld7I/AAAAAAAAPRk/YyzIui2O3SY6nHfjHHQ3MQ5ZDfbVSg89gCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_101.jpg","101Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-TvClhw1Bs1U/XiaKwHjmpJI/AAAAAAAAPRo/y74-JzKQW3cqUDufj_ir7xmqGH9MN6ZmgCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_102.jpg","102Aca"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-c6hy1qyVK2I/XiaKxb1I29I/AAAAAAAAPRs/WYgCLTm1FtEb1Xwuap_KsTQd6zWNVcz4ACLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_103.jpg","103Aca"));
        // The six trailing entries share one image address and the label blank.
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));
        items.add(new SubjectData("https://1.bp.blogspot.com/-U1yFceTfw_Q/YOcZzokA7rI/AAAAAAAAAZg/Z6b6ycaRgHsUE1eVygOPBBKs7WpHf9FYQCLcBGAsYHQ/s1764/blank.png","blank"));



        // These assignments come before MobileAds.initialize, so adsload finds both fields set
        // when the callback calls it.
        mRecyclerView = findViewById(R.id.recycler_view);
        itemsAdapter = new ItemsAdapter(this, items);

        // The completion listener may run after onCreate has finished. It writes one debug line
        // per ad adapter with its description and latency, then calls adsload.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d("MyApp", String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
                adsload();
            }
        });
    }
    /**
     * Reached only through the initialization callback. It wraps itemsAdapter with the native ad
     * unit id from the string resources, the medium style and an item interval of 2. It then sets
     * the wrapper and a vertical LinearLayoutManager on the RecyclerView.
     */
    private void  adsload(){

        // This repeated initialize call registers a listener that does nothing. The code below
        // runs immediately and does not depend on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }

        });

        AdmobNativeAdAdapter admobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(getString(R.string.Native_Advanced_ID), itemsAdapter, "medium")
                .adItemInterval(2)
                .build();

        mRecyclerView.setAdapter(admobNativeAdAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Gives true only if an active network is present and connected or connecting, and either the
     * Wi-Fi or the mobile network is too. For example, an active network with Wi-Fi and mobile
     * both down or missing returns false. A null active network returns false.
     */
    public boolean isConnected(Context context){
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (null != activeNetwork) {
            if(activeNetwork . isConnectedOrConnecting()) {
                NetworkInfo wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if ((mobileNetwork != null && mobileNetwork . isConnectedOrConnecting())
                 || (wifiNetwork != null && wifiNetwork.isConnectedOrConnecting()))
                    return true;

                else return false;
            }
            else return false;
        }
        else return false;
    }

    /**
     * Builds the offline dialog with a fixed title and the message from R.string.text. It returns
     * the builder unshown, and onCreate calls show.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("សូមមេត្តាជួយបើក អ៊ីនធឺណិត");
        builder.setMessage(getString(R.string.text));

        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Pressing OK ends the activity, which is the only way out this dialog offers.
                finish();
            }

        });

        return builder;
    }



}
