/*
 * Sets up storage for one table, PriderioLocation, and hands out one shared LocationDao. Method f
 * wraps callbacks in an s0: a creates the table and writes the hash row, b drops the table, d
 * stores the opened database and runs s, and g checks the live table's columns against an expected
 * description. Callbacks b, c and d then pass the database to every entry of h when h is set.
 * getLocationDao creates the DAO at most once per instance.
 */
package com.priderio.location.storage;

import androidx.room.a1.g_2;
import androidx.room.b0;
import androidx.room.i0;
import androidx.room.s0;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BasicLocationDatabase_Impl extends BasicLocationDatabase {
  /**
   * Volatile so that the unlocked read in getLocationDao sees a fully built DAO once another
   * thread has set it.
   */
  private volatile LocationDao locationDao;

  @Override
  protected e.p.a.c f(b0 configuration) {
    final s0 _openCallback = new s0(configuration, new s0.a(1) {
      @Override
      public void a(e.p.a.b _db) {
        // IF NOT EXISTS lets this run on a database that already has the table; the column names
        // and types must match the expected set in g, or validation fails.
        _db.l("CREATE TABLE IF NOT EXISTS `PriderioLocation` (`uid` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `verticalAccuracy` REAL NOT NULL, `elapsedNanosSinceBoot` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
        _db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at id 42, and the hash written here is the same
        // string passed to s0 after the callbacks.
        _db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ccc3120866446d2448b0787cc4a6d20')");
      }

      @Override
      public void b(e.p.a.b _db) {
        _db.l("DROP TABLE IF EXISTS `PriderioLocation`");
        // h may be null, so each loop is guarded; the size is read once, before iterating.
        if (BasicLocationDatabase_Impl.this.h != null) {
          final int _size = BasicLocationDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            BasicLocationDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(e.p.a.b _db) {
        if (BasicLocationDatabase_Impl.this.h != null) {
          final int _size = BasicLocationDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            BasicLocationDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(e.p.a.b _db) {
        // The database is stored and s runs before the entries of h are called with it.
        BasicLocationDatabase_Impl.this.a_4 = _db;
        BasicLocationDatabase_Impl.this.s(_db);
        if (BasicLocationDatabase_Impl.this.h != null) {
          final int _size = BasicLocationDatabase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            BasicLocationDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(e.p.a.b _db) {
      }

      @Override
      public void f(e.p.a.b _db) {
        androidx.room.a1.c.a(_db);
      }

      @Override
      protected s0.b g(e.p.a.b _db) {
        final HashMap<String, g_2.a> _columnsPriderioLocation = new HashMap<String, g_2.a>(7);
        // The fourth argument is 1 only for uid, which matches its PRIMARY KEY in the CREATE
        // statement.
        _columnsPriderioLocation.put("uid", new g_2.a("uid", "INTEGER", true, 1, null, 1));
        _columnsPriderioLocation.put("latitude", new g_2.a("latitude", "REAL", true, 0, null, 1));
        _columnsPriderioLocation.put("longitude", new g_2.a("longitude", "REAL", true, 0, null, 1));
        _columnsPriderioLocation.put("altitude", new g_2.a("altitude", "REAL", true, 0, null, 1));
        _columnsPriderioLocation.put("accuracy", new g_2.a("accuracy", "REAL", true, 0, null, 1));
        _columnsPriderioLocation.put("verticalAccuracy", new g_2.a("verticalAccuracy", "REAL", true, 0, null, 1));
        _columnsPriderioLocation.put("elapsedNanosSinceBoot", new g_2.a("elapsedNanosSinceBoot", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b> _foreignKeysPriderioLocation = new HashSet<g_2.b>(0);
        final HashSet<g_2.d_2> _indicesPriderioLocation = new HashSet<g_2.d_2>(0);
        final g_2 _infoPriderioLocation = new g_2("PriderioLocation", _columnsPriderioLocation, _foreignKeysPriderioLocation, _indicesPriderioLocation);
        final g_2 _existingPriderioLocation = g_2.a(_db, "PriderioLocation");
        // If the built description does not equal the one read from _db, the result is false and
        // its message carries both descriptions.
        if (! _infoPriderioLocation.equals(_existingPriderioLocation)) {
          return new s0.b(false, "PriderioLocation(com.priderio.location.PriderioLocation).\n"
                  + " Expected:\n" + _infoPriderioLocation + "\n"
                  + " Found:\n" + _existingPriderioLocation);
        }
        return new s0.b(true, null);
      }
    }, "8ccc3120866446d2448b0787cc4a6d20", "ec6b597cbeccd00a57a8afa525f8b439");
    // The helper is built from configuration.b, configuration.c and the callback, then created by
    // the factory in configuration.a.
    final e.p.a.c.b.a _sqliteConfigBuilder = e.p.a.c.b.a(configuration.b);
    _sqliteConfigBuilder.c(configuration.c);
    _sqliteConfigBuilder.b(_openCallback);
    final e.p.a.c.b _sqliteConfig = _sqliteConfigBuilder.a();
    final e.p.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected i0 e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only PriderioLocation is named; there are no shadow tables and no views.
    return new i0(this, _shadowTablesMap, _viewTables, "PriderioLocation");
  }

  @Override
  protected List<androidx.room.z0.a> h() {
    // An empty array, so the returned list is empty and fixed in size.
    return Arrays.asList(new androidx.room.z0.a[0]);
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> m() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // LocationDaoImpl reports no dependencies, so the DAO maps to an empty list.
    _typeConvertersMap.put(LocationDao.class, LocationDaoImpl.getDependencies());
    return _typeConvertersMap;
  }

  @Override
  public LocationDao getLocationDao() {
    // This path takes no lock once the DAO exists.
    if (locationDao != null) {
      return locationDao;
    } else {
      synchronized(this) {
        // The check runs again under the lock, so two threads that both pass the first check build
        // only one instance.
        if(locationDao == null) {
          locationDao = new LocationDaoImpl(this);
        }
        return locationDao;
      }
    }
  }
}
