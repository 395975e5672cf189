/*
 * Runs chapter 13's page rows against a local HTTP server that answers every path with a small
 * PNG, by giving Picasso an OkHttp client that sends each request there. The first test checks
 * that a page row shows the downloaded image and saves a copy on disk. It then stops the server
 * and restarts Picasso to show that the copy alone is enough. The second test binds a row to a
 * slow page, rebinds it to a fast one and lets the slow answer arrive late, checking that the row
 * keeps the newer image.
 */
package com.veltetro.answer.grade12.biology.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/** The page rows of a chapter, with the internet played by a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class PageImageTest {
    /**
     * This is the raw, still percent-encoded path of chapter 13's first page, as the server
     * records it.
     */
    private static final String FIRST_PAGE_PATH = "/-U-9s0cn9h0o/XiaLrO7BOkI/AAAAAAAAPZY/"
            + "2sUDIddTpuksyMspIiJnhcd5mkuY2PsjwCLcBGAsYHQ/s1600/New%2BDoc%2B2020-01-18%2B22.09.23_53.jpg";

    /**
     * Server threads add to this list while the test thread reads it, hence the copy-on-write
     * list.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private int port;

    @Before
    public void setUp() throws Exception {
        AppHost.start();
        ByteArrayOutputStream png = png(Color.BLUE);
        // Port 0 lets the system pick a free port, which is read back below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requested.add(exchange.getRequestURI().getRawPath());
            answer(exchange, png);
        });
        // A thread pool is used rather than a single thread, so a handler blocked on the slow page
        // does not hold up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        port = server.getAddress().getPort();
        usePicassoThroughLocalServer();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static ByteArrayOutputStream png(int color) {
        // Width 30 and height 40 differ, so the checks below can tell which side of the image they
        // measure.
        Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        page.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        page.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png;
    }

    private static void answer(HttpExchange exchange, ByteArrayOutputStream png) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "image/png");
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, png.size());
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(png.toByteArray());
        }
    }

    /** Every request the app makes goes to the local server instead, at the same path. */
    private void usePicassoThroughLocalServer() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            // Only the scheme, host and port change; the path and query are kept, so any page URL
            // lands on the local server.
            HttpUrl local = request.url().newBuilder().scheme("http").host("127.0.0.1").port(port).build();
            return chain.proceed(request.newBuilder().url(local).build());
        }).build();
        // Picasso refuses a second singleton, so this works only after AppHost.start has cleared
        // the old one.
        Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new OkHttp3Downloader(client)).build());
    }

    private static Bitmap shownBy(Activity chapter) {
        // Position 0 is the first page row, and its item view is the ImageView itself.
        ImageView row = (ImageView) AppHost.list(chapter).findViewHolderForAdapterPosition(0).itemView;
        Drawable drawable = row.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    @Test
    public void aPageRowShowsItsImageAndSavesACopyThatShowsWhenOffline() throws Exception {
        Activity chapter = Robolectric.buildActivity(Chapter13.class).setup().get();
        // The copy is named after the page's SubjectName plus .jpg, in the app's private data
        // directory.
        File saved = new File(chapter.getDir("data", Context.MODE_PRIVATE), "53Aca.jpg");
        AppHost.waitFor(() -> shownBy(chapter) != null && saved.exists());

        assertTrue(requested.contains(FIRST_PAGE_PATH));
        assertEquals(30, shownBy(chapter).getWidth());
        Bitmap copy = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(40, copy.getHeight());

        // The server is gone, and a new start of the app has nothing of the page in memory.
        server.stop(0);
        // With the server gone, any image shown after this start must come from the copy saved on
        // disk.
        AppHost.start();
        usePicassoThroughLocalServer();
        Activity again = Robolectric.buildActivity(Chapter13.class).setup().get();
        AppHost.waitFor(() -> shownBy(again) != null);
        assertEquals(40, shownBy(again).getHeight());
    }

    @Test
    public void aRecycledRowShowsItsNewPageAndNotTheOldPagesLateImage() throws Exception {
        CountDownLatch slowPageMayAnswer = new CountDownLatch(1);
        List<String> slowPageAnswered = new CopyOnWriteArrayList<>();
        ByteArrayOutputStream red = png(Color.RED);
        // The server picks the longest matching context, so /slow/ paths come here and not to the
        // root handler.
        server.createContext("/slow/", exchange -> {
            requested.add(exchange.getRequestURI().getPath());
            try {
                // Holds the answer back until the test has already shown the new page.
                slowPageMayAnswer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            answer(exchange, red);
            slowPageAnswered.add(exchange.getRequestURI().getPath());
        });
        Context app = RuntimeEnvironment.getApplication();
        ItemsAdapter pages = new ItemsAdapter(app, Arrays.asList(
                new SubjectData("https://example.org/slow/old.jpg", "old"),
                new SubjectData("https://example.org/new.jpg", "new")));
        // View type 0 is passed, and this one holder is reused for both binds below.
        ItemsAdapter.CardViewHolder row = pages.onCreateViewHolder(new FrameLayout(app), 0);

        // The list scrolls while the first page is still loading, and its view is reused.
        pages.onBindViewHolder(row, 0);
        // Waits until the slow request has reached the server, so its load is in flight when the
        // row is rebound.
        AppHost.waitFor(() -> requested.contains("/slow/old.jpg"));
        pages.onBindViewHolder(row, 1);
        AppHost.waitFor(() -> row.imageIV.getDrawable() instanceof BitmapDrawable);
        slowPageMayAnswer.countDown();
        AppHost.waitFor(() -> !slowPageAnswered.isEmpty());
        // Half a second, well past the time Picasso takes to hand a loaded image to the main thread.
        for (int i = 0; i < 25; i++) {
            AppHost.idle();
            Thread.sleep(20);
        }

        Bitmap shown = ((BitmapDrawable) row.imageIV.getDrawable()).getBitmap();
        // Blue is the new page's image; red here would mean the old page's late answer replaced
        // it.
        assertEquals(Color.BLUE, shown.getPixel(0, 0));
    }
}
