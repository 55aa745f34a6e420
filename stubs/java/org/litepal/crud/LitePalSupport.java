// Stand-in for the LitePal library (org.litepal): base class of the models stored in the database.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;
import org.litepal.exceptions.LitePalSupportException;

/**
 * A model saved as one row of the table named after its class. The row id is kept here and is
 * not itself a column field of the model.
 */
public class LitePalSupport {

    // Row id once saved or loaded; 0 while the object has no row.
    long baseObjId;

    /**
     * Saves this object: inserts a row, or updates its row if it was saved or loaded before.
     * Returns false if that fails.
     */
    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Like save(), but throws LitePalSupportException on failure.
     */
    public void saveThrows() {
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String table = Tables.tableName(getClass());
            ContentValues values = Tables.toValues(this);
            if (baseObjId > 0
                    && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return;
            }
            baseObjId = db.insertOrThrow(table, "id", values);
        } catch (LitePalSupportException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new LitePalSupportException("Could not save " + getClass().getName() + ": " + e.getMessage(), e);
        }
    }
}
