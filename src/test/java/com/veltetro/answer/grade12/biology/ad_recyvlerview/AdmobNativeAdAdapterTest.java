/*
 * Drives AdmobNativeAdAdapter with a fake pages adapter and no RecyclerView. It checks the row
 * count, where the ad rows fall, and that each page row is bound at the pages adapter's own
 * position.
 */
package com.veltetro.answer.grade12.biology.ad_recyvlerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {
    /**
     * Any value works here as long as it differs from the wrapper's ad type, which is a layout id.
     */
    private static final int PAGE_TYPE = 7;

    /** A list of pages that records the positions it is asked to bind. */
    private static class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int count;
        final List<Integer> bound = new ArrayList<>();

        Pages(int count) {
            this.count = count;
        }

        @Override
        public int getItemViewType(int position) {
            return PAGE_TYPE;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bound.add(position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    private static AdmobNativeAdAdapter wrap(Pages pages, int interval) {
        return AdmobNativeAdAdapter.Builder.with("unit", pages, "medium").adItemInterval(interval).build();
    }

    @Test
    public void anAdRowFollowsEveryIntervalOfPagesAndPagesBindAtTheirOwnPosition() {
        // 20 pages with interval 3 give 20 + 20 / 3 = 26 rows.
        assertEquals(26, wrap(new Pages(20), 3).getItemCount());

        Pages pages = new Pages(9);
        AdmobNativeAdAdapter adapter = wrap(pages, 2);
        assertEquals(13, adapter.getItemCount());
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        List<Integer> adRows = new ArrayList<>();
        // Only page rows get holders here. Creating and binding an ad row would start an ad load,
        // which this test does not need.
        for (int row = 0; row < adapter.getItemCount(); row++) {
            int type = adapter.getItemViewType(row);
            if (type == PAGE_TYPE) {
                RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, type);
                adapter.onBindViewHolder(holder, row);
            } else {
                adRows.add(row);
            }
        }
        // With interval 2, a row is an ad exactly where (row + 1) % 3 == 0.
        assertEquals(Arrays.asList(2, 5, 8, 11), adRows);
        // Page rows map back in order with the ad rows skipped. For example, row 12 gives 12 - 13
        // / 3 = 8, the last page.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8), pages.bound);
    }
}
