/*
 * Keeps the blocked-profile list in the blocked table and mirrors it in a map keyed by profile id,
 * so inCache answers without a query. The map is filled once, when getInstance first builds the
 * singleton. After that, insert, delete and updateDetail write both the map and the table, and
 * reads go to the map only. Rows become TalkChat objects whose conversation fields are fixed
 * defaults, because the table stores only profile details.
 */
package com.br.tallania.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.br.tallania.entity.TalkChat;
import com.br.tallania.entity.type.StatusType;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BlockedDao {
	private static BlockedDao instance;
		
	/**
	 * Keyed by profile id. A ConcurrentHashMap lets inCache read while another thread inserts or
	 * deletes.
	 */
	private ConcurrentHashMap<String, TalkChat> cache = null;
	
	private BlockedDao() {
		cache = new ConcurrentHashMap<String, TalkChat>();
		loadCache();		
	}

	public static synchronized BlockedDao getInstance(){
		if(instance == null){
			instance = new BlockedDao();
		}		
		return instance;
	}
	
	/**
	 * Answers from memory only: the table as it was loaded at construction, plus the changes made
	 * through this class since then.
	 */
	public boolean inCache(String idProfile){
		return cache.containsKey(idProfile);
	}
	
	private void loadCache(){		
		try {

			// When rows share a profile id, the first one read is kept. A row with a null profile
			// id makes the map throw, which ends the loop and keeps the rows read before it.
			List<TalkChat> list = listFromDatabase();
			for(TalkChat talk : list){								
				if(!cache.containsKey(talk.getIdProfile())){					
					cache.put(talk.getIdProfile(), talk);
				}
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}		
	}
	
	/**
	 * Returns a new list, so callers may sort or change it without touching the map. Its order
	 * follows the map, not the table.
	 */
	public synchronized List<TalkChat> cache(){
		List<TalkChat> l = new ArrayList<TalkChat>();
		l.addAll(cache.values());
		return l;
	}
	
	public void delete(String idProfile){
		try {
			// The map entry is removed first, so the profile already reads as unblocked even if
			// the table delete then throws.
			cache.remove(idProfile);
			SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
			db.delete(BaseDao.BLOCKED_TABLE_NAME, BaseDao.BLOCKED_COLUMN_ID_PROFILE+" = ?", new String[]{idProfile});
		} catch (Throwable e) {			
			Crashlytics.logException(e);
		}		
	}	
	
	/**
	 * Returns the id from db.insert, or 0 when the profile is already in the map or an exception
	 * is thrown. The map check stops a second row from being written for the same profile.
	 */
	public long insert(TalkChat talk){
		try {
			if(!cache.containsKey(talk.getIdProfile())){				
				SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
				ContentValues values = new ContentValues();
				values.put(BaseDao.BLOCKED_COLUMN_AGE, talk.getAge());			
				values.put(BaseDao.BLOCKED_COLUMN_GENDER, talk.getGender());
				values.put(BaseDao.BLOCKED_COLUMN_ID_PROFILE, talk.getIdProfile());
				values.put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE, talk.getImageProfile());
				values.put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE_THUMB, talk.getImageProfileThumb());
				values.put(BaseDao.BLOCKED_COLUMN_NICK, talk.getNick());
				long id = db.insert(BaseDao.BLOCKED_TABLE_NAME, null, values);
				// db.insert returns -1 instead of throwing when SQLite rejects the row, so this
				// line runs in that case too.
				cache.put(talk.getIdProfile(), talk);
				return id;
			}
		} catch (Throwable e) {
			Crashlytics.logException(e);
		}			
		return 0;
	}
	
	public void updateDetail(TalkChat talk){
		try {
			// Only profiles already in the map are refreshed there, so updating an unknown profile
			// never adds it. The table update runs in both cases and changes no row unless one
			// with that profile id exists.
			if(cache.containsKey(talk.getIdProfile())){
				cache.remove(talk.getIdProfile());
				cache.put(talk.getIdProfile(), talk);
			}
			SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(BaseDao.BLOCKED_COLUMN_AGE, talk.getAge());			
			values.put(BaseDao.BLOCKED_COLUMN_GENDER, talk.getGender());			
			values.put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE, talk.getImageProfile());
			values.put(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE_THUMB, talk.getImageProfileThumb());
			values.put(BaseDao.BLOCKED_COLUMN_NICK, talk.getNick());
			db.update(BaseDao.BLOCKED_TABLE_NAME, values, BaseDao.BLOCKED_COLUMN_ID_PROFILE + " = ?", new String[]{String.valueOf(talk.getIdProfile())});
		} catch (Throwable e) {
			Crashlytics.logException(e);
		}
	}
		
	/**
	 * Errors are logged and the rows read before them are returned. The finally block closes the
	 * cursor whether or not the query succeeds.
	 */
	private List<TalkChat> listFromDatabase(){

		List<TalkChat> list = new ArrayList<TalkChat>();
		Cursor cursor = null;
		String query = "SELECT "+BaseDao.BLOCKED_COLUMN_ID+", "+BaseDao.BLOCKED_COLUMN_ID_PROFILE+", "+
						BaseDao.BLOCKED_COLUMN_NICK+", "+BaseDao.BLOCKED_COLUMN_AGE+", "+BaseDao.BLOCKED_COLUMN_GENDER+", "+
						BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE+", "+BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE_THUMB+
						" FROM "+ BaseDao.BLOCKED_TABLE_NAME;
		
		SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
		try {
			 cursor = db.rawQuery(query, new String[]{});
			 while (cursor.moveToNext()) {
				 TalkChat talk = populateFromCursor(cursor);
				 list.add(talk);
			}			
		} catch (Throwable e) {
			Crashlytics.logException(e);
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}		        
		return list;
	}

	/**
	 * The id set here is the blocked table's own row id. Fields with no column in this table get
	 * constants, and lastUpdate is the time of loading, not the time of blocking.
	 */
	private TalkChat populateFromCursor(Cursor cursor) throws Exception{
		TalkChat talk = new TalkChat();
		talk.setId(cursor.getLong(cursor.getColumnIndex(BaseDao.BLOCKED_COLUMN_ID)));
		talk.setNick(cursor.getString(cursor.getColumnIndex(BaseDao.BLOCKED_COLUMN_NICK)));
		talk.setAge(cursor.getInt(cursor.getColumnIndex(BaseDao.BLOCKED_COLUMN_AGE)));
		talk.setIdProfile(cursor.getString(cursor.getColumnIndex(BaseDao.BLOCKED_COLUMN_ID_PROFILE)));			
		talk.setImageProfile(cursor.getString(cursor.getColumnIndex(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE)));						
		talk.setImageProfileThumb(cursor.getString(cursor.getColumnIndex(BaseDao.BLOCKED_COLUMN_IMAGE_PROFILE_THUMB)));
      
        
        talk.setGender(cursor.getString(cursor.getColumnIndex(BaseDao.BLOCKED_COLUMN_GENDER)));
        
        talk.setBlocked(false);
        talk.setLastMessage(null);
        talk.setLastMessageId(0);
        talk.setNews(0);
        talk.setLastUpdate(new Date());
        talk.setStatus(StatusType.SENT);
        talk.setTyping(false);
        
		return talk;
	}

	
}
