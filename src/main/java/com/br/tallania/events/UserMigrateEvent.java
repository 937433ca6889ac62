/*
 * Event carrying one boolean, set at construction, that tells receivers whether the user was
 * migrated.
 */
package com.br.tallania.events;

public class UserMigrateEvent {
    private boolean migrated;

    public UserMigrateEvent(boolean migrated) {
        this.migrated = migrated;
    }

    public boolean isMigrated() {
        return migrated;
    }

    public void setMigrated(boolean migrated) {
        this.migrated = migrated;
    }


}
