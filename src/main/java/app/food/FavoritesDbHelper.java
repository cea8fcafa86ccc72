/*
 * Keeps the ids of favourite restaurants in a one-column SQLite table named favoris, whose
 * id_resto values are unique. isFavorite reads every stored id as text and checks whether the
 * given id is among them. Callers also write through the public database field, which isFavorite
 * reassigns on each call.
 */
package app.food;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoritesDbHelper extends SQLiteOpenHelper {

    public FavoritesDbHelper(Context context) {
        // Database file favoris.sql at schema version 1; opening it with a higher version runs
        // onUpgrade.
        super(context, "favoris.sql", null, 1);
    }

    public SQLiteDatabase database;

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE `favoris` ( `id_resto` INTEGER UNIQUE );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and creates it again, so every stored favourite is lost.
        db.execSQL("DROP TABLE IF EXISTS `favoris`");
        db.execSQL("CREATE TABLE `favoris` ( `id_resto` INTEGER UNIQUE );");
    }


    public boolean isFavorite(int id)
    {
        database=this.getReadableDatabase();
        // Ids are compared as strings, for example id 12 becomes "12" and matches a row read back
        // by getString.
        String idToTest=String.valueOf(id);
        List<String> favoritesIds = new ArrayList<String>();
        database=this.getReadableDatabase();
        try{
            Cursor c=database.rawQuery("SELECT id_resto FROM favoris",null);
                if (c.moveToFirst())
                {
                    do {
                        favoritesIds.add(c.getString(0));
                    }while(c.moveToNext());
                }
            c.close();
        }catch (Exception e){
            // A failed query leaves the list null, and the method then reports false.
            favoritesIds=null;
        }
        boolean fav=false;
        if (favoritesIds!=null)
            fav=favoritesIds.contains(idToTest);
        return fav;
    }
}
