// Stand-in for xUtils 2 (com.lidroid.xutils.exception.DbException), which is not served: the
// checked exception DbUtils throws when SQLite or the entity mapping fails.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }
}
