/*
 * Stores named string settings in the config table and serves every read from an in-memory map
 * filled once, when the singleton is built. Writes go to the table first and change the map only
 * when SQLite reports success. insert adds a new name and update changes an existing one, and
 * neither one does the other's job.
 */
package com.br.tallania.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.crashlytics.android.Crashlytics;

import java.util.concurrent.ConcurrentHashMap;

public class ConfigDao {
	private static ConfigDao instance;
	
	/**
	 * Stays null until loadCache runs in the constructor.
	 */
	private ConcurrentHashMap<String, String> cache = null;
	
	private ConfigDao() {
		loadCache();
	}
	
	public static synchronized ConfigDao getInstance(){
		if(instance == null){
			instance = new ConfigDao();
		}		
		return instance;
	}
	
	private synchronized void loadCache(){		
			// The map is created before the query runs. If the query fails, the map stays empty or
			// partly filled, and because it is no longer null it is never reloaded.
			if(cache == null){				
				cache = new ConcurrentHashMap<String, String>();
				Cursor cursor = null;				
				try {
					cursor = BaseDao.getInstance().getWritableDatabase().rawQuery("SELECT * FROM "+BaseDao.CONFIG_TABLE_NAME, null);				   
				    while (cursor.moveToNext()) {
				    	String key = cursor.getString(cursor.getColumnIndex(BaseDao.CONFIG_COLUMN_NAME));
				    	String val = cursor.getString(cursor.getColumnIndex(BaseDao.CONFIG_COLUMN_VALUE));
						// ConcurrentHashMap accepts no null values, so a NULL column is stored as
						// the empty string.
						val = val==null?"":val;
						cache.put(key, val);
				    }
				} catch (Throwable e) {
					Crashlytics.logException(e);
				}finally{
					if(cursor!=null){
						cursor.close();
					}
				}			
			}
	}
	
	//SETTERS
	
	public boolean insert(String nick, String value){
		try {			
			SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
			ContentValues values = new ContentValues();
			value = (value==null)?"":value; 
			values.put(BaseDao.CONFIG_COLUMN_NAME, nick);
			values.put(BaseDao.CONFIG_COLUMN_VALUE, value);
			// The name column is unique, so inserting an existing name fails: db.insert returns -1
			// and this method returns false. Use update to change an existing setting.
			if(db.insert(BaseDao.CONFIG_TABLE_NAME, null, values)>0){
				cache.put(nick, value);
				return true;
			}			 
		} catch (Throwable e) {
			Crashlytics.logException(e);				
		}
		return false;
	}	
	
	//GETTERS
	
	public String getValue(String key){
		// A missing key and a stored empty or null value both return ""; use exist to tell them
		// apart.
		if(cache.containsKey(key))
			return (String)cache.get(key);		
		return "";
	}
	
	public boolean exist(String key){
		if(cache.containsKey(key))
			return true;
		return false;
	}
	
	//UPDATES
	
	public boolean update(String name, String value){
		try {
			value = (value!=null)?value:"";
			SQLiteDatabase db = BaseDao.getInstance().getWritableDatabase();
			ContentValues values = new ContentValues();
				
	        values.put(BaseDao.CONFIG_COLUMN_VALUE, value);
	        // Changes only an existing row. For a name that was never inserted, zero rows match,
	        // the method returns false and the map is left as it was.
	        if(db.update(BaseDao.CONFIG_TABLE_NAME, values, BaseDao.CONFIG_COLUMN_NAME + " = ?", new String[]{name})>0){
	        	cache.remove(name);
				cache.put(name, value);
				return true;
	        }
		} catch (Throwable e) {				
			Crashlytics.logException(e);
		}      		
		return false;
	}
	
	//DELETE	
	
	public Integer delete(String name){
		try {			
			SQLiteDatabase db;
			db = BaseDao.getInstance().getWritableDatabase();
			// Returns the number of rows removed, which the unique name limits to 0 or 1. The map
			// entry is removed only when a row was.
			Integer ret = db.delete(BaseDao.CONFIG_TABLE_NAME, BaseDao.CONFIG_COLUMN_NAME + " = ?", new String[]{name});
			if(ret > 0)
				cache.remove(name);
			return ret;
		} catch (Throwable e) {
			Crashlytics.logException(e);
		}
		return 0;
	}
	
}
