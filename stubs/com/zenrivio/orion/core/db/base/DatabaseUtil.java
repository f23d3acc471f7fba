// Stand-in for the Orion server's DatabaseUtil.
package com.zenrivio.orion.core.db.base;

import java.sql.Connection;
import java.sql.SQLException;

public class DatabaseUtil {

    public static void close(Connection conn) throws SQLException {
        if (conn != null) {
            conn.close();
        }
    }
}
