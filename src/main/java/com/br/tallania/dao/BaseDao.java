/*
 * Owns the app's single SQLite database file and its schema: onCreate builds the message, config,
 * sync, conversation and blocked tables with their indexes, and onUpgrade brings an older file up
 * to DATABASE_VERSION one block at a time. The column-name constants are shared with the other
 * DAOs, which build their SQL from them and reach the database through
 * getInstance().getWritableDatabase(). Schema errors are logged to Crashlytics rather than thrown,
 * so opening the database does not fail on them. A schema change needs three matching edits: the
 * CREATE statement in onCreate, a new block in onUpgrade, and a higher DATABASE_VERSION.
 */
package com.br.tallania.dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.br.tallania.MyApplication;
import com.crashlytics.android.Crashlytics;

public class BaseDao extends SQLiteOpenHelper {
	
	/**
	 * Lazily created by getInstance and shared by the whole process, so every DAO gets its
	 * database from this one helper.
	 */
	private static BaseDao helper;
	
	/**
	 * Synchronized so two threads calling it at the same moment cannot each build a helper.
	 */
	public synchronized static BaseDao getInstance(){
		if(helper==null){
			helper = new BaseDao();
		}
		return helper;
	}
	
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file: a new file gets
	 * onCreate, and an older one gets onUpgrade with the stored number as oldVersion. Raise it by
	 * one whenever onCreate changes, and add the matching block to onUpgrade.
	 */
	private static final int DATABASE_VERSION = 15;
	
	public static String DATABASE_NAME = "tallania.db";
    
    /**
     * Table and column names are pasted into raw SQL, so changing a value here changes the schema
     * only for new files; onUpgrade renames nothing, so files created earlier keep the old name.
     */
    static String MESSAGE_TABLE_NAME = "mensagens";
    static String MESSAGE_COLUMN_ID = "id";
    static String MESSAGE_COLUMN_ID_PROFILE = "id_pessoa";
    static String MESSAGE_COLUMN_ID_TALK_SERVER = "id_talk_server";
    static String MESSAGE_COLUMN_ID_DEVICE_FROM = "id_dvc_de";
    static String MESSAGE_COLUMN_ID_SERVER = "id_servidor";
    static String MESSAGE_COLUMN_MSG = "mensagem";
    static String MESSAGE_COLUMN_STATUS = "situacao";  
    static String MESSAGE_COLUMN_DATE_TIME = "hora";  
    static String MESSAGE_COLUMN_MINE = "minha";  
    static String MESSAGE_COLUMN_TYPE = "tipo";  
    static String MESSAGE_COLUMN_SIZE = "file_size";
    static String MESSAGE_COLUMN_SECONDS = "audio_seconds";
    static String MESSAGE_COLUMN_URL = "url";
    static String MESSAGE_COLUMN_URL_THUMB = "url_thumb";
    
    static String CONFIG_TABLE_NAME = "configuracao";
    static String CONFIG_COLUMN_ID = "id";
    /**
     * Public and declared unique in onCreate, so the config table holds at most one row per name,
     * which ConfigDao relies on for its key lookups.
     */
    public static String CONFIG_COLUMN_NAME = "nick";
    static String CONFIG_COLUMN_VALUE = "value";
    
    static String TALK_TABLE_NAME = "conversa";
    static String TALK_COLUMN_ID = "id";
    static String TALK_COLUMN_ID_PROFILE = "id_pessoa";
    static String TALK_COLUMN_ID_SERVER = "id_server";
    static String TALK_COLUMN_NICK = "apelido";
    static String TALK_COLUMN_GENDER = "sexo";
    static String TALK_COLUMN_IMAGE_PROFILE = "imagem";
    static String TALK_COLUMN_IMAGE_PROFILE_THUMB = "image_thumb";
    static String TALK_COLUMN_LAST_MESSAGE_ID = "last_msg_id";
    static String TALK_COLUMN_LAST_UPDATE = "last_update";
    static String TALK_COLUMN_AGE = "idade";
    static String TALK_COLUMN_STATUS = "situacao";
    static String TALK_COLUMN_BLOCKED = "bloqueado";
    static String TALK_COLUMN_FAVORITE = "favorite";
    static String TALK_COLUMN_UNREAD = "nao_lidas";
    static String TALK_COLUMN_NEED_EVAL = "need_eval";
    
    static String SYNC_TABLE_NAME = "sync_data";
    static String SYNC_COLUMN_ID = "id";
    static String SYNC_COLUMN_ID_SERVER = "id_server";
    static String SYNC_COLUMN_VALUE = "value_data";
    static String SYNC_COLUMN_EMIT = "emit";
    static String SYNC_COLUMN_TYPE = "tp";
    
    static final String BLOCKED_TABLE_NAME = "blocked";
    static final String BLOCKED_COLUMN_ID = "id";
    static final String BLOCKED_COLUMN_ID_PROFILE = "id_profile";
    static final String BLOCKED_COLUMN_NICK = "nick";
    static final String BLOCKED_COLUMN_GENDER = "gender";
    static final String BLOCKED_COLUMN_IMAGE_PROFILE = "image";
    static final String BLOCKED_COLUMN_IMAGE_PROFILE_THUMB = "image_thumb";
    static final String BLOCKED_COLUMN_AGE = "age";
  
    
	
    /**
     * Passes a null cursor factory, so default cursors are used. The file is opened on the first
     * getWritableDatabase call, which is when onCreate or onUpgrade runs.
     */
    public BaseDao() {
        super(MyApplication.getAppContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// All create statements share one try, so the first one that throws skips every later
		// table and index. The exception is only logged and does not leave onCreate, so the helper
		// still records DATABASE_VERSION for the file.
		try {			
			   db.execSQL(
				"CREATE TABLE " + BaseDao.MESSAGE_TABLE_NAME + "(" +
						MESSAGE_COLUMN_ID + " integer primary key, " +
						MESSAGE_COLUMN_ID_PROFILE + " text," +
						MESSAGE_COLUMN_ID_TALK_SERVER + " text," +
						MESSAGE_COLUMN_ID_DEVICE_FROM + " text," +
						MESSAGE_COLUMN_ID_SERVER + " text," +
						MESSAGE_COLUMN_MSG + " text," +
						MESSAGE_COLUMN_STATUS + " integer," +
						MESSAGE_COLUMN_DATE_TIME + " integer," +
						MESSAGE_COLUMN_TYPE + " integer," +
						MESSAGE_COLUMN_URL + " text," +
						MESSAGE_COLUMN_URL_THUMB + " text," +
						MESSAGE_COLUMN_SIZE + " integer," +
						MESSAGE_COLUMN_SECONDS + " integer," +
						MESSAGE_COLUMN_MINE + " integer"+
						");");
			   
			   db.execSQL(
					   "CREATE TABLE " + BaseDao.CONFIG_TABLE_NAME + "(" +
					   CONFIG_COLUMN_ID + " integer primary key, " +
					   CONFIG_COLUMN_NAME + " text unique," +
					   CONFIG_COLUMN_VALUE + " text"+
					   ");"); 
			   
			   db.execSQL(
					   "CREATE TABLE " + BaseDao.SYNC_TABLE_NAME + "(" +
					   SYNC_COLUMN_ID + " integer primary key, " +
					   SYNC_COLUMN_ID_SERVER + " text," +
					   SYNC_COLUMN_VALUE + " text," +
					   SYNC_COLUMN_EMIT + " text," +
					   SYNC_COLUMN_TYPE + " integer"+
					   ");"); 
			   
			   db.execSQL(
					   "CREATE TABLE " + BaseDao.TALK_TABLE_NAME + "(" +
					   TALK_COLUMN_ID + " integer primary key, " +
					   TALK_COLUMN_ID_PROFILE + " text," +
					   TALK_COLUMN_ID_SERVER + " text," +
					   TALK_COLUMN_NICK + " text," +
					   TALK_COLUMN_GENDER + " text," +
					   TALK_COLUMN_IMAGE_PROFILE + " text," +
					   TALK_COLUMN_IMAGE_PROFILE_THUMB + " text," +
					   TALK_COLUMN_LAST_UPDATE + " integer," +
					   TALK_COLUMN_LAST_MESSAGE_ID + " integer," +
					   TALK_COLUMN_AGE + " integer," +
					   TALK_COLUMN_STATUS + " integer," +
					   TALK_COLUMN_BLOCKED + " integer," +
					   TALK_COLUMN_FAVORITE + " integer," +	
					   TALK_COLUMN_NEED_EVAL + " integer," +
					   TALK_COLUMN_UNREAD + " integer" 
					   +");"); 
			   
			    // Index names follow table_column_idx. onUpgrade builds the same names, so keep
			    // the two places in step.
			    db.execSQL("CREATE INDEX message_" +  MESSAGE_COLUMN_ID_TALK_SERVER +"_idx ON " + BaseDao.MESSAGE_TABLE_NAME + " (" + 
			    		BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + ");");
			    
			    db.execSQL("CREATE INDEX message_" +  MESSAGE_COLUMN_ID_PROFILE +"_idx ON " + BaseDao.MESSAGE_TABLE_NAME + " (" + 
			    		BaseDao.MESSAGE_COLUMN_ID_PROFILE + ");");
			    
			    db.execSQL("CREATE INDEX message_" +  MESSAGE_COLUMN_ID_SERVER +"_idx ON " + BaseDao.MESSAGE_TABLE_NAME + " (" + 
			    		BaseDao.MESSAGE_COLUMN_ID_SERVER + ");");
			    
			    db.execSQL("CREATE INDEX talk_" +  TALK_COLUMN_ID_PROFILE +"_idx ON " + BaseDao.TALK_TABLE_NAME + " (" + 
			    		BaseDao.TALK_COLUMN_ID_PROFILE + ");");
			    
			    db.execSQL("CREATE INDEX talk_" +  TALK_COLUMN_ID_SERVER +"_idx ON " + BaseDao.TALK_TABLE_NAME + " (" + 
			    		BaseDao.TALK_COLUMN_ID_SERVER + ");");
			    
			    db.execSQL("CREATE INDEX talk_" +  TALK_COLUMN_LAST_UPDATE +"_idx ON " + BaseDao.TALK_TABLE_NAME + " (" + 
			    		BaseDao.TALK_COLUMN_LAST_UPDATE + ");");
			    
			    db.execSQL("CREATE INDEX talk_" +  TALK_COLUMN_FAVORITE +"_idx ON " + BaseDao.TALK_TABLE_NAME + " (" + 
			    		BaseDao.TALK_COLUMN_FAVORITE + ");");
			    
			    db.execSQL("CREATE INDEX sync_" +  SYNC_COLUMN_ID_SERVER +"_idx ON " + BaseDao.SYNC_TABLE_NAME + " (" + 
			    		BaseDao.SYNC_COLUMN_ID_SERVER + ");");
			    
			    db.execSQL("CREATE INDEX sync_" +  SYNC_COLUMN_TYPE +"_idx ON " + BaseDao.SYNC_TABLE_NAME + " (" + 
			    		BaseDao.SYNC_COLUMN_TYPE + ");");
			    
			    
			    // Shared with onUpgrade. Its own try means a failure here is logged inside that
			    // method and does not reach the catch below.
			    createTableBlocked(db);
			    
		} catch (Exception e) {			
			Crashlytics.logException(e);
		}
	}


	/**
	 * The blocks are cumulative and run in version order. Upgrading from 10 runs the favorite, 12,
	 * 13, 14 and 15 blocks, while upgrading from 13 runs only the 14 and 15 blocks. Each statement
	 * runs in its own try, so one that throws is only logged and the later steps still run.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		try {
			Log.i("BaseDao", "onUpgrade");
			// Only files at version 9 or 10 get the favorite column here. A file older than 9
			// skips this block and goes straight to the later ones.
			if(oldVersion > 8 && oldVersion < 11){
				execUpgradeStep(db, "ALTER TABLE "+ TALK_TABLE_NAME+" ADD COLUMN "+TALK_COLUMN_FAVORITE+" integer");
				execUpgradeStep(db, "CREATE INDEX talk_"+TALK_COLUMN_FAVORITE+"_idx ON "+TALK_TABLE_NAME+" ("+TALK_COLUMN_FAVORITE+")");
			}
			// Files from before version 12 have no blocked table, so createTableBlocked builds it
			// along with its index.
			if (oldVersion < 12) {
				createTableBlocked(db);
			}
			if (oldVersion < 13) {
				execUpgradeStep(db, "CREATE INDEX message_"+MESSAGE_COLUMN_ID_SERVER+"_idx ON "+ MESSAGE_TABLE_NAME+" ("+MESSAGE_COLUMN_ID_SERVER+")");
				// A file at version 11 or lower reaches createTableBlocked in both this block and
				// the one before. The second CREATE TABLE fails on the existing table, and
				// createTableBlocked's catch absorbs that failure.
				createTableBlocked(db);
			}
			// Columns are added before the indexes on them below. Reversing the order would make
			// CREATE INDEX fail.
			if (oldVersion < 14) {
				execUpgradeStep(db, "ALTER TABLE "+ MESSAGE_TABLE_NAME+" ADD COLUMN "+MESSAGE_COLUMN_ID_TALK_SERVER+" text");				
				execUpgradeStep(db, "ALTER TABLE "+ TALK_TABLE_NAME+" ADD COLUMN "+TALK_COLUMN_ID_SERVER+" text");
				
				// Must match the sync table in onCreate, since the same code reads both upgraded
				// and fresh files.
				execUpgradeStep(db, "CREATE TABLE " + BaseDao.SYNC_TABLE_NAME + "(" +
						   SYNC_COLUMN_ID + " integer primary key, " +
						   SYNC_COLUMN_ID_SERVER + " text," +
						   SYNC_COLUMN_VALUE + " text," +
						   SYNC_COLUMN_EMIT + " text," +
						   SYNC_COLUMN_TYPE + " integer"+
						   ");"); 
				execUpgradeStep(db, "CREATE INDEX message_" +  MESSAGE_COLUMN_ID_TALK_SERVER +"_idx ON " + BaseDao.MESSAGE_TABLE_NAME + " (" + 
			    		BaseDao.MESSAGE_COLUMN_ID_TALK_SERVER + ");");
			     execUpgradeStep(db, "CREATE INDEX talk_" +  TALK_COLUMN_ID_SERVER +"_idx ON " + BaseDao.TALK_TABLE_NAME + " (" + 
			    		BaseDao.TALK_COLUMN_ID_SERVER + ");");
			     execUpgradeStep(db, "CREATE INDEX sync_" +  SYNC_COLUMN_ID_SERVER +"_idx ON " + BaseDao.SYNC_TABLE_NAME + " (" + 
			    		BaseDao.SYNC_COLUMN_ID_SERVER + ");");
			     execUpgradeStep(db, "CREATE INDEX sync_" +  SYNC_COLUMN_TYPE +"_idx ON " + BaseDao.SYNC_TABLE_NAME + " (" + 
			    		BaseDao.SYNC_COLUMN_TYPE + ");");
			}
			if (oldVersion < 15) {
				// Rows already in the conversation table hold NULL in need_eval after this ALTER.
				execUpgradeStep(db, "ALTER TABLE "+ TALK_TABLE_NAME+" ADD COLUMN "+TALK_COLUMN_NEED_EVAL+" integer");
			}
		} catch (Exception e) {			
			Crashlytics.logException(e);
		}
	}
	
	
	/**
	 * Wraps a single statement so that its failure, such as a column or index that already exists,
	 * is logged and does not stop the steps after it.
	 */
	private void execUpgradeStep(SQLiteDatabase db, String sql) {
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	/**
	 * Builds the blocked table and its index on id_profile. Both statements share one try, so if
	 * CREATE TABLE fails the index statement is skipped. Any exception, whatever its cause, is
	 * logged with the same already-exists message and is not rethrown.
	 */
	private void createTableBlocked(SQLiteDatabase db){
		try {
			db.execSQL("CREATE TABLE "+ BLOCKED_TABLE_NAME+"("+
					BLOCKED_COLUMN_ID+" integer primary key, "+
					BLOCKED_COLUMN_ID_PROFILE+" text,"+
					BLOCKED_COLUMN_NICK+" text,"+
					BLOCKED_COLUMN_GENDER+" text,"+
					BLOCKED_COLUMN_IMAGE_PROFILE+" text,"+
					BLOCKED_COLUMN_IMAGE_PROFILE_THUMB+" text,"+
					BLOCKED_COLUMN_AGE+" integer "+
					")");
			
			db.execSQL("CREATE INDEX "+ BLOCKED_TABLE_NAME+"_"+BLOCKED_COLUMN_ID_PROFILE+"_idx "+
						"ON "+BLOCKED_TABLE_NAME+" ("+BLOCKED_COLUMN_ID_PROFILE+")");
			
		} catch (Exception e) {
			//bloqueado ja existe
			Log.i("createTableBlocked", "blocked ja existe");
		}
	}
}
