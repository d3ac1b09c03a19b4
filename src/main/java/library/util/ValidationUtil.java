/*
 * Decides whether a value counts as empty by checking its type in turn.
 */
package library.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ValidationUtil {

	/**
	 * 字符串、集合、Map、数组为 null 或无内容时为空；其它对象为 null 时为空。
	 */
	public static boolean isEmpty(Object value) {
		if (value == null) {
			return true;
		}
		if (value instanceof CharSequence) {
			return ((CharSequence) value).length() == 0;
		}
		if (value instanceof Collection) {
			return ((Collection<?>) value).isEmpty();
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).isEmpty();
		}
		// Arrays of any element type, primitive ones included, are measured through reflection.
		if (value.getClass().isArray()) {
			return Array.getLength(value) == 0;
		}
		// Any other non-null object, such as a number, is never empty.
		return false;
	}

	public static boolean isEmptyList(List<?> list) {
		return isEmpty(list);
	}
}
