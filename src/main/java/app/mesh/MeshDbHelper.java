/*
 * Opens a mesh database file at version 1. No schema is built or migrated here, because
 * openDatabase copies a finished file from the assets.
 */
package app.mesh;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class MeshDbHelper extends SQLiteOpenHelper {
    public MeshDbHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.v("MeshLoader", "On create Called:" + db.getPath());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
