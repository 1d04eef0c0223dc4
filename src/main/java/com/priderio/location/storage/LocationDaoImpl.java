/*
 * Implements LocationDao over the PriderioLocation table. observeLocation passes database.j().e
 * the table name and a Callable. That Callable runs a fixed SELECT with LIMIT 1 and turns the
 * first row into a LocationEntity, or null when there is none. The constructor also builds an
 * insert adapter and an update adapter on the same database, and each writes all seven columns in
 * table order. getDependencies feeds the map built in the database's m().
 */
package com.priderio.location.storage;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.a1.c;
import androidx.room.d0;
import androidx.room.e0;
import androidx.room.q0;
import androidx.room.t0;

import com.priderio.location.LocationEntity;

import e.p.a.f_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Read access to the single-row PriderioLocation table.
 */
public final class LocationDaoImpl implements LocationDao {
  private final q0 database;

  public LocationDaoImpl(q0 database) {
    this.database = database;
    new e0<LocationEntity>(database) {
      @Override
      public String d() {
        // With OR REPLACE, a row with an existing uid is overwritten instead of raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `PriderioLocation` (`uid`,`latitude`,`longitude`,`altitude`,`accuracy`,`verticalAccuracy`,`elapsedNanosSinceBoot`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void g(f_2 statement, LocationEntity value) {
        // Positions 1 to 7 follow the column list: uid and elapsedNanosSinceBoot go through n, and
        // the five location and accuracy values go through A.
        statement.n(1, value.getUid());
        statement.A(2, value.getLatitude());
        statement.A(3, value.getLongitude());
        statement.A(4, value.getAltitude());
        statement.A(5, value.getAccuracy());
        statement.A(6, value.getVerticalAccuracy());
        statement.n(7, value.getElapsedNanosSinceBoot());
      }
    };
    new d0<LocationEntity>(database) {
      @Override
      public String d() {
        // OR ABORT stops the statement on a constraint conflict, and the WHERE clause picks the
        // row by uid.
        return "UPDATE OR ABORT `PriderioLocation` SET `uid` = ?,`latitude` = ?,`longitude` = ?,`altitude` = ?,`accuracy` = ?,`verticalAccuracy` = ?,`elapsedNanosSinceBoot` = ? WHERE `uid` = ?";
      }

      @Override
      public void g(f_2 statement, LocationEntity value) {
        statement.n(1, value.getUid());
        statement.A(2, value.getLatitude());
        statement.A(3, value.getLongitude());
        statement.A(4, value.getAltitude());
        statement.A(5, value.getAccuracy());
        statement.A(6, value.getVerticalAccuracy());
        statement.n(7, value.getElapsedNanosSinceBoot());
        // Position 8 fills the WHERE placeholder with the same uid, so the row is matched by uid
        // and its uid is rewritten unchanged.
        statement.n(8, value.getUid());
      }
    };
  }

  @Override
  public LiveData<LocationEntity> observeLocation() {
    final String _sql = "SELECT `PriderioLocation`.`uid` AS `uid`, `PriderioLocation`.`latitude` AS `latitude`, `PriderioLocation`.`longitude` AS `longitude`, `PriderioLocation`.`altitude` AS `altitude`, `PriderioLocation`.`accuracy` AS `accuracy`, `PriderioLocation`.`verticalAccuracy` AS `verticalAccuracy`, `PriderioLocation`.`elapsedNanosSinceBoot` AS `elapsedNanosSinceBoot` FROM PriderioLocation LIMIT 1";
    // There are zero bound arguments because the query has no placeholders.
    final t0 statement = t0.e(_sql, 0);
    return database.j().e(new String[]{"PriderioLocation"}, false, new Callable<LocationEntity>() {
      @Override
      protected void finalize() {
        // The statement is handed to k only when this Callable is finalized, not after each call,
        // so every call reuses it.
        statement.k();
      }

      @Override
      public LocationEntity call() {
        final Cursor _cursor = c.b(database, statement, false, null);
        try {
          // Columns are located by name, so their order in the SELECT does not matter.
          final int _cursorIndexOfUid = androidx.room.a1.b.e(_cursor, "uid");
          final int _cursorIndexOfLatitude = androidx.room.a1.b.e(_cursor, "latitude");
          final int _cursorIndexOfLongitude = androidx.room.a1.b.e(_cursor, "longitude");
          final int _cursorIndexOfAltitude = androidx.room.a1.b.e(_cursor, "altitude");
          final int _cursorIndexOfAccuracy = androidx.room.a1.b.e(_cursor, "accuracy");
          final int _cursorIndexOfVerticalAccuracy = androidx.room.a1.b.e(_cursor, "verticalAccuracy");
          final int _cursorIndexOfElapsedNanosSinceBoot = androidx.room.a1.b.e(_cursor, "elapsedNanosSinceBoot");
          final LocationEntity _result;
          // An empty table has no first row, which makes the result null; with LIMIT 1, at most
          // one row is read.
          if(_cursor.moveToFirst()) {
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final double _tmpAltitude;
            _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            final float _tmpAccuracy;
            // accuracy and verticalAccuracy are stored as REAL but read as float, which narrows
            // the stored values.
            _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
            final float _tmpVerticalAccuracy;
            _tmpVerticalAccuracy = _cursor.getFloat(_cursorIndexOfVerticalAccuracy);
            final long _tmpElapsedNanosSinceBoot;
            _tmpElapsedNanosSinceBoot = _cursor.getLong(_cursorIndexOfElapsedNanosSinceBoot);
            _result = new LocationEntity(_tmpUid,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpAccuracy,_tmpVerticalAccuracy,_tmpElapsedNanosSinceBoot);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed even when a getter throws.
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getDependencies() {
    // Returns an empty, immutable list; BasicLocationDatabase_Impl.m maps LocationDao to it.
    return Collections.emptyList();
  }
}
