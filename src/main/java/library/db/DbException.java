/*
 * Checked wrapper that DbManager throws around any failure from SQLite or from reflection.
 */
package library.db;

public class DbException extends Exception {

	private static final long serialVersionUID = 1L;

	public DbException(Throwable cause) {
		super(cause);
	}
}
