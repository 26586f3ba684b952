/*
 * Robolectric tests that run the app against a local HTTP server, started once for the class. Each
 * line the server prints is captured in SERVED, so tests can inspect what the app sent. Each test
 * edits the UserInfo preferences, launches a screen, then calls settle so network threads and
 * delayed main-looper work finish before asserting.
 */
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.content.res.Configuration;
import android.view.*;

import com.udemy.android.*;
import com.udemy.android.client.helper.*;
import com.udemy.android.job.SetupVisitJob;
import com.udemy.android.lecture.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

import java.io.*;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String PREFIX = "com.udemy.android.sa.youtubeViews.";
    static final ByteArrayOutputStream SERVED = new ByteArrayOutputStream();
    final UdemyApplication app = (UdemyApplication) RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

    @BeforeClass
    public static void startServer() throws Exception {
        // Autoflush puts each line the server thread prints into SERVED at once.
        System.setOut(new PrintStream(SERVED, true));
        // Arguments: the port API_URL points at, the accepted bearer token, the user id /users/me
        // returns, and the country /visits returns.
        ApiServer.main(new String[] {"8089", "known", "7", "DE"});
    }

    /**
     * 150 rounds of 20 ms give about 3 s of real time and of main-looper time, well past the
     * one-second splash delay.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 150; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * setup runs create, start and resume, which posts the delayed start. If nothing started,
     * getNextStartedActivity is null and the next call throws.
     */
    static boolean opensMain(boolean canStartWithoutLogin) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent().putExtra("canStartWithoutLogin", canStartWithoutLogin)).setup().get();
        settle();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName().endsWith("MainActivity");
    }

    @Test
    public void splashOpensMainOrLoginAndRegistersDevice() throws Exception {
        prefs.edit().putString(PREFIX + "user.bearer_token", "known").putString(PREFIX + "user.logged_in_user_email", "a@b.c").commit();
        assertTrue(opensMain(true));
        assertEquals("a@b.c", app.mLoggedUserEmail);
        // The server echoes the /devices body, so this checks that the posted JSON carries the
        // user id as a string and the device token the app saved.
        assertTrue(SERVED.toString().contains("\"userId\":\"7\",\"deviceToken\":\"" + prefs.getString(PREFIX + "device_token", null)));
        prefs.edit().putString(PREFIX + "user.bearer_token", "unknown").commit();
        assertFalse(opensMain(true));
        prefs.edit().clear().commit();
        assertTrue(opensMain(true));
        assertNull(UdemyAPIConstants.bearerToken);
        assertNull(app.mLoggedUserEmail);
        assertFalse(opensMain(false));
        prefs.edit().putBoolean("deeplink_needs_logged_in_user", true).commit();
        assertFalse(opensMain(true));
        // Built without the extra, so the default of true applies; pausing before the delay ends
        // must leave nothing started.
        SplashActivity left = Robolectric.buildActivity(SplashActivity.class).setup().pause().get();
        settle();
        assertNull(shadowOf(left).getNextStartedActivity());
    }

    @Test
    public void visitIsMadeWhenDue() throws Exception {
        settle();
        // The app's onCreate ran before this test with no refresh time stored, so a visit was
        // already made.
        String visit = UdemyAPIRequestInterceptor.visitToken;
        String visitor = UdemyAPIRequestInterceptor.visitorToken;
        assertNotNull(visitor);
        assertEquals("DE", prefs.getString(PREFIX + "country", null));
        app.onCreate();
        settle();
        // A second onCreate within 30 minutes is not due, so the visit token is unchanged.
        assertEquals(visit, UdemyAPIRequestInterceptor.visitToken);
        prefs.edit().remove(SetupVisitJob.VISIT_REFRESH_TIME).commit();
        app.onCreate();
        settle();
        assertNotEquals(visit, UdemyAPIRequestInterceptor.visitToken);
        // With the key removed it reads as "0", so a new visit is made. The visitor hash survives
        // because the app sends Visitor-Token and the server echoes it back.
        assertEquals(visitor, UdemyAPIRequestInterceptor.visitorToken);
    }

    void tap(Class<? extends LectureFragment> lecture) throws Exception {
        for (int orientation : new int[] {Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_LANDSCAPE}) {
            prefs.edit().putInt(PREFIX + "user.lecture_orientation", orientation).commit();
            LectureFragment fragment = lecture.newInstance();
            // commitNow runs onCreateView at once, so the bar and root view exist on the next
            // line.
            Robolectric.setupActivity(MainActivity.class).getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            View bar = fragment.mLectureActionBarBg;
            View view = fragment.getView();
            assertEquals(orientation == Configuration.ORIENTATION_LANDSCAPE, bar.getVisibility() == View.GONE);
            // Hiding the bar first lets the click's effect show in both orientations.
            bar.setVisibility(View.GONE);
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
            assertEquals(View.GONE, bar.getVisibility());
            assertEquals(view.isClickable(), view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0)));
            view.performClick();
            assertEquals(orientation == Configuration.ORIENTATION_LANDSCAPE, bar.getVisibility() == View.VISIBLE);
            assertTrue(fragment.controller == null || fragment.controller.isShowing());
        }
    }

    @Test
    public void lectureTapShowsTitleInLandscape() throws Exception {
        tap(ArticleLectureFragment.class);
        tap(PDFLectureFragment.class);
        tap(VideoLectureFragment.class);
        tap(VideoMashupLectureFragment.class);
    }
}
