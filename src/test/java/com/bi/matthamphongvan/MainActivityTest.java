/*
 * Drives the chapter list screen under Robolectric: it starts the app the way the launcher would,
 * then checks what the list shows, how it pages, and which chapter each tap or menu item asks
 * StoryActivity to show. The tests rely on each run starting without the database file, so
 * startApp both copies the bundled story.db and loads the first page. The helpers unwrap the
 * list's footer-wrapped adapter, scroll to the end to trigger paging, and read the chapter_number
 * extra from the last intent the activity started.
 */
package com.bi.matthamphongvan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does. */
    static MainActivity startApp() {
        // Resolving the launch intent through the package manager checks that the manifest makes
        // MainActivity the launcher entry; setup() then runs create, start and resume on it.
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling the main looper runs the work the activity posted during startup, so the list and
        // header are filled by the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The chapter_number that the activity last asked StoryActivity to show. */
    static int openedChapter(Activity activity) {
        // Reading the next started intent also consumes it, so a later call sees only newer
        // intents; -1 marks a missing extra.
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryActivity.class.getName(), i.getComponent().getClassName());
        return i.getIntExtra("chapter_number", -1);
    }

    /** Replaces the bundled chapters with count of them, stored in reverse order. */
    private static void fill(int count) throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // createDataBase must run before getWritableDatabase so that the bundled schema, with its
        // chapter table, is in place; a copy that is already there is left alone.
        helper.createDataBase();
        SQLiteDatabase db = helper.getWritableDatabase();
        db.delete("chapter", null, null);
        // Inserting from count down to 1 means the ascending order that the paging test asserts
        // cannot come from insertion order.
        for (int n = count; n > 0; n--) {
            ContentValues cv = new ContentValues();
            cv.put("chapter_number", n);
            cv.put("chapter_name", "Chương " + n);
            db.insert("chapter", null, cv);
        }
        helper.close();
    }

    private static MyAdapter chapters(ListView lv) {
        // The footer row makes ListView wrap the adapter in a HeaderViewListAdapter, so the
        // chapter adapter is unwrapped to count chapters without the footer.
        return (MyAdapter) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
    }

    /** Brings the last chapter, and the footer below it, into view. */
    private static void scrollToEnd(ListView lv) {
        // getCount() includes the footer row, so count - 2 is the last chapter: with 100 chapters
        // plus the footer the count is 101, and position 99 is selected.
        lv.setSelection(lv.getCount() - 2);
        // Idling runs whatever the scroll posted, such as loading the next page, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStartCopiesTheDatabaseAndListsItsChapters() {
        // This fails unless the test starts with no database file, which is what proves that
        // startApp did the copy.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("story.db").exists());
        MainActivity main = startApp();
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("story.db").exists());
        ListView lv = main.findViewById(R.id.lvList);
        // The bundled file holds five chapters, and each row view is a TextView showing the
        // Chapter label.
        assertEquals(5, chapters(lv).getCount());
        assertEquals("Chương 1: Khởi hành", ((TextView) lv.getChildAt(0)).getText().toString());
        assertEquals("Chương 5: Trở về", chapters(lv).getItem(4).toString());
    }

    @Test
    public void pagesOfAHundredUntilAnEmptyPageRemovesTheFooter() throws Exception {
        // 150 rows make one full page of 100 and a partial page of 50.
        fill(150);
        ListView lv = startApp().findViewById(R.id.lvList);
        assertEquals(100, chapters(lv).getCount());
        assertEquals("Chương 100", chapters(lv).getItem(99).toString());
        assertEquals(1, lv.getFooterViewsCount());

        // Reaching the footer loads the next page of 50, appended after chapter 100.
        scrollToEnd(lv);
        assertEquals(150, chapters(lv).getCount());
        assertEquals("Chương 101", chapters(lv).getItem(100).toString());
        assertEquals(1, lv.getFooterViewsCount());

        // A third page comes back empty, so the count stays at 150 while the footer is still
        // shown.
        scrollToEnd(lv);
        assertEquals(150, chapters(lv).getCount());
        // the empty page stops paging; the next scroll takes the footer away
        scrollToEnd(lv);
        assertEquals(0, lv.getFooterViewsCount());
    }

    @Test
    public void headerFallsBackToTheFirstChapterAndOpensIt() {
        MainActivity main = startApp();
        TextView header = main.findViewById(R.id.tvItem);
        // With no chapter marked read, the header names the first chapter, and tapping it opens
        // chapter 1.
        assertEquals("Đang đọc: Chương 1: Khởi hành", header.getText().toString());
        header.performClick();
        assertEquals(1, openedChapter(main));
    }

    @Test
    public void tappingARowOpensItsChapter() {
        // with a screen reader on, rows are clicked through the list's item delegate
        shadowOf((AccessibilityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACCESSIBILITY_SERVICE)).setEnabled(true);
        MainActivity main = startApp();
        ListView lv = main.findViewById(R.id.lvList);
        // List positions are 0-based, so the third row, at position 2, opens chapter_number 3.
        shadowOf(lv).performItemClick(2);
        assertEquals(3, openedChapter(main));

        // the footer row ("Đang tải…") is no chapter: a click on it opens nothing
        scrollToEnd(lv);
        // getChildCount counts only the rows on screen, so after scrolling to the end the last
        // child is the footer.
        View footer = lv.getChildAt(lv.getChildCount() - 1);
        assertFalse(footer.performAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void menuReadsOnOpensTheStorePageAndExits() {
        MainActivity main = startApp();
        // Before any chapter is marked read, actionNext also opens chapter 1.
        shadowOf(main).clickMenuItem(R.id.actionNext);
        assertEquals(1, openedChapter(main));

        shadowOf(main).clickMenuItem(R.id.actionGP);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the host of the store URI is checked, not its path or query.
        assertEquals("play.google.com", store.getData().getHost());

        shadowOf(main).clickMenuItem(R.id.action_exit);
        // Exit is checked through the intent it starts, which is one in the home category.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
