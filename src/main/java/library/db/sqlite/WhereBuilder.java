/*
 * Builds one SQL condition and its bound string arguments for DbManager queries and deletes.
 */
package library.db.sqlite;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询条件：列 运算符 值。值都作为参数传入；"in" 的值为数组。
 */
public class WhereBuilder {

	private String sql;
	private final List<String> args = new ArrayList<String>();

	public static WhereBuilder create(String column, String op, Object value) {
		WhereBuilder builder = new WhereBuilder();
		// For in, the value must be an Object[]. For example, code with {101, 102} gives code IN
		// (?,?) with arguments 101 and 102.
		if ("in".equalsIgnoreCase(op)) {
			StringBuilder marks = new StringBuilder();
			for (Object item : (Object[]) value) {
				marks.append(marks.length() == 0 ? "?" : ",?");
				builder.args.add(String.valueOf(item));
			}
			builder.sql = column + " IN (" + marks + ")";
		} else {
			// Any other operator, such as id > 5, gives id > ? with the argument "5".
			builder.sql = column + " " + op + " ?";
			builder.args.add(String.valueOf(value));
		}
		return builder;
	}

	public String getSql() {
		return sql;
	}

	public String[] getArgs() {
		return args.toArray(new String[args.size()]);
	}
}
