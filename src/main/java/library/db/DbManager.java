/*
 * Maps annotated entity classes to SQLite tables by reflection over one database opened by create.
 * Every public operation first calls ensureTable, which creates a table once per instance. It then
 * converts between fields and rows with toValues or fromCursor, and every failure is rethrown as
 * DbException. Booleans are stored as 0 or 1 and ints as INTEGER; every other field type is stored
 * as TEXT through toString and read back as a String.
 */
package library.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import library.db.annotation.Column;
import library.db.annotation.Table;
import library.db.sqlite.Selector;
import library.db.sqlite.WhereBuilder;

/**
 * 实体的 SQLite 存取。表名取 @Table，列为 @Column 字段，另加主键列 id（实体的 int id 字段）。
 * 表在首次使用时建立，所以不存在的表读出为空。
 * save 总是新增一行并把新 id 写回实体；saveOrUpdate 删去同 id 的行后重新新增，
 * 因此 id 最大的行就是最近保存的，findFirst(Class) 返回的正是它。
 */
public class DbManager {

	private static final String TAG = "DbManager";

	private final SQLiteDatabase db;
	/**
	 * Names of tables this instance has already created, so ensureTable issues CREATE only once
	 * per table. The set is not shared between instances.
	 */
	private final Set<String> tables = new HashSet<String>();
	/**
	 * When false, saveOrUpdate runs its delete and its insert with no transaction, so a failed
	 * insert leaves the old row deleted.
	 */
	private boolean allowTransaction = true;
	private boolean debug;

	private DbManager(SQLiteDatabase db) {
		this.db = db;
	}

	public static DbManager create(Context context, String dbName) {
		return new DbManager(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
	}

	public void configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
	}

	public void configDebug(boolean debug) {
		this.debug = debug;
	}

	public void createTableIfNotExist(Class<?> type) throws DbException {
		try {
			ensureTable(type);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void save(Object entity) throws DbException {
		try {
			insert(entity);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/**
	 * 删去与实体同 id 的行再新增；允许事务时两步在同一事务中。
	 */
	public void saveOrUpdate(Object entity) throws DbException {
		try {
			if (allowTransaction) {
				db.beginTransaction();
			}
			try {
				// The id is read before insert overwrites it. A new entity with id 0 deletes
				// nothing, because AUTOINCREMENT ids start at 1.
				deleteRows(entity.getClass(), "id = ?", new String[] { String.valueOf(getId(entity)) });
				insert(entity);
				// Without this mark, endTransaction rolls the delete back. The mark is skipped
				// when either step throws.
				if (allowTransaction) {
					db.setTransactionSuccessful();
				}
			} finally {
				if (allowTransaction) {
					db.endTransaction();
				}
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void saveUserInfo(Object userInfo) throws DbException {
		saveOrUpdate(userInfo);
	}

	/**
	 * 按 id 更新；给出列名时只更新这些列。
	 */
	public void update(Object entity, String... columnNames) throws DbException {
		try {
			ensureTable(entity.getClass());
			String table = getTableName(entity.getClass());
			// With no column names, every @Column field is written. Names are matched against the
			// resolved column name, not the Java field name.
			ContentValues values = toValues(entity, columnNames);
			log("UPDATE " + table + " " + values + " WHERE id = " + getId(entity));
			// Only changes an existing row. If no row has the entity's id, nothing is written and
			// no error is raised.
			db.update(table, values, "id = ?", new String[] { String.valueOf(getId(entity)) });
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void delete(Object entity) throws DbException {
		try {
			deleteRows(entity.getClass(), "id = ?", new String[] { String.valueOf(getId(entity)) });
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void delete(Class<?> type, WhereBuilder where) throws DbException {
		try {
			deleteRows(type, where.getSql(), where.getArgs());
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void deleteAll(Class<?> type) throws DbException {
		try {
			deleteRows(type, null, null);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/**
	 * 最近保存的一行（id 最大）；没有时为 null。
	 */
	public <T> T findFirst(Class<T> type) throws DbException {
		try {
			List<T> list = query(type, null, "id DESC", "1");
			return list.isEmpty() ? null : list.get(0);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T findFirst(Selector selector) throws DbException {
		try {
			List<T> list = (List<T>) query(selector.getEntityType(), selector.getWhere(),
					selector.getOrderBy(), "1");
			return list.isEmpty() ? null : list.get(0);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		try {
			return (List<T>) query(selector.getEntityType(), selector.getWhere(), selector.getOrderBy(),
					null);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	private void ensureTable(Class<?> type) {
		String table = getTableName(type);
		if (tables.contains(table)) {
			return;
		}
		// For an entity with an int age column and a String name column, this builds CREATE TABLE
		// IF NOT EXISTS t (id INTEGER PRIMARY KEY AUTOINCREMENT, age INTEGER, name TEXT).
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
				.append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
		for (Field field : getColumns(type)) {
			sql.append(", ").append(getColumnName(field))
					.append(isInteger(field) ? " INTEGER" : " TEXT");
		}
		sql.append(")");
		log(sql.toString());
		db.execSQL(sql.toString());
		// Recorded only after execSQL succeeds, so a failed create is tried again on the next
		// call.
		tables.add(table);
	}

	private void insert(Object entity) throws Exception {
		ensureTable(entity.getClass());
		String table = getTableName(entity.getClass());
		ContentValues values = toValues(entity);
		log("INSERT INTO " + table + " " + values);
		// insertOrThrow throws instead of returning -1, so the value written back is always a real
		// row id. It is narrowed to int to fit the entity's id field.
		long id = db.insertOrThrow(table, null, values);
		getIdField(entity.getClass()).setInt(entity, (int) id);
	}

	private void deleteRows(Class<?> type, String where, String[] args) {
		ensureTable(type);
		String table = getTableName(type);
		log("DELETE FROM " + table + (where == null ? "" : " WHERE " + where + " " + Arrays.toString(args)));
		db.delete(table, where, args);
	}

	private <T> List<T> query(Class<T> type, WhereBuilder where, String orderBy, String limit)
			throws Exception {
		ensureTable(type);
		String table = getTableName(type);
		String selection = where == null ? null : where.getSql();
		String[] args = where == null ? null : where.getArgs();
		log("SELECT * FROM " + table + (selection == null ? "" : " WHERE " + selection + " " + Arrays.toString(args))
				+ (orderBy == null ? "" : " ORDER BY " + orderBy) + (limit == null ? "" : " LIMIT " + limit));
		Cursor cursor = db.query(table, null, selection, args, null, null, orderBy, limit);
		List<T> result = new ArrayList<T>();
		try {
			while (cursor.moveToNext()) {
				result.add(fromCursor(type, cursor));
			}
		} finally {
			cursor.close();
		}
		return result;
	}

	private <T> T fromCursor(Class<T> type, Cursor cursor) throws Exception {
		// Entities need a no-argument constructor. It may be private, because access is forced.
		Constructor<T> constructor = type.getDeclaredConstructor();
		constructor.setAccessible(true);
		T entity = constructor.newInstance();
		getIdField(type).setInt(entity, cursor.getInt(cursor.getColumnIndexOrThrow("id")));
		for (Field field : getColumns(type)) {
			int index = cursor.getColumnIndexOrThrow(getColumnName(field));
			// Only boolean and int fields get numeric reads. Every other @Column field receives a
			// String.
			if (field.getType() == boolean.class) {
				field.setBoolean(entity, cursor.getInt(index) != 0);
			} else if (field.getType() == int.class) {
				field.setInt(entity, cursor.getInt(index));
			} else {
				field.set(entity, cursor.getString(index));
			}
		}
		return entity;
	}

	private ContentValues toValues(Object entity, String... columnNames) throws IllegalAccessException {
		// An empty varargs array means no filter, so insert writes every column.
		List<String> only = Arrays.asList(columnNames);
		ContentValues values = new ContentValues();
		for (Field field : getColumns(entity.getClass())) {
			String name = getColumnName(field);
			if (!only.isEmpty() && !only.contains(name)) {
				continue;
			}
			Object value = field.get(entity);
			if (value instanceof Boolean) {
				// Stored as 1 or 0, to match the INTEGER column and the != 0 test in fromCursor.
				values.put(name, ((Boolean) value) ? 1 : 0);
			} else if (value instanceof Integer) {
				values.put(name, (Integer) value);
			} else {
				values.put(name, value == null ? null : value.toString());
			}
		}
		return values;
	}

	private static String getTableName(Class<?> type) {
		// A class without @Table throws NullPointerException here, and callers see it as
		// DbException.
		return type.getAnnotation(Table.class).name();
	}

	private static List<Field> getColumns(Class<?> type) {
		List<Field> columns = new ArrayList<Field>();
		// Only fields declared on the class itself are mapped; inherited fields are skipped.
		for (Field field : type.getDeclaredFields()) {
			if (field.isAnnotationPresent(Column.class)) {
				field.setAccessible(true);
				columns.add(field);
			}
		}
		return columns;
	}

	private static String getColumnName(Field field) {
		Column column = field.getAnnotation(Column.class);
		// name wins when it is non-empty; otherwise column is used. For example, @Column(column =
		// "code") maps to code.
		return column.name().length() > 0 ? column.name() : column.column();
	}

	private static boolean isInteger(Field field) {
		return field.getType() == boolean.class || field.getType() == int.class;
	}

	private static Field getIdField(Class<?> type) throws NoSuchFieldException {
		// Every entity must declare its own int field named exactly id. It carries no @Column and
		// is filled from the primary key.
		Field field = type.getDeclaredField("id");
		field.setAccessible(true);
		return field;
	}

	private static int getId(Object entity) throws Exception {
		return getIdField(entity.getClass()).getInt(entity);
	}

	private void log(String sql) {
		if (debug) {
			Log.d(TAG, sql);
		}
	}
}
