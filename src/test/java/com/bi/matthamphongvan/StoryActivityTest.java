/*
 * Drives the reading screen under Robolectric. It opens StoryActivity with a chapter_number extra
 * and checks the title, the HTML given to the WebView, the timed prev/next buttons, the menu, and
 * how leaving a chapter records progress. Each test calls startApp first so the bundled database
 * is copied before StoryActivity reads it. Started intents are read back through
 * MainActivityTest's openedChapter, which consumes them in order.
 */
package com.bi.matthamphongvan;

import static com.bi.matthamphongvan.MainActivityTest.openedChapter;
import static com.bi.matthamphongvan.MainActivityTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {

    private static ActivityController<StoryActivity> open(int chapterNumber) {
        // setup() runs create, start and resume; the returned controller lets a test pause the
        // activity later.
        Intent i = new Intent().putExtra("chapter_number", chapterNumber);
        return Robolectric.buildActivity(StoryActivity.class, i).setup();
    }

    private static String title(StoryActivity story) {
        return ((TextView) story.findViewById(R.id.tvChapter)).getText().toString();
    }

    private static String body(StoryActivity story) {
        // The WebView gets its body through loadDataWithBaseURL, so the shadow's record of the
        // last such call gives the HTML shown.
        return shadowOf((WebView) story.findViewById(R.id.wvContent)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void showsTheTappedChapterAndKeepsLoadingForNoRow() {
        MainActivity main = startApp();
        // The tapped row's intent is replayed into StoryActivity, which checks that the extra
        // MainActivity sends is the one StoryActivity reads; position 1 is chapter 2.
        shadowOf((ListView) main.findViewById(R.id.lvList)).performItemClick(1);
        Intent tap = shadowOf(main).getNextStartedActivity();
        StoryActivity story = Robolectric.buildActivity(StoryActivity.class, tap).setup().get();
        assertEquals("Chương 2: Người lái đò", title(story));
        assertTrue(body(story).startsWith("<p>Đến bến"));

        // No chapter has number 0, so the title stays empty and the body keeps its placeholder
        // text.
        StoryActivity none = open(0).get();
        assertEquals("", title(none));
        assertEquals("Loading..", body(none));
    }

    @Test
    public void touchShowsTheButtonsForTenSecondsAndTheyStepChapters() {
        // This call only copies the database; the returned activity is unused.
        startApp();
        StoryActivity story = open(3).get();
        View prev = story.findViewById(R.id.btnPrev), next = story.findViewById(R.id.btnNext);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on the scroll view is enough to show both buttons.
        story.findViewById(R.id.scrollView).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());
        // idleFor advances the looper clock by ten seconds, which runs the delayed hide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.GONE, prev.getVisibility());

        // The buttons still respond to performClick while GONE, stepping from chapter 3 to 4 and
        // to 2.
        next.performClick();
        assertEquals(4, openedChapter(story));
        prev.performClick();
        assertEquals(2, openedChapter(story));
    }

    @Test
    public void menuStepsChaptersGoesHomeOpensTheStoreAndExits() {
        startApp();
        StoryActivity story = open(3).get();
        // Each menu step is relative to the opened chapter 3, not to the last chapter opened,
        // since this activity is not replaced.
        shadowOf(story).clickMenuItem(R.id.actionPrev);
        assertEquals(2, openedChapter(story));
        shadowOf(story).clickMenuItem(R.id.actionNext);
        assertEquals(4, openedChapter(story));

        shadowOf(story).clickMenuItem(R.id.actionHome);
        // actionHome goes back to the list by starting MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(story).getNextStartedActivity().getComponent().getClassName());
        shadowOf(story).clickMenuItem(R.id.actionGP);
        assertEquals(Intent.ACTION_VIEW, shadowOf(story).getNextStartedActivity().getAction());
        shadowOf(story).clickMenuItem(R.id.action_exit);
        assertTrue(shadowOf(story).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void leavingMarksTheChapterReadAndTheHighestMarkedIsReadOn() {
        startApp();
        // Pausing each activity marks its chapter read; chapter 4 is marked before chapter 2.
        open(4).pause();
        open(2).pause();

        // A fresh list screen reads the marks from the same database that the first startApp
        // copied.
        MainActivity main = startApp();
        TextView header = main.findViewById(R.id.tvItem);
        // Although chapter 2 was marked last, the header names chapter 4: the highest marked
        // number wins, not the latest one.
        assertEquals("Đang đọc: Chương 4: Lá thư cũ", header.getText().toString());
        // Both actionNext and the header open that chapter itself, 4, rather than the one after
        // it.
        shadowOf(main).clickMenuItem(R.id.actionNext);
        assertEquals(4, openedChapter(main));
        header.performClick();
        assertEquals(4, openedChapter(main));
    }
}
