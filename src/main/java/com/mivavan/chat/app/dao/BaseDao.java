/*
 * SQLiteOpenHelper singleton that owns the app's database file and schema, and whose table and
 * column name constants are shared with the other DAOs in the package. onCreate builds the current
 * schema in one pass for a fresh install, while onUpgrade moves an existing database forward one
 * version step at a time. The helper is built from the application context on the first
 * getInstance call, so MyApplication must already be initialised. makePlaceholders and
 * createTableBlocked serve the other DAOs; BlockedDao calls createTableBlocked to rebuild its
 * table after dropping it.
 */
package com.mivavan.chat.app.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.mivavan.chat.app.MyApplication;
import com.mivavan.chat.app.util.AppUtils;

public class BaseDao extends SQLiteOpenHelper {

    /**
     * Raising this makes existing installs run onUpgrade, so a matching oldVersion step is needed.
     * onCreate must also yield the same final schema, because fresh installs skip onUpgrade.
     */
    private static final int DATABASE_VERSION = 18;
    private static final String DATABASE_NAME = "ramdochatV2.db";

    /**
     * These values are the physical SQLite names; existing databases keep the old names, so
     * changing one needs an upgrade step that renames the column or table.
     */
    static String TALK_TABLE_NAME = "conversa";
    static String TALK_COLUMN_ID = "id";
    static String TALK_COLUMN_ID_SERVER = "id_server";
    static String TALK_COLUMN_ID_PROFILE = "id_pessoa";
    public static final String TALK_COLUMN_NICK = "apelido";
    public static final String TALK_COLUMN_GENDER = "sexo";
    public static final String TALK_COLUMN_AGE = "idade";
    public static final String TALK_COLUMN_IMAGE_PROFILE = "imagem";
    public static final String TALK_COLUMN_IMAGE_PROFILE_THUMB = "image_thumb";
    public static final String TALK_COLUMN_IMAGES_PROFILE = "images";
    static String TALK_COLUMN_STATUS = "situacao";
    static String TALK_COLUMN_LAST_UPDATE = "last_update";
    static String TALK_COLUMN_LAST_MESSAGE_ID = "last_msg_id";
    static String TALK_COLUMN_UNREAD = "nao_lidas";
    public static final String TALK_COLUMN_NEED_EVAL = "need_eval";
    static String TALK_COLUMN_BLOCKED = "bloqueado";
    static String TALK_COLUMN_FAVORITE = "favorite";

    static String MESSAGE_TABLE_NAME = "mensagens";
    static String MESSAGE_COLUMN_ID = "id";
    static String MESSAGE_COLUMN_ID_TALK_SERVER = "id_talk_server";
    static String MESSAGE_COLUMN_ID_SERVER = "id_servidor";
    static String MESSAGE_COLUMN_ID_PROFILE = "id_pessoa";
    static String MESSAGE_COLUMN_STATUS = "situacao";
    static String MESSAGE_COLUMN_DATE_TIME = "hora";
    static String MESSAGE_COLUMN_TYPE = "tipo";
    static String MESSAGE_COLUMN_MINE = "minha";
    static String MESSAGE_COLUMN_MSG = "mensagem";
    static String MESSAGE_COLUMN_URL = "url";
    static String MESSAGE_COLUMN_URL_THUMB = "url_thumb";
    static String MESSAGE_COLUMN_SIZE = "file_size";
    static String MESSAGE_COLUMN_SECONDS = "audio_seconds";


    static String CONFIG_TABLE_NAME = "configuracao";
    static String CONFIG_COLUMN_ID = "id";
    static String CONFIG_COLUMN_NAME = "name";
    static String CONFIG_COLUMN_VALUE = "value";

    /**
     * BlockedDao's SELECT repeats these column names as string literals, so a rename here also
     * needs that query changed.
     */
    static final String BLOCKED_TABLE_NAME = "blocked";
    static final String BLOCKED_COLUMN_ID = "id";
    static final String BLOCKED_COLUMN_ID_PROFILE = "id_profile";
    static final String BLOCKED_COLUMN_GENDER = "gender";
    static final String BLOCKED_COLUMN_AGE = "age";
    static final String BLOCKED_COLUMN_IMAGE_PROFILE = "image";
    static final String BLOCKED_COLUMN_IMAGE_PROFILE_THUMB = "image_thumb";
    static final String BLOCKED_COLUMN_NICK = "nick";

    /**
     * Table for sync records, indexed by server id and by the integer type in tp; the step for
     * version 18 empties it.
     */
    static String SYNC_TABLE_NAME = "sync_data";
    static String SYNC_COLUMN_ID = "id";
    static String SYNC_COLUMN_ID_SERVER = "id_server";
    static String SYNC_COLUMN_VALUE = "value_data";
    static String SYNC_COLUMN_EMIT = "emit";
    static String SYNC_COLUMN_TYPE = "tp";

    private static class Loader {
        static volatile BaseDao INSTANCE = new BaseDao();
    }

    /**
     * The holder class already yields a single instance; synchronized only adds locking around the
     * return.
     */
    public static synchronized BaseDao getInstance() {
        return Loader.INSTANCE;
    }

    private BaseDao() {
        // A null cursor factory makes SQLite use its default cursors; the file name and version
        // decide between onCreate and onUpgrade when the database is first opened.
        super(MyApplication.getInstance().getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Builds the bound-parameter list for an IN clause: len 3 gives "?,?,?", capacity 3*2-1 = 5.
     * Callers must pass len of at least 1, because for 0 the capacity is -1 and the StringBuilder
     * constructor throws.
     */
    String makePlaceholders(int len) {
        StringBuilder sb = new StringBuilder(len * 2 - 1);
        sb.append("?");

        for (int i = 1; i < len; i++)
            sb.append(",?");

        return sb.toString();
    }

    /**
     * Creates the blocked table and its id_profile index. If the table already exists, CREATE
     * TABLE throws, the index statement is skipped, and the catch only logs.
     */
    void createTableBlocked(SQLiteDatabase db) {
        try {
            db.execSQL("CREATE TABLE " + BLOCKED_TABLE_NAME + "("
                    + BLOCKED_COLUMN_ID + " integer primary key, "
                    + BLOCKED_COLUMN_ID_PROFILE + " text,"
                    + BLOCKED_COLUMN_NICK + " text,"
                    + BLOCKED_COLUMN_GENDER + " text,"
                    + BLOCKED_COLUMN_IMAGE_PROFILE + " text,"
                    + BLOCKED_COLUMN_IMAGE_PROFILE_THUMB + " text,"
                    + BLOCKED_COLUMN_AGE + " integer "
                    + ");");

            db.execSQL("CREATE INDEX " + BLOCKED_TABLE_NAME + "_" + BLOCKED_COLUMN_ID_PROFILE + "_idx ON " + BLOCKED_TABLE_NAME + " (" + BLOCKED_COLUMN_ID_PROFILE + ")");


        } catch (Exception e) {
            Log.i("createTableBlocked", "blocked ja existe");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // All statements share one try, so if one fails the rest, including createTableBlocked,
        // are skipped and the error is only logged.
        try {
            db.execSQL("CREATE TABLE " + MESSAGE_TABLE_NAME + "("
                    + MESSAGE_COLUMN_ID + " integer primary key, "
                    + MESSAGE_COLUMN_ID_PROFILE + " text,"
                    + MESSAGE_COLUMN_ID_TALK_SERVER + " text,"
                    + MESSAGE_COLUMN_ID_SERVER + " text,"
                    + MESSAGE_COLUMN_MSG + " text,"
                    + MESSAGE_COLUMN_STATUS + " integer,"
                    + MESSAGE_COLUMN_DATE_TIME + " integer,"
                    + MESSAGE_COLUMN_TYPE + " integer,"
                    + MESSAGE_COLUMN_URL + " text,"
                    + MESSAGE_COLUMN_URL_THUMB + " text,"
                    + MESSAGE_COLUMN_SIZE + " integer,"
                    + MESSAGE_COLUMN_SECONDS + " integer,"
                    + MESSAGE_COLUMN_MINE + " integer"
                    + ");");

            // name is unique, so a second row with the same name is rejected;
            // SQLiteDatabase.insert reports that by returning -1.
            db.execSQL("CREATE TABLE " + CONFIG_TABLE_NAME + "("
                    + CONFIG_COLUMN_ID + " integer primary key, "
                    + CONFIG_COLUMN_NAME + " text unique,"
                    + CONFIG_COLUMN_VALUE + " text"
                    + ");");

            db.execSQL("CREATE TABLE " + SYNC_TABLE_NAME + "("
                    + SYNC_COLUMN_ID + " integer primary key, "
                    + SYNC_COLUMN_ID_SERVER + " text,"
                    + SYNC_COLUMN_VALUE + " text,"
                    + SYNC_COLUMN_EMIT + " text,"
                    + SYNC_COLUMN_TYPE + " integer"
                    + ");");

            db.execSQL("CREATE TABLE " + TALK_TABLE_NAME + "("
                    + TALK_COLUMN_ID + " integer primary key, "
                    + TALK_COLUMN_ID_PROFILE + " text,"
                    + TALK_COLUMN_ID_SERVER + " text,"
                    + TALK_COLUMN_NICK + " text,"
                    + TALK_COLUMN_GENDER + " text,"
                    + TALK_COLUMN_IMAGES_PROFILE + " text,"
                    + TALK_COLUMN_IMAGE_PROFILE + " text,"
                    + TALK_COLUMN_IMAGE_PROFILE_THUMB + " text,"
                    + TALK_COLUMN_LAST_UPDATE + " integer,"
                    + TALK_COLUMN_LAST_MESSAGE_ID + " integer,"
                    + TALK_COLUMN_AGE + " integer,"
                    + TALK_COLUMN_STATUS + " integer,"
                    + TALK_COLUMN_BLOCKED + " integer,"
                    + TALK_COLUMN_FAVORITE + " integer,"
                    + TALK_COLUMN_NEED_EVAL + " integer,"
                    + TALK_COLUMN_UNREAD + " integer"
                    + ");");

            // Indexes for message lookups by talk server id, profile id and server id.
            db.execSQL("CREATE INDEX message_" + MESSAGE_COLUMN_ID_TALK_SERVER + "_idx ON " + MESSAGE_TABLE_NAME + " (" + MESSAGE_COLUMN_ID_TALK_SERVER + ")");
            db.execSQL("CREATE INDEX message_" + MESSAGE_COLUMN_ID_PROFILE + "_idx ON " + MESSAGE_TABLE_NAME + " (" + MESSAGE_COLUMN_ID_PROFILE + ")");
            db.execSQL("CREATE INDEX message_" + MESSAGE_COLUMN_ID_SERVER + "_idx ON " + MESSAGE_TABLE_NAME + " (" + MESSAGE_COLUMN_ID_SERVER + ")");

            // Indexes for talk lookups by profile id and server id, and for filtering or sorting
            // by last update and favorite.
            db.execSQL("CREATE INDEX talk_" + TALK_COLUMN_ID_PROFILE + "_idx ON " + TALK_TABLE_NAME + " (" + TALK_COLUMN_ID_PROFILE + ")");
            db.execSQL("CREATE INDEX talk_" + TALK_COLUMN_ID_SERVER + "_idx ON " + TALK_TABLE_NAME + " (" + TALK_COLUMN_ID_SERVER + ")");
            db.execSQL("CREATE INDEX talk_" + TALK_COLUMN_LAST_UPDATE + "_idx ON " + TALK_TABLE_NAME + " (" + TALK_COLUMN_LAST_UPDATE + ")");
            db.execSQL("CREATE INDEX talk_" + TALK_COLUMN_FAVORITE + "_idx ON " + TALK_TABLE_NAME + " (" + TALK_COLUMN_FAVORITE + ")");


            db.execSQL("CREATE INDEX sync_" + SYNC_COLUMN_ID_SERVER + "_idx ON " + SYNC_TABLE_NAME + " (" + SYNC_COLUMN_ID_SERVER + ")");
            db.execSQL("CREATE INDEX sync_" + SYNC_COLUMN_TYPE + "_idx ON " + SYNC_TABLE_NAME + " (" + SYNC_COLUMN_TYPE + ")");

            // Uses the same helper that BlockedDao uses after dropping the table, so fresh and
            // rebuilt blocked tables have the same shape.
            createTableBlocked(db);

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Steps run in ascending order, and each applies to every older version. A database at 12 runs
     * the steps for 13 through 18. Each statement runs in its own try, so a failing statement is
     * only logged and the later steps still run.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            Log.i("BaseDao", "onUpgrade");

            // Only databases at version 9 or 10 take this step; one at 8 or lower skips it.
            if (oldVersion > 8 && oldVersion < 11) {
                execUpgradeStep(db, "ALTER TABLE " + TALK_TABLE_NAME + " ADD COLUMN " + TALK_COLUMN_FAVORITE + " integer");
                execUpgradeStep(db, "CREATE INDEX talk_" + TALK_COLUMN_FAVORITE + "_idx ON " + TALK_TABLE_NAME + " (" + TALK_COLUMN_FAVORITE + ")");
            }
            if (oldVersion < 12) {
                // The table created here has only id and id_profile; the step for 13 adds the
                // other columns. If the table already exists, the statement fails and is only
                // logged.
                execUpgradeStep(db, "CREATE TABLE " + BLOCKED_TABLE_NAME + " (" + BLOCKED_COLUMN_ID + " integer primary key, "
                        + BLOCKED_COLUMN_ID_PROFILE + " text "
                        + ");");
            }

            if (oldVersion < 13) {
                execUpgradeStep(db, "CREATE INDEX message_" + MESSAGE_COLUMN_ID_SERVER + "_idx ON " + MESSAGE_TABLE_NAME + " (" + MESSAGE_COLUMN_ID_SERVER + ")");
                // Each ALTER runs in its own step, so a column that already exists fails alone and
                // the remaining columns are still added.
                execUpgradeStep(db, "ALTER TABLE " + BLOCKED_TABLE_NAME + " ADD COLUMN " + BLOCKED_COLUMN_NICK + " text");
                execUpgradeStep(db, "ALTER TABLE " + BLOCKED_TABLE_NAME + " ADD COLUMN " + BLOCKED_COLUMN_GENDER + " text");
                execUpgradeStep(db, "ALTER TABLE " + BLOCKED_TABLE_NAME + " ADD COLUMN " + BLOCKED_COLUMN_IMAGE_PROFILE + " text");
                execUpgradeStep(db, "ALTER TABLE " + BLOCKED_TABLE_NAME + " ADD COLUMN " + BLOCKED_COLUMN_IMAGE_PROFILE_THUMB + " text");
                execUpgradeStep(db, "ALTER TABLE " + BLOCKED_TABLE_NAME + " ADD COLUMN " + BLOCKED_COLUMN_AGE + " integer");
                execUpgradeStep(db, "CREATE INDEX " + BLOCKED_TABLE_NAME + "_" + BLOCKED_COLUMN_ID_PROFILE + "_idx ON " + BLOCKED_TABLE_NAME + " (" + BLOCKED_COLUMN_ID_PROFILE + ")");
            }

            if (oldVersion < 14) {
                execUpgradeStep(db, "ALTER TABLE " + MESSAGE_TABLE_NAME + " ADD COLUMN " + MESSAGE_COLUMN_ID_TALK_SERVER + " text");
                execUpgradeStep(db, "ALTER TABLE " + TALK_TABLE_NAME + " ADD COLUMN " + TALK_COLUMN_ID_SERVER + " integer");

                // Same definition as in onCreate, so upgraded and fresh databases share the sync
                // table layout.
                execUpgradeStep(db, "CREATE TABLE " + SYNC_TABLE_NAME + "("
                        + SYNC_COLUMN_ID + " integer primary key, "
                        + SYNC_COLUMN_ID_SERVER + " text,"
                        + SYNC_COLUMN_VALUE + " text,"
                        + SYNC_COLUMN_EMIT + " text,"
                        + SYNC_COLUMN_TYPE + " integer"
                        + ");");

                execUpgradeStep(db, "CREATE INDEX message_" + MESSAGE_COLUMN_ID_TALK_SERVER + "_idx ON " + MESSAGE_TABLE_NAME + " (" + MESSAGE_COLUMN_ID_TALK_SERVER + ")");
                execUpgradeStep(db, "CREATE INDEX talk_" + TALK_COLUMN_ID_SERVER + "_idx ON " + TALK_TABLE_NAME + " (" + TALK_COLUMN_ID_SERVER + ")");
                execUpgradeStep(db, "CREATE INDEX sync_" + SYNC_COLUMN_ID_SERVER + "_idx ON " + SYNC_TABLE_NAME + " (" + SYNC_COLUMN_ID_SERVER + ")");
                execUpgradeStep(db, "CREATE INDEX sync_" + SYNC_COLUMN_TYPE + "_idx ON " + SYNC_TABLE_NAME + " (" + SYNC_COLUMN_TYPE + ")");
            }
            if (oldVersion < 15) {
                execUpgradeStep(db, "ALTER TABLE " + TALK_TABLE_NAME + " ADD COLUMN " + TALK_COLUMN_NEED_EVAL + " integer");
            }

            if (oldVersion < 16) {
                // db.insert returns -1 instead of throwing on a constraint conflict, so an
                // existing can_do_backup row stays as it is and later steps still run.
                ContentValues contentValues = new ContentValues();
                contentValues.put(CONFIG_COLUMN_NAME, "can_do_backup");
                contentValues.put(CONFIG_COLUMN_VALUE, "1");
                db.insert(CONFIG_TABLE_NAME, null, contentValues);
            }

            if (oldVersion < 17) {
                execUpgradeStep(db, "ALTER TABLE " + TALK_TABLE_NAME + " ADD COLUMN " + TALK_COLUMN_IMAGES_PROFILE + " text");
            }

            if (oldVersion < 18) {
                // Empties the sync table but keeps the table and its indexes.
                execUpgradeStep(db, "DELETE FROM " + SYNC_TABLE_NAME);
            }

        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Runs one statement and logs any failure, such as a duplicate column or index, so one bad
     * step never stops the upgrade.
     */
    private void execUpgradeStep(SQLiteDatabase db, String sql) {
        try {
            db.execSQL(sql);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

}
