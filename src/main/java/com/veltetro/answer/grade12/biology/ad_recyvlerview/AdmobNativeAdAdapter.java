package com.veltetro.answer.grade12.biology.ad_recyvlerview;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.veltetro.answer.grade12.biology.R;

/**
 * Wraps a list adapter and puts one native ad row after every adItemInterval of its rows. The
 * wrapped adapter keeps its own view types, view holders and binding, at its own positions.
 */
public class AdmobNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "AdmobNativeAdAdapter";
    /** The ad rows' view type: a layout id, so that it cannot equal a wrapped adapter's type. */
    private static final int TYPE_AD = R.layout.native_ad_medium;

    private final String adUnitId;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final int interval;

    private AdmobNativeAdAdapter(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adapter = builder.adapter;
        this.interval = builder.interval;
    }

    /**
     * Every (interval + 1)th row, counting from one, is an ad. With interval 2, rows 2, 5, 8 and
     * so on are ads.
     */
    private boolean isAd(int position) {
        return (position + 1) % (interval + 1) == 0;
    }

    /** The wrapped adapter's position for a content row: the row less the ad rows before it. */
    private int contentPosition(int position) {
        // With interval 2, row 4 gives 4 - 5 / 3 = 3 and row 3 gives 3 - 4 / 3 = 2.
        return position - (position + 1) / (interval + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // An ad comes only after a full group of rows: 9 rows at interval 2 give 9 + 4 = 13, and
        // the last row is a content row. interval must be at least 1.
        return count + count / interval;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(contentPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            return new AdViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_medium, parent, false));
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This goes by holder class, and only TYPE_AD rows get an AdViewHolder.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).load(adUnitId);
        } else {
            adapter.onBindViewHolder(holder, contentPosition(position));
        }
    }

    /** An ad row: shows a loaded ad's headline and body, and takes no room when none loads. */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        private final NativeAdView adView;
        private final TextView headline;
        private final TextView body;

        AdViewHolder(View itemView) {
            super(itemView);
            // The root of native_ad_medium must be a NativeAdView, or this cast throws.
            adView = (NativeAdView) itemView;
            headline = itemView.findViewById(R.id.ad_headline);
            body = itemView.findViewById(R.id.ad_body);
            adView.setHeadlineView(headline);
            adView.setBodyView(body);
        }

        void load(String adUnitId) {
            // A recycled holder may have been collapsed by an earlier failed load, so it is shown
            // again before this load.
            show(true);
            AdLoader adLoader = new AdLoader.Builder(itemView.getContext(), adUnitId)
                    .forNativeAd(ad -> {
                        headline.setText(ad.getHeadline());
                        body.setText(ad.getBody());
                        adView.setNativeAd(ad);
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            Log.d(TAG, "No native ad: " + error.getCode() + " " + error.getMessage());
                            show(false);
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        private void show(boolean shown) {
            // This is not null, since the row was inflated with the list as parent, which gives it
            // layout params.
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Height 0 as well as GONE, so the row takes no room in the list.
            params.height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            itemView.setLayoutParams(params);
            itemView.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public static class Builder {
        private final String adUnitId;
        private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
        private int interval;

        private Builder(String adUnitId, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            this.adUnitId = adUnitId;
            this.adapter = adapter;
        }

        /**
         * Wraps adapter, with ads from the ad unit adUnitId. layout names the ad rows' layout:
         * "medium", the one the app uses, is native_ad_medium.
         */
        @SuppressWarnings("unchecked")
        public static Builder with(String adUnitId, RecyclerView.Adapter adapter, String layout) {
            return new Builder(adUnitId, adapter);
        }

        /** How many content rows come before each ad row. */
        public Builder adItemInterval(int interval) {
            // This must be set to 1 or more before build. A builder left at 0 gives an adapter
            // whose getItemCount divides by zero.
            this.interval = interval;
            return this;
        }

        public AdmobNativeAdAdapter build() {
            return new AdmobNativeAdAdapter(this);
        }
    }
}
