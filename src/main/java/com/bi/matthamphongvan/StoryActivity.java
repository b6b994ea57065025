/*
 * Shows one chapter's HTML text in a WebView, looked up by the chapter_number extra, with previous
 * and next controls that open another instance of this screen for the neighbouring number. The
 * database opened in onCreate is used again in onPause to mark the shown chapter with status 1,
 * and is closed in onDestroy. MainActivity.reading reads that mark to show where the reader
 * stopped. A touch on the scroll area shows the navigation buttons, and a delayed callback hides
 * them again.
 */
package com.bi.matthamphongvan;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class StoryActivity extends AppCompatActivity {
    private WebView wv;
    private SQLiteDatabase db;
    private Button btnPrev,btnNext;
    /**
     * Next and previous compute their targets as this value plus or minus one.
     */
    private int chapterNumber;
    private TextView tvChapter;
    private ScrollView sc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        wv = findViewById(R.id.wvContent);
        wv.getSettings().setDefaultFontSize(20);

        // The placeholder is loaded first, so the page is not blank while the query runs, and it
        // stays as the content when the lookup fails.
        wv.loadDataWithBaseURL(null,"Loading..","text/html", "UTF-8", null);
        tvChapter = findViewById(R.id.tvChapter);

        Cursor cs = null;
        try {

                DatabaseHelper mDB = new DatabaseHelper(this);
                db = mDB.getReadableDatabase();
                // getExtras() must not be null; a missing bundle throws into the empty catch and
                // leaves chapterNumber at 0.
                chapterNumber = getIntent().getExtras().getInt("chapter_number");
                Log.d("CHAPTER_NUMBER:", "" + chapterNumber);
                // A null column list returns every column, so index 7 below is the eighth column
                // in the table's own order, which this screen loads as the HTML body.
                cs = db.query("chapter", null, "chapter_number=?", new String[]{"" + chapterNumber}, null, null, null);
                cs.moveToFirst();

                // The title is read before the isAfterLast check, so when no row has this number
                // the read throws, the catch swallows it, and the title and the placeholder stay
                // as they were.
                tvChapter.setText(cs.getString(cs.getColumnIndex("chapter_name")));
                    if(!cs.isAfterLast()){
                    chapterNumber = cs.getInt(cs.getColumnIndex("chapter_number"));

                    wv.loadDataWithBaseURL(null, cs.getString(7), "text/html", "UTF-8", null);
                }

            } catch (Exception ex) {
        } finally {
            if (cs != null)
                cs.close();
        }

        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);
        sc  =findViewById(R.id.scrollView);
        // Each touch posts its own hide callback and none is removed, so the buttons disappear 10
        // seconds after the earliest pending touch, not the latest one. Returning false lets the
        // ScrollView go on scrolling.
        sc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                btnNext.setVisibility(View.VISIBLE);
                btnPrev.setVisibility(View.VISIBLE);

                // hide the navigation buttons again after 10 seconds
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        btnNext.setVisibility(View.GONE);
                        btnPrev.setVisibility(View.GONE);
                    }
                }, 10000);

                return false;
            }
        });
        btnPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous and next stack a new activity on top of this one without any bounds
                // check, so a number with no row opens a screen that keeps the placeholder.
                Intent i = new Intent(StoryActivity.this, StoryActivity.class);
                i.putExtra("chapter_number",chapterNumber-1);
                startActivity(i);
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(StoryActivity.this, StoryActivity.class);
                i.putExtra("chapter_number",chapterNumber+1);
                startActivity(i);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including when the next or previous chapter opens, so each chapter
        // shown gets status 1; MainActivity takes the highest such number as the reading position.
        ContentValues cv = new ContentValues();
        cv.put("status",1);
        db.update("chapter",cv,"chapter_number=?",new String[]{""+chapterNumber});

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each instance creates its own DatabaseHelper in onCreate and closes the database it got
        // from that helper here.
        db.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.item_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // The next and previous menu items do the same as the two on-screen buttons.
        if (id == R.id.actionNext) {
            Intent i = new Intent(StoryActivity.this,StoryActivity.class);
            i.putExtra("chapter_number", chapterNumber+1);
            startActivity(i);
            return true;
        }
        else if (id == R.id.actionPrev) {
            Intent i = new Intent(StoryActivity.this,StoryActivity.class);
            i.putExtra("chapter_number", chapterNumber-1);
            startActivity(i);
            return true;
        }
        else if(id == R.id.action_exit) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if(id == R.id.actionHome) {
            // Home starts a new MainActivity instead of returning to an existing one, so its
            // onCreate runs reading again and the label reflects the chapters marked since.
            Intent intent = new Intent(StoryActivity.this, MainActivity.class);
            startActivity(intent);
        }
        else if(id == R.id.actionGP) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")));
        }

        return super.onOptionsItemSelected(item);
    }
}
