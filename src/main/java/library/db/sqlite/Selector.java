/*
 * Holds an entity class, at most one where condition and one ordering for DbManager's find
 * methods.
 */
package library.db.sqlite;

/**
 * 查询：实体类、条件与排序
 */
public class Selector {

	private final Class<?> entityType;
	private WhereBuilder where;
	private String orderBy;

	private Selector(Class<?> entityType) {
		this.entityType = entityType;
	}

	public static Selector from(Class<?> entityType) {
		return new Selector(entityType);
	}

	public Selector where(String column, String op, Object value) {
		where = WhereBuilder.create(column, op, value);
		return this;
	}

	public Selector orderBy(String column, boolean desc) {
		// orderBy("id", true) gives "id DESC", which is passed unchanged to the query's ORDER BY.
		orderBy = column + (desc ? " DESC" : " ASC");
		return this;
	}

	public Class<?> getEntityType() {
		return entityType;
	}

	public WhereBuilder getWhere() {
		return where;
	}

	public String getOrderBy() {
		return orderBy;
	}
}
