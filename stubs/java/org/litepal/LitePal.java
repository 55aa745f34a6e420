// Stand-in for the LitePal library (org.litepal): a small working ORM over Android SQLite.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.Tables;
import org.litepal.exceptions.LitePalSupportException;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads assets/litepal.xml (dbname, version and the mapped model classes), opens the database
 * and creates one table per mapped class. Conditions are a WHERE clause with ? placeholders
 * followed by its arguments, which are bound as SQL parameters.
 */
public final class LitePal {

    private static SQLiteOpenHelper sHelper;

    private LitePal() {
    }

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String dbName = null;
        int version = 1;
        List<Class<?>> classes = new ArrayList<>();
        try {
            InputStream in = app.getAssets().open("litepal.xml");
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    String name = parser.getName();
                    if ("dbname".equals(name)) {
                        dbName = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(name)) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                    } else if ("mapping".equals(name)) {
                        classes.add(Class.forName(parser.getAttributeValue(null, "class").trim(), true,
                                app.getClassLoader()));
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            throw new LitePalSupportException("Cannot read assets/litepal.xml: " + e.getMessage(), e);
        }
        if (dbName == null || dbName.trim().isEmpty()) {
            throw new LitePalSupportException("litepal.xml has no dbname");
        }
        dbName = dbName.trim();
        if (!dbName.endsWith(".db")) {
            dbName += ".db";
        }
        if (sHelper != null) {
            sHelper.close();
        }
        sHelper = new Helper(app, dbName, version, classes);
        sHelper.getWritableDatabase();
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            throw new LitePalSupportException("LitePal.initialize(Context) has not been called");
        }
        return sHelper.getWritableDatabase();
    }

    /**
     * conditions[0] is a WHERE clause with ? placeholders, the rest are its arguments.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return Tables.find(getDatabase(), modelClass, null, null);
    }

    /**
     * Deletes the rows of the model's table that match the conditions (all rows without any) and
     * returns how many were deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = whereClause(conditions);
        return getDatabase().delete(Tables.tableName(modelClass), where == null ? "1" : where,
                whereArgs(conditions));
    }

    static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    private static class Helper extends SQLiteOpenHelper {

        private final List<Class<?>> classes;

        Helper(Context context, String name, int version, List<Class<?>> classes) {
            super(context, name, null, version);
            this.classes = classes;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            createTables(db);
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // Also picks up classes or fields added without a version change.
            createTables(db);
        }

        private void createTables(SQLiteDatabase db) {
            for (Class<?> c : classes) {
                Tables.createOrUpgrade(db, c);
            }
        }
    }
}
