package com.bi.matthamphongvan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the story database, which ships in assets and is copied into place on first start.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "story.db";
    private Context context;

    public DatabaseHelper(Context context) {
        // Version 1 matches the bundled file, so opening it runs neither onCreate nor onUpgrade.
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    /**
     * Copies the bundled database into the app's database path. One that is already there holds
     * the reading progress and is left alone.
     */
    public void createDataBase() throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        if (dbFile.exists())
            return;
        // On first start the databases folder may not exist yet, and FileOutputStream cannot
        // create it.
        dbFile.getParentFile().mkdirs();
        // Both streams close even when the copy throws.
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            // read gives -1 at the end of the asset, which ends the loop.
            while ((length = in.read(buffer)) > 0)
                out.write(buffer, 0, length);
        }
    }

    // The schema and its rows come with the bundled file, which is already at version 1.
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Raising the version passed to super would run this, and it changes nothing in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
