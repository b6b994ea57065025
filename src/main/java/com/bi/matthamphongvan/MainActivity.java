/*
 * Shows a paged list of chapters read from the local SQLite database, plus a label for the chapter
 * the reader reached last; tapping either one opens StoryActivity with a chapter_number extra.
 * onCreate prepares the database, loads the first page through loadData and then calls reading,
 * which depends on that page already being in myChapters. Scrolling to the end of the list raises
 * offset by limit and calls loadData again, appending to the same list the adapter shows, until a
 * page comes back empty. The reading position comes from the status column that StoryActivity
 * sets.
 */
package com.bi.matthamphongvan;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity{
    private  DatabaseHelper mDb;
    /**
     * Page size and start row for the LIMIT clause in loadData; offset grows by limit on each page
     * load, so it takes the values 0, 100, 200 and so on.
     */
    private int limit = 100;
    private int offset = 0;
    /**
     * Scratch reference, reused by loadData for each row it builds and by the item click handler
     * for the tapped chapter.
     */
    private Chapter chapterObj = null;
    private ListView lv;
    private SQLiteDatabase db;
    private List<Chapter> myChapters;
    private MyAdapter adapter;
    /**
     * loadingMore blocks a second page load while one is running; remainData turns false once a
     * page returns no rows, and that stops all further loads.
     */
    private boolean loadingMore = false;
    private boolean remainData = true;
    /**
     * Always true in the shown code, so loadData takes the branch that titles chapters from the
     * chapter_name column.
     */
    private boolean isMultiBook = true;
    private TextView tvStory;
    private int readChapter=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myChapters = new ArrayList<Chapter>();
        setContentView(R.layout.activity_main);
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
         tvStory = findViewById(R.id.tvItem);
        mDb = new DatabaseHelper(this);
        try{
            // The database must be created before it is opened, and loadData must fill myChapters
            // before reading runs, because the fallback in reading reads the first loaded chapter.
            // Any failure here is shown as a toast and the list stays empty.
            mDb.createDataBase();
            db = mDb.getReadableDatabase();
            loadData();
            reading();


        }
        catch (Exception e){
            Toast.makeText(MainActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
        }

        lv = findViewById(R.id.lvList);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View footer = inflater.inflate(R.layout.footer_layout, null, false);
        // The footer cannot be selected, sits after the last chapter and counts in the
        // totalItemCount that onScroll sees.
        lv.addFooterView(footer, null, false);

        adapter = new MyAdapter(this,1,myChapters);
       lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // argument position gives the index of item which is clicked
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {

                Intent i = new Intent(MainActivity.this, StoryActivity.class);

                    // position indexes myChapters directly. This holds because the footer is the
                    // only extra view, it is added after the items and it is not selectable.
                    chapterObj = myChapters.get(position);
                    i.putExtra("chapter_number",chapterObj.getChapterNumber());
                    startActivity(i);

            }
        });
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Example: with 100 chapters plus the footer, totalItemCount is 101; when
                // firstVisibleItem 92 and visibleItemCount 9 add up to 101, the footer is on
                // screen and the next page is fetched.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                if (remainData && (lastInScreen == totalItemCount && !loadingMore)) {
                     // this means you reached the end of the list
                    loadingMore = true;
                    runOnUiThread(new Runnable() {
                        public void run() {

                            // Advancing offset before loadData makes the query skip the rows
                            // already shown; the adapter wraps myChapters, so notifying it shows
                            // the appended rows.
                            offset = offset + limit;

                            loadData();
                            adapter.notifyDataSetChanged();
                            loadingMore = false;
                        }
                    });
                } else if (remainData == false) {

                    // Runs on every later scroll once no data remains, removing the footer so the
                    // list no longer ends with it.
                    lv.removeFooterView(footer);
                }

            }


        });
        tvStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, StoryActivity.class);
                // reading sets readChapter in onCreate, and it does not change while this screen
                // stays open.
                i.putExtra("chapter_number",readChapter);
                startActivity(i);
            }
        });


    }


    /**
     * Appends one page of chapters, ordered by chapter number, to myChapters. SQLite reads LIMIT
     * a,b as skip a rows and return at most b, so offset 100 with limit 100 returns rows 101 to
     * 200. Only an empty page sets remainData to false; a short final page leaves it true, and one
     * more scroll then fetches the empty page. Errors, including a database that never opened, are
     * shown as a toast.
     */
    private void loadData() {
        try {
                String sql = "SELECT id,story_id,chapter_number,chapter,story_name, chapter_name from chapter ORDER BY chapter_number ASC LIMIT " + offset + "," + limit;
                System.out.println("SQL:" + sql);
                Cursor cs = db.rawQuery(sql, null);
                if(cs.getCount()==0)
                    remainData = false;
                cs.moveToFirst();
                while (!cs.isAfterLast()) {

                    if(isMultiBook){
                        chapterObj = new Chapter(cs.getInt(0),cs.getInt(1),cs.getInt(2),cs.getString(3),true,cs.getString(5));

                    }
                    else {
                        // Outside multi-book mode the title is a fixed prefix plus the chapter
                        // column instead of chapter_name.
                        chapterObj = new Chapter(cs.getInt(0),cs.getInt(1),cs.getInt(2),cs.getString(3),false,"Chương: "+cs.getString(3));

                    }
                    myChapters.add(chapterObj);
                    cs.moveToNext();
                }
                cs.close();


        } catch (Exception ex) {
            Toast.makeText(MainActivity.this,ex.getMessage(),Toast.LENGTH_SHORT).show();

        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == R.id.actionNext) {
            Intent i = new Intent(MainActivity.this,StoryActivity.class);
            i.putExtra("chapter_number", readChapter);
            startActivity(i);

            return true;
        }
        else if(id == R.id.action_exit) {
            // Exit sends the user to the home screen without finishing this activity, then falls
            // through to the superclass, as the store item does.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if(id == R.id.actionGP) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")));
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDb.close();
    }

    /**
     * Finds the highest chapter number whose status is 1, which StoryActivity sets on every
     * chapter it pauses on, and shows that chapter's chapter_name after a fixed prefix. The same
     * number is later passed by the label click and by the next menu item.
     */
    private void reading(){
        String sql = "SELECT chapter_number,chapter,chapter_name from chapter WHERE status=1 ORDER BY chapter_number DESC LIMIT 1";
        System.out.println("SQL:" + sql);
        Cursor cs = db.rawQuery(sql, null);
        if (cs.getCount() > 0) {
            cs.moveToFirst();
             readChapter= cs.getInt(0);
            tvStory.setText("Đang đọc: "+cs.getString(2));
        }
        else{
            // With no chapter marked yet, this falls back to the first loaded chapter. If loadData
            // produced nothing, get(0) throws, and the catch around the call in onCreate shows it
            // as a toast.
            readChapter =  myChapters.get(0).getChapterNumber();
            tvStory.setText("Đang đọc: "+myChapters.get(0).toString());
        }
        cs.close();

    }

}
