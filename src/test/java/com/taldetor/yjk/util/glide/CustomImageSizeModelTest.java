/*
 * Checks that an image URL gets a resize query only when the located city lists its host and a
 * stored flag allows it. The test calls requestCustomSizeUrl directly and also runs a real Glide
 * load. The class-wide server answers the locate calls that set the current city and its host
 * list. Glide's fetching is replaced by an in-memory loader that records each requested URL and
 * returns a small PNG. Glide is torn down after each test so that the loader and its caches do not
 * carry over.
 */
package com.taldetor.yjk.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.taldetor.yjk.TestSupport;
import com.taldetor.yjk.data.repository.CommonRepository;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.taldetor.yjk.TestSupport.idleUntil;
import static com.taldetor.yjk.TestSupport.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Native graphics make Bitmap.compress produce real PNG bytes that Glide can decode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomImageSizeModelTest {

    /**
     * One server serves every test in the class, since every test here relies on it to answer
     * locate.
     */
    @ClassRule
    public static final TestSupport.Server SERVER = new TestSupport.Server();

    private static final String URL = "http://img.yjk.test/house/1.jpg";
    /**
     * The expected form for a 200 by 100 request: fill mode, with the height given before the
     * width.
     */
    private static final String SIZED = URL + "?x-oss-process=image/resize,m_fill,h_100,w_200";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Asks for width 200 and height 100, which matches SIZED.
     */
    private static String sized(String url) {
        return new CustomImageSizeModelFutureStudio(url).requestCustomSizeUrl(200, 100);
    }

    @After
    public void tearDownGlide() throws Exception {
        // tearDown is not public, so reflection calls it. Without this call, the Glide singleton
        // and the loader registered in the last test would live on into the next test.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    @Test
    public void sizedOnlyForAHostThatTheLocatedCityLists() {
        // The default city lists no hosts.
        assertEquals(URL, sized(URL));

        // result() waits for the locate call. This city's host list covers URL's host but not
        // cdn.other.test.
        result(CommonRepository.getInstance().locate("深圳"));
        assertEquals(SIZED, sized(URL));
        assertEquals("http://cdn.other.test/1.jpg", sized("http://cdn.other.test/1.jpg"));
        // Empty and null URLs come back unchanged.
        assertEquals("", sized(""));
        assertNull(sized(null));

        // Locating a second city replaces the host list, and this list does not cover the host, so
        // sizing stops.
        result(CommonRepository.getInstance().locate("广州"));
        assertEquals(URL, sized(URL));
    }

    @Test
    public void turnedOffFlagKeepsTheUrl() {
        result(CommonRepository.getInstance().locate("深圳"));
        // commit() writes synchronously, so the next call already reads the flag as false.
        context.getSharedPreferences("yjk_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("dyna_pic_size_flag", false).commit();
        assertEquals(URL, sized(URL));
    }

    @Test
    public void glideFetchesTheSizedUrlForTheImageView() {
        result(CommonRepository.getInstance().locate("深圳"));
        // A copy-on-write list is used because the loader adds to it from Glide's worker thread
        // while the test reads it on the main thread.
        List<String> fetched = new CopyOnWriteArrayList<>();
        // Replaces Glide's loader for GlideUrl, so every load goes through PngUrlLoaderFactory
        // instead of the network.
        Glide.get(context).register(GlideUrl.class, InputStream.class, new PngUrlLoaderFactory(fetched));

        ImageView view = new ImageView(context);
        // Fixed 200 by 100 layout params give Glide the target size that it passes to the model.
        view.setLayoutParams(new ViewGroup.LayoutParams(200, 100));
        Glide.with(context).load(new CustomImageSizeModelFutureStudio(URL)).into(view);

        idleUntil(() -> view.getDrawable() != null);
        // Only the sized URL was fetched, and only once.
        assertEquals(Collections.singletonList(SIZED), fetched);
    }

    /** Stands for the network: records each URL fetched and answers with a small PNG. */
    private static class PngUrlLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * The test's list, shared by every fetcher this factory builds.
         */
        private final List<String> fetched;

        PngUrlLoaderFactory(List<String> fetched) {
            this.fetched = fetched;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return (url, width, height) -> new DataFetcher<InputStream>() {
                @Override
                public InputStream loadData(Priority priority) {
                    // Records the URL that Glide resolved from the model before answering.
                    fetched.add(url.toStringUrl());
                    ByteArrayOutputStream png = new ByteArrayOutputStream();
                    // Encodes an 8 by 4 bitmap as PNG for the response body.
                    Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
                    return new ByteArrayInputStream(png.toByteArray());
                }

                @Override
                public void cleanup() {
                }

                @Override
                public String getId() {
                    // The URL also serves as the cache key.
                    return url.toStringUrl();
                }

                @Override
                public void cancel() {
                }
            };
        }

        @Override
        public void teardown() {
        }
    }
}
