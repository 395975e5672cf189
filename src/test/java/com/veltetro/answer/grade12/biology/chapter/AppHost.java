package com.veltetro.answer.grade12.biology.chapter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.veltetro.answer.grade12.biology.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Does what a device does for the app under Robolectric, and reads what a chapter shows. */
final class AppHost {
    /**
     * A page named "ad" would read as an ad row.
     */
    static final String AD_ROW = "ad";

    private AppHost() {
    }

    /**
     * A new app process: installs Picasso's provider from the manifest, which Robolectric does
     * not, and lets Picasso start anew on this app.
     */
    static void start() throws ReflectiveOperationException {
        // This uses the same authority as the provider's entry in the manifest.
        Robolectric.setupContentProvider(PicassoProvider.class,
                "com.veltetro.answer.grade12.biology.com.squareup.picasso");
        // Picasso keeps its instance in this static field. Clearing it drops that instance and its
        // memory cache from earlier tests.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    /** Takes the device's network away; Robolectric's device is online otherwise. */
    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline to code that asks getActiveNetworkInfo.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Runs the main thread's due work, frames included. */
    static void idle() {
        // The main looper's clock moves 50 ms, so work posted up to that far ahead runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Idles the main thread until the condition holds, while other threads do their work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idle();
            // Real time passes here for other threads, such as image downloads.
            Thread.sleep(20);
        }
        // The condition is checked once more, so one met at the deadline still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static RecyclerView list(Activity chapter) {
        return chapter.findViewById(R.id.recycler_view);
    }

    /** One line per row of the chapter's list: the page's name, or AD_ROW for an ad row. */
    static List<String> rows(Activity chapter) throws ReflectiveOperationException {
        // Each chapter must keep its ItemsAdapter in a field named itemsAdapter.
        Field field = chapter.getClass().getDeclaredField("itemsAdapter");
        field.setAccessible(true);
        List<SubjectData> pages = ((ItemsAdapter) field.get(chapter)).arrayList;
        RecyclerView list = list(chapter);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        int page = 0;
        for (int row = 0; row < adapter.getItemCount(); row++) {
            // Holders are made by type, not found on screen, so rows out of view count too.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
            // Page rows take the names from arrayList in order and skip the ad rows.
            rows.add(holder instanceof ItemsAdapter.CardViewHolder ? pages.get(page++).SubjectName : AD_ROW);
        }
        return rows;
    }
}
