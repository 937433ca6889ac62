/*
 * Defines the app's single SQLite database as a Hilt singleton: the file name, the schema version
 * and every table and column name live in the companion object. BlockedDao and other callers reach
 * the database through this helper. On a fresh install SQLiteOpenHelper calls onCreate, which
 * builds seven tables and their indexes in one pass. On an existing install with a lower stored
 * version it calls onUpgrade, which replays only the steps newer than that version. Both paths
 * have to end in the same schema, so every schema change is written twice, once in each method.
 */
package com.mivavan.chat.app.data.dao

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log
import com.mivavan.chat.app.util.AppUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per app process, so every DAO shares one SQLiteOpenHelper and the connection it
 * caches. The file is opened lazily on the first readableDatabase or writableDatabase call, and
 * that call is when onCreate or onUpgrade runs.
 */
@Singleton
class BaseDao @Inject constructor(@ApplicationContext context: Context) : SQLiteOpenHelper(
    context, DATABASE_NAME, null,
    DATABASE_VERSION
) {
    /**
     * All statements share one try. If any of them throws, the statements after it are skipped,
     * the exception is only logged, and onCreate still returns normally.
     */
    override fun onCreate(db: SQLiteDatabase) {
        try {
            // The columns must match what onUpgrade adds to the message table (id_talk_server in
            // the "< 14" step, reply_to in "< 23"). Otherwise fresh and upgraded installs end up
            // with different layouts.
            db.execSQL("CREATE TABLE $MESSAGE_TABLE_NAME($MESSAGE_COLUMN_ID integer primary key, $MESSAGE_COLUMN_ID_PROFILE text,$MESSAGE_COLUMN_ID_TALK_SERVER text,$MESSAGE_COLUMN_ID_SERVER text,$MESSAGE_COLUMN_MSG text,$MESSAGE_COLUMN_STATUS integer,$MESSAGE_COLUMN_DATE_TIME integer,$MESSAGE_COLUMN_TYPE integer,$MESSAGE_COLUMN_REPLY_TO text,$MESSAGE_COLUMN_URL text,$MESSAGE_COLUMN_URL_THUMB text,$MESSAGE_COLUMN_SIZE integer,$MESSAGE_COLUMN_SECONDS integer,$MESSAGE_COLUMN_MINE integer);")
            // The name column is unique, so the can_do_backup row that onUpgrade inserts for
            // versions below 16 cannot appear twice. The eternal and alert tables below use the
            // same three-column unique-name layout.
            db.execSQL("CREATE TABLE $CONFIG_TABLE_NAME($CONFIG_COLUMN_ID integer primary key, $CONFIG_COLUMN_NAME text unique,$CONFIG_COLUMN_VALUE text);")
            db.execSQL("CREATE TABLE $ETERNAL_TABLE_NAME($ETERNAL_COLUMN_ID integer primary key, $ETERNAL_COLUMN_NAME text unique,$ETERNAL_COLUMN_VALUE text);")
            db.execSQL("CREATE TABLE $ALERT_TABLE_NAME($ALERT_COLUMN_ID integer primary key, $ALERT_COLUMN_NAME text unique,$ALERT_COLUMN_VALUE text);")
            // Same DDL as the "< 14" upgrade step. id_server and tp get the indexes created
            // further down.
            db.execSQL("CREATE TABLE $SYNC_TABLE_NAME($SYNC_COLUMN_ID integer primary key, $SYNC_COLUMN_ID_SERVER text,$SYNC_COLUMN_VALUE text,$SYNC_COLUMN_EMIT text,$SYNC_COLUMN_TYPE integer);")
            // Every talk column that onUpgrade adds (in the "< 11", "< 14", "< 15", "< 17", "<
            // 19", "< 22" and "< 24" steps) must also appear here, with the same type.
            db.execSQL("CREATE TABLE $TALK_TABLE_NAME($TALK_COLUMN_ID integer primary key, $TALK_COLUMN_ID_PROFILE text,$TALK_COLUMN_ID_SERVER text,$TALK_COLUMN_NICK text,$TALK_COLUMN_GENDER text,$TALK_COLUMN_IMAGES_PROFILE text,$TALK_COLUMN_IMAGE_PROFILE text,$TALK_COLUMN_IMAGE_PROFILE_THUMB text,$TALK_COLUMN_LAST_UPDATE integer,$TALK_COLUMN_LAST_MESSAGE_ID integer,$TALK_COLUMN_AGE integer,$TALK_COLUMN_LANGUAGE_CODE text,$TALK_COLUMN_INTERESTS text,$TALK_COLUMN_RELATIONSHIP_INTENT integer,$TALK_COLUMN_ZODIAC_SIGN integer,$TALK_COLUMN_HEIGHT integer,$TALK_COLUMN_EDUCATION integer,$TALK_COLUMN_DRINK integer,$TALK_COLUMN_SMOKE integer,$TALK_COLUMN_WORKOUT integer,$TALK_COLUMN_ORIENTATION text,$TALK_COLUMN_FOOD_PREFERENCE integer,$TALK_COLUMN_PETS integer,$TALK_COLUMN_FAMILY integer,$TALK_COLUMN_PERSONALITY integer,$TALK_COLUMN_LOVE_LANGUAGE integer,$TALK_COLUMN_STATUS integer,$TALK_COLUMN_BLOCKED integer,$TALK_COLUMN_FAVORITE integer,$TALK_COLUMN_NEED_EVAL integer,$TALK_COLUMN_VERIFY_IMAGES integer,$TALK_COLUMN_ALLOW_IMAGES integer,$TALK_COLUMN_UNREAD integer,$TALK_COLUMN_BACKGROUND text);")

            // Criar índices para melhorar o desempenho
            db.execSQL("CREATE INDEX message_id_talk_server_idx ON $MESSAGE_TABLE_NAME ($MESSAGE_COLUMN_ID_TALK_SERVER);")
            // Index names are repeated verbatim in onUpgrade. Keep them identical so both paths
            // produce the same index set. A CREATE INDEX on a name that already exists throws.
            db.execSQL("CREATE INDEX message_id_pessoa_idx ON $MESSAGE_TABLE_NAME ($MESSAGE_COLUMN_ID_PROFILE);")
            db.execSQL("CREATE INDEX message_id_servidor_idx ON $MESSAGE_TABLE_NAME ($MESSAGE_COLUMN_ID_SERVER);")
            db.execSQL("CREATE INDEX talk_id_pessoa_idx ON $TALK_TABLE_NAME ($TALK_COLUMN_ID_PROFILE);")
            db.execSQL("CREATE INDEX talk_id_server_idx ON $TALK_TABLE_NAME ($TALK_COLUMN_ID_SERVER);")
            db.execSQL("CREATE INDEX talk_last_update_idx ON $TALK_TABLE_NAME ($TALK_COLUMN_LAST_UPDATE);")
            db.execSQL("CREATE INDEX talk_favorite_idx ON $TALK_TABLE_NAME ($TALK_COLUMN_FAVORITE);")
            db.execSQL("CREATE INDEX sync_id_server_idx ON $SYNC_TABLE_NAME ($SYNC_COLUMN_ID_SERVER);")
            db.execSQL("CREATE INDEX sync_tp_idx ON $SYNC_TABLE_NAME ($SYNC_COLUMN_TYPE);")
            db.execSQL("CREATE INDEX sync_alert_msg_1_idx ON $ALERT_TABLE_NAME ($ALERT_COLUMN_NAME);")
            db.execSQL("CREATE INDEX sync_name_2_idx ON $ETERNAL_TABLE_NAME ($ETERNAL_COLUMN_NAME);")
            db.execSQL("CREATE INDEX sync_name_3_idx ON $CONFIG_TABLE_NAME ($CONFIG_COLUMN_NAME);")
            // Goes through the shared method so that BlockedDao.listAll's recovery rebuilds the
            // same layout. That method has its own try, so a failure there does not reach the
            // catch below.
            createTableBlocked(db)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    override
    fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Blocks are cumulative and run in ascending order. An upgrade from 13 runs every block
        // from "< 14" through "< 24". Each statement runs in its own try, so a failing one is only
        // logged and the later steps still run. A new step needs a new "< N" block,
        // DATABASE_VERSION raised to N, and the same change added to onCreate.
        try {
            Log.i("BaseDao", "onUpgrade")


            // Unlike the other blocks, this one has a lower bound. For example, oldVersion 8 skips
            // it and starts at the "< 12" block, so this step never adds favorite for that
            // install.
            if (9 <= oldVersion && oldVersion < 11) {
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_FAVORITE integer");
                execUpgradeStep(db, "CREATE INDEX talk_favorite_idx ON $TALK_TABLE_NAME ($TALK_COLUMN_FAVORITE)")
            }

            if (oldVersion < 12) {
                // Creates blocked with only two columns. The "< 13" block then adds nick, gender,
                // image, image_thumb and age, so an upgrade from 11 ends with the same seven
                // columns as createTableBlocked.
                execUpgradeStep(db, "CREATE TABLE $BLOCKED_TABLE_NAME ($BLOCKED_COLUMN_ID integer primary key, $BLOCKED_COLUMN_ID_PROFILE text )")
            }

            if (oldVersion < 13) {
                execUpgradeStep(db, "CREATE INDEX message_id_servidor_idx ON $MESSAGE_TABLE_NAME ($MESSAGE_COLUMN_ID_SERVER)")
                execUpgradeStep(db, "ALTER TABLE $BLOCKED_TABLE_NAME ADD COLUMN $BLOCKED_COLUMN_NICK text")
                execUpgradeStep(db, "ALTER TABLE $BLOCKED_TABLE_NAME ADD COLUMN $BLOCKED_COLUMN_GENDER text")
                execUpgradeStep(db, "ALTER TABLE $BLOCKED_TABLE_NAME ADD COLUMN $BLOCKED_COLUMN_IMAGE_PROFILE text")
                execUpgradeStep(db, "ALTER TABLE $BLOCKED_TABLE_NAME ADD COLUMN $BLOCKED_COLUMN_IMAGE_PROFILE_THUMB text")
                execUpgradeStep(db, "ALTER TABLE $BLOCKED_TABLE_NAME ADD COLUMN $BLOCKED_COLUMN_AGE integer")
                execUpgradeStep(db, "CREATE INDEX blocked_id_profile_idx ON $BLOCKED_TABLE_NAME (" + BLOCKED_COLUMN_ID_PROFILE + ")")
            }

            if (oldVersion < 14) {
                execUpgradeStep(db, "ALTER TABLE $MESSAGE_TABLE_NAME ADD COLUMN $MESSAGE_COLUMN_ID_TALK_SERVER text")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_ID_SERVER text")
                // There is no IF NOT EXISTS. On a store that already has sync_data this throws and
                // is only logged, and the index steps below still run.
                execUpgradeStep(db, "CREATE TABLE $SYNC_TABLE_NAME($SYNC_COLUMN_ID integer primary key, $SYNC_COLUMN_ID_SERVER text,$SYNC_COLUMN_VALUE text,$SYNC_COLUMN_EMIT text,$SYNC_COLUMN_TYPE integer);")
                execUpgradeStep(db, "CREATE INDEX message_id_talk_server_idx ON $MESSAGE_TABLE_NAME ($MESSAGE_COLUMN_ID_TALK_SERVER);")
                execUpgradeStep(db, "CREATE INDEX talk_id_server_idx ON $TALK_TABLE_NAME ($TALK_COLUMN_ID_SERVER);")
                execUpgradeStep(db, "CREATE INDEX sync_id_server_idx ON $SYNC_TABLE_NAME ($SYNC_COLUMN_ID_SERVER);")
                execUpgradeStep(db, "CREATE INDEX sync_tp_idx ON $SYNC_TABLE_NAME ($SYNC_COLUMN_TYPE);")
            }
            if (oldVersion < 15) {
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_NEED_EVAL integer")
            }
            // This insert does not go through execUpgradeStep. SQLiteDatabase.insert reports a
            // failure, such as a clash on the unique name column, by returning -1 instead of
            // throwing, so an existing can_do_backup row is left as it was.
            if (oldVersion < 16) {
                val registro = ContentValues()
                registro.put(CONFIG_COLUMN_NAME, "can_do_backup")
                registro.put(CONFIG_COLUMN_VALUE, "1")
                db.insert(CONFIG_TABLE_NAME, null, registro)
            }
            if (oldVersion < 17) {
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_IMAGES_PROFILE text")
            }
            if (oldVersion < 18) {
                // Removes every sync row but keeps the table and its indexes.
                execUpgradeStep(db, "DELETE FROM $SYNC_TABLE_NAME")
            }
            if (oldVersion < 19) {
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_ALLOW_IMAGES integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_VERIFY_IMAGES integer")
            }
            if (oldVersion < 20) {
                execUpgradeStep(db, "CREATE TABLE $ALERT_TABLE_NAME($ALERT_COLUMN_ID integer primary key, $ALERT_COLUMN_NAME text unique,$ALERT_COLUMN_VALUE text);")
            }
            if (oldVersion < 21) {
                // The three name indexes are created in this same step. An upgrade from 20
                // therefore gets the eternal table and the alert, eternal and config indexes
                // together, then runs "< 22" through "< 24".
                execUpgradeStep(db, "CREATE TABLE $ETERNAL_TABLE_NAME($ETERNAL_COLUMN_ID integer primary key, $ETERNAL_COLUMN_NAME text unique,$ETERNAL_COLUMN_VALUE text);")
                execUpgradeStep(db, "CREATE INDEX sync_alert_msg_1_idx ON $ALERT_TABLE_NAME ($ALERT_COLUMN_NAME);")
                execUpgradeStep(db, "CREATE INDEX sync_name_2_idx ON $ETERNAL_TABLE_NAME ($ETERNAL_COLUMN_NAME);")
                execUpgradeStep(db, "CREATE INDEX sync_name_3_idx ON $CONFIG_TABLE_NAME ($CONFIG_COLUMN_NAME);")
            }
            // Adds fifteen profile columns, each through its own execUpgradeStep. One column
            // already being present does not stop the rest from being added.
            if (oldVersion < 22) {
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_LANGUAGE_CODE text")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_INTERESTS text")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_RELATIONSHIP_INTENT integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_ZODIAC_SIGN integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_HEIGHT integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_EDUCATION integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_DRINK integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_SMOKE integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_WORKOUT integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_ORIENTATION text")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_FOOD_PREFERENCE integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_PETS integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_FAMILY integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_PERSONALITY integer")
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_LOVE_LANGUAGE integer")
            }
            if (oldVersion < 23) {
                execUpgradeStep(db, "ALTER TABLE $MESSAGE_TABLE_NAME ADD COLUMN $MESSAGE_COLUMN_REPLY_TO text")
            }
            // This is the highest step and equals DATABASE_VERSION 24. With the current version,
            // every stored version that triggers onUpgrade satisfies this check.
            if (oldVersion < 24) {
                execUpgradeStep(db, "ALTER TABLE $TALK_TABLE_NAME ADD COLUMN $TALK_COLUMN_BACKGROUND text")
            }
        } catch (e: Exception) {
            // Only exceptions thrown outside execUpgradeStep arrive here, for example from the
            // config insert block. They end the remaining steps and are only logged.
            AppUtils.logException(e)
        }
    }

    /**
     * Runs each upgrade statement in isolation. It is used for every statement in onUpgrade except
     * the config insert.
     */
    private fun execUpgradeStep(db: SQLiteDatabase, sql: String) {
        try {
            db.execSQL(sql)
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
    }

    /**
     * Public so that BlockedDao can rebuild the table after dropping it. Both statements share one
     * try: when CREATE TABLE fails because blocked already exists, the index statement is skipped
     * as well, and only an info line is logged, not the exception.
     */
    fun createTableBlocked(db: SQLiteDatabase) {
        try {
            db.execSQL("CREATE TABLE $BLOCKED_TABLE_NAME($BLOCKED_COLUMN_ID integer primary key, $BLOCKED_COLUMN_ID_PROFILE text,$BLOCKED_COLUMN_NICK text,$BLOCKED_COLUMN_GENDER text,$BLOCKED_COLUMN_IMAGE_PROFILE text,$BLOCKED_COLUMN_IMAGE_PROFILE_THUMB text,$BLOCKED_COLUMN_AGE integer )")
            db.execSQL("CREATE INDEX blocked_id_profile_idx ON $BLOCKED_TABLE_NAME ($BLOCKED_COLUMN_ID_PROFILE)")
        } catch (e2: Exception) {
            Log.i("createTableBlocked", "blocked ja existe")
        }
    }

    companion object {
        /**
         * SQLiteOpenHelper compares this value with the version stored in the file to decide
         * between onCreate, onUpgrade or neither. Raising it without a matching "< N" block
         * changes nothing in the schema.
         */
        private const val DATABASE_VERSION = 24 // Versao do banco de dados

        /**
         * Changing the name makes the helper open a different file. onCreate then runs on an empty
         * database, and rows in the old file are no longer read.
         */
        private const val DATABASE_NAME = "ramdochatV2.db"

        /* CONFIGURACOES */
        const val CONFIG_TABLE_NAME = "configuracao"

        /* Eternal */
        const val ETERNAL_TABLE_NAME = "eternal"

        /* SYNC */
        const val SYNC_TABLE_NAME = "sync_data"

        /* BLOCKED */
        const val BLOCKED_TABLE_NAME = "blocked"

        /* ALERT */
        const val ALERT_TABLE_NAME = "alert_msg"

        /* TALK */
        const val TALK_TABLE_NAME = "conversa"

        /* MESSAGE */
        const val MESSAGE_TABLE_NAME = "mensagens"

        // COLUNAS
        const val CONFIG_COLUMN_ID = "id"
        /**
         * Config, eternal and alert share these three column names, which is why their CREATE
         * statements in onCreate differ only in the table name.
         */
        const val CONFIG_COLUMN_NAME = "name"
        const val CONFIG_COLUMN_VALUE = "value"
        const val ETERNAL_COLUMN_ID = "id"
        const val ETERNAL_COLUMN_NAME = "name"
        const val ETERNAL_COLUMN_VALUE = "value"
        const val ALERT_COLUMN_ID = "id"
        const val ALERT_COLUMN_NAME = "name"
        const val ALERT_COLUMN_VALUE = "value"

        /* Sync */
        const val SYNC_COLUMN_ID = "id"
        const val SYNC_COLUMN_ID_SERVER = "id_server"
        const val SYNC_COLUMN_VALUE = "value_data"
        const val SYNC_COLUMN_EMIT = "emit"
        const val SYNC_COLUMN_TYPE = "tp"

        /* BLOCKED */
        const val BLOCKED_COLUMN_ID = "id"
        /**
         * BlockedDao.listAll spells these blocked column names out literally in its SELECT and in
         * its layout check, so a change here has to be made there too.
         */
        const val BLOCKED_COLUMN_ID_PROFILE = "id_profile"
        const val BLOCKED_COLUMN_NICK = "nick"
        const val BLOCKED_COLUMN_GENDER = "gender"
        const val BLOCKED_COLUMN_IMAGE_PROFILE = "image"
        const val BLOCKED_COLUMN_IMAGE_PROFILE_THUMB = "image_thumb"
        const val BLOCKED_COLUMN_AGE = "age"

        /* TALK */
        const val TALK_COLUMN_ID = "id"
        /**
         * These strings are the names stored on disk. onUpgrade never renames a column, so
         * changing a value here makes existing installs and fresh ones disagree.
         */
        const val TALK_COLUMN_ID_PROFILE = "id_pessoa"
        const val TALK_COLUMN_ID_SERVER = "id_server"
        const val TALK_COLUMN_NICK = "apelido"
        const val TALK_COLUMN_GENDER = "sexo"
        const val TALK_COLUMN_IMAGES_PROFILE = "images"
        const val TALK_COLUMN_IMAGE_PROFILE = "imagem"
        const val TALK_COLUMN_IMAGE_PROFILE_THUMB = "image_thumb"
        const val TALK_COLUMN_LAST_UPDATE = "last_update"
        const val TALK_COLUMN_LAST_MESSAGE_ID = "last_msg_id"
        const val TALK_COLUMN_AGE = "idade"
        const val TALK_COLUMN_BLOCKED = "bloqueado"
        const val TALK_COLUMN_FAVORITE = "favorite"
        const val TALK_COLUMN_STATUS = "situacao"
        const val TALK_COLUMN_NEED_EVAL = "need_eval"
        const val TALK_COLUMN_VERIFY_IMAGES = "verify_imgs"
        const val TALK_COLUMN_ALLOW_IMAGES = "allow_imgs"
        const val TALK_COLUMN_UNREAD = "nao_lidas"
        const val TALK_COLUMN_LANGUAGE_CODE = "lan_code"
        const val TALK_COLUMN_INTERESTS = "interests"
        const val TALK_COLUMN_RELATIONSHIP_INTENT = "relationship_intent"
        const val TALK_COLUMN_ZODIAC_SIGN = "zodiac_sign"
        const val TALK_COLUMN_HEIGHT = "height"
        const val TALK_COLUMN_EDUCATION = "education"
        const val TALK_COLUMN_DRINK = "drink"
        const val TALK_COLUMN_SMOKE = "smoke"
        const val TALK_COLUMN_WORKOUT = "workout"
        const val TALK_COLUMN_ORIENTATION = "orientation"
        const val TALK_COLUMN_FOOD_PREFERENCE = "food_preference"
        const val TALK_COLUMN_PETS = "pets"
        const val TALK_COLUMN_FAMILY = "family"
        const val TALK_COLUMN_PERSONALITY = "personality"
        const val TALK_COLUMN_LOVE_LANGUAGE = "love_language"
        const val TALK_COLUMN_BACKGROUND = "background"

        /* MESSAGE */
        const val MESSAGE_COLUMN_ID = "id"
        const val MESSAGE_COLUMN_ID_PROFILE = "id_pessoa"
        const val MESSAGE_COLUMN_ID_TALK_SERVER = "id_talk_server"
        const val MESSAGE_COLUMN_ID_SERVER = "id_servidor"
        const val MESSAGE_COLUMN_MSG = "mensagem"
        const val MESSAGE_COLUMN_STATUS = "situacao"
        const val MESSAGE_COLUMN_DATE_TIME = "hora"
        const val MESSAGE_COLUMN_TYPE = "tipo"
        const val MESSAGE_COLUMN_REPLY_TO = "reply_to"
        const val MESSAGE_COLUMN_URL = "url"
        const val MESSAGE_COLUMN_URL_THUMB = "url_thumb"
        const val MESSAGE_COLUMN_SIZE = "file_size"
        const val MESSAGE_COLUMN_SECONDS = "audio_seconds"
        const val MESSAGE_COLUMN_MINE = "minha"
    }
}
