/*
 * Tests tapping a plan's file row in Car and CarDetail against the server that TestSupport starts.
 * Each test first deletes the target file with fresh() and opens the row with tapFile().
 * download() then accepts the UpdateTipDialog and returns the UpdateDialog that reports progress.
 * Results are checked three ways: the saved bytes against stubs/files, what a viewer reads through
 * the FileProvider URI, and the toasts and dialogs shown. Tests marked by their loop repeat the
 * same case on both screens.
 */
package com.bratenor.www.dajian;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bratenor.www.dajian.activity.*;
import com.bratenor.www.dajian.fragment.dialogFragment.*;

import java.io.*;
import java.nio.file.*;
import java.util.Arrays;

import okhttp3.*;
import okio.Okio;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import uk.co.senab.photoview.PhotoView;

/** A plan's file row asks, downloads with progress into dajian/<number>_<name> and opens the file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlanDocumentTest {
    /**
     * A and C are request numbers reused from the other test classes.
     */
    static final String A = CarTest.A, C = MineActivityTest.C, D = "36010020190304000004"; // D: failing plans

    @Before
    public void server() throws Exception {
        TestSupport.startServer();
        // FileProvider keeps the roots it first read in a static map, but each test has its own external storage
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        // The static field is read with a null receiver. Clearing it makes FileProvider rebuild
        // its roots from this test's storage directory.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // Registers a fresh FileProvider under the app's authority, so viewed() can open the
        // content URIs the app puts into its intents.
        Robolectric.buildContentProvider(FileProvider.class).create(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider("com.bratenor.www.dajian.fileprovider", 0));
    }

    /**
     * Builds dajian/<reqNo>_<name> under external storage and deletes it. For example, D with
     * 运输计划.pdf gives dajian/36010020190304000004_运输计划.pdf. delete() simply returns false when
     * nothing is there, so the test always starts without the file.
     */
    private static File fresh(String reqNo, String name) {
        File file = new File(Environment.getExternalStorageDirectory(), "dajian/" + reqNo + "_" + name);
        file.delete();
        return file;
    }

    /** Opens Car on its 货物信息 tab or CarDetail on its 申请信息 tab, and taps the file row so named. */
    private static Activity tapFile(Class<? extends Activity> screen, String reqNo, String name) throws Exception {
        boolean car = screen == Car.class;
        // The two screens read the request number under different extra keys, "reqNo" and
        // "REQ_NO", and show files on different tab indexes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(car ? "reqNo" : "REQ_NO", reqNo);
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        CarTest.tab(a.findViewById(car ? R.id.car_activity_tablayout : R.id.car_detail_tablayout), car ? 1 : 2);
        View root = a.getWindow().getDecorView();
        // Rows arrive after loading, so it polls until a view with the name exists; then it looks
        // that view up again to click it.
        TestSupport.idleUntil(() -> CarTest.withText(root, name) != null);
        CarTest.withText(root, name).performClick();
        return a;
    }

    /** Says OK to the question; the progress dialog shown. */
    private static UpdateDialog download() {
        // The latest dialog must be the showing question. After OK it must be replaced by a
        // showing UpdateDialog whose title starts at 0%.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof UpdateTipDialog && tip.isShowing());
        tip.findViewById(R.id.ok).performClick();
        UpdateDialog progress = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("正在下载...0%", progress.tv_title.getText().toString());
        return progress;
    }

    private static void assertSameFile(String stubFile, File file) throws Exception {
        // Compares the whole content byte for byte, so a truncated or padded file fails.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files", stubFile)), Files.readAllBytes(file.toPath()));
    }

    /** What a viewer given the intent reads through its URI, with the read grant it carries. */
    private static byte[] viewed(Intent view) throws Exception {
        // Requires the read grant flag, then reads the URI fully through the content resolver;
        // try-with-resources closes the stream.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(view.getData())) {
            return Okio.buffer(Okio.source(in)).readByteArray();
        }
    }

    @Test
    public void imagePlanDownloadsWithProgressAndShowsInTheZoomablePhotoDialog() throws Exception {
        File file = fresh(A, "运输计划.png");
        Activity car = tapFile(Car.class, A, "运输计划.png");
        UpdateDialog progress = download();
        // Completion shows up as the "photo" fragment. By then the progress title must read 100%
        // and the dialog must be dismissed.
        TestSupport.idleUntil(() -> car.getFragmentManager().findFragmentByTag("photo") != null);
        assertEquals("正在下载...100%", progress.tv_title.getText().toString());
        assertFalse(progress.isShowing());
        assertSameFile("plan-red.png", file);
        PhotoView photo = ((DialogFragment) car.getFragmentManager().findFragmentByTag("photo"))
                .getDialog().findViewById(R.id.photo_view);
        // Image loading is asynchronous, so the check polls CarTest.color on the photo view until
        // it returns the expected ARGB value.
        TestSupport.idleUntil(() -> CarTest.color(photo) == 0xffdc2828);
        assertTrue(photo.canZoom());
        // Setting scale 2 and reading it back within 0.01 shows the dialog's PhotoView actually
        // zooms.
        photo.setScale(2f);
        assertEquals(2f, photo.getScale(), 0.01f);
    }

    @Test
    public void pdfPlanDownloadsAndOpensInAViewer() throws Exception {
        File file = fresh(A, "配运方案.pdf");
        Activity car = tapFile(Car.class, A, "配运方案.pdf");
        download();
        // peek waits without consuming the Intent; getNextStartedActivity then takes it for the
        // checks.
        TestSupport.idleUntil(() -> shadowOf(car).peekNextStartedActivity() != null);
        Intent view = shadowOf(car).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The viewer's bytes and the saved file must both equal the stub, so the URI points at the
        // file just written.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/files/plan.pdf")), viewed(view));
        assertSameFile("plan.pdf", file);
    }

    @Test
    public void unsupportedPlanDownloadsAndSaysItCannotBeViewed() throws Exception {
        File file = fresh(C, "配运方案.txt");
        Activity detail = tapFile(CarDetail.class, C, "配运方案.txt");
        download();
        TestSupport.idleUntil(() -> "不是支持的文件类型,无法查看。".equals(ShadowToast.getTextOfLatestToast()));
        assertSameFile("plan.txt", file);
        // For an unsupported type the file is still saved, but only a toast follows and no
        // activity starts.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void downloadedPlanOpensWithoutAskingOrDownloadingAgain() throws Exception {
        File file = fresh(A, "配运方案.pdf");
        // A one-byte file already exists, so the tap must skip the question, open that file
        // directly, and leave it unchanged. Any download would replace the byte.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1});
        Activity detail = tapFile(CarDetail.class, A, "配运方案.pdf");
        assertNull(ShadowDialog.getLatestDialog());
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        assertArrayEquals(new byte[]{1}, viewed(view));
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aFileRowsHolderBoundToAnotherRowKeepsNoIconOrTap() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(Car.class, CarDetail.class)) {
            TextView file = (TextView) CarTest.withText(tapFile(screen, A, "配运方案.pdf").getWindow().getDecorView(), "配运方案.pdf");
            assertNotNull(file.getCompoundDrawables()[0]);
            View list = file;
            // Walks up the parents from the text view until it reaches the RecyclerView that holds
            // its row.
            while (!(list instanceof RecyclerView)) {
                list = (View) list.getParent();
            }
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findContainingViewHolder(file);
            ((RecyclerView) list).getAdapter().bindViewHolder(holder, holder.getAdapterPosition() == 0 ? 1 : 0); // as on scrolling
            assertNull(file.getCompoundDrawables()[0]);
            assertFalse(file.hasOnClickListeners());
        }
    }

    @Test
    public void leavingDuringADownloadOpensNothing() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(Car.class, CarDetail.class)) {
            fresh(A, "配运方案.pdf");
            Activity a = tapFile(screen, A, "配运方案.pdf");
            UpdateDialog progress = download();
            // Pausing, stopping and destroying the activity simulates leaving. The download still
            // reaches 100%, but no viewer may start afterwards.
            Instrumentation leave = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            leave.callActivityOnPause(a);
            leave.callActivityOnStop(a);
            leave.callActivityOnDestroy(a);
            TestSupport.idleUntil(() -> "正在下载...100%".equals(progress.tv_title.getText().toString()));
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void cancelLeavesWithoutDownloading() throws Exception {
        File file = fresh(A, "配运方案.pdf");
        tapFile(Car.class, A, "配运方案.pdf");
        // Cancel closes the question. The latest dialog stays the same one, so no progress dialog
        // appeared and no file was created.
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isShowing());
        assertSame(tip, ShadowDialog.getLatestDialog());
        assertFalse(file.exists());
    }

    @Test
    public void fileNameLeavingTheFolderFailsWithoutAsking() throws Exception {
        // A name with parent-directory segments must fail at once with a toast and no dialog. Two
        // toasts in total show that each screen fails once.
        tapFile(Car.class, D, "/../../x.pdf");
        assertEquals("下载失败。", ShadowToast.getTextOfLatestToast());
        tapFile(CarDetail.class, D, "/../../x.pdf");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("下载失败。", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void keyWithoutAFileFailsTheDownload() throws Exception {
        // The server holds D's key without a file behind it. The download must end with the
        // failure toast, a dismissed progress dialog and no file left.
        File file = fresh(D, "运输计划.pdf");
        tapFile(Car.class, D, "运输计划.pdf");
        UpdateDialog progress = download();
        TestSupport.idleUntil(() -> "下载失败。".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertFalse(file.exists());
    }

    @Test
    public void downloadBrokenMidwayLeavesNoPartFileSoTheNextTapDownloadsAgain() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(Car.class, CarDetail.class)) {
            File file = fresh(A, "配运方案.pdf");
            tapFile(screen, A, "配运方案.pdf");
            // The interceptor closes the real response and returns a body that declares 1000
            // bytes. That body yields 100 zero bytes and then throws IOException, like a
            // connection dropped midway.
            TestSupport.httpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
                Response whole = chain.proceed(chain.request());
                whole.close();
                InputStream cut = new SequenceInputStream(new ByteArrayInputStream(new byte[100]), new InputStream() {
                    public int read() throws IOException {
                        throw new IOException("connection lost");
                    }
                });
                return whole.newBuilder().body(ResponseBody.create(null, 1000, Okio.buffer(Okio.source(cut)))).build();
            }).build());
            try {
                // The toast count is taken before downloading because the failure text repeats on
                // the second loop pass, so only a new toast proves this attempt ended.
                int toasts = ShadowToast.shownToastCount();
                download();
                TestSupport.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
            } finally {
                // The override is cleared in finally even when an assertion fails, so the next
                // pass and later tests do not use the broken client.
                TestSupport.httpClient(null);
            }
            assertEquals("下载失败。", ShadowToast.getTextOfLatestToast());
            // No partial file is left, so a later tap finds no file and asks to download again.
            assertFalse(file.exists());
        }
    }
}
