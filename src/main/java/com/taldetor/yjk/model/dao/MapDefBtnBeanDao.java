/*
 * Maps MapDefBtnBean objects to rows of the MAP_DEF_BTN_BEAN SQLite table through greenDAO's
 * AbstractDao, which calls these overrides when it saves or loads entities. Properties fixes each
 * field's column ordinal, createTable lays the columns out in that order, bindValues fills
 * statement slots 1 to 5, and the read methods take values from cursor positions offset+0 to
 * offset+4, so all four must change together. The Long key lives in the _id column, which SQLite
 * can fill in on insert and which updateKeyAfterInsert copies back into the entity.
 */
package com.taldetor.yjk.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.taldetor.yjk.model.MapDefBtnBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MapDefBtnBeanDao extends AbstractDao<MapDefBtnBean, Long> {

    public static final String TABLENAME = "MAP_DEF_BTN_BEAN";

    /**
     * Properties of entity MapDefBtnBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal that readKey and readEntity add to the cursor
         * offset; Id is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CityId = new Property(1, String.class, "cityId", false, "CITY_ID");
        public final static Property BtnId = new Property(2, String.class, "btnId", false, "BTN_ID");
        public final static Property BtnName = new Property(3, String.class, "btnName", false, "BTN_NAME");
        public final static Property Def = new Property(4, String.class, "def", false, "DEF");
    }


    public MapDefBtnBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MapDefBtnBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so a row inserted
        // without an id gets one generated.
        db.execSQL("CREATE TABLE " + constraint + "\"MAP_DEF_BTN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CITY_ID\" TEXT," + // 1: cityId
                "\"BTN_ID\" TEXT," + // 2: btnId
                "\"BTN_NAME\" TEXT," + // 3: btnName
                "\"DEF\" TEXT);"); // 4: def
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAP_DEF_BTN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MapDefBtnBean entity) {
        // The same statement is reused for many entities, so the previous entity's bindings are
        // cleared first; a field skipped below because it is null then reaches SQLite as NULL
        // rather than as a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Statement slots are 1-based while Properties ordinals are 0-based, so slot n holds
            // the column with ordinal n-1.
            stmt.bindLong(1, id);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }
 
        String btnId = entity.getBtnId();
        if (btnId != null) {
            stmt.bindString(3, btnId);
        }
 
        String btnName = entity.getBtnName();
        if (btnName != null) {
            stmt.bindString(4, btnName);
        }
 
        String def = entity.getDef();
        if (def != null) {
            stmt.bindString(5, def);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MapDefBtnBean entity) {
        // Same binding as the DatabaseStatement overload, for calls that pass a raw Android
        // SQLiteStatement; the slot numbers of both overloads must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindString(2, cityId);
        }
 
        String btnId = entity.getBtnId();
        if (btnId != null) {
            stmt.bindString(3, btnId);
        }
 
        String btnName = entity.getBtnName();
        if (btnName != null) {
            stmt.bindString(4, btnName);
        }
 
        String def = entity.getDef();
        if (def != null) {
            stmt.bindString(5, def);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row, which is non-zero
        // when the row also carries other columns; the key is at offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MapDefBtnBean readEntity(Cursor cursor, int offset) {
        // isNull is checked before every read so that a NULL column becomes a null field; getLong
        // returns a primitive and cannot report null itself.
        MapDefBtnBean entity = new MapDefBtnBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // btnId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // btnName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // def
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MapDefBtnBean entity, int offset) {
        // Refills an existing instance instead of building one, writing every field so nothing
        // from its earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBtnId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBtnName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDef(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MapDefBtnBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MapDefBtnBean entity) {
        // True only once the id is set; a fresh entity whose id is null reports false until an
        // insert assigns one.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MapDefBtnBean entity, long rowId) {
        // Because _id aliases the rowid, the rowId of the insert is the entity's key; storing it
        // back lets the same object be updated or deleted by id later. Example: inserting with id
        // null into a table whose largest id is 6 gives rowId 7, and getId then returns 7.
        entity.setId(rowId);
        return rowId;
    }
    
}
