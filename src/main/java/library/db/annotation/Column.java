/*
 * Runtime-visible field marker read by DbManager. Only fields that carry it become table columns.
 */
package library.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 字段对应的列名，写在 name 或 column 中皆可
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	String name() default "";

	String column() default "";
}
