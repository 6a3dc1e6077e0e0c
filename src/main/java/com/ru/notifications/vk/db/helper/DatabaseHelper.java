/*
 * Stores and queries four ORMLite-mapped tables in a local SQLite file: targets, plus three kinds
 * of time-stamped log rows (general, balance and friend logs). Each table has a Dao that is
 * fetched on first use and cached. The table access methods go through those getters to build a
 * query, delete or update. They turn the unchecked IllegalStateException and
 * IllegalArgumentException into SQLException, so callers handle a single checked type. Log queries
 * sort on the "ctd" column and page with offset and limit, optionally filtered by an upper time
 * bound and one or more "t_id" values. Clearing a table drops and recreates it through dropTable,
 * and close() resets the cached Dao fields so the next getter fetches them again.
 */
package com.ru.notifications.vk.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DataPersisterManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.ru.notifications.vk.db.models.BalanceLogModel;
import com.ru.notifications.vk.db.models.FriendLogModel;
import com.ru.notifications.vk.db.models.LogModel;
import com.ru.notifications.vk.db.models.target.TargetModel;
import com.ru.notifications.vk.db.presister.FriendLogFriendModelPersister;
import com.ru.notifications.vk.db.presister.TargetSettingsModelPersister;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Marked as a singleton so the injection graph hands every consumer the same helper, and with it
 * the same cached Dao fields; get(Context) is a second route that asks OpenHelperManager for its
 * shared instance instead.
 */
@Singleton
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * The single file name used both to open the database in the constructor and to remove it in
     * delete(Context), so the two always refer to the same file.
     */
    private static final String DATABASE_NAME = "database.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * and recreates every table, so stored rows do not survive a version change.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Cached Dao instances, null until the matching getter first runs and set back to null by
     * close(); each getter fills its field only when it is still null.
     */
    private Dao<TargetModel, String> targetModelDao = null;
    private Dao<LogModel, String> logModelDao = null;
    private Dao<BalanceLogModel, String> balanceLogModelDao = null;
    private Dao<FriendLogModel, String> friendsLogModelDao = null;

    /**
     * Entry point for the injection framework; passes no cursor factory, so SQLite uses its
     * default cursor.
     */
    @Inject
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the helper kept by OpenHelperManager, which counts how many callers hold it; callers
     * are expected to release it through OpenHelperManager when done.
     */
    public static DatabaseHelper get(Context context) {
        return OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }

    /**
     * Removes the whole database file through the Context, unlike clear(), which keeps the file
     * and empties the tables in place.
     */
    public void delete(Context context) {
        context.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Runs when SQLite finds no database file yet and builds the four tables before any Dao is
     * requested.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Table creation runs in a fixed order, and a failure on one class stops the remaining
        // ones.
        try {
            TableUtils.createTable(connectionSource, TargetModel.class);
            TableUtils.createTable(connectionSource, LogModel.class);
            TableUtils.createTable(connectionSource, BalanceLogModel.class);
            TableUtils.createTable(connectionSource, FriendLogModel.class);

            /* register TargetSettingsModel persister */
            DataPersisterManager.registerDataPersisters(TargetSettingsModelPersister.getSingleton());
            /* register FriendLogFriendModel persister */
            DataPersisterManager.registerDataPersisters(FriendLogFriendModelPersister.getSingleton());
        } catch (SQLException e) {
            // The overridden signature cannot throw SQLException, so a failed table creation is
            // rethrown unchecked and aborts opening the database.
            throw new RuntimeException(e);
        }
    }

    /**
     * Migration is a full rebuild: oldVersion and newVersion are ignored, and each table is
     * dropped and then recreated by onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        try {
            // Passing true for ignoreErrors lets the drop continue when a table is already
            // missing, so the later creation step still runs.
            TableUtils.dropTable(connectionSource, TargetModel.class, true);
            TableUtils.dropTable(connectionSource, LogModel.class, true);
            TableUtils.dropTable(connectionSource, BalanceLogModel.class, true);
            TableUtils.dropTable(connectionSource, FriendLogModel.class, true);
            // Reuses onCreate so the rebuilt schema matches a fresh install exactly, including the
            // persister registration.
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            // Same unchecked rethrow as onCreate, because onUpgrade cannot declare SQLException
            // either.
            throw new RuntimeException(e);
        }
    }

    /**
     * Lazy getter: the first call asks OrmLiteSqliteOpenHelper for the Dao, and later calls return
     * the cached field until close() clears it.
     */
    public Dao<TargetModel, String> getTargetModelDao() throws SQLException {
        try {
            if (targetModelDao == null)
                targetModelDao = getDao(TargetModel.class);

            return targetModelDao;
        } catch (IllegalStateException e) {
            // Unchecked Dao creation errors become SQLException, so callers of this getter see the
            // same checked type as a failed query; only the message is carried over.
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Looks up a target by its "id" column; queryForFirst returns null when no row matches.
     */
    public TargetModel getTargetModelById(String targetId) throws SQLException {
        try {
            return getTargetModelDao().queryBuilder().where().eq("id", targetId).queryForFirst();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Lists every target, newest first, because "ctd" is sorted descending.
     */
    public List<TargetModel> getAllTargetModel() throws SQLException {
        try {
            return getTargetModelDao().queryBuilder().orderBy("ctd", false).query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Inserts the target when its id is not stored yet and otherwise updates it; the result is
     * always true when the method returns, and failures arrive only as exceptions.
     */
    public boolean createOrUpdateTargetModel(TargetModel targetModel) throws SQLException {
        try {
            getTargetModelDao().createOrUpdate(targetModel);
            return true;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Updates the row that matches the model's id; like the other boolean writers, it returns true
     * whenever no exception is thrown, even if no row changed.
     */
    public boolean updateTargetModel(TargetModel targetModel) throws SQLException {
        try {
            getTargetModelDao().update(targetModel);
            return true;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Deletes by the model's id; the count of deleted rows is discarded, so true is returned even
     * when nothing matched.
     */
    public boolean deleteTargetModel(TargetModel targetModel) throws SQLException {
        try {
            getTargetModelDao().delete(targetModel);
            return true;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Deletes by primary key without loading the model first; it returns true on any call that
     * does not throw.
     */
    public boolean deleteTargetModelById(String targetId) throws SQLException {
        try {
            getTargetModelDao().deleteById(targetId);
            return true;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Empties the table by dropping and recreating it, so the result is false only when dropTable
     * caught an SQLException.
     */
    public boolean clearAllTargetModel() throws SQLException {
        try {
            return dropTable(TargetModel.class);
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Lazy, cached Dao for LogModel; it follows the same null check and exception mapping as
     * getTargetModelDao.
     */
    public Dao<LogModel, String> getLogModelDao() throws SQLException {
        try {
            if (logModelDao == null)
                logModelDao = getDao(LogModel.class);

            return logModelDao;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Counts every log row with a COUNT query rather than loading the rows.
     */
    public long getLogModelCount() throws SQLException {
        try {
            return getLogModelDao().countOf();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Returns the oldest entries: ascending "ctd" with offset 0 means offsetLimit=50 yields the 50
     * earliest rows.
     */
    public List<LogModel> getLogByOffsetLimit(long offsetLimit) throws SQLException {
        try {
            return getLogModelDao().queryBuilder()
                    .orderBy("ctd", true)
                    .offset((long) 0)
                    .limit(offsetLimit).query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Pages newest-first log rows no later than timeInMillis that belong to any of the given
     * target ids.
     */
    public List<LogModel> getLogModelFromSelectedTimeWithOffsetAndLimitByTargetIds(String[] targetIds, long timeInMillis,
                                                                                   long offsetLimit, long timeLimit) throws SQLException {
        try {
            // Offset and limit are set on the builder before the where clause; for offsetLimit=20
            // and timeLimit=10, rows 21 to 30 of the filtered, newest-first result come back.
            QueryBuilder<LogModel, String> qb = getLogModelDao().queryBuilder();
            qb.orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit);
            // Clauses are pushed one by one without joins and combined afterwards by count,
            // because or(n) and and(n) merge the last n clauses added.
            Where<LogModel, String> where = qb.where();
            where.le("ctd", timeInMillis);
            // Trace for {"a","b"}: the clauses are ctd<=T, t_id=a, t_id=b; or(2) joins the last
            // two, and and(2) yields ctd<=T AND (t_id=a OR t_id=b). For one id the or step is
            // skipped, and and(2) joins ctd<=T with t_id=a.
            for (int i = 0; i < targetIds.length; i++) {
                where.eq("t_id", targetIds[i]);
            }
            /* time filter applies to the whole OR group of target ids */
            if (targetIds.length > 1)
                where.or(targetIds.length);
            where.and(2);
            // Runs through the Where object, which executes the parent builder with its ordering,
            // offset and limit.
            return where.query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Single-id overload: the infix and() joins the time bound with one "t_id" match, so no clause
     * counting is needed.
     */
    public List<LogModel> getLogModelFromSelectedTimeWithOffsetAndLimitByTargetIds(String targetId, long timeInMillis,
                                                                                   long offsetLimit, long timeLimit) throws SQLException {
        try {
            QueryBuilder<LogModel, String> qb = getLogModelDao().queryBuilder();
            qb.orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit);
            // Built step by step on the Where object; the result is equal to the chained form in
            // getLogModelFromSelectedTimeWithOffsetAndLimitById.
            Where<LogModel, String> where = qb.where();
            where.le("ctd", timeInMillis);
            where.and();
            where.eq("t_id", targetId);
            return where.query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Time-bounded paging over all targets: keeps rows with ctd at or before timeInMillis, newest
     * first, skipping offsetLimit rows and returning at most timeLimit.
     */
    public List<LogModel> getLogModelFromSelectedTimeWithOffsetAndLimit(long timeInMillis,
                                                                        long offsetLimit, long timeLimit) throws SQLException {
        try {
            // The where() call comes after limit(), but these settings belong to the query
            // builder, so the order of the chain does not change the SQL.
            return getLogModelDao().queryBuilder()
                    .orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit)
                    .where()
                    .le("ctd", timeInMillis)
                    .query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Like the previous method but also restricted to one target, using the infix and() between
     * the time bound and the "t_id" match.
     */
    public List<LogModel> getLogModelFromSelectedTimeWithOffsetAndLimitById(String targetId, long timeInMillis,
                                                                            long offsetLimit, long timeLimit) throws SQLException {
        try {
            return getLogModelDao().queryBuilder()
                    .orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit)
                    .where()
                    .le("ctd", timeInMillis)
                    .and()
                    .eq("t_id", targetId)
                    .query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Unfiltered paging of the log table, newest first; for example, offsetLimit=0 and
     * timeLimit=20 returns the latest 20 rows.
     */
    public List<LogModel> getLogModelWithOffsetAndLimit(long offsetLimit, long timeLimit) throws SQLException {
        try {
            return getLogModelDao().queryBuilder()
                    .orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit).query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Pages newest-first rows whose "t_id" equals any of the given ids, with no time bound.
     */
    public List<LogModel> getLogModelWithOffsetAndLimitByTargetIds(String[] targetIds, long offsetLimit, long timeLimit) throws SQLException {
        try {
            QueryBuilder<LogModel, String> qb = getLogModelDao().queryBuilder();
            qb.orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit);
            Where<LogModel, String> where = qb.where();
            // Builds the OR chain left to right: for {"a","b","c"} the where reads t_id=a OR
            // t_id=b OR t_id=c.
            for (int i = 0; i < targetIds.length; i++) {
                // The no-argument or() is infix and joins the previous clause with the next one,
                // so it is skipped before the first id, when there is nothing to join.
                if (i > 0)
                    where.or();

                where.eq("t_id", targetIds[i]);
            }
            return where.query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Single-id overload with no time bound: one equality on "t_id" plus the shared ordering,
     * offset and limit.
     */
    public List<LogModel> getLogModelWithOffsetAndLimitByTargetIds(String targetId, long offsetLimit, long timeLimit) throws SQLException {
        try {
            QueryBuilder<LogModel, String> qb = getLogModelDao().queryBuilder();
            qb.orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit);
            Where<LogModel, String> where = qb.where();
            where.eq("t_id", targetId);
            return where.query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Returns the most recent log row by "ctd", or null when the table is empty.
     */
    public LogModel getLastLogModel() throws SQLException {
        try {
            return getLogModelDao().queryBuilder().orderBy("ctd", false).queryForFirst();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Insert-or-update keyed on the model's id; it returns true whenever no exception is thrown.
     */
    public boolean createOrUpdateLogModel(LogModel logModel) throws SQLException {
        try {
            getLogModelDao().createOrUpdate(logModel);
            return true;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Deletes the row matching the model's id and ignores the deleted-row count.
     */
    public boolean deleteLogModel(LogModel logModel) throws SQLException {
        try {
            getLogModelDao().delete(logModel);
            return true;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Deletes every log row for one target and returns how many rows went, 0 when none matched.
     */
    public int deleteLogModelTargetId(String targetId) throws SQLException {
        try {
            DeleteBuilder<LogModel, String> deleteBuilder = getLogModelDao().deleteBuilder();
            deleteBuilder.where().eq("t_id", targetId);
            // The DeleteBuilder issues one DELETE with the where clause, so rows are not loaded
            // first.
            return deleteBuilder.delete();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Drop-and-recreate clear of the log table; reports failure with false instead of an
     * exception.
     */
    public boolean clearAllLogModel() throws SQLException {
        try {
            return dropTable(LogModel.class);
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Lazy, cached Dao for BalanceLogModel, mapping unchecked creation errors to SQLException.
     */
    public Dao<BalanceLogModel, String> getBalanceLogModelDao() throws SQLException {
        try {
            if (balanceLogModelDao == null)
                balanceLogModelDao = getDao(BalanceLogModel.class);

            return balanceLogModelDao;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Row count of the balance log table.
     */
    public long getBalanceLogModelCount() throws SQLException {
        try {
            return getBalanceLogModelDao().countOf();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Oldest-first slice: offset is fixed at 0, and offsetLimit caps how many of the earliest
     * balance rows are returned.
     */
    public List<BalanceLogModel> getBalanceLogByOffsetLimit(long offsetLimit) throws SQLException {
        try {
            return getBalanceLogModelDao().queryBuilder()
                    .orderBy("ctd", true)
                    .offset((long) 0)
                    .limit(offsetLimit).query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Newest-first balance rows at or before timeInMillis; offsetLimit rows are skipped and at
     * most timeLimit returned.
     */
    public List<BalanceLogModel> getBalanceLogModelFromSelectedTimeWithOffsetAndLimit(long timeInMillis,
                                                                                      long offsetLimit, long timeLimit) throws SQLException {
        try {
            return getBalanceLogModelDao().queryBuilder()
                    .orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit)
                    .where()
                    .le("ctd", timeInMillis)
                    .query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Unfiltered newest-first paging of balance rows.
     */
    public List<BalanceLogModel> getBalanceLogModelWithOffsetAndLimit(long offsetLimit, long timeLimit) throws SQLException {
        try {
            return getBalanceLogModelDao().queryBuilder()
                    .orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit)
                    .query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Latest balance row by "ctd", or null if the table has no rows.
     */
    public BalanceLogModel getLastBalanceLogModel() throws SQLException {
        try {
            return getBalanceLogModelDao().queryBuilder().orderBy("ctd", false).queryForFirst();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Insert-or-update of a balance row; the result is true on any call that does not throw.
     */
    public boolean createOrUpdateBalanceLogModel(BalanceLogModel balanceLogModel) throws SQLException {
        try {
            getBalanceLogModelDao().createOrUpdate(balanceLogModel);
            return true;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Deletes the balance row matching the model's id, returning true regardless of how many rows
     * were removed.
     */
    public boolean deleteBalanceLogModel(BalanceLogModel balanceLogModel) throws SQLException {
        try {
            getBalanceLogModelDao().delete(balanceLogModel);
            return true;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Bulk delete of one target's balance rows; the return value is the number of rows deleted.
     */
    public int deleteBalanceLogByTargetId(String targetId) throws SQLException {
        try {
            DeleteBuilder<BalanceLogModel, String> deleteBuilder = getBalanceLogModelDao().deleteBuilder();
            deleteBuilder.where().eq("t_id", targetId);
            return deleteBuilder.delete();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Empties the balance log table by dropping and recreating it; false means dropTable caught an
     * SQLException.
     */
    public boolean clearAllBalanceLogModel() throws SQLException {
        try {
            return dropTable(BalanceLogModel.class);
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Lazy, cached Dao for FriendLogModel, stored in friendsLogModelDao and cleared by close().
     */
    public Dao<FriendLogModel, String> getFriendLogModelDao() throws SQLException {
        try {
            if (friendsLogModelDao == null)
                friendsLogModelDao = getDao(FriendLogModel.class);

            return friendsLogModelDao;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Row count of the friend log table.
     */
    public long getFriendLogModelCount() throws SQLException {
        try {
            return getFriendLogModelDao().countOf();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Oldest-first friend rows, capped at offsetLimit entries starting from the first.
     */
    public List<FriendLogModel> getFriendLogByOffsetLimit(long offsetLimit) throws SQLException {
        try {
            return getFriendLogModelDao().queryBuilder()
                    .orderBy("ctd", true)
                    .offset((long) 0)
                    .limit(offsetLimit).query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

	/**
	 * Friend-log counterpart of the multi-id time query, taking numeric ids; the same stacked
	 * clauses give ctd<=T AND (t_id=id1 OR ... OR t_id=idN).
	 */
	public List<FriendLogModel> getFriendLogModelFromSelectedTimeWithOffsetAndLimitByTargetIds(long[] targetIds, long timeInMillis,
                                                                                               long offsetLimit, long timeLimit) throws SQLException {
        try {
            QueryBuilder<FriendLogModel, String> qb = getFriendLogModelDao().queryBuilder();
            qb.orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit);
            Where<FriendLogModel, String> where = qb.where();
            where.le("ctd", timeInMillis);
            // Each id pushes one equality clause; with one id the or step is skipped, and and(2)
            // joins the time bound with that single match.
            for (int i = 0; i < targetIds.length; i++) {
                where.eq("t_id", targetIds[i]);
            }
            /* time filter applies to the whole OR group of target ids */
            if (targetIds.length > 1)
                where.or(targetIds.length);
            where.and(2);
            return where.query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Bulk delete of one target's friend rows, returning the deleted-row count.
     */
    public int deleteFriendLogModelTargetId(String targetId) throws SQLException{
		try{
			DeleteBuilder<FriendLogModel, String> deleteBuilder = getFriendLogModelDao().deleteBuilder();
			deleteBuilder.where().eq("t_id", targetId);
			return deleteBuilder.delete();
		} catch (IllegalStateException e){
			throw new SQLException(e.getMessage());
		} catch (IllegalArgumentException e){
			throw new SQLException(e.getMessage());
		}
	}

    /**
     * Single-id friend query with a time bound, built with the infix and() between the two
     * conditions.
     */
    public List<FriendLogModel> getFriendLogModelFromSelectedTimeWithOffsetAndLimitByTargetIds(String targetId, long timeInMillis,
                                                                                               long offsetLimit, long timeLimit) throws SQLException {
        try {
            QueryBuilder<FriendLogModel, String> qb = getFriendLogModelDao().queryBuilder();
            qb.orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit);
            Where<FriendLogModel, String> where = qb.where();
            where.le("ctd", timeInMillis);
            where.and();
            where.eq("t_id", targetId);
            return where.query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Newest-first friend rows at or before timeInMillis across all targets, paged by offsetLimit
     * and timeLimit.
     */
    public List<FriendLogModel> getFriendLogModelFromSelectedTimeWithOffsetAndLimit(long timeInMillis,
                                                                                    long offsetLimit, long timeLimit) throws SQLException {
        try {
            return getFriendLogModelDao().queryBuilder()
                    .orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit)
                    .where()
                    .le("ctd", timeInMillis)
                    .query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Chained form of the single-target, time-bounded friend query; it produces the same clause as
     * the step-by-step overload.
     */
    public List<FriendLogModel> getFriendLogModelFromSelectedTimeWithOffsetAndLimitById(String targetId, long timeInMillis,
                                                                                        long offsetLimit, long timeLimit) throws SQLException {
        try {
            return getFriendLogModelDao().queryBuilder()
                    .orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit)
                    .where()
                    .le("ctd", timeInMillis)
                    .and()
                    .eq("t_id", targetId)
                    .query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Unfiltered newest-first paging of friend rows.
     */
    public List<FriendLogModel> getFriendLogModelWithOffsetAndLimit(long offsetLimit, long timeLimit) throws SQLException {
        try {
            return getFriendLogModelDao().queryBuilder()
                    .orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit)
                    .query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Newest-first friend rows matching any of the numeric target ids, with no time bound.
     */
    public List<FriendLogModel> getFriendLogModelWithOffsetAndLimitByTargetIds(long[] targetIds, long offsetLimit, long timeLimit) throws SQLException {
        try {
            QueryBuilder<FriendLogModel, String> qb = getFriendLogModelDao().queryBuilder();
            qb.orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit);
            Where<FriendLogModel, String> where = qb.where();
            // Same infix OR chain as the log version: for ids {1,2} the where reads t_id=1 OR
            // t_id=2.
            for (int i = 0; i < targetIds.length; i++) {
                if (i > 0)
                    where.or();

                where.eq("t_id", targetIds[i]);
            }
            return where.query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Single-id friend paging without a time bound.
     */
    public List<FriendLogModel> getFriendLogModelWithOffsetAndLimitByTargetIds(String targetId, long offsetLimit, long timeLimit) throws SQLException {
        try {
            QueryBuilder<FriendLogModel, String> qb = getFriendLogModelDao().queryBuilder();
            qb.orderBy("ctd", false)
                    .offset(offsetLimit)
                    .limit(timeLimit);
            Where<FriendLogModel, String> where = qb.where();
            where.eq("t_id", targetId);
            return where.query();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Latest friend row by "ctd", or null on an empty table.
     */
    public FriendLogModel getLastFriendLogModel() throws SQLException {
        try {
            return getFriendLogModelDao().queryBuilder().orderBy("ctd", false).queryForFirst();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Insert-or-update of a friend row, true whenever it returns normally.
     */
    public boolean createOrUpdateFriendLogModel(FriendLogModel friendLogModel) throws SQLException {
        try {
            getFriendLogModelDao().createOrUpdate(friendLogModel);
            return true;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Deletes the friend row with the model's id; the deleted-row count is not checked.
     */
    public boolean deleteFriendLogModel(FriendLogModel friendLogModel) throws SQLException {
        try {
            getFriendLogModelDao().delete(friendLogModel);
            return true;
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Drop-and-recreate clear of the friend table, reporting failure only through the boolean.
     */
    public boolean clearAllFriendLogModel() throws SQLException {
        try {
            return dropTable(FriendLogModel.class);
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Closes the connection source first, then forgets the cached Dao objects.
     */
    @Override
    public void close() {
        super.close();
        // Nulling the fields makes each getter call getDao again after a reopen instead of handing
        // back a Dao tied to the closed connection.
        targetModelDao = null;
        logModelDao = null;
        balanceLogModelDao = null;
        friendsLogModelDao = null;
    }

    /**
     * Empties all four tables in sequence and ignores each boolean result, so a table whose drop
     * or create failed does not stop the others and raises no error here.
     */
    public void clear() throws SQLException {
        try {
            // Targets are cleared first, then general, balance and friend logs; each call
            // recreates its table, so the schema stays in place.
            clearAllTargetModel();
            clearAllLogModel();
            clearAllBalanceLogModel();
            clearAllFriendLogModel();
        } catch (IllegalStateException e) {
            throw new SQLException(e.getMessage());
        } catch (IllegalArgumentException e) {
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Shared reset used by the clearAll methods: the table is dropped, then created again empty,
     * using the helper's own connectionSource.
     */
    public boolean dropTable(Class clazz) {
        try {
            // Errors are ignored on drop, so a table that does not exist still reaches the create
            // step.
            TableUtils.dropTable(connectionSource, clazz, true);
            // Recreating right after the drop keeps the cached Dao usable, because its table
            // exists again with the same columns.
            TableUtils.createTable(connectionSource, clazz);
            return true;
        } catch (SQLException e) {
            // An SQLException from either step is printed and reported as false rather than
            // rethrown, so callers must check the result to notice a failed clear.
            e.printStackTrace();
            return false;
        }
    }

}
